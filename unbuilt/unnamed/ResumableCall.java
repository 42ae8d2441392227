/*
 * Holds the resumable state of a call into target.process. On each resume it stores the incoming
 * value in result, sets the sign bit of resumeLabel, and calls process again with itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ResumableCall extends ContinuationBase {

    public final Processor target;

    public int resumeLabel;
    public Object result;
    public Processor owner;
    public Object frame;
    public Object capturedArg;
    public ProcessEntry helper;
    public Serializable extra;
    public Iterator iterator;

    public ResumableCall(Processor target, ContinuationBase completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        // Only the sign bit is added and the lower bits are kept, so a label of 3 becomes
        // 0x80000003.
        this.resumeLabel |= Integer.MIN_VALUE;
        return target.process(this);
    }
}
