package unnamed;

import android.view.View;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

/** Renew's pro button (kind 3): the purchase dialog, which also removes the ads. */
public final class ProClickListener implements View.OnClickListener {
    public final Renew renew;
    public final byte kind;

    public ProClickListener(Renew renew, byte kind) {
        this.renew = renew;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ProVersionDialog().show(renew.getSupportFragmentManager(), renew.getString(R.string.proversion));
    }
}
