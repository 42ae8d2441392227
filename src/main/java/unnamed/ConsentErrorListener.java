package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** A failed consent update changes nothing: ads stay as the stored consent allows. */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        String message = "Falha ao atualizar o consentimento (" + error.getErrorCode() + ": " + error.getMessage() + ")";
    }
}
