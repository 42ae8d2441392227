/*
 * Continuation that forwards results to a stored completion. p converts the value with
 * FlowExceptionHandler.y and resumes completion directly, o sends the converted value to r20.a
 * together with Log2.K(completion), and getCallerFrame exposes completion only when it is an mw.
 */
package unnamed;

public class CoroutineContinuation extends r implements mw {

    public final lv completion;

    public CoroutineContinuation(lv completion, TaskScope initialContext) {
        super(initialContext, true);
        this.completion = completion;
    }

    @Override
    public final boolean M() {
        return true;
    }

    @Override
    public final mw getCallerFrame() {
        lv continuation = this.completion;
        if (continuation instanceof mw) {
            return (mw) continuation;
        }
        return null;
    }

    @Override 
    public void o(Object obj) {
        r20.a(Log2.K(completion), FlowExceptionHandler.y(obj));
    }

    @Override 
    public void p(Object obj) {
        completion.resumeWith(FlowExceptionHandler.y(obj));
    }
}
