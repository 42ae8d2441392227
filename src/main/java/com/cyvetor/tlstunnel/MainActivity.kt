/*
 * Hosts the app's main screen. onCreate applies the stored language, clears or migrates
 * preferences by a stored version number, and seeds the shared log once per process. It then
 * builds the navigation graph with a start destination picked from that version, grants analytics
 * consent and registers a package-only receiver for a fixed set of actions. onResume re-checks for
 * updates, starts ServerAction for server lists older than fifteen minutes, starts ProMonitor,
 * schedules ads, refreshes the config badge and walks the active network's link addresses. The
 * activity publishes itself in VpnEnvironment while alive; onDestroy clears that, unregisters the
 * receiver and, when finishing, persists AdState.
 */
package com.cyvetor.tlstunnel

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.edit
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyvetor.tlstunnel.services.ProMonitor
import com.cyvetor.tlstunnel.services.serveraction.ServerAction
import com.cyvetor.tlstunnel.ui.dialogs.Aviso
import com.cyvetor.tlstunnel.utils.SocketOps
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdState
import unnamed.AppBroadcastReceiver
import unnamed.DelegatingCallback
import unnamed.DispatchThunk
import unnamed.InsetsHandler
import unnamed.MultiCallbackHandler
import unnamed.PurchaseSyncTask
import unnamed.ServerListAction
import unnamed.AppSettingsApplier
import unnamed.RemoteUpdateListener
import unnamed.VpnEnvironment

class MainActivity : AppCompatActivity() {

    /**
     * Lazy value that getAppPreferences casts to SharedPreferences; it is built on first access,
     * which is when onCreate first reads preferences.
     */
    private val preferences = lazy(DispatchThunk(31, this))
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Created with the activity, registered in onCreate for the actions listed there and
     * unregistered in onDestroy.
     */
    private val receiver: AppBroadcastReceiver = AppBroadcastReceiver(this, 5.toByte())
    /**
     * Lazy value used only as an AppUpdateManager: onCreate and onResume cast it and ask it for
     * appUpdateInfo.
     */
    private val remoteConfig = lazy(DispatchThunk(32, this));

