package com.cyvetor.tlstunnel

import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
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
import com.cyvetor.tlstunnel.services.serveraction.ServerAction
import com.cyvetor.tlstunnel.ui.dialogs.Aviso
import com.cyvetor.tlstunnel.utils.SocketOps
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import kotlinx.coroutines.withContext
import unnamed.AdState
import unnamed.AddressCollector
import unnamed.AppBroadcastReceiver
import unnamed.AppSettingsApplier
import unnamed.BackStackEntry
import unnamed.BarStyle
import unnamed.BaseActivity
import unnamed.BottomNavDestinationListener
import unnamed.CompatController
import unnamed.ConnectionEntry
import unnamed.ConsentCategory
import unnamed.ConsentDecision
import unnamed.ContextHelper
import unnamed.CoroutineBuilders
import unnamed.CoroutineUtils
import unnamed.DarkModeDetector
import unnamed.DelegatingCallback
import unnamed.DispatcherHolder
import unnamed.EdgeToEdgeDefaults
import unnamed.ErrorUtils
import unnamed.GraphInflater
import unnamed.HandlerHolder
import unnamed.InsetsControllerImpl20
import unnamed.InsetsControllerImpl26
import unnamed.InsetsControllerImpl30
import unnamed.InsetsControllerImpl35
import unnamed.InsetsHandler
import unnamed.ItemSelectionHandler
import unnamed.LocaleListWrapper
import unnamed.LocaleSetter
import unnamed.ModernCompatController
import unnamed.PreferencesInitializer
import unnamed.PurchaseSyncTask
import unnamed.RemoteInfoClient
import unnamed.RemoteUpdateListener
import unnamed.ResultUtils
import unnamed.SafeLazy
import unnamed.ScopeFactory
import unnamed.ScopeProvider
import unnamed.ServerListAction
import unnamed.SnackbarRecord
import unnamed.SystemBarStrategy
import unnamed.SystemBarStrategyApi26
import unnamed.SystemBarStrategyApi29
import unnamed.SystemBarStrategyBase
import unnamed.ViewInsetsCompat
import unnamed.VpnEnvironment
import unnamed.WindowInsetsHelper

class MainActivity : BaseActivity() {

    private val preferences = SafeLazy(PreferencesInitializer(this, 0))
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private val receiver: AppBroadcastReceiver = AppBroadcastReceiver(this, 5)
    private val remoteConfig = SafeLazy(PreferencesInitializer(this, 1));

    private var firstOpen = true
    lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ModernCompatController(this)
        } else {
            CompatController(this, 2)
        }

        // The splash controller is installed before super.onCreate.
        splashScreen.install()
        super.onCreate(savedInstanceState)

        // 1. Desativa o "Fit System Windows" para podermos desenhar por trás das barras
        WindowInsetsHelper.setDecorFitsSystemWindows(window, false)

// 2. Instancia a estratégia dependendo da versão do Android
        val darkModeDetector = DarkModeDetector.INSTANCE
        // The status bar gets 0 for both its light and dark values. The navigation bar gets the
        // default light and dark scrims.
        val statusBarStyle = BarStyle(0, 0, darkModeDetector)
        val navigationBarStyle = BarStyle(EdgeToEdgeDefaults.lightScrim, EdgeToEdgeDefaults.darkScrim, darkModeDetector)
        val decorView = window.decorView
        val statusBarDark = darkModeDetector.invoke(decorView.resources) as Boolean
        val navigationBarDark = darkModeDetector.invoke(decorView.resources) as Boolean

        val strategy: SystemBarStrategy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SystemBarStrategyApi29()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SystemBarStrategyApi26()
        } else {
            SystemBarStrategyBase()
        }

