/*
 * Runs one of two kinds of result handling inside a ClientTask; the constructor used picks the
 * kind. Kind 0 relays a ConnectionResult to a ResultRelay's target. Kind 1 checks a zak sign-in
 * response against a zaaw client: a failed connection goes to d, or to a and then f. A successful
 * one copies the account data from the zav into fields n to q and then calls f.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabf;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class ResultDispatchTask extends ClientTask {

    /**
     * 1 from the zaaw constructor, 0 from the ResultRelay constructor; execute treats every value
     * other than 0 as kind 1.
     */
    public final byte kind;
    public final Object payload;
    /**
     * The roles swap by kind: for kind 0 origin is the ResultRelay and payload the
     * ConnectionResult; for kind 1 payload is the zaaw and origin the zak.
     */
    public final Object origin;

    public ResultDispatchTask(zaaw client, zaaw self, zak signInResults) {
        super(client);
        this.kind = 1;
        this.payload = self;
        this.origin = signInResults;
    }

    public ResultDispatchTask(ResultRelay connectionResult, zabf zabfInstance, ConnectionResult result) {
        super(zabfInstance);
        this.kind = 0;
        this.origin = connectionResult;
        this.payload = result;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                ResultRelay holder = (ResultRelay) origin;
                ConnectionResult result = (ConnectionResult) payload;
                holder.target.deliver(result);
                return;
            }
            default: {
                zaaw self = (zaaw) payload;
                zak signInResults = (zak) origin;

                // When g(0) returns false, the result is dropped with no callback.
                if (!self.g(0)) {
                    return;
                }

                ConnectionResult connectionResult = signInResults.zaa();
                if (!connectionResult.isSuccess()) {
                    // d is called unless l is set and the result has no resolution; in that case
                    // a() and then f() run instead.
                    if (!self.l || connectionResult.hasResolution()) {
                        self.d(connectionResult);
                        return;
                    }

                    self.a();
                    self.f();
                    return;
                }

                // checkNotNull throws if the response carries no zav.
                zav zavVar = Preconditions.checkNotNull(signInResults.zab());
                ConnectionResult zaa = zavVar.zaa();
                if (!zaa.isSuccess()) {
                    String message = String.valueOf(zaa);
                    new Exception();
                    "Sign-in succeeded with resolve account failure: ".concat(message);
                    self.d(zaa);
                    return;
                }

                // Fields n, o, p and q are all set before f() is called, so f sees the complete
                // data.
                self.n = true;
                self.o = Preconditions.checkNotNull(zavVar.zab());
                self.p = zavVar.zac();
                self.q = zavVar.zad();
                self.f();
                return;
            }
        }
    }
}
