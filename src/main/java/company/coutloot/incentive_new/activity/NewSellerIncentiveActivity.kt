/*
 * Shows a seller's incentive entries in a paged list split into four tabs (all, active, expired,
 * completed), along with total earnings, a daily progress bar with badges, and share actions. The
 * first load and every tab tap go through onFilterOptionSelected. That call either redisplays the
 * tab's cached list or asks SellerIncentiveViewModel for the tab's current page. Each tab's
 * LiveData observer then advances the page state and appends to or replaces that tab's cached
 * list, after which updateRecyclerViewList refreshes the adapter. Every per-tab value is chosen by
 * matching selectedOption or filterOption, so both must be set before any helper runs.
 */
package company.coutloot.incentive_new.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityIncentiveNewBinding
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.PermissionUtils
import company.coutloot.utils.WebViewButtonActivity
import company.coutloot.webapi.response.incentive.DataX
import company.coutloot.webapi.response.incentive.SellerIncentiveResponse

/**
 * Holds one page counter, one last-page flag and one cached list per tab, so switching back to a
 * tab restores its earlier pages without refetching them.
 */
class NewSellerIncentiveActivity : BaseActivity() {

    lateinit var binding: ActivityIncentiveNewBinding
    lateinit var adapter: SellerIncentiveAdapter
    /**
     * Server filter key for the current tab. It is written only by setSelectedOption from
     * filterOption and is always one of "all", "active", "expired" or "completed".
     */
    var selectedOption: String = "all"
        private set
    /**
     * Link opened by the Seller Academy row. It stays empty until the all-tab observer fills it
     * from the response or a fallback channel link.
     */
    var youTubeUrl = ""
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Per-tab flags that block paging requests. Each is set just before a next-page request fires
     * and stays set only if the server reports no further page, so it also acts as an in-flight
     * guard against duplicate requests.
     */
    private var isLastPageAll = false
    private var isLastPageActive = false
    private var isLastPageInActive = false
    private var isLastPageComplete = false
    /**
     * Next page to request for each tab. Each starts at 0 and rises by one after every successful
     * response for that tab.
     */
    private var allPageNumber = 0
    private var activePageNumber = 0
    private var inActivePageNumber = 0
    private var completedPageNumber = 0

    /**
     * Cached rows per tab. The adapter is handed these same list objects, so appending to one
     * changes what the adapter shows once it is notified.
     */
    private var allIncentiveList: ArrayList<DataX> = arrayListOf()
    private var activeIncentiveList: ArrayList<DataX> = arrayListOf()
    private var inactiveIncentiveList: ArrayList<DataX> = arrayListOf()
    private var completeIncentiveList: ArrayList<DataX> = arrayListOf()
    /**
     * Values 1 to 4 select all, active, expired and completed. It is 0 only until the first
     * onFilterOptionSelected call in onCreate.
     */
    private var filterOption = 0
    /**
     * Read from the launching intent. "0" hides the sell-faster block on the empty all tab; "-1"
     * means the caller did not pass a value.
     */
    private var activeListingCount: String = "-1"
    /**
     * Last total earnings from the all-tab response, printed on the image that shareInvite
     * renders.
     */
    private var totalEarnedAmount: String = "0"
    private var noDataImageUrl: String = ""


