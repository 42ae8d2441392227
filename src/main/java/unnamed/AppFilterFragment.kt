/*
 * Bottom sheet for app filter settings. Two switches write their state at once to the "data"
 * preferences under "appfilter" and "appfilter_mode". The app list is built on a background
 * dispatcher and handed to AppListAdapter along with the same preferences. A progress bar stays
 * visible until the list is set and is then hidden, and in landscape the sheet opens fully
 * expanded.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.cyvetor.tlstunnel.R
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppFilterFragment : BottomSheetDialogFragment() {

    lateinit var appfilter_enabled:SwitchCompat
    lateinit var appfilter_mode:SwitchCompat
    lateinit var appfilter_applist:RecyclerView
    lateinit var progressBar:LinearProgressIndicator

    /**
     * Lazy because requireContext works only once the fragment is attached; the first read happens
     * in onCreateView.
     */
    val prefs:SharedPreferences by lazy {
        requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
    }

    override fun getTheme():Int{
        return R.style.AppFilterTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View{
        val root = inflater.inflate(
            R.layout.fragment_appfilter, container, false)
        appfilter_enabled=root.findViewById<SwitchCompat>(R.id.appfilter_enabled)!!
        appfilter_mode=root.findViewById<SwitchCompat>(R.id.appfilter_mode)!!
        appfilter_applist=root.findViewById<RecyclerView>(R.id.appfilter_applist)!!
        progressBar=root.findViewById<LinearProgressIndicator>(R.id.progress)!!
        // Listeners are attached before the stored values are loaded below. Loading a value that
        // differs from the layout's default therefore fires them, and they write the same value
        // back.
        appfilter_enabled.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit().putBoolean("appfilter", isChecked).apply()
        }
        appfilter_mode.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit().putBoolean("appfilter_mode", isChecked).apply()
            // The label follows the checked state: checked shows appfiltermodedisable and
            // unchecked shows appfiltermodeenable.
            appfilter_mode.setText(getString(if(isChecked) R.string.appfiltermodedisable else R.string.appfiltermodeenable))
        }
        val itemDecoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!)
        appfilter_applist.addItemDecoration(itemDecoration)
        appfilter_applist.itemAnimator=null
        appfilter_enabled.setChecked(prefs.getBoolean("appfilter",false))
        // Defaults when nothing is stored: the filter is off and the mode switch is on.
        appfilter_mode.setChecked(prefs.getBoolean("appfilter_mode",true))
        // Set here as well because setChecked above fires the listener only when the state
        // actually changes.
        appfilter_mode.setText(getString(if(appfilter_mode.isChecked) R.string.appfiltermodedisable else R.string.appfiltermodeenable))
        // Tied to the view lifecycle, so loading is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            loadApps()
        }
        AdState.showInterstitialIfReady(prefs, requireActivity())
        return root
    }

    /**
     * Reading labels for every installed app is slow, so the list is made on Default. The
     * fragment may be detached by the time it finishes, hence the isAdded check. The list shows
     * the apps already chosen first, then the others, each part sorted by name.
     */
    suspend fun loadApps() {
        // CoroutineTask with these arguments is cast to a suspend block yielding AppListResult so
        // that withContext can run it. The cast does not check the result type.
        @Suppress("UNCHECKED_CAST")
        val listing = CoroutineTask(this, null, 1) as suspend CoroutineScope.() -> AppListResult
        val (appList, filterList) = withContext(Dispatchers.Default, listing)
        if (!isAdded) return
        // Concatenation puts every appList entry ahead of every filterList entry in the shown
        // order.
        appfilter_applist.adapter = AppListAdapter(
            requireContext().packageManager,
            appList + filterList,
            prefs
        )
        progressBar.setIndeterminate(false)
        progressBar.setVisibility(View.GONE)
    }

    override fun onStart() {
        super.onStart()
        // Null when the dialog is not a BottomSheetDialog, in which case the sheet keeps its
        // default behavior.
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && behavior != null) {
            // skipCollapsed makes a downward drag hide the sheet instead of stopping at the
            // collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }
}
