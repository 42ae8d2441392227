/*
 * Contract for producing Transformed values from a scale, an int array or a config, with a
 * readiness check.
 */
package unnamed;

public interface FloatTransformer {
    Transformed scale(final float s);
    Transformed fromArray(final int[] array);
    Transformed[] all();
    Transformed current();
    Transformed withConfig(final TransformConfig config);
    boolean isReady();
}