    /**
     * Stays true until onCreate reads the stored flag; requestServerListUpdate sends its negation
     * as notifymain, so the requests started on the very first launch carry notifymain=false.
     */
    private var firstOpen = true
    /**
     * Assigned in onCreate; updateBadge and showSnackbar use it and would throw
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Draws behind the bars: the status bar stays transparent in both light and dark mode,
        // the navigation bar gets the default light and dark scrims.
        enableEdgeToEdge(SystemBarStyle.auto(0, 0))

        setContentView(R.layout.main_activity)

        val preferences = getAppPreferences()
        val appLanguage = preferences.getString("language", "system")

        // An empty locale list makes AppCompat follow the system language, while any other stored
        // tag, for example "pt-BR", becomes the app locale. When the resulting list differs from
        // the current one, AppCompat recreates the activity, so onCreate can run again.
        if (appLanguage == "system") {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(appLanguage))
        }

        // AppearanceLightStatusBars / AppearanceLightNavigationBars: false keeps light bar icons.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false

        // window insets handler for the root layout
        val rootLayout = findViewById<View>(R.id.cl) as ConstraintLayout
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, InsetsHandler(25))

        // VpnEnvironment.logs outlives the activity, so the header lines are written once per
        // process even when rotation or a locale change reruns onCreate. The same guard limits
        // this IO-thread link-address pass to the first creation; onResume starts its own pass.
        if ((VpnEnvironment.logs.isEmpty())) {
            VpnEnvironment.logs.add(SpannedString.valueOf("[" + currentTime() + "] TLS Tunnel " + getString(R.string.versionNameCode)))
            VpnEnvironment.logs.add(SpannedString.valueOf("[" + currentTime() + "] " + SocketOps.INSTANCE.libraryInfo()))
            VpnEnvironment.logs.add(SpannedString.valueOf("[" + currentTime() + "] Zstandard v" + SocketOps.INSTANCE.zstdVersion()))
            CoroutineScope(Dispatchers.IO).launch { processLinkAddresses() }
            // http.agent holds the default HTTP user agent; when the property is absent nothing is
            // logged.
            val str = System.getProperty("http.agent")
            str?.let {
                VpnEnvironment.logs.add(SpannedString.valueOf("[" + currentTime() + "] " + str))
            }
        }

        // A missing key reads as 516, so a fresh install is neither cleared nor rewritten. A
        // stored 200 or 600 falls outside 294..516 and clears everything, while a stored 300 is
        // kept and then raised to 516. vc keeps the old value for the start-destination choice
        // below.
        val vc = getAppPreferences().getInt("cyvetorVersion", 516)
        if  ( (vc < 294) || (vc > 516) ) {
            getAppPreferences().edit().clear().apply()
        }

        if (vc != 516) {
            getAppPreferences().edit().putInt("cyvetorVersion", 516).apply()
        }

        // apply updates the in-memory preferences at once, so after the clear above this reads the
        // default true and a cleared install is treated as a first launch.
        firstOpen = getAppPreferences().getBoolean("firstopen", true)
        if (firstOpen) {
            getAppPreferences().edit {
                putBoolean("firstopen", false)
            }

        }

        bottomNavigationView = findViewById<BottomNavigationView>(R.id.navigation)!!

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

        // The graph is set on every creation: on recreation the nav controller then restores the
        // back stack it saved, so the start destination counts only on a cold start.
        run {
            val navController = navHostFragment.navController
            val graph = navController.navInflater.inflate(R.navigation.main_nav)
            // primeira abertura ou versão antiga vai pro startup, senão vai pro Config
            val startDest = if (firstOpen || vc < 459) R.id.startup else R.id.configDestination
            // Example: a stored version of 400 on a later launch gives startup because 400 < 459,
            // while 500 gives configDestination.
            graph.setStartDestination(startDest)
            navController.setGraph(graph, null)
        }

        // connect the bottom navigation to the navigation controller
        NavigationUI.setupWithNavController(bottomNavigationView, navHostFragment.navController)

        // This replaces the selection listener that setupWithNavController installed, so item taps
        // go through MultiCallbackHandler; the destination listener from that call still updates
        // the checked item.
        bottomNavigationView.setOnItemSelectedListener(MultiCallbackHandler(8, navHostFragment, this))

        // The proxyhost badge shows VpnEnvironment.badgeCount and is hidden at zero; it is set
        // only here, never in updateBadge.
        val navbottombadge = bottomNavigationView.getOrCreateBadge(R.id.proxyhost)
        navbottombadge.isVisible = VpnEnvironment.badgeCount > 0
        navbottombadge.setNumber(VpnEnvironment.badgeCount)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // All four consent types are granted before analytics collection is switched on.
        val consentSettings: MutableMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = EnumMap(FirebaseAnalytics.ConsentType::class.java)
        consentSettings[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
        consentSettings[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
        consentSettings[FirebaseAnalytics.ConsentType.AD_USER_DATA] = FirebaseAnalytics.ConsentStatus.GRANTED
        consentSettings[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = FirebaseAnalytics.ConsentStatus.GRANTED

        val bundle = Bundle()
        putConsent(bundle, "ad_storage", consentSettings[FirebaseAnalytics.ConsentType.AD_STORAGE])
        putConsent(bundle, "analytics_storage", consentSettings[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE])
        putConsent(bundle, "ad_user_data", consentSettings[FirebaseAnalytics.ConsentType.AD_USER_DATA])
        putConsent(bundle, "ad_personalization", consentSettings[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION])

        firebaseAnalytics.setConsent(consentSettings)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). There, Aviso
        // is started with the perminotif type and the permission texts on every creation until the
        // permission is granted.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && (ContextCompat.checkSelfPermission(applicationContext, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)  ) {
            val dial = Intent(applicationContext, Aviso::class.java)
            dial.putExtra("atype", "perminotif")
            dial.putExtra("title", getString(R.string.permissao) )
            dial.putExtra("msg", getString(R.string.permissaonotifex))

            startActivity(dial)
        }

        // resetSettings sends restoreHome, one of these actions, limited to this package, so this
        // activity's own receiver gets it.
        val evfilter = IntentFilter()

        evfilter.addAction("recreateMain")
        evfilter.addAction("dialogRestaurar")
        evfilter.addAction("resetCfgFromMain")
        evfilter.addAction("evaluate")
        evfilter.addAction("ssb")
        evfilter.addAction("stelegrambs")
        evfilter.addAction("admobIniciado")
        evfilter.addAction("pVacTd")
        evfilter.addAction("dipro")
        evfilter.addAction("vpnOn")
        evfilter.addAction("vpnOff")
        evfilter.addAction("addLog")
        evfilter.addAction("restoreHome")

        // Both branches register the receiver as not exported, so only this app's broadcasts reach
        // it. On Android 13 and later the platform call takes the flag directly; below that,
        // ContextCompat handles it.
        if  (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(this, receiver, evfilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, evfilter, Context.RECEIVER_NOT_EXPORTED)
        }

        // Other code can reach this instance through VpnEnvironment while it is alive; onDestroy
        // clears both fields.
        VpnEnvironment.mainActive = true
        VpnEnvironment.mainActivity = this

        // The "nup" flag, default true, gates only this launch-time update check; onResume asks
        // for appUpdateInfo without checking it.
        if ( getAppPreferences().getBoolean("nup", true) ) {
            (remoteConfig.value as AppUpdateManager).appUpdateInfo.addOnSuccessListener(
                DelegatingCallback(RemoteUpdateListener(this, 1), 14.toByte())
            )
        }

        // record the time of the first launch
        if (firstOpen){
            AdState.firstOpenTime = System.currentTimeMillis()
        }

        // reset the ad counters for the new session
        AdState.showCount = 0
        AdState.loadCount = 0
        AdState.retryCount = 0
        AdState.skipCount = 0

        AdState.checkConsentAndLoad(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; swallowing it lets onDestroy still clear the shared fields below.
        try {
            unregisterReceiver(receiver)
        } catch (e : Exception) {

        }

        VpnEnvironment.mainActive = false
        VpnEnvironment.mainActivity = null

        // isFinishing is false when the activity is destroyed only to be recreated, for example on
        // rotation or a locale change, so AdState is persisted only when the screen really closes.
        if (isFinishing) {
            AdState.persist(getAppPreferences())
        }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        (remoteConfig.value as AppUpdateManager).appUpdateInfo.addOnSuccessListener(
            DelegatingCallback(RemoteUpdateListener(this, 0), 13.toByte())
        )

        requestServerListUpdate()

        // The store is asked again for the user's subscription, which turns pro on or off.
        try {
            // Any exception from startService is ignored, so onResume still reaches the ad
            // scheduling below.
            startService(Intent(this, ProMonitor::class.java))
        } catch (e: Exception) {
        }

        // Both loads are scheduled with zero delay; the rewarded load is scheduled only while
        // AdState.isRewardedWithinWindow holds for the stored preferences.
        AdState.scheduleAppOpenLoad(0L, applicationContext)
        AdState.scheduleInterstitialLoad(0L, applicationContext)

        if (AdState.isRewardedWithinWindow(getAppPreferences())) {
            AdState.scheduleRewardedLoadDefault(applicationContext, 6, 0L)
        }

        updateBadge()

        startBackgroundWork()

    }

    /**
     * Counts up to two reasons for the config badge: a loaded rewarded ad inside its window that
     * is not dismissed, and a pending notice. For example, both present gives 2, and neither hides
     * the badge at 0. It needs onCreate to have set bottomNavigationView.
     */
    fun updateBadge(){

        val badge = bottomNavigationView.getOrCreateBadge(R.id.configDestination)

        var ids = 0
        if ( (AdState.rewardedAd != null) && AdState.isRewardedWithinWindow(getAppPreferences()) && (!VpnEnvironment.badgeDismissed) ) ids++
        if (VpnEnvironment.hasPendingNotice(getAppPreferences())) ids++
        badge.setNumber(ids)
        badge.isVisible = ids > 0

    }

