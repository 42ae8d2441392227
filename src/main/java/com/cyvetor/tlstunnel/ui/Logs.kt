/*
 * Shows the app's running log as a list whose lines live in VpnEnvironment.logs, so they survive
 * the fragment's view being destroyed and recreated. Broadcasts named "addLog" and "clearLog"
 * reach logReceiver, which calls appendLog or resetLog. The clear icon and the swipe gesture send
 * "clearLog" instead of calling resetLog directly, so every clear goes through that receiver.
 * resetLog refills the list with a header of version, library, Zstandard, user agent and network
 * address lines; the addresses are read on an IO coroutine and appended back on Main. onCreateView
 * registers the receiver and sets VpnEnvironment.logsVisible, and onDestroyView unregisters it and
 * clears the flag.
 */
package com.cyvetor.tlstunnel.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvetor.tlstunnel.R
import com.cyvetor.tlstunnel.utils.SocketOps
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.cyvetor.tlstunnel.MainActivity
import unnamed.AdState
import unnamed.LogListAdapter
import unnamed.VpnEnvironment

class Logs : Fragment() {

    lateinit var swipeToClearLog:SwipeRefreshLayout
    lateinit var logsView:RecyclerView
    lateinit var logsAdapter:LogListAdapter
    lateinit var ic_clearLog:ImageView
    lateinit var ic_home:ImageView

    /**
     * Lazy so requireContext runs only on first use, which must come after the fragment is
     * attached; onCreateView is its only reader here.
     */
    private val preferences = lazy {
        requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
    }

