package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.settings.TTSettings;

/**
 * The settings screen's two top images: kind 0 goes back to the main screen, kind 1 opens the
 * app's description.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final TTSettings settings;
    public final byte kind;

    public ImageClickListener(TTSettings settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((MainActivity) settings.requireActivity()).getBottomNavigationView().setSelectedItemId(R.id.configDestination);
        } else {
            NavHostFragment.findNavController(settings).navigate(R.id.startup);
        }
    }
}