    // launches the background task in the activity's lifecycle scope
    fun startBackgroundWork() {
        // lifecycleScope runs on the main thread and cancels its coroutines when the activity is
        // destroyed, so each resume starts a new pass that cannot outlive the screen.
        val mainScope = lifecycleScope

        mainScope.launch { processLinkAddresses() }

    }

    /**
     * Starts ServerAction with action SLISTUPDATE and cTp 4 for each list whose timestamp is zero
     * or more than 900000 ms (15 minutes) old. csldhtupd governs the request with cspl false, and
     * cpsldhtupd the one with cspl true. For example, a list updated 600000 ms ago is skipped,
     * while one updated 1000000 ms ago is sent. This method only reads the timestamps.
     */
    fun requestServerListUpdate(){
        val currTime = System.currentTimeMillis()

        var doupdweb = getAppPreferences().getLong("csldhtupd", 0)
        var doupdpie = getAppPreferences().getLong("cpsldhtupd", 0)

        val diff5 = (currTime - doupdweb)
        val diff10 = (currTime - doupdpie)

        val doupweba = (diff5 > 900000) || (doupdweb == 0L)
        val doupdpiea = (diff10 > 900000) || (doupdpie == 0L)

        val serviceInt = Intent("SLISTUPDATE", null, this, ServerAction::class.java)
        serviceInt.putExtra("cTp", 4)
        serviceInt.putExtra("cspl", false)
        serviceInt.putExtra("notifymain", !firstOpen)
        val serviceIntCspl = Intent("SLISTUPDATE", null, this, ServerAction::class.java)
        serviceIntCspl.putExtra("cTp", 4)
        serviceIntCspl.putExtra("cspl", true)
        serviceIntCspl.putExtra("notifymain", !firstOpen)

        // Each start is wrapped on its own, so a failure of the first does not stop the second.
        if (doupweba) {
            try {
                startService(serviceInt)
            } catch (e: Exception) { }
        }

        if (doupdpiea) {
            try {
                startService(serviceIntCspl)
            } catch (e: Exception) { }
        }


    }