    /**
     * Created on first use and scoped to this activity, so its LiveData and isApiCallInProgress
     * flag are shared by every observer and click handler here.
     */
    private val incentiveViewModel by lazy { ViewModelProviders.of(this)[SellerIncentiveViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncentiveNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status bar uses the same gradient drawable as the header, applied before the toolbar
        // is set up.
        setCustomStatusBar(this, true, R.drawable.new_orange_rectangle_gradient)

        val commonToolbar = CommonTopbarView()
        commonToolbar.setup(this, "", false, R.color.white)

        // One-shot intro page: the flag is cleared before the web page opens, so the intro appears
        // only on the first visit.
        val infoFlag = HelperMethods.getIncentiveInfoFlag()
        if (infoFlag) {
            HelperMethods.setIncentiveInfoFlag(this, false)
            val kycIntent = Intent(this, WebViewButtonActivity::class.java)
            kycIntent.putExtra(
                "url",
                "http://server1.shop.example/app/new_seller_incentive.html"
            )
            kycIntent.putExtra("title", "Seller Incentive")
            kycIntent.putExtra("source", "sellerIncentive")
            gotoActivity(kycIntent)
        }
        // "-1" is the default when the extra is missing; showEmptyScreenUI compares this value
        // only against "0".
        activeListingCount = getStringFromIntent(intent, "activeListingCount", "-1")
        // This adapter is not attached yet. The recycler shows placeholder rows until an observer
        // receives a first non-empty page and attaches a new adapter in its place.
        adapter = SellerIncentiveAdapter(this, allIncentiveList)
        linearLayoutManager = LinearLayoutManager(this)
        binding.incentiveRecyclerView.layoutManager = linearLayoutManager
        binding.incentiveRecyclerView.adapter = PlaceHolderAdapter(
            context,
            R.layout.placeholder_people_list
        )
        // Infinite scroll: reaching the end of the list requests the current tab's next page.
        binding.incentiveRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger loading, so scrolling up never starts a
                // request.
                if (dy > 0) {
                    if (linearLayoutManager == null) {
                        return
                    }
                    val visibleItemCount = linearLayoutManager!!.childCount
                    val totalItemCount = linearLayoutManager!!.itemCount
                    // Fires near the end of the list. Example: 5 visible children, last visible
                    // position 10 and 15 items give 5 + 10 >= 15, so the next page is requested
                    // unless the tab is already marked last.
                    if (visibleItemCount + linearLayoutManager!!.findLastVisibleItemPosition() >= totalItemCount &&
                        !getIsLastPage()
                    ) {
                        // Marking the tab last before the call stops later scroll events from
                        // firing duplicate requests. A successful response clears the flag again
                        // unless it was the final page, and an error clears it so scrolling can
                        // retry.
                        setIsLastPage()
                        shouldShowBottomLoadingView(true)
                        getSelectedFilterIncentive()
                    } else {
                        // Any scroll that does not start a load hides the scroll-to-top button.
                        binding.scrollToTop.gone()
                    }
                }
            }
        })
        setOnClickListeners()
        setUpLiveDataObservers()
        // Initial load shows the all tab, which fetches its first page because its cache starts
        // empty.
        onFilterOptionSelected(1, true)
    }

    /**
     * Requests the current tab's stored page number. The result arrives through that tab's
     * LiveData observer, not as a return value.
     */
    private fun getSelectedFilterIncentive() {
        incentiveViewModel.getSellerIncentiveData(
            getPageNo(),
            selectedOption
        )
    }

    /**
     * Touches only the current tab's flag; an unrecognised option changes nothing.
     */
    private fun setIsLastPage() {
        when (selectedOption) {
            "active" -> {
                isLastPageActive = true
            }
            "expired" -> {
                isLastPageInActive = true
            }
            "completed" -> {
                isLastPageComplete = true
            }
            "all" -> {
                isLastPageAll = true
            }
        }
    }

    /**
     * Called on error so the tab whose request failed can be paged again from the same page
     * number.
     */
    private fun clearIsLastPage() {
        when (selectedOption) {
            "active" -> isLastPageActive = false
            "expired" -> isLastPageInActive = false
            "completed" -> isLastPageComplete = false
            "all" -> isLastPageAll = false
        }
    }

    /**
     * An unrecognised option counts as not last, which leaves paging open.
     */
    private fun getIsLastPage(): Boolean {
        return when (selectedOption) {
            "active" -> {
                isLastPageActive
            }
            "expired" -> {
                isLastPageInActive
            }
            "completed" -> {
                isLastPageComplete
            }
            "all" -> {
                isLastPageAll
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns the cached list object itself, not a copy, so whatever the caller hands to the
     * adapter stays shared with the cache. An unrecognised option gets a new empty list.
     */
    private fun getIncentiveBackUpData(): ArrayList<DataX> {
        return when (selectedOption) {
            "active" -> {
                activeIncentiveList
            }
            "expired" -> {
                inactiveIncentiveList
            }
            "completed" -> {
                completeIncentiveList
            }
            "all" -> {
                allIncentiveList
            }
            else -> {
                arrayListOf()
            }
        }
    }

    /**
     * Advances the current tab's page and reopens paging for it. Example: the active tab at page
     * 2, after a response with more pages, moves to page 3 and isLastPageActive becomes false.
     */
    private fun incrementPageNumber() {
        when (selectedOption) {
            "active" -> {
                activePageNumber++
                isLastPageActive = false
            }
            "expired" -> {
                inActivePageNumber++
                isLastPageInActive = false
            }
            "completed" -> {
                completedPageNumber++
                isLastPageComplete = false
            }
            "all" -> {
                allPageNumber++
                isLastPageAll = false
            }
        }
    }

    /**
     * Footer spinner for next-page loads. It is shown when a scroll triggers a request and hidden
     * by every observer and by the error handler.
     */
    private fun shouldShowBottomLoadingView(shouldShow: Boolean) {
        if (shouldShow) {
            binding.bottomLoadingView.show()
        } else {
            binding.bottomLoadingView.gone()
        }
    }

    /**
     * An unrecognised option requests page 0.
     */
    private fun getPageNo(): Int {
        return when (selectedOption) {
            "active" -> {
                activePageNumber
            }
            "expired" -> {
                inActivePageNumber
            }
            "completed" -> {
                completedPageNumber
            }
            "all" -> {
                allPageNumber
            }
            else -> {
                0
            }
        }
    }

    /**
     * Entry point for tab changes. If the tab's cache is empty and paging is still open, it clears
     * the adapter and fetches the tab's current page. Otherwise it redisplays the cache, which
     * shows the empty screen when that cache is empty. isFromUser only adds an extra layout
     * animation.
     */
    fun onFilterOptionSelected(filter: Int, isFromUser: Boolean) {
        this.filterOption = filter
        // Must run first, because every helper below reads selectedOption.
        setSelectedOption()
        if (getIncentiveBackUpData().isEmpty() && !getIsLastPage()) {
            binding.noSellerIncentiveLayout.gone()
            binding.noDataScrollView.gone()
            binding.incentiveRecyclerView.show()
            adapter.incentiveList = arrayListOf()
            adapter.notifyDataSetChanged()
            // When offline, no request is made and the list stays blank without the empty screen.
            if (HelperMethods.isConnectedToInternet(context)) {
                incentiveViewModel.getSellerIncentiveData(
                    getPageNo(),
                    selectedOption
                )
            }
        } else {
            loadBackUpTransactionData(isFromUser)
        }
    }

    /**
     * Any value outside 1 to 4 falls back to the all tab.
     */
    private fun setSelectedOption() {
        selectedOption = when (filterOption) {
            1 -> {
                "all"
            }
            2 -> {
                "active"
            }
            3 -> {
                "expired"
            }
            4 -> {
                "completed"
            }
            else -> "all"
        }
    }

    /**
     * Points the adapter at the current tab's cache and toggles between the list and the empty
     * screen, then jumps to the top without animation.
     */
    private fun loadBackUpTransactionData(isInternetCall: Boolean) {
        if (adapter != null) {
            adapter.incentiveList = getIncentiveBackUpData()
            if (isInternetCall) {
                binding.incentiveRecyclerView.setLayAnimation()
            }
            if (getIncentiveBackUpData().isEmpty()) {
                showEmptyScreenUI()
            } else {
                binding.noSellerIncentiveLayout.gone()
                binding.noDataScrollView.gone()
                binding.incentiveRecyclerView.show()
            }
            binding.incentiveRecyclerView.show()
            binding.incentiveRecyclerView.setLayAnimation()
            adapter.notifyDataSetChanged()
            // Non-smooth jump, so a freshly loaded tab always starts at its first row.
            scrollToTop(false)
        }
    }

    /**
     * Does nothing when the current tab has no cached rows. Smooth mode animates through the
     * layout manager using a new empty State; otherwise it jumps straight to position 0.
     */
    fun scrollToTop(isSmooth: Boolean) {
        if (getIncentiveBackUpData().isEmpty()) {
            return
        }
        if (isSmooth) {
            binding.incentiveRecyclerView.layoutManager?.smoothScrollToPosition(
                binding.incentiveRecyclerView,
                RecyclerView.State(), 0
            )
        } else {
            binding.incentiveRecyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    private fun setOnClickListeners() {

        // Generic share. Below API level 33 it needs storage write permission first. If the
        // permission is missing, this tap only requests it with code 100 and shares nothing.
        binding.shareBtn.setSafeOnClickListener {
            //Share message

            if (Build.VERSION.SDK_INT < 33) {
                if (!PermissionUtils.hasPermissions(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        100
                    )
                else
                    shareInvite(3, "")
            } else {
                shareInvite(3, "")
            }
        }

        // API 33 and later skip the storage check. A returned package name of "NA" is treated as
        // the app not being installed, which only shows an error toast.
        binding.fbShare.setSafeOnClickListener {
            if (Build.VERSION.SDK_INT >= 33 || PermissionUtils.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val fbPackageName = HelperMethods.getFacebookPackageName(this)
                if (fbPackageName != "NA") {
                    shareInvite(2, fbPackageName)
                } else {
                    showErrorToast("Facebook not Installed")
                }
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    100
                )
            }
        }

        // Same flow as the Facebook button, with option 1 so the share targets the returned
        // package.
        binding.whatsappShare.setSafeOnClickListener {
            if (Build.VERSION.SDK_INT >= 33 || PermissionUtils.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val whatsAppPackageName = HelperMethods.getWhatsAppPackageName(this)
                if (whatsAppPackageName != "NA") {
                    shareInvite(1, whatsAppPackageName)
                } else {
                    showErrorToast("WhatsApp not Installed")
                }
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    100
                )
            }
        }

        // Logs a boost event, then opens the promotion package picker with this screen named as
        // the source.
        binding.sellFasterLayout.setOnClickListener {
            EventLogAnalysis.logCustomNewEvent(
                "ANDROID_INCENTIVE_BOOST",
                Bundle()
            )
            val intent = Intent(this, SelectPromotionPackageActivity::class.java)
            intent.putExtra("screen_name", "seller_incentive")
            startActivity(intent)
        }

        // Opens whatever youTubeUrl holds; before the first all-tab response arrives it is still
        // empty.
        binding.sellerAcademyLayout.setSafeOnClickListener {
            HelperMethods.openBrowser(
                context, youTubeUrl, "Seller Academy"
            )
        }
        // Tab switches are refused while a request is running. This keeps selectedOption pointing
        // at the tab whose response the observers will handle next.
        binding.allLayout.setSafeOnClickListener {
            if (incentiveViewModel.isApiCallInProgress) {
                showToast("Please wait")
                return@setSafeOnClickListener
            }
            // Loads the data first, then moves the highlight; both calls take the same tab index.
            onFilterOptionSelected(1, true)
            setSelectedBottomView(1)
        }

        binding.activeLayout.setSafeOnClickListener {
            if (incentiveViewModel.isApiCallInProgress) {
                showToast("Please wait")
                return@setSafeOnClickListener
            }
            onFilterOptionSelected(2, true)
            setSelectedBottomView(2)
        }

        binding.inActiveLayout.setSafeOnClickListener {
            if (incentiveViewModel.isApiCallInProgress) {
                showToast("Please wait")
                return@setSafeOnClickListener
            }
            onFilterOptionSelected(3, true)
            setSelectedBottomView(3)
        }

        binding.completedLayout.setSafeOnClickListener {
            if (incentiveViewModel.isApiCallInProgress) {
                showToast("Please wait")
                return@setSafeOnClickListener
            }
            onFilterOptionSelected(4, true)
            setSelectedBottomView(4)
        }

        // Same event name and page as the empty-screen start-selling button.
        binding.helpButton.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent(
                "ANDROID_INCENTIVE_HELP",
                Bundle()
            )
            HelperMethods.openBrowser(
                this,
                "http://server1.shop.example/app/new_seller_incentive.html",
                "Seller Incentive"
            )
        }
    }

    /**
     * Builds a send intent that carries the referral text and an image rendered from the share
     * layout. Options 1 and 2 restrict the intent to the given package, while any other option
     * leaves the target open. In every case the intent is wrapped in a chooser.
     */
    private fun shareInvite(option: Int, packageName: String) {
        val view = layoutInflater.inflate(R.layout.incentive_share_image, null)
        // totalEarnedAmount is "0" until the all-tab response arrives, so an early share shows
        // zero.
        view.findViewById<TextView>(R.id.tvAmountValue).text = "₹$totalEarnedAmount"
        val intent = Intent(android.content.Intent.ACTION_SEND)
        when (option) {
            1 -> {
                intent.setPackage(packageName)
            }
            2 -> {
                intent.setPackage(packageName)
            }
            else -> {
                //Share All
            }
        }
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, getSharingText(true))
        intent.putExtra(Intent.EXTRA_STREAM, HelperMethods.createBitmapFromView(view))
        intent.type = "image/*"
        // Lets the receiving app read the image stream URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share Via"))
    }

    /**
     * Builds the referral message from emoji code points, the user's referral code and a store
     * link for this app's package. With getFormatter true the code is wrapped in asterisks; every
     * call here passes true.
     */
    private fun getSharingText(getFormatter: Boolean): String {
        //Share message
        val pkgName = context?.packageName
        val appUrl = "http://play.google.com/store/apps/details?id=$pkgName"
        // Regional indicator symbols that form the flag emoji for the country code
        val flag = String(Character.toChars("IN".get(0).toInt() - 'A'.toInt() + 127462)) +
                String(Character.toChars("IN".get(1).toInt() - 'A'.toInt() + 127462))
        // Order of appends is the order the recipient reads: pointer emoji, code line, second
        // emoji, selling line, then the link on its own line.
        return StringBuilder().apply {
            append(Character.toChars(0x1F449))
            append("Use my ShopLocal referral code ")
            if (getFormatter) {
                append("*" + HelperMethods.getUserReferralCode() + "* & get ₹50 instantly ")
            } else {
                append(HelperMethods.getUserReferralCode() + " & get ₹50 instantly ")
            }
            append(Character.toChars(0x1F911))
            append("or Start selling online for FREE! ")
            append(Character.toChars(0x1F4F2))
            append("Ab local market & sellers hai online only on ShopLocal. Proudly made in India$flag")
            append("\n$appUrl")
        }.toString()
    }

    private fun setUpLiveDataObservers() {
        // The view model drives the full-screen progress dialog directly.
        incentiveViewModel.showProgressLiveData.observe(this) {
            showDismissProgressDialog(it)
        }
        // On failure it resets the in-progress flag, hides both loaders and reopens paging for the
        // current tab. The page number was not advanced, so the next scroll retries the same page.
        incentiveViewModel.errorLiveData.observe(this) { error ->
            incentiveViewModel.isApiCallInProgress = false
            showDismissProgressDialog(false)
            shouldShowBottomLoadingView(false)
            clearIsLastPage()
            showErrorToast(error)
        }

        // Handles the all tab and also fills the header shared by every tab: video link, landing
        // image, total earnings and today's progress. Only this response updates them.
        incentiveViewModel.incentiveLiveAllData.observe(this) { response ->
            youTubeUrl = if (HelperMethods.safeText(response.data.videoUrl, "").isNotEmpty()) {
                response.data.videoUrl
            } else {
                "https://www.youtube.com/channel/CHANNEL_ID/videos"
            }
            // A null or empty image URL falls back to the bundled landing drawable.
            if (response.data.imageUrl != null && response.data.imageUrl.isNotEmpty()) {
                binding.noSlabInfo.loadImage(response.data.imageUrl)
            } else {
                binding.noSlabInfo.setImageResource(R.drawable.seller_incentive_landing_image)
            }
            // Kept for shareInvite; the header text is formatted separately with a space after the
            // rupee sign.
            totalEarnedAmount = response.data.totalEarnings
            binding.totalIncentiveAmount.text = "₹ ${response.data.totalEarnings}"

            // Badges are drawn only when todayProgress is present; otherwise the whole block is
            // hidden.
            if (response.data.todayProgress != null) {
                binding.todayBadgeLayout.show()
                setUpTodaysBar(response)
            } else {
                binding.todayBadgeLayout.gone()
            }

            shouldShowBottomLoadingView(false)
            //Pagination
            if (response.nextPage == null || response.nextPage != 0) {
                incrementPageNumber()
            } else {
                setIsLastPage()
            }

            LogUtil.info("incentive data : ", "PageNo $selectedOption ${getPageNo()}")
            LogUtil.info("incentive data : ", "isLastPage $selectedOption ${getIsLastPage()}")

            // A non-empty cache means this is a later page, so its rows are appended. An empty
            // cache with rows means a first page: a new adapter replaces the placeholder one and
            // the cache is replaced. A first page with no rows shows the empty screen.
            if (allIncentiveList != null && allIncentiveList.isNotEmpty() && response.data != null) {
                setUpFilterIncentiveList(response.data.incentiveData as ArrayList<DataX>, true)
                shouldShowBottomLoadingView(false)
            } else if (response.data != null && response.data.incentiveData.isNotEmpty()) {
                binding.incentiveRecyclerView.show()
                context!!.let {
                    adapter = SellerIncentiveAdapter(it, arrayListOf())
                    binding.incentiveRecyclerView.setLayAnimation()
                    binding.incentiveRecyclerView.adapter = adapter
                    setUpFilterIncentiveList(response.data.incentiveData as ArrayList<DataX>, false)
                }
            } else {
                showEmptyScreenUI()
            }

        }

        // Same pagination and list handling as the all-tab observer, without the header fields and
        // without the layout animation.
        incentiveViewModel.incentiveLiveActiveData.observe(this) { response ->
            shouldShowBottomLoadingView(false)
            //Pagination
            if (response.nextPage == null || response.nextPage != 0) {
                incrementPageNumber()
            } else {
                setIsLastPage()
            }
            LogUtil.info("incentive data : ", "PageNo $selectedOption ${getPageNo()}")
            LogUtil.info("incentive data : ", "isLastPage $selectedOption ${getIsLastPage()}")
            // The active cache decides between appending a later page and attaching a new adapter
            // for a first page.
            if (activeIncentiveList.isNotEmpty() && response.data != null) {
                setUpFilterIncentiveList(response.data.incentiveData as ArrayList<DataX>, true)
                shouldShowBottomLoadingView(false)
            } else if (response.data != null && response.data.incentiveData.isNotEmpty()) {
                binding.incentiveRecyclerView.show()
                context!!.let {
                    adapter = SellerIncentiveAdapter(it, arrayListOf())
                    binding.incentiveRecyclerView.adapter = adapter
                    setUpFilterIncentiveList(response.data.incentiveData as ArrayList<DataX>, false)
                }
            } else {
                showEmptyScreenUI()
            }
        }
        // Same handling for the expired tab, keyed on inactiveIncentiveList.
        incentiveViewModel.incentiveLiveInActiveData.observe(this) { response ->
            shouldShowBottomLoadingView(false)
            //Pagination
            if (response.nextPage == null || response.nextPage != 0) {
                incrementPageNumber()
            } else {
                setIsLastPage()
            }
            LogUtil.info("incentive data : ", "PageNo $selectedOption ${getPageNo()}")
            LogUtil.info("incentive data : ", "isLastPage $selectedOption ${getIsLastPage()}")
            if (inactiveIncentiveList.isNotEmpty() && response.data != null) {
                setUpFilterIncentiveList(response.data.incentiveData as ArrayList<DataX>, true)
                shouldShowBottomLoadingView(false)
            } else if (response.data != null && response.data.incentiveData.isNotEmpty()) {
                binding.incentiveRecyclerView.show()
                context!!.let {
                    adapter = SellerIncentiveAdapter(it, arrayListOf())
                    binding.incentiveRecyclerView.adapter = adapter
                    setUpFilterIncentiveList(response.data.incentiveData as ArrayList<DataX>, false)
                }
            } else {
                showEmptyScreenUI()
            }
        }
        // Same handling for the completed tab, keyed on completeIncentiveList.
        incentiveViewModel.incentiveLiveCompletedData.observe(this) { response ->
            shouldShowBottomLoadingView(false)
            //Pagination
            if (response.nextPage == null || response.nextPage != 0) {
                incrementPageNumber()
            } else {
                setIsLastPage()
            }
            LogUtil.info("incentive data : ", "PageNo $selectedOption ${getPageNo()}")
            LogUtil.info("incentive data : ", "isLastPage $selectedOption ${getIsLastPage()}")
            if (completeIncentiveList.isNotEmpty() && response.data != null) {
                setUpFilterIncentiveList(response.data.incentiveData as ArrayList<DataX>, true)
                shouldShowBottomLoadingView(false)
            } else if (response.data != null && response.data.incentiveData.isNotEmpty()) {
                binding.incentiveRecyclerView.show()
                context!!.let {
                    adapter = SellerIncentiveAdapter(it, arrayListOf())
                    binding.incentiveRecyclerView.adapter = adapter
                    setUpFilterIncentiveList(response.data.incentiveData as ArrayList<DataX>, false)
                }
            } else {
                showEmptyScreenUI()
            }
        }
    }

    /**
     * Fills today's order count, message and progress value. completedPercent and badgeProgress
     * are dereferenced with !!, so a todayProgress lacking either throws.
     */
    private fun setUpTodaysBar(response: SellerIncentiveResponse) {
        binding.totalNumberOfOrders.text =
            "No of Orders : ${response.data?.todayProgress?.totalOrdersPlaced}"
        binding.additionalText.text =
            HelperMethods.safeText(response.data?.todayProgress?.todayMessage, "")

        binding.todayIncentiveProgress.progress =
            response.data?.todayProgress?.completedPercent!!
        // Colors the bar from the server's status color, with a fixed track color.
        HelperMethods.changeProgressDrawableColor(
            binding.todayIncentiveProgress,
            response.data.todayProgress.statusBarColor, "#fadcdc"
        )
        // Written inside the posted block, because the bar's width is only known after layout.
        var width = 0
        // Badges are positioned once the progress bar has been measured
        binding.todayIncentiveProgress.post {
            width = binding.todayIncentiveProgress.width
            LogUtil.printObject("width.....$width")
            // Clearing the container first keeps repeated responses from stacking duplicate badge
            // rows.
            val itemCount = response.data?.todayProgress?.badgeProgress?.size!!
            binding.badgeContainerLayout.removeAllViews()
            for (index in 0 until itemCount) {
                val badge = response.data?.todayProgress!!.badgeProgress!![index]

                // Each badge gets its own horizontal row: an invisible spacer followed by the
                // icon, so the spacer's width sets the icon's horizontal offset.
                val linearLayout = LinearLayout(this)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.removeAllViews()
                val spacerView = View(this)
                // The spacer width places the badge near its percentage of the bar. Example: with
                // a 1000 px bar, 50 percent gives 50 / 100 * 1000 - 40 = 460, and exactly 100
                // percent uses 1000 - 35 = 965. A null displayPercent throws at !!.
                var viewWidth =
                    if (badge?.displayPercent == 100) {
                        (width - 35).toDouble()
                    } else {
                        (badge?.displayPercent?.toDouble()!! / 100 * width) - 40
                    }
                LogUtil.printObject("new width of view.....$viewWidth")
                // Zero height, so the spacer only pushes the icon sideways.
                spacerView.layoutParams = LinearLayout.LayoutParams(
                    (viewWidth).toInt(),
                    0,
                )
                linearLayout.addView(spacerView)
                val iv = ImageView(this)
                // Icons are a fixed 60 by 60 pixels, and Glide loads them into each view.
                val params = LinearLayout.LayoutParams(60, 60)
                LogUtil.printObject("display percent.....${badge.displayPercent}")
                iv.layoutParams = params
                Glide.with(iv).load(badge.displayIcon).into(iv)
                linearLayout.addView(iv)
                binding.badgeContainerLayout.addView(linearLayout)
            }
        }
    }

    /**
     * Hides the list and shows the no-data screen, whose contents depend on the tab.
     */
    private fun showEmptyScreenUI() {
        binding.incentiveRecyclerView.gone()
        binding.noSellerIncentiveLayout.show()
        binding.noDataScrollView.show()
        if (activeListingCount == "0" && selectedOption == "all") {
            binding.sellFasterLayout.gone()
        }
        // The all tab shows the landing image and start-selling button and hides the tab row.
        // Other tabs keep the tab row visible so the user can switch away, and show the info text
        // instead.
        if (selectedOption == "all") {
            binding.noSlabInfo.show()
            binding.noSlab.gone()
            binding.infoText.gone()
            binding.sellFasterLayout.gone()
            binding.startSellButton.show()
            binding.filterOptionLayout.gone()
        } else {
            binding.infoText.show()
            binding.noSlab.gone()
            binding.noSlabInfo.gone()
            binding.startSellButton.gone()
            binding.filterOptionLayout.show()
        }
        // The text is set on every call, even when the all tab hides it.
        binding.infoText.text = "Hi ${HelperMethods.get_user_name()}, You don’t have any active/sold product to sell. Start selling fast to earn incentive."
        // Reassigned on each call, which replaces the previous listener rather than adding
        // another.
        binding.startSellButton.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent(
                "ANDROID_INCENTIVE_HELP",
                Bundle()
            )
            HelperMethods.openBrowser(
                this,
                "http://server1.shop.example/app/new_seller_incentive.html",
                "Seller Incentive"
            )
        }
    }

    /**
     * Stores a page in the current tab's cache: later pages are appended, and on a first page the
     * response list itself becomes the cache. The tab comes from filterOption, not from which
     * observer delivered the page.
     */
    private fun setUpFilterIncentiveList(
        incentiveData: ArrayList<DataX>,
        isNextPageData: Boolean
    ) {
        when (filterOption) {
            1 -> {
                if (isNextPageData) {
                    allIncentiveList.addAll(incentiveData)
                } else {
                    allIncentiveList = incentiveData
                }
                updateRecyclerViewList(incentiveData.size)
            }
            2 -> {
                if (isNextPageData) {
                    activeIncentiveList.addAll(incentiveData)
                } else {
                    activeIncentiveList = incentiveData
                }
                updateRecyclerViewList(incentiveData.size)
            }
            3 -> {
                if (isNextPageData) {
                    inactiveIncentiveList.addAll(incentiveData)
                } else {
                    inactiveIncentiveList = incentiveData
                }
                updateRecyclerViewList(incentiveData.size)
            }
            4 -> {
                if (isNextPageData) {
                    completeIncentiveList.addAll(incentiveData)
                } else {
                    completeIncentiveList = incentiveData
                }
                updateRecyclerViewList(incentiveData.size)
            }
        }
    }

    /**
     * Resets the adapter to empty, points it at the full cache and reports an insert starting at
     * size minus previousSize, where previousSize receives the new page's size. Example: 10 cached
     * rows plus a 5-row page gives 15 rows and a start of 10. If the cache is empty afterwards, a
     * toast appears and paging closes for the tab.
     */
    private fun updateRecyclerViewList(previousSize: Int) {
        when (filterOption) {
            1 -> {
                adapter.incentiveList = arrayListOf()
                adapter.notifyDataSetChanged()
                adapter.incentiveList = allIncentiveList
                adapter.notifyItemRangeInserted(
                    (allIncentiveList.size - previousSize), allIncentiveList.size
                )
                if (allIncentiveList.isEmpty()) {
                    showToast("No Incentive Data Found")
                    setIsLastPage()
                }
            }
            2 -> {
                adapter.incentiveList = arrayListOf()
                adapter.notifyDataSetChanged()
                adapter.incentiveList = activeIncentiveList
                adapter.notifyItemRangeInserted(
                    (activeIncentiveList.size - previousSize), activeIncentiveList.size
                )
                if (activeIncentiveList.isEmpty()) {
                    showToast("No Incentive Data Found")
                    setIsLastPage()
                }
            }
            3 -> {
                adapter.incentiveList = arrayListOf()
                adapter.notifyDataSetChanged()
                adapter.incentiveList = inactiveIncentiveList
                adapter.notifyItemRangeInserted(
                    (inactiveIncentiveList.size - previousSize), inactiveIncentiveList.size
                )
                if (inactiveIncentiveList.isEmpty()) {
                    showToast("No Incentive Data Found")
                    setIsLastPage()
                }
            }
            4 -> {
                adapter.incentiveList = arrayListOf()
                adapter.notifyDataSetChanged()
                adapter.incentiveList = completeIncentiveList
                adapter.notifyItemRangeInserted(
                    (completeIncentiveList.size - previousSize),
                    completeIncentiveList.size
                )
                if (completeIncentiveList.isEmpty()) {
                    showToast("No Incentive Data Found")
                    setIsLastPage()
                }
            }
        }
    }

    /**
     * Clears all four highlights, then highlights one; an unrecognised index highlights the all
     * tab.
     */
    private fun setSelectedBottomView(filter: Int) {
        binding.allLayout.background = null
        binding.activeLayout.background = null
        binding.inActiveLayout.background = null
        binding.completedLayout.background = null

        when (filter) {
            2 -> {
                binding.activeLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.rounded_corner_grey_corner)
            }
            3 -> {
                binding.inActiveLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.rounded_corner_grey_corner)
            }
            4 -> {
                binding.completedLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.rounded_corner_grey_corner)
            }
            1 -> {
                binding.allLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.rounded_corner_grey_corner)
            }
            else -> {
                binding.allLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.rounded_corner_grey_corner)
            }
        }
    }

    /**
     * When the screen was launched from a notification or a web deep link, back clears everything
     * and opens home instead of only finishing this screen.
     */
    override fun onBackPressed() {
        if (HelperMethods.isFromNotifications(intent) ||
            HelperMethods.isFromWebDeepLink(intent)
        ) {
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            super.onBackPressed()
        }
    }


}