    /**
     * One receiver serves both actions. A missing "lmsg" extra is logged as the text "null".
     */
    private val logReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == "addLog") {
                val i = intent?.getStringExtra("lmsg")
                appendLog(i.toString())
            } else if (action == "clearLog") {
                resetLog()
            }
        }
    }
    /**
     * Holds the inflated view between onCreateView and onDestroyView; while it is set,
     * onCreateView reuses it instead of inflating again.
     */
    private var rootView: View? = null

    /**
     * Lines live in the shared VpnEnvironment.logs, so they outlive this view and are shown
     * again when it is recreated. Each line gets a local HH:mm:ss prefix and is parsed as HTML.
     * The list is capped after the new line is added: at size 1000 the first entry is dropped,
     * leaving 999.
     */
    fun appendLog(i:String) {
        val listeners = VpnEnvironment.logs
        listeners.add(
            Html.fromHtml("[${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}] $i",0))
        logsAdapter.notifyItemRangeInserted(listeners.size-1, 1)
        logsView.scrollToPosition(listeners.size-1)
        // Drop the oldest line once the log grows past 999 entries
        if(listeners.size>999) {
            logsAdapter.notifyItemRangeRemoved(0, 1)
            listeners.removeAt(0)
        }
    }

    /**
     * Clears the shared list, tells the adapter how many rows went away, then writes the header
     * lines. The address lines end up last even though their coroutine starts earlier. They are
     * appended through Dispatchers.Main, which can run them only after this method, including the
     * user agent line, has returned on the main thread.
     */
    fun resetLog(){
        val listeners = VpnEnvironment.logs
        // Taken before clear, because afterwards the size is 0 and the removal notice would cover
        // no rows.
        val cleared = listeners.size
        listeners.clear()
        logsAdapter.notifyItemRangeRemoved(0, cleared)
        appendLog("TLS Tunnel ${getString(R.string.versionNameCode)}")
        appendLog(SocketOps.INSTANCE.libraryInfo())
        appendLog("Zstandard v${SocketOps.INSTANCE.zstdVersion()}")
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            collectLinkAddresses()
        }
        // When http.agent is not set, no line is added for it.
        System.getProperty("http.agent")?.let { agentString ->
            appendLog(agentString)
        }
    }

    /**
     * Adds one log line for each chosen address of the active network. It returns without output
     * if the fragment is no longer added, there is no active network, or the network has no link
     * properties.
     */
    suspend fun collectLinkAddresses() {
        if (!isAdded) return
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if(connectivityManager.activeNetwork==null) return
        val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork) ?: return
        val linkAddresses = linkProperties.linkAddresses ?: return
        linkAddresses
            .filter { linkAddress ->
                linkAddress.prefixLength <= 32
            }
            .filter { linkAddress ->
                !linkAddress.address.isLoopbackAddress
            }.forEach { linkAddress ->
                withContext(Dispatchers.Main) {
                    // appendLog touches the adapter and RecyclerView, so each line is switched to
                    // Main, and the loop waits for each switch before handling the next address.
                    appendLog(linkAddress.toString())
                }
            }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        val v = rootView ?: inflater.inflate(R.layout.registros, container, false)
        this.rootView = v
        // Every view is looked up with !!, so a layout missing any of these ids fails here.
        val findViewById1 = v.findViewById<SwipeRefreshLayout>(R.id.swipeToClearLog)
        this.swipeToClearLog=findViewById1!!
        val findViewById0 = v.findViewById<RecyclerView>(R.id.logsView)
        this.logsView=findViewById0!!
        val findViewById = v.findViewById<ImageView>(R.id.ic_clearLog)
        this.ic_clearLog=findViewById!!
        val findViewById2 = v.findViewById<ImageView>(R.id.ic_home)
        this.ic_home=findViewById2!!
        // Clearing goes out as a broadcast limited to this package, and logReceiver answers it
        // with resetLog.
        ic_clearLog.setOnClickListener {
            requireContext().sendBroadcast(
                Intent("clearLog").setPackage(
                    requireContext().applicationContext.packageName
                )
            )
        }
        // Sends "mainOn", then switches the bottom navigation to the config destination. The host
        // must be MainActivity, or the cast throws.
        ic_home.setOnClickListener {
            Intent("mainOn").setPackage(requireContext().applicationContext.packageName).let {
                requireContext().sendBroadcast(it)
            }
            (requireActivity() as MainActivity).bottomNavigationView.selectedItemId = R.id.configDestination
        }
        val obtainStyledAttributes2 = TypedValue()
        val obtainStyledAttributes = TypedValue()
        // With resolveRefs set to true, data holds the resolved value, which is then used as the
        // spinner's background and progress colors.
        requireContext().theme.resolveAttribute(R.attr.colorSurface, obtainStyledAttributes2, true)
        requireContext().theme.resolveAttribute(R.attr.colorAccent, obtainStyledAttributes, true)
        swipeToClearLog.setProgressBackgroundColorSchemeColor(obtainStyledAttributes2.data)
        swipeToClearLog.setColorSchemeColors(obtainStyledAttributes.data)
        // The pull-to-refresh gesture acts as a clear command. isRefreshing is reset at once so
        // the spinner does not stay on screen.
        swipeToClearLog.setOnRefreshListener {
            Intent("clearLog").setPackage(requireContext().applicationContext.packageName)
                .let { requireContext().sendBroadcast(it) }
            swipeToClearLog.isRefreshing=false
        }
        val listAdapter = LogListAdapter()
        listAdapter.fragment = this
        this.logsAdapter=listAdapter
        logsView.setAdapter(listAdapter)
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider
        )!!)
        logsView.addItemDecoration(dividerItemDecoration)
        logsView.setItemAnimator(null)
        val listeners = VpnEnvironment.logs
        // An empty shared list means no lines exist yet, so the header is written. Otherwise the
        // view jumps to the newest line.
        if(listeners.isEmpty()){
            resetLog()
        }else{
            logsView.scrollToPosition(listeners.size-1)
        }
        val appBroadcastReceiver = this.logReceiver
        // RECEIVER_NOT_EXPORTED exists only from API 33; older releases register through ContextCompat.
        if (Build.VERSION.SDK_INT < 33) {
            ContextCompat.registerReceiver(requireActivity(), appBroadcastReceiver, IntentFilter("addLog"), ContextCompat.RECEIVER_NOT_EXPORTED)
            ContextCompat.registerReceiver(requireActivity(), appBroadcastReceiver, IntentFilter("clearLog"), ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(appBroadcastReceiver, IntentFilter("addLog"),
                Context.RECEIVER_NOT_EXPORTED)
            requireActivity().registerReceiver(appBroadcastReceiver, IntentFilter("clearLog"),
                Context.RECEIVER_NOT_EXPORTED)
        }
        // Read elsewhere through VpnEnvironment; it is true only from here until onDestroyView.
        VpnEnvironment.logsVisible = true
        AdState.showInterstitialIfReady(preferences.value, requireActivity())
        return this.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver was registered on the activity under both filters, and one unregister call
        // removes both. Any exception, such as the one for a receiver that is not registered, is
        // swallowed.
        try {
            context?.unregisterReceiver(this.logReceiver)
        } catch (_: Exception) {
        }
        VpnEnvironment.logsVisible = false
        // Cleared so the next onCreateView inflates a new view instead of reusing this one.
        this.rootView = null
    }

    /**
     * Announces "logsOn" every time the fragment resumes, not only when it is first shown.
     */
    override fun onResume() {
        super.onResume()
        Intent("logsOn").setPackage(requireContext().applicationContext.packageName).let {
            requireActivity().sendBroadcast(it)
        }
    }

}
