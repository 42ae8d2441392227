/*
 * A single ResultFunction whose behavior is fixed by caseIndex at construction. apply casts its
 * input to the type that case expects and returns a constant or a freshly built value.
 */
package unnamed;

import java.util.List;

public final class ResultMapper implements ResultFunction {
    public final int caseIndex;

    public ResultMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.caseIndex) {
            // The Request is cast but never read, and each call builds a new fm0 with output
            // prefix type 5.
            case 0: {
                Request request = (Request) input;
                MessageBuilder builder = ads_mobile_sdk.fm0.s();
                builder.setOutputPrefixType(5);
                return (ads_mobile_sdk.fm0) builder.build();
            }
            case 1: {
                Throwable error = (Throwable) input;
                // Cases 1, 2, 3, 7, 8 and 9 all map to null, yet the cast still throws
                // ClassCastException for input of another type.
                return null;
            }
            case 2: {
                Boolean flag = (Boolean) input;
                return null;
            }
            case 3: {
                Throwable error = (Throwable) input;
                return null;
            }
            case 4: {
                Throwable error = (Throwable) input;
                // Cases 4 and 6 both turn a Throwable into FALSE.
                return Boolean.FALSE;
            }
            case 5: {
                Throwable error = (Throwable) input;
                return ads_mobile_sdk.vl3.RESULT_UNKNOWN;
            }
            case 6: {
                Throwable error = (Throwable) input;
                return Boolean.FALSE;
            }
            case 7: {
                List list = (List) input;
                return null;
            }
            case 8: {
                Throwable error = (Throwable) input;
                return null;
            }
            case 9: {
                Throwable error = (Throwable) input;
                return null;
            }
            // Only case 10 skips the cast, so it accepts any input, null included.
            case 10: {
                return ads_mobile_sdk.vl3.RESULT_UPDATED;
            }
            case 11: {
                InvalidResponseEvent event = (InvalidResponseEvent) input;
                return ads_mobile_sdk.vl3.RESULT_FAILURE_INVALID_RESPONSE;
            }
            // Any index outside 0 to 11, negatives included, lands here.
            default: {
                NoNewProgramEvent event = (NoNewProgramEvent) input;
                return ads_mobile_sdk.vl3.RESULT_NOOP_NO_NEW_PROGRAM;
            }
        }
    }
}
