/*
 * Handles clicks in the About fragment by switching MainActivity's bottom navigation to the config
 * destination. The kind byte picks the variant: 0 only switches the tab, and any other value also
 * hides the fragment's check floating action button.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.About;

import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {

    /**
     * 0 selects navigation only; every other value takes the default branch, which also hides the
     * button.
     */
    public final byte kind;
    public final About fragment;

    public AboutClickListener(About fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                About about = fragment;
                FragmentActivity activity = about.requireActivity();
                // getClass() on the activity throws NullPointerException for a null reference, so
                // it acts as a null check before the cast to MainActivity.
                activity.getClass();
                ((MainActivity) activity).getBottomNavigationView()
                        .setSelectedItemId(R.id.configDestination);
                return;
            }
            default: {
                About about = fragment;
                FragmentActivity activity = about.requireActivity();
                activity.getClass();
                ((MainActivity) activity).getBottomNavigationView()
                        .setSelectedItemId(R.id.configDestination);
                FloatingActionButton fab = about.checkButton;
                if (fab != null) {
                    fab.hide();
                } else {
                    // checkButton was never assigned, so this throws; the tab switch above has
                    // already happened by then.
                    Intrinsics.throwUninitializedPropertyAccessException("check");
                    // Unreachable because the call above always throws; it only ends the branch
                    // for the compiler.
                    throw null;
                }
                return;
            }
        }
    }
}
