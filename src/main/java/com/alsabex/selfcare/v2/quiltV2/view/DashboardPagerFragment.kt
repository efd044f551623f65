/*
 * Hosts the dashboard: two swipeable quilt pages (local and roaming) under a tab strip, inside a
 * pull-to-refresh wrapper, with an optional horizontal banner strip and a line-number header.
 * onAttach checks that the host implements the required interfaces and reads the banner config.
 * onViewCreated finds the views, wires the pager, banners and tabs, then listens to fragment
 * results, view-model LiveData and language changes. Each of these ends in onRefresh or
 * refreshAllPages, which call loadQuilt(true) on the QuiltV2Fragment pages. The location path runs
 * fetchLocation, then the fused provider, then updateLocation's geocoding, then saveUserLocation,
 * which stores a changed city and reloads every page. Many of these paths share the swipeRefresh
 * spinner state.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.alsabex.fbrc.data.BannerList
import com.alsabex.fbrc.data.DashboardBannerInfo
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.tabs.TabLayout
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R
import app.api.action.ActionListener
import analytics3.AnalyticsTracker
import app.credentials.CredentialsPreferences
import app.dashboard.listeners.AutoScrollTask
import app.dashboard.listeners.TabSelectRunnable
import decoration.DividerDecoration
import com.alsabex.api.model.common.Action
import app.navigation.FragmentFactory
import app.prefs.PersistentPrefs
import reporting.CrashReporter
import io.reactivex.disposables.CompositeDisposable
import session.SessionStore

/**
 * The pull gesture calls onRefresh through OnRefreshListener, and canChildScrollUp decides through
 * OnChildScrollUpCallback whether a pull may start at all.
 */
class DashboardPagerFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    SwipeRefreshLayout.OnChildScrollUpCallback {

    //region val
    private val dashboardPagerViewModel by sharedViewModel<DashboardPagerViewModel>()

    /** The shared pager view model, for Java callers (CallbackAdapter's failure listener). */
    fun getViewModel(): DashboardPagerViewModel = dashboardPagerViewModel

    /** The same view model, as the line-selection callback (TelcoProfileCallback) names it. */
    val sharedViewModel: DashboardPagerViewModel get() = dashboardPagerViewModel

    /** The header's line number follows the selected line, once its posted selection has arrived. */
    fun updateTelcoHeader() {
        // When no line is selected, the safe calls yield null, which clears the header text
        // instead of keeping the old number.
        viewPager?.post { tvLineNo?.text = dashboardPagerViewModel.selectedTelcoLineData.value?.first?.phoneNo }
    }