    /**
     * Writes defaults over the connection keys only; other preferences, such as language or
     * cyvetorVersion, keep their values.
     */
    fun resetSettings() {
        val p: SharedPreferences = getAppPreferences()

        p.edit().apply {
            putInt("server", 0)
            putBoolean("pserver", false)
            putString("cryptoconfig", "")
            putInt("port", 0)
            putString("cport", "")
            putBoolean("tcpproto", true)
            putBoolean("pIp6", false)
            putBoolean("tcpfastopen", false)
            putBoolean("tlsCHof", false)
            putBoolean("upayload", false)
            putString("payload", "")
            putBoolean("usnihost", false)
            putString("snihost", "")
            putBoolean("upayloadat", false)
            putString("payloadat", "")
            putBoolean("uprx", false)
            putString("prxhost", "")
            putString("prxport", "")
            apply()
        }

        // -1 is Snackbar.LENGTH_SHORT; the restoreHome broadcast is limited to this package and
        // also reaches this activity's own receiver.
        showSnackbar(getString(R.string.restaurado),"",findViewById<View>(R.id.cl)!!, -1)
        sendBroadcast(Intent("restoreHome").apply { setPackage(applicationContext.packageName) })
    }

    /**
     * Snackbar.make looks for the parent upwards from the given view: a CoordinatorLayout or the
     * content FrameLayout stops the search at once; otherwise the highest FrameLayout found is kept.
     */
    fun showSnackbar(message: String, type: String, givenView: View, duration: Int) {
        val snackbar = Snackbar.make(givenView, message, duration)
        // slist and slistp add a Servers action that differs only in ServerListAction's second
        // argument. pdn adds a Settings action built from an intent for this app's details page.
        // Any other type, such as an empty string, shows no action.
        if (type == "slist") {
            snackbar.setAction(R.string.servers, ServerListAction(this, 0))
        } else if (type == "slistp") {
            snackbar.setAction(R.string.servers, ServerListAction(this, 1))
        } else if (type == "pdn") { // Permission denial notice
            val dong = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            dong.setData(uri)
            dong.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            snackbar.setAction(R.string.settings, AppSettingsApplier(this, dong, 1))

        }

        // anchor the snackbar to the bottom navigation
        snackbar.setAnchorView(bottomNavigationView)
        snackbar.show()

    }

    /**
     * Maps the enum ordinals, GRANTED 0 and DENIED 1, to "granted" and "denied"; a null status
     * leaves the key unset.
     */
    private fun putConsent(bundle : Bundle, key: String, status : FirebaseAnalytics.ConsentStatus?) {
        if (status != null) {
            when (status.ordinal) {
                0 -> bundle.putString(key, "granted")
                1 -> bundle.putString(key, "denied")
            }
        }
    }

    /**
     * Every call returns the one value the lazy built on first access.
     */
    fun getAppPreferences(): SharedPreferences {
        return preferences.value as SharedPreferences
    }

    companion object {
        val initialFlag = 0
        /**
         * Formats the current time as 24-hour HH:mm:ss in the default locale, e.g. 14:05:09, for
         * log-line prefixes. A new formatter is built on each call, so the IO and main callers
         * share none.
         */
        fun currentTime(): String {
            // Obtain the current date and time
            val currentTime = Date()

            // Define the date format
            val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

            // Format the current date and time
            return dateFormat.format(currentTime)

        }
    }

    /**
     * Returns without work when there is no active network, or when its link properties or
     * addresses are null. Otherwise, for each link address in turn, it switches to the main thread
     * and runs PurchaseSyncTask with this activity and that address. That switch is what lets it
     * be called from the IO dispatcher as well as from lifecycleScope.
     */
    suspend fun processLinkAddresses() {
        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // resolve the addresses assigned to the active network
        if (connMgr.activeNetwork == null) {
            return
        }
        val linkProperties = connMgr.getLinkProperties(connMgr.activeNetwork) ?: return
        val linkAddresses = linkProperties.linkAddresses ?: return

        linkAddresses.filter { it !== null }.filter { it !== null }.forEach {
            withContext(Dispatchers.Main, PurchaseSyncTask(this@MainActivity, it, null, 3.toByte()) as suspend CoroutineScope.() -> Unit)
        }

    }

}
