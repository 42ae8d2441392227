package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;

/**
 * The snackbar action after a list update: opens the server sheet on the list that was updated
 * (kind 0 the official list, kind 1 the premium one).
 */
public final class ServerListAction implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ServerListAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean premium = kind == 1;
        ServerListFragment fragment = new ServerListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_premium", premium);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), activity.getString(premium ? R.string.premiumserver : R.string.officialserver));
    }
}
