package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;

/** A screen's home button (kind 17): back to the main screen through the bottom bar. */
public final class HomeClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final byte kind;

    public HomeClickListener(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).getBottomNavigationView().setSelectedItemId(R.id.configDestination);
    }
}
