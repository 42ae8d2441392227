/*
 * Annotation that carries a required integer tag and an intEncoding, which defaults to
 * IntEncoding.DEFAULT.
 */
package unnamed;

public @interface ProtoField {
    int tag();
    IntEncoding intEncoding() default IntEncoding.DEFAULT;
}