// 3. Aplica a estratégia
        strategy.setUp(
            statusBarStyle,
            navigationBarStyle,
            window,
            decorView,
            statusBarDark,
            navigationBarDark
        )

        // The content view is set only after the window is told not to fit system windows and the
        // bar strategy is applied.
        setContentView(R.layout.main_activity)

        val preferences = getAppPreferences()
        val appLanguage = preferences.getString("language", "system")

        // "system", which is also the default, clears the app locale list so the device language
        // applies. Any other value is treated as language tags.
        if (appLanguage == "system") {
            LocaleSetter.setApplicationLocales(LocaleListWrapper.EMPTY)
        } else {
            LocaleSetter.setApplicationLocales(LocaleListWrapper.forLanguageTags(appLanguage))
        }

        // AppearanceLightStatusBars - Status Bar
        val statusBarsCompat = CompatController(window.decorView)
        val statusSdk = Build.VERSION.SDK_INT
        val statusInsetsController = if (statusSdk >= 35) {
            InsetsControllerImpl35(window, statusBarsCompat)
        } else if (statusSdk >= 30) {
            InsetsControllerImpl30(window, statusBarsCompat)
        } else if (statusSdk >= 26) {
            InsetsControllerImpl26(window, statusBarsCompat)
        } else {
            InsetsControllerImpl20(window, statusBarsCompat)
        }
        // Passing false keeps light status bar icons.
        statusInsetsController.setAppearanceLightStatusBars(false)

        // AppearanceLightNavigationBars - Navigation Bar
        val navigationBarsCompat = CompatController(window.decorView)
        val navigationSdk = Build.VERSION.SDK_INT
        val insetsController = if (navigationSdk >= 35) {
            InsetsControllerImpl35(window, navigationBarsCompat)
        } else if (navigationSdk >= 30) {
            InsetsControllerImpl30(window, navigationBarsCompat)
        } else if (navigationSdk >= 26) {
            InsetsControllerImpl26(window, navigationBarsCompat)
        } else {
            InsetsControllerImpl20(window, navigationBarsCompat)
        }
        // Passing false keeps light navigation bar icons.
        insetsController.setAppearanceLightNavigationBars(false)

        // window insets handler for the root layout
        val rootLayout = findViewById<View>(R.id.cl) as ConstraintLayout
        ViewInsetsCompat.setOnApplyWindowInsetsListener(rootLayout, InsetsHandler(25))

        // The header lines and the purchase sync run only while the log is empty. A recreated
        // activity in the same process therefore adds no duplicate lines.
        if ((VpnEnvironment.logs.isEmpty())) {
            VpnEnvironment.logs.add(SpannedString.valueOf("[" + currentTime() + "] TLS Tunnel " + getString(R.string.versionNameCode)))
            VpnEnvironment.logs.add(SpannedString.valueOf("[" + currentTime() + "] " + SocketOps.instance.libraryInfo()))
            VpnEnvironment.logs.add(SpannedString.valueOf("[" + currentTime() + "] Zstandard v" + SocketOps.instance.zstdVersion()))
            CoroutineUtils.launch(ScopeFactory.create(CoroutineBuilders.backgroundDispatcher), null, null, PurchaseSyncTask(this, null, 0), 3)
            // The "http.agent" system property may be absent, in which case no line is logged.
            val str = System.getProperty("http.agent")
            str?.let {
                VpnEnvironment.logs.add(SpannedString.valueOf("[" + currentTime() + "] " + str))
            }
        }

        // A missing key reads as 516, so a fresh install is neither wiped nor rewritten below. A
        // stored value outside 294..516 wipes every preference, including "firstopen" and the
        // version itself. For example, 200 is wiped, while 300 is kept and then rewritten as 516.
        val vc = getAppPreferences().getInt("cyvetorVersion", 516)
        if  ( (vc < 294) || (vc > 516) ) {
            getAppPreferences().edit().clear().apply()
        }

        // This runs after the clear, so the version survives the wipe. Writing it first would let
        // the clear erase it again.
        if (vc != 516) {
            getAppPreferences().edit().putInt("cyvetorVersion", 516).apply()
        }

        // This is read after the possible wipe, so a wiped install counts as a first open. The
        // stored flag is set to false at once, but this field stays true for the life of this
        // instance.
        firstOpen = getAppPreferences().getBoolean("firstopen", true)
        if (firstOpen) {
            getAppPreferences().edit {
                putBoolean("firstopen", false)
            }

        }

        bottomNavigationView = findViewById(R.id.navigation)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

        // On recreation the nav host restores its own graph and back stack, so the graph and start
        // destination are set only on a cold start.
        if (savedInstanceState == null) {
            val inflater = navHostFragment.b().navInflaterLazy.getValue() as GraphInflater
            val graph = inflater.inflate(R.navigation.main_nav)
            // primeira abertura ou versão antiga vai pro startup, senão vai pro Config
            val startDest = if (firstOpen || vc < 459) R.id.startup else R.id.configDestination
            graph.graphImpl.setStartDestination(startDest)
            val navController = navHostFragment.b()
            navController.impl.setGraph(graph, null)
        }

        // connect the bottom navigation to the navigation controller
        val navigationBar = bottomNavigationView
        val navController = navHostFragment.b()
        navigationBar.setOnItemSelectedListener(DelegatingCallback(navController, 17))
        // The bar is held weakly so the controller's listener list does not keep the view alive.
        val destinationListener = BottomNavDestinationListener(WeakReference(navigationBar), navController)
        val controllerImpl = navController.impl
        controllerImpl.destinationListeners.add(destinationListener)
        val backQueue = controllerImpl.backQueue
        // The listener only hears later destination changes. When a back stack already exists, it
        // is fed the current top entry so the bottom bar matches the shown destination.
        if (!backQueue.isEmpty()) {
            val entry = backQueue.last() as BackStackEntry
            val controller = controllerImpl.controller
            val destination = entry.destination
            entry.readArguments()
            destinationListener.onDestinationChanged(controller, destination)
        }

        // setOnItemSelectedListener holds a single listener, so this call replaces the one set
        // above.
        bottomNavigationView.setOnItemSelectedListener(ItemSelectionHandler(navHostFragment, this, 8))

        val navbottombadge = bottomNavigationView.getOrCreateBadge(R.id.proxyhost)
        // The badge is shown only for a positive count.
        navbottombadge.setShown(VpnEnvironment.badgeCount > 0)
        navbottombadge.setNumber(VpnEnvironment.badgeCount)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // All four categories are granted. Each is written to the bundle through putConsent.
        val consentSettings: MutableMap<ConsentCategory, ConsentDecision> = EnumMap(ConsentCategory::class.java)
        consentSettings[ConsentCategory.ANALYTICS_STORAGE] = ConsentDecision.GRANTED
        consentSettings[ConsentCategory.AD_STORAGE] = ConsentDecision.GRANTED
        consentSettings[ConsentCategory.AD_USER_DATA] = ConsentDecision.GRANTED
        consentSettings[ConsentCategory.AD_PERSONALIZATION] = ConsentDecision.GRANTED

        val bundle = Bundle()
        putConsent(bundle, "ad_storage", consentSettings[ConsentCategory.AD_STORAGE])
        putConsent(bundle, "analytics_storage", consentSettings[ConsentCategory.ANALYTICS_STORAGE])
        putConsent(bundle, "ad_user_data", consentSettings[ConsentCategory.AD_USER_DATA])
        putConsent(bundle, "ad_personalization", consentSettings[ConsentCategory.AD_PERSONALIZATION])

        firebaseAnalytics.a.zzr(bundle)
        firebaseAnalytics.a.zzq(true)

        // POST_NOTIFICATIONS is a runtime permission only from API 33. A result other than 0 means
        // it is not granted, and the explanation activity is opened.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && (ContextHelper.checkSelfPermission(applicationContext, "android.permission.POST_NOTIFICATIONS") != 0)  ) {
            val dial = Intent(applicationContext, Aviso::class.java)
            dial.putExtra("atype", "perminotif")
            dial.putExtra("title", getString(R.string.permissao) )
            dial.putExtra("msg", getString(R.string.permissaonotifex))

            startActivity(dial)
        }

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

        // From API 33 the overload that takes a flags argument is used.
        if  (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, evfilter)
        } else {
            registerReceiver(receiver, evfilter, 4)
        }

        // This static reference is cleared in onDestroy.
        VpnEnvironment.mainActive = true
        VpnEnvironment.mainActivity = this

        // Remote info is fetched here only while "nup" is true, which is the default. onResume
        // fetches it regardless.
        if ( getAppPreferences().getBoolean("nup", true) ) {
            (remoteConfig.getValue() as RemoteInfoClient).fetchInfo().addOnSuccessListener(
                DelegatingCallback(RemoteUpdateListener(this, 1), 14)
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

        AdState.attach(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws when the receiver is not registered. Any failure here is
        // ignored.
        try {
            unregisterReceiver(receiver)
        } catch (e : Exception) {

        }

        VpnEnvironment.mainActive = false
        VpnEnvironment.mainActivity = null

        // Ad state is saved only when the activity is really finishing, not on a configuration
        // change.
        if (isFinishing) {
            AdState.persist(getAppPreferences())
        }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        (remoteConfig.getValue() as RemoteInfoClient).fetchInfo().addOnSuccessListener(
            DelegatingCallback(RemoteUpdateListener(this, 0), 13)
        )

        // This is called on every resume, and the 15-minute check inside limits how often the
        // service is actually started.
        requestServerListUpdate()

        AdState.scheduleLoad(0L, applicationContext)
        AdState.schedulePreload(0L, applicationContext)

        if (AdState.isEnabled(getAppPreferences())) {
            AdState.scheduleShow(applicationContext, 6, 0L)
        }

        updateBadge()

        startBackgroundWork()

    }

    fun updateBadge(){

        val badge = bottomNavigationView.getOrCreateBadge(R.id.configDestination)

        var ids = 0
        // The badge count is at most 2: one for a pending, enabled and undismissed ad, and one for
        // a pending notice.
        if ( (AdState.pendingAd != null) && AdState.isEnabled(getAppPreferences()) && (!VpnEnvironment.badgeDismissed) ) ids++
        if (VpnEnvironment.hasPendingNotice(getAppPreferences())) ids++
        badge.setNumber(ids)
        badge.setShown(ids > 0)

    }

    // launches the background task in the activity's lifecycle scope
    fun startBackgroundWork() {
        val mainScope = ScopeProvider.lifecycleScope(this)

        CoroutineUtils.launch(mainScope, null, null, PurchaseSyncTask(this, null, 1), 3)

    }

    fun requestServerListUpdate(){
        val currTime = System.currentTimeMillis()

        var doupdweb = getAppPreferences().getLong("csldhtupd", 0)
        var doupdpie = getAppPreferences().getLong("cpsldhtupd", 0)

        val diff5 = (currTime - doupdweb)
        val diff10 = (currTime - doupdpie)

        // 900000 ms is 15 minutes, and a stored 0 means never updated. For example, a timestamp
        // 600000 ms old skips the update, while one 1000000 ms old starts it. The two lists are
        // timed independently.
        val doupweba = (diff5 > 900000) || (doupdweb == 0L)
        val doupdpiea = (diff10 > 900000) || (doupdpie == 0L)

        val serviceInt = Intent("SLISTUPDATE", null, this, ServerAction::class.java)
        serviceInt.putExtra("cTp", 4)
        serviceInt.putExtra("cspl", false)
        // On the first launch the service is asked not to notify this activity.
        serviceInt.putExtra("notifymain", !firstOpen)
        val serviceIntCspl = Intent("SLISTUPDATE", null, this, ServerAction::class.java)
        serviceIntCspl.putExtra("cTp", 4)
        serviceIntCspl.putExtra("cspl", true)
        serviceIntCspl.putExtra("notifymain", !firstOpen)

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
     * Only the connection keys below are reset, and every other preference is kept. The broadcast
     * is limited to this app's package.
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

        showSnackbar(getString(R.string.restaurado),"",findViewById(R.id.cl), -1)
        sendBroadcast(Intent("restoreHome").apply { setPackage(applicationContext.packageName) })
    }

    /**
     * The search walks up from the given view. A CoordinatorLayout or the content FrameLayout
     * stops it at once. Otherwise the highest other FrameLayout found is kept.
     */
    fun showSnackbar(message: String, type: String, givenView: View, duration: Int) {
        var view: View? = givenView
        var group: ViewGroup? = null

        // Find the correct parent view for the Snackbar
        while (view != null) {
            if (view is CoordinatorLayout) {
                group = view
                break
            }
            if (view is FrameLayout) {
                if (view.id == android.R.id.content) {
                    group = view
                    break
                } else {
                    group = view // Temporarily set, may change if we find a better one
                }
            }
            val viewParent = view.parent
            view = if (viewParent is View) viewParent else null
        }

        // If no such parent exists, the failure is reported and nothing is shown.
        if (group == null) {
            ErrorUtils.fail("No suitable parent found from the given view. Please provide a valid view.")
            return
        }

        val parent: ViewGroup = group
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        val attrs: TypedArray = context.obtainStyledAttributes(ConnectionEntry.STYLE_ATTRS)
        val snackbarActionTextColorAlpha: Int = attrs.getResourceId(0, -1)
        val snackbarMessageLineSize: Int = attrs.getResourceId(1, -1)
        attrs.recycle()

        // The material layout is used only when both attributes resolve, meaning neither reads as
        // -1.
        val content = inflater.inflate(
            if ((snackbarActionTextColorAlpha != -1) && (snackbarMessageLineSize != -1)) R.layout.snackbar_content_material
            else R.layout.snackbar_content,
            parent, false
        ) as SnackbarContentLayout

        val snackbar = ConnectionEntry(context, parent, content, content)
        // Text.
        (snackbar.view.getChildAt(0) as SnackbarContentLayout).messageView.text = message
        snackbar.duration = duration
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
        val anchorView = bottomNavigationView
        // Any previous anchor is released first so its listeners do not stay attached.
        snackbar.anchor?.release()
        val hldr = HandlerHolder(snackbar, anchorView)
        // The layout listener is added only while attached. The attach-state listener covers
        // attaching later.
        if (anchorView.isAttachedToWindow) {
            anchorView.viewTreeObserver.addOnGlobalLayoutListener(hldr)
        }
        anchorView.addOnAttachStateChangeListener(hldr)
        snackbar.anchor = hldr

        // hand the snackbar over to the manager queue
        val ssbi = ResultUtils.getInstance()
        val recordDuration = snackbar.effectiveDuration()
        val callback = snackbar.callback
        // The lock is needed because the manager is a shared singleton. A snackbar already queued
        // next has only its duration updated. If a current snackbar exists and cancelling it
        // succeeds, the next record is not shown here.
        synchronized(ssbi.lock) {
            if (!ssbi.isCurrent(callback)) {
                val next = ssbi.nextRecord as SnackbarRecord?
                if (next != null && next.callback.get() === callback) {
                    (ssbi.nextRecord as SnackbarRecord).duration = recordDuration
                } else {
                    ssbi.nextRecord = SnackbarRecord(recordDuration, callback)
                }
                val current = ssbi.currentRecord as SnackbarRecord?
                if (current != null && ssbi.cancelRecord(current, 4)) {
                    return
                }
                ssbi.currentRecord = null
                ssbi.showNextRecord()
                return
            }
            // When this snackbar is already current, its timeout is restarted with the new
            // duration.
            val current = ssbi.currentRecord as SnackbarRecord
            current.duration = recordDuration
            (ssbi.handler as Handler).removeCallbacksAndMessages(current)
            ssbi.scheduleTimeout(ssbi.currentRecord as SnackbarRecord)
        }

    }

    private fun putConsent(bundle : Bundle, key: String, status : ConsentDecision?) {
        if (status != null) {
            // Ordinal 0 is sent as "granted" and ordinal 1 as "denied". A null or any other value
            // leaves the key out of the bundle.
            when (status.ordinal) {
                0 -> bundle.putString(key, "granted")
                1 -> bundle.putString(key, "denied")
            }
        }
    }

    fun getAppPreferences(): SharedPreferences {
        return preferences.getValue() as SharedPreferences
    }

    companion object {
        val initialFlag = 0
        /**
         * The time uses a 24-hour format, for example "14:05:09". A new formatter is built per
         * call because SimpleDateFormat is not thread-safe.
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
     * The method returns quietly when there is no active network or it has no link properties.
     * Each address is then handled in turn on the given dispatcher.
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
            withContext(DispatcherHolder.dispatcher) {
                AddressCollector(this@MainActivity, it).run()
            }
        }

    }

}
