/*
 * Declares getResult, which takes a vx argument, and consumeResult, which accepts any object.
 */
package unnamed;

public interface ResultTransformer {
    Object getResult(vx continuation);

    void consumeResult(Object obj);
}