    /**
     * Holds the language-change subscription. onDestroyView calls clear rather than dispose, so
     * the same container accepts a new subscription when the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Registered as a property initializer, before the fragment is created, which the Activity
     * Result API requires. The lookup starts if at least one requested permission was granted, so
     * a result of {A: false, B: true} still fetches.
     */
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        if (permissions.values.any { it }) {
            fetchLocation()
        }
    }
    //endregion


    //region var
    lateinit var persistentPreferences: PersistentPrefs

    lateinit var tabLayout: TabLayout
    /**
     * These are exposed as plain fields for Java callers. The views are nullable because they
     * exist only between onViewCreated and the view's destruction.
     */
    @JvmField var viewPager: ViewPager? = null
    @JvmField var swipeRefresh: SwipeRefreshLayout? = null
    private var bannerRecycler: RecyclerView? = null
    private var tvLineNo: TextView? = null
    private lateinit var offlineView: View
    /**
     * Created in initViewPager. onRefresh, refreshAllPages and canChildScrollUp use it to reach
     * the live page fragments.
     */
    @JvmField var pagerAdapter: DashboardPagerAdapter? = null

    private var fragmentFactory: FragmentFactory? = null
    private var actionController: ActionListener? = null
    private var bannerInfo: DashboardBannerInfo? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var locationSettingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set just before opening system location settings. The settings result acts only on returns
     * started by fetchLocation and clears the flag, so one trip triggers at most one follow-up
     * lookup.
     */
    private var locationSettingsTriggered = false
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dashboard_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering inside onViewCreated makes this run again each time the view is recreated.
        // Its result only triggers another lookup when the fragment is still added and location
        // has been turned on, because settings can return after the fragment is gone.
        locationSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (isAdded && locationSettingsTriggered) {
                locationSettingsTriggered = false
                if (isLocationEnabled()) fetchLocation()
            }
        }

        // Both lateinit fields must be set before anything below calls fetchLocation, because
        // fetchLocation uses the client and saveUserLocation reads the preferences.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        persistentPreferences = PersistentPrefs(requireContext())

        offlineView = view.findViewById(R.id.rlOffline)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.pager)
        bannerRecycler = view.findViewById(R.id.rvBanner)
        tvLineNo = view.findViewById(R.id.tvLineNo)

        // initViewPager must run before initTabLayout, because setupWithViewPager builds the tabs
        // from the adapter's page titles.
        initSwipeRefresh(view)
        initViewPager()
        initBanner()
        initTabLayout()

        observeRefreshCommands()
        observeViewModel()
        observeLanguageChanges()

        // At start, a location lookup runs only for users who already have a saved city, so new
        // users are not prompted here.
        if (persistentPreferences.userLocationCity.isNotEmpty()) {
            fetchLocation()
        }

        dashboardPagerViewModel.analyticsEvent.flush()

        // Crash reports are tagged with the user id, both as a custom key and as the user
        // identity.
        val crashReporter = CrashReporter.getInstance()
        crashReporter.setCustomKey(
            "customer_id", dashboardPagerViewModel.credentialPreferences.userId
        )
        crashReporter.setUserId(dashboardPagerViewModel.credentialPreferences.userId)
    }

    private fun initSwipeRefresh(view: View) {
        swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).apply {
            setOnRefreshListener(this@DashboardPagerFragment)
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner shows from the first frame and is switched off later by the isLoading
            // observer or by the location callbacks.
            isRefreshing = true
        }
    }

    private fun initViewPager() {
        viewPager?.let {
            pagerAdapter = DashboardPagerAdapter(it, this)
            it.adapter = pagerAdapter
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(pos: Int, offset: Float, offsetPixels: Int) {}
                // The pull gesture is allowed only on the first page. For example, moving to page
                // 1 disables it and returning to page 0 enables it again. While a refresh is
                // running the enabled state is left unchanged.
                override fun onPageSelected(position: Int) {
                    if (swipeRefresh?.isRefreshing() == false)
                        swipeRefresh?.setEnabled(position == 0)
                }
            })
        } ?: CrashReporter.getInstance()
            .log("DashboardPagerFragment - viewPager is null, cannot set adapter")
    }

    private fun initBanner() {
        val analyticsTracker = dashboardPagerViewModel.analyticsEvent
        val appDataProvider = dashboardPagerViewModel.appVersionProvider
        val credentialsPreferences = dashboardPagerViewModel.credentialPreferences

        // bannerInfo comes from remote config in onAttach. When it is null, nothing happens here
        // and the recycler keeps its layout visibility.
        bannerInfo?.let { info ->
            val userSpecific = info.bannerList
                .filter { banner ->
                    banner.users?.let { users ->
                        users.isNotEmpty() && users.contains(credentialsPreferences.userId)
                    } == true
                }
            val general =
                info.bannerList.filter { it.users.isNullOrEmpty() }
            // Targeted banners come first, then general ones. Banners whose non-empty user list
            // lacks this user are dropped. For user u1 with A(users=[u1]), B(users=null) and
            // C(users=[u2]), the list is [A, B].
            val finalList = userSpecific + general
            bannerRecycler?.run {
                visibility = View.VISIBLE
                layoutManager =
                    LinearLayoutManager(
                        context, RecyclerView.HORIZONTAL, false
                    )
                isNestedScrollingEnabled = false
                // onAttach already throws when the host is not an ActionListener, so this throw is
                // reached only if actionController was cleared later.
                actionController?.let {
                    adapter = BannerAdapter(
                        finalList,
                        it,
                        analyticsTracker,
                        appDataProvider,
                        credentialsPreferences
                    ).also { a -> adapter = a }
                } ?: throw IllegalStateException("ActionController cannot be null")
                addItemDecoration(
                    DividerDecoration(
                        context,
                        R.dimen.dimen_16,
                        R.dimen.dimen_6,
                        R.color.divider_unselected_color,
                        R.color.divider_selected_color
                    )
                )
                // The no-argument Handler binds to the current main-thread looper. An
                // AutoScrollTask is posted to run after 3000 ms, receiving the recycler, this
                // handler and 3000.
                Handler().apply {
                    postDelayed(
                        AutoScrollTask(this@run, this, 3000),
                        3000
                    )
                }
            } ?: CrashReporter.getInstance()
                .log("DashboardPagerFragment - Banner list is null.")
        }
    }

    private fun initTabLayout() {
        tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Tabs are generated from getPageTitle and kept in step with the pager in both directions.
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun observeRefreshCommands() {
        setFragmentResultListener(
            "dashboard-refresh-page"
        ) { _, _ ->
            swipeRefresh?.let {
                // The spinner is set first so the user sees feedback even when onRefresh finds no
                // current page to reload.
                it.isRefreshing = true
                onRefresh()
            }
        }
        // This key refreshes and schedules the app rating check.
        setFragmentResultListener(
            "dashboard-refresh-page_with_app_rating_check",
            RatingPopupCallback(this)
        )

        setFragmentResultListener(
            "dashboard-refresh-all-page"
        ) { _, _ ->
            viewPager?.let {
                // Reloads all created pages, but only while the pager view still exists.
                refreshAllPages()
            }
        }

        setFragmentResultListener(
            "dashboard-show-subscription-detail-page"
        ) { _, bundle: Bundle ->
            bundle.getString("productOfferingId")
                ?.let { goToSubscriptionDetails(it, false) }
        }

        setFragmentResultListener(
            "dashboard-show-reward-detail-page"
        ) { _, bundle: Bundle ->
            bundle.getString("productOfferingId")?.let { goToRewardDetails(it) }
        }

        setFragmentResultListener("dashboard-scroll-to-tag", QuiltTagCallback(this))

        setFragmentResultListener(
            "c_telco_profile_selected"
        ) { key, bundle ->
            TelcoProfileCallback(this)(key, bundle)
            // Posting defers the reload to a later main-loop pass, after TelcoProfileCallback has
            // applied the new line selection.
            viewPager?.post {
                refreshAllPages()
            }
        }
    }

    private fun observeViewModel() {
        dashboardPagerViewModel.let {
            it.isLoading.observe(viewLifecycleOwner) {
                // Posted to the SwipeRefreshLayout so the change lands on the UI thread after any
                // pending layout pass.
                swipeRefresh?.post { swipeRefresh?.isRefreshing = it }
                CrashReporter.getInstance()
                    .log("DashboardPagerFragment - Loader state: $it")
            }

            // The location-based offers toggle (GET/REMOVE_GEOLOCATION) is posted here.
            it.hasError.observe(viewLifecycleOwner) { isOn -> LocationPermissionCallback(this, it)(isOn) }

            it.isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
                if (isRefreshing) {
                    // lineCount is reset to 0 whenever a refresh starts. onPause resets it the
                    // same way.
                    it.lineCount.value = 0
                }
            }

            it.loyaltyPoints.observe(viewLifecycleOwner) { points ->
                tvLineNo?.text = points.toString()
                it.locality.postValue(null)
                it.lineCount.value = 0
            }
        }
    }

    private fun observeLanguageChanges() {
        // Each language change is handed to RefreshOnSetCallback. Stream errors are logged with
        // this class name and end the subscription.
        val d = dashboardPagerViewModel.localizationSdk.changeLanguageObservable.subscribe({
            RefreshOnSetCallback(this)(it)
        }) { throwable: Throwable? ->
            CrashReporter.getInstance()
                .logException(throwable, DashboardPagerFragment::class.java.name)
        }
        disposables.add(d)
    }

    /**
     * Only the visible page reloads. If there is no pager, the spinner is switched off so it does
     * not spin forever.
     */
    override fun onRefresh() {
        viewPager?.let {
            val current = it.currentItem
            pagerAdapter?.getFragmentAt(current)?.let { fragment ->
                swipeRefresh?.isRefreshing = true
                fragment.loadQuilt(true)
            }
        } ?: run {
            swipeRefresh?.isRefreshing = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both interfaces are required: actionController drives banner taps and fragmentFactory
        // opens reward details. The fragment fails fast if the host lacks either one.
        actionController = context as? ActionListener
        fragmentFactory = context as? FragmentFactory
        if (actionController == null || fragmentFactory == null)
            throw IllegalStateException("Host activity must implement required interfaces.")
        // Read here, before onViewCreated, so initBanner already sees the banner config.
        bannerInfo = dashboardPagerViewModel.secondaryRemoteConfig.value.dashboardBannerList
    }

    override fun onPause() {
        dashboardPagerViewModel.lineCount.value = 0
        super.onPause()
    }

    override fun onDestroyView() {
        // Only the children of the fragment's lifecycleScope job are cancelled, such as running
        // geocoding and spinner coroutines. The scope itself stays active for the next view.
        lifecycleScope.coroutineContext[Job]?.let {
            it.children.forEach { job -> job.cancel() }
        }
        disposables.clear()
        super.onDestroyView()
    }

    override fun onAfterToolbarSetup() {
        val args = argumentsOrEmpty
        // Example: tab="roaming" with show set selects index 1. Any other or missing tab gives 0.
        // Without "show", nothing is posted and the pager keeps its current page.
        val tab = args.getString("tab") ?: "local"
        val show = args.getString("show")
        val index = if (tab == "roaming") 1 else 0
        show?.let {
            // Posted so the selection runs after the pager has laid out its pages.
            viewPager?.post(
                TabSelectRunnable(this, index, it)
            )
        }

    }

    private fun goToSubscriptionDetails(productOfferingId: String, isActivated: Boolean) {
        // Opens the detail sheet in this fragment's child manager. The id is passed under
        // "prod_id" in the action's parameter map.
        SubscriptionDetailFragment.newInstance(
            Action.OTTSubscriptionAction("product-details", null, isActivated, hashMapOf("prod_id" to productOfferingId))
        ).show(childFragmentManager, "SubscriptionDetailFragment")
    }

    private fun goToRewardDetails(orderRef: String) {
        // The factory receives the value in a bundle under "orderRef". A null factory makes this a
        // no-op.
        fragmentFactory?.newFragmentWithArguments(1021, false, Bundle().apply { putString("orderRef", orderRef) })
    }

    /**
     * This is public so outside callers can start it. When location providers are off, it opens
     * system location settings, and the settings result calls this again once location is on.
     */
    fun fetchLocation() {
        // Callers include the permission callback and the settings result, which can arrive after
        // detachment.
        if (!isAdded) return

        if (isLocationEnabled()) {
            swipeRefresh?.isRefreshing = true
            val cancellationTokenSource = CancellationTokenSource()
            // getCurrentLocation throws SecurityException when no location permission is held. In
            // that case the spinner stops and the method returns without a lookup.
            val locationTask = try {
                fusedLocationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    cancellationTokenSource.token)
            } catch (e: SecurityException) {
                swipeRefresh?.isRefreshing = false
                return
            }
            locationTask.addOnSuccessListener { location: Location? ->
                if (!isAdded) return@addOnSuccessListener
                // A null fix, which the provider may return, stops the spinner and clears
                // isLocationLoading. A real fix goes on to geocoding.
                location?.let { updateLocation(this, it) } ?: run {
                    swipeRefresh?.isRefreshing = false
                    dashboardPagerViewModel.isLocationLoading.postValue(false)
                }
            }.addOnFailureListener {
                swipeRefresh?.isRefreshing = false
            }
            // Cancels the pending location request together with the view
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    cancellationTokenSource.cancel()
                }
            })
        } else {
            // The flag lets the settings result know that this method opened settings and should
            // retry once location is on.
            locationSettingsTriggered = true
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            locationSettingsLauncher?.launch(intent)
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider counts. A device with only network location enabled still fetches.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
               locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun refreshAllPages() {
        // The loop runs from 0 through offscreenPageLimit inclusive. With the ViewPager default of
        // 1, it reloads pages 0 and 1. Pages that were never created return null and are skipped.
        val currentPage = viewPager?.offscreenPageLimit ?: return
        swipeRefresh?.isRefreshing = true
        for (i in 0..currentPage) {
            pagerAdapter?.getFragmentAt(i)?.loadQuilt(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1234 with RESULT_OK, this opens the system App info screen for this
        // package.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1234) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        // With no pager or no created page this returns false, which lets SwipeRefreshLayout start
        // a pull.
        val current = viewPager?.currentItem ?: return false
        return pagerAdapter?.getFragmentAt(current)?.canChildScrollUp(parent, child) ?: false
    }

    override fun getScreenName(): String {
        return "DashboardPagerFragment"
    }

    override fun getLinkUrl(): String {
        return "DashboardPagerFragment"
    }

    class DashboardPagerAdapter(
        pager: ViewPager,
        fragment: Fragment
    ) :
        FragmentPagerAdapter(
            fragment.childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        private val manager: FragmentManager = fragment.childFragmentManager
        private val viewPagerId = pager.id

        override fun getItem(position: Int): Fragment {
            // Each page learns its endpoint from the "x-api-path" argument and its index from
            // "arg_pos".
            val apiPath = when (position) {
                0 -> "dashboard_v3"
                1 -> "dashboard-roaming_v3"
                else -> ""
            }
            val bundle = Bundle()
            bundle.putInt("arg_pos", position)
            bundle.putString("x-api-path", apiPath)
            require(bundle.containsKey("x-api-path")) { "Api path must be provided" }
            return QuiltV2Fragment().apply { arguments = bundle }
        }

        override fun getPageTitle(position: Int): CharSequence = when (position) {
            0 -> getString("dashboard_tab_local")
            1 -> getString("dashboard_tab_roaming")
            else -> ""
        }

        // Looks the page up by the tag FragmentPagerAdapter gives it
        fun getFragmentAt(position: Int): QuiltV2Fragment? {
            // FragmentPagerAdapter tags pages as "android:switcher:<pager id>:<item id>". With
            // pager id P, page 1 is found under "android:switcher:P:1001". A page that was never
            // instantiated yields null.
            return manager.findFragmentByTag("android:switcher:$viewPagerId:${getItemId(position)}") as QuiltV2Fragment?
        }

        override fun getCount(): Int = 2

        /**
         * Item ids go into the fragment tags, so they must stay stable and unique per position.
         * Here they are 1000 and 1001.
         */
        override fun getItemId(position: Int): Long = 1000 + position.toLong()
    }

    class BannerAdapter(
        private val items: List<BannerList>,
        private val actionController: ActionListener,
        private val instrumentation: AnalyticsTracker,
        private val appVersionProvider: SessionStore,
        private val credentialsPreferences: CredentialsPreferences
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /** What ItemClickListener (kind 2) reads to dispatch and track a banner tap. */
        @JvmField val banners: List<BannerList> = items
        /**
         * Each field exposes the matching constructor parameter under another name as a plain Java
         * field.
         */
        @JvmField val actionListener: ActionListener = actionController
        @JvmField val tracker: AnalyticsTracker = instrumentation
        @JvmField val appInfo: SessionStore = appVersionProvider
        @JvmField val userInfo: CredentialsPreferences = credentialsPreferences

        /**
         * There is a single view type, so viewType is ignored and every row is a BannerViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BannerViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BannerViewHolder) {
                // Glide loads the banner image into the tile. A tap dispatches the banner's action
                // with a null second argument.
                val item = items[position]

                holder.tileImage.let {
                    Glide.with(it).load(item.lottieImgUrl).into(it)
                    it.setOnClickListener {
                        actionController.dispatch(item.action, null)
                    }
                }
            }
        }

        override fun getItemCount() = items.size

        /**
         * Each row inflates dashboard_banner without attaching it, leaving attachment to the
         * RecyclerView.
         */
        inner class BannerViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.dashboard_banner,
                    parent,
                    false
                )
            ) {

            var tileImage: ImageView = itemView.findViewById(R.id.tileImage)

        }

    }

    companion object {
        const val DEFAULT_TAB_POSITION = 0
        const val DEFAULT_VALUE = 0
        const val `$r8$clinit` = 0

        /**
         * API 33 and above use the callback form of the Geocoder. Older versions run the blocking
         * call on Dispatchers.IO inside the fragment's lifecycleScope. Both ask for at most one
         * address.
         */
        private fun updateLocation(fragment: DashboardPagerFragment, location: Location) {
            if (!fragment.isAdded) return
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                if (!fragment.isAdded) return
                val geocoder = Geocoder(fragment.requireContext(), Locale.getDefault())
                geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1,
                    object : Geocoder.GeocodeListener {
                        // The first address is used. An empty list takes the stopLocationLoading
                        // path.
                        override fun onGeocode(addresses: MutableList<Address>) {
                            // An empty result saves nothing and stops the spinner.
                            addresses.firstOrNull()?.let { saveUserLocation(fragment, it) }
                                ?: stopLocationLoading(fragment)
                        }

                        override fun onError(errorMessage: String?) {
                            showLocationFetchError(fragment, location)
                        }
                    }
                )
            } else {
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        @Suppress("DEPRECATION")
                        val addresses = Geocoder(fragment.requireContext(), Locale.getDefault())
                            .getFromLocation(location.latitude, location.longitude, 1)
                        // A null or empty result stops loading the same way as the callback form.
                        addresses?.firstOrNull()?.let { saveUserLocation(fragment, it) }
                            ?: stopLocationLoading(fragment)
                    } catch (e: IOException) {
                        showLocationFetchError(fragment, location)
                    }
                }
            }
        }

        private fun saveUserLocation(fragment: DashboardPagerFragment, address: Address) {
            // Only a changed locality is stored and triggers a reload of all pages. If the saved
            // and geocoded cities are the same, only the spinner stops.
            if (fragment.persistentPreferences.userLocationCity != address.locality) {
                // postValue is used because this runs off the main thread when called from the IO
                // coroutine.
                fragment.dashboardPagerViewModel.locality.postValue(address.locality)
                fragment.persistentPreferences.putString(
                    "user_location_city",
                    address.locality,
                    false
                )
                // refreshAllPages touches views, so it is switched to the main thread. It leaves
                // the spinner on while the pages reload.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.refreshAllPages()
                }
            } else {
                stopLocationLoading(fragment)
            }
        }

        private fun stopLocationLoading(fragment: DashboardPagerFragment) {
            // Clears the view model's loading flag and, on the main thread, the pull-to-refresh
            // spinner.
            fragment.dashboardPagerViewModel.isLocationLoading.postValue(false)
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.swipeRefresh?.isRefreshing = false
            }
        }

        private fun showLocationFetchError(fragment: DashboardPagerFragment, location: Location) {
            // Stops only the spinner. The loading flag and the saved city stay untouched.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.swipeRefresh?.isRefreshing = false
            }
        }
    }
}
