/*
 * Hands the fragment and tag unchanged to FragmentReport and adds no behaviour of its own.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTagDelegate extends FragmentReport
{
    public FragmentTagDelegate(Fragment fragment, String tag)
    {
        super(fragment, tag);
    }
}
