/*
 * Runs the account screen. onViewCreated wires the click listeners and the LiveData observers,
 * then calls reload, which installs empty adapters and asks the activity-scoped MyAccountViewModel
 * for account details; the response fills the profile header, the component list and the footer
 * list. Taps on list items come back through onComponentClicked, which either hands them to
 * openScreen, which turns each action string into an activity, sheet, browser page or download, or
 * shows an image dialog or opens a browser. The wholesale entry either switches the home
 * preference or, when no business ID is on record, lets the user pick or shoot a photo, which is
 * uploaded through the view model; the upload reply then shows a confirmation dialog. Logout,
 * progress, errors and the catalogue PDF also arrive as view-model LiveData, and the observers for
 * them are bound to the view lifecycle.
 */
package company.coutloot.managev2.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.permissionx.guolindev.PermissionX
import company.coutloot.R
import company.coutloot.Profile.MyProfileEditActivity
import company.coutloot.Profile.UpdateProductAvailabilityActivity
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity
import company.coutloot.ScratchCardView.scratchlist.ScratchCardListActivity
import company.coutloot.TicketingSystem.SupportTicketBottomSheet
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.accountmanager.activity.AccountManagerActivity
import company.coutloot.buy.buying.Cart.MediaUploadBottomSheet
import company.coutloot.closetOnSale.ClosetOnSaleActivity
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseFragment
import company.coutloot.common.WrapperLinearLayoutManager
import company.coutloot.common.widgets.RatingBottomSheet
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.saveToFile
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.BusinessIdUploadedDialogBinding
import company.coutloot.databinding.FragmentManageAccountBinding
import company.coutloot.follw.activity.FollowListActivity
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.kyc.SelectKycDocumentActivity
import company.coutloot.managev2.adapter.ComponentAdapter
import company.coutloot.managev2.adapter.ComponentAdapter.ComponentClicked
import company.coutloot.managev2.adapter.FooterAdapter
import company.coutloot.managev2.viewmodel.MyAccountViewModel
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newAddress.v2.activity.NewAddressActivity
import company.coutloot.newChat.ChatLanguageSelectionActivity
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity
import company.coutloot.newInvoice.ui.activities.NewInvoicesActivity
import company.coutloot.newOnboarding.activity.NewOnboardingActivity
import company.coutloot.newOrders.myOrders.NewOrdersActivity
import company.coutloot.newProfile.BlockedAccountsActivity
import company.coutloot.newProfile.ContactUsActivity
import company.coutloot.newProfile.bottom_sheets.ChangeLanguageBottomFragment
import company.coutloot.packaging.SelectPackagingActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.sellerStory.view.MySellerStoriesActivity
import company.coutloot.seller_insights.activities.SellerInsightsActivity
import company.coutloot.trends.TrendsActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.NewFileUtils
import company.coutloot.utils.ShareUtil
import company.coutloot.utils.SharedPreferences
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity
import company.coutloot.webapi.request.chat_revamp.ChatMediaRequest
import company.coutloot.webapi.response.mangageAccountv2.AccountDetails
import company.coutloot.webapi.response.mangageAccountv2.Counts
import company.coutloot.webapi.response.mangageAccountv2.FootersItem
import company.coutloot.webapi.response.mangageAccountv2.MyAccountResponse
import company.coutloot.webapi.response.mangageAccountv2.PageComponentsItem
import timber.log.Timber
import java.io.File
import java.io.InputStream

/**
 * Implements ComponentClicked so that both ComponentAdapter and FooterAdapter receive this
 * fragment as their click callback and report taps to onComponentClicked.
 */
class ManageAccountFragment : BaseFragment(), ComponentClicked {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentManageAccountBinding
    /**
     * Replaced with a new, empty instance on every reload and filled later by setUpPageComponents,
     * so rows from an earlier response never carry over.
     */
    lateinit var adapter: ComponentAdapter
    /**
     * Rebuilt together with adapter in reload and filled by setupFooters.
     */
    lateinit var footerAdapter: FooterAdapter
    /**
     * Read from the response and set to 1 when the field is missing. In openScreen, 1 opens the
     * wholesale home directly and any other value opens the media upload sheet first.
     */
    private var isBusinessIdAvailable: Int = 1
    /**
     * activityViewModels gives the instance owned by the host activity, so it outlives this
     * fragment's view and is shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<MyAccountViewModel>()
    /**
     * Set by openImageCaptureView just before the camera launches. The capture intent writes the
     * photo to this URI rather than returning it, so the camera result callback reads it from
     * here.
     */
    private var fileUri: Uri? = null
    /**
     * Cached from the last response for the share URL and the isSSF flag. Until the first response
     * arrives it is null, and callers fall back to "" or false.
     */
    private var accountDetails: AccountDetails? = null
    /**
     * Passed to the incentive screen as text. When counts or listings is null, toString yields the
     * literal text "null".
     */
    private var listingCount = ""
    /**
     * Only checked for profile sharing below Android 13; from Android 13 on, the share path skips
     * the check.
     */
    private val requiredPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * From Android 13 (TIRAMISU), READ_MEDIA_IMAGES is the permission for reading images; older
     * versions use READ_EXTERNAL_STORAGE.
     */
    private val readImagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Both the camera path and the gallery path check this whole set, so picking from the gallery
     * also needs the camera permission to be granted.
     */
    private val REQUIRED_PERMISSIONS_CAMERA =
        arrayOf(Manifest.permission.CAMERA, readImagePermission)

    // 1 = gallery, 2 = camera
    private val mediaUploadBottomSheet: MediaUploadBottomSheet by lazy {
        // Lazy, so one sheet instance is built on first use and reused; uploadImage dismisses this
        // same instance.
        MediaUploadBottomSheet { mediaType ->
            when (mediaType) {
                1 -> openGallery()
                2 -> openImageCaptureView()
            }
        }
    }

    /**
     * Registered in onCreate through registerLaunchers. When the edit screen returns RESULT_OK,
     * reload runs so the header shows the edited data.
     */
    private lateinit var editProfileLauncher: ActivityResultLauncher<Intent>

    /**
     * On any broadcast it receives, shows a toast and shares a PDF by a fixed file name through
     * HelperMethodsKotlin.
     */
    private var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showToast("file downloaded........")
            HelperMethodsKotlin.sharePdfFile(requireContext(), "dummy.pdf")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the fragment reaches STARTED, which is why
        // this runs in onCreate and not in a click handler.
        registerLaunchers()
    }

    /**
     * Launches the request only when at least one permission is missing. The share itself is not
     * retried here, so the user has to tap share again.
     */
    private fun requestPermission() {
        if (!hasRequiredPermissions()) {
            permissionLauncher.launch(requiredPermissions)
        }
    }

    private fun requestPermissionCamera() {
        if (!hasRequiredPermissionsCamera()) {
            permissionLauncher.launch(REQUIRED_PERMISSIONS_CAMERA)
        }
    }

    /**
     * all returns true only when every listed permission is granted.
     */
    private fun hasRequiredPermissions(): Boolean {
        return requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun hasRequiredPermissionsCamera(): Boolean {
        return REQUIRED_PERMISSIONS_CAMERA.all { permission ->
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The text is the localized sharing prefix plus the user name, two newlines, then the share
     * URL, or "" when accountDetails or its shareUrl is null. An image from ShareUtil is attached
     * as the stream.
     */
    private fun shareUserProfile() {
        val sb = StringBuilder()
        sb.append(getString(R.string.string_profile_sharing_text) + HelperMethods.get_user_name() + "\n\n")
        sb.append(HelperMethods.safeText(accountDetails?.shareUrl, ""))
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.type = "text/plain"

        whatsappIntent.putExtra(Intent.EXTRA_TEXT, sb.toString())
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, ShareUtil.getShareImageUri(requireContext(), 0))
        // This overrides the earlier "text/plain", so the chooser offers apps that accept images;
        // the text still goes along as EXTRA_TEXT.
        whatsappIntent.type = "image/*"
        // Lets the receiving app read the content URI of the attached image.
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(whatsappIntent, "Share Via"))
    }

    private fun registerLaunchers() {
        editProfileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                reload()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to container; the root
        // is returned for the framework to attach.
        binding = FragmentManageAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh runs the same full reload as the first load and the retry button.
        binding.swipeRefreshLayout.setOnRefreshListener {
            reload()
        }
        // Returning false stops this list from scrolling by itself, so vertical drags are left to
        // its parent views. The footer list is set up the same way.
        binding.componentsRecyclerView.layoutManager = object : WrapperLinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.footerRecyclerView.layoutManager = object : WrapperLinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding.retryLayout.retryBtn.setSafeOnClickListener { reload() }
        // For example, app version "5.2.1" in a debug build becomes "5.2.1_DEBUG", shown as
        // "VERSION 5.2.1_DEBUG" after uppercasing.
        var versionNumber = HelperMethods.getAppVersion()
        if (HelperMethods.isDebug()) {
            versionNumber += "_DEBUG"
        }
        binding.versionNumber.text = "VERSION ${versionNumber.uppercase()}"
        setClickListeners()
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // attached again when it is recreated.
        observeChanges()
        reload()
    }

    /**
     * Writes the stream into the public Downloads folder, wraps the saved file in a FileProvider
     * content URI and offers it through a share chooser. An empty fileName falls back to the app
     * name plus ".pdf". getUriForFile throws IllegalArgumentException unless the authority matches
     * a provider declared in the manifest that covers that path.
     */
    private fun openPDFContent(
        context: Context,
        stream: InputStream,
        fileName: String
    ) {
        val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .absolutePath
        val finalFileName = when {
            fileName.isEmpty() -> context.getString(R.string.app_name) + ".pdf"
            else -> fileName
        }
        val uriFile = FileProvider.getUriForFile(
            context,
            "company.coutloot.provider",
            saveToFile(stream, filePath, finalFileName)
        )
        val startIntent = Intent().apply {
            setAction(Intent.ACTION_SEND)
            setType("application/pdf")
            putExtra(Intent.EXTRA_STREAM, uriFile)
        }

        context.startActivity(Intent.createChooser(startIntent, "Share Via"))
    }

    /**
     * Hides the footer card, the logout button and the version label until setUpViews shows them
     * again, installs fresh empty adapters, then asks the view model for data. The result arrives
     * through myAccountResponse and not as a return value.
     */
    private fun reload() {
        binding.footerCardView.gone()
        binding.logoutBtn.gone()
        binding.versionNumber.gone()
        val requireActivity = requireActivity()
        adapter = ComponentAdapter(requireActivity, arrayListOf(), this)
        footerAdapter = FooterAdapter(requireActivity, arrayListOf(), this)

        binding.componentsRecyclerView.adapter = adapter
        binding.footerRecyclerView.adapter = footerAdapter

        viewModel.getMyAccountDetails()
    }

    private fun setClickListeners() {
        // Sends this device's ID to the view model; the logoutResponse observer clears the local
        // session once the reply arrives.
        binding.logoutBtn.setSafeOnClickListener {
            viewModel.logoutFromDevice(HelperMethods.getUserDeviceId())
        }

        binding.ListingLayout.setSafeOnClickListener {
            AnimUtils.pan(it)
            openUserListings()
        }

        binding.followersLayout.setSafeOnClickListener {
            AnimUtils.pan(it)
            openUserFollowersList()
        }
        binding.followingLayout.setSafeOnClickListener {
            AnimUtils.pan(it)
            openUserFollowingList()
        }

        // The language sheet gets "from" = "Account" as its argument and is shown on the
        // activity's fragment manager under the tag "Language".
        binding.language.setSafeOnClickListener {
            val mBottomSheetDialog = ChangeLanguageBottomFragment()
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_LANGUAGE", Bundle())
            val b = Bundle()
            b.putString("from", "Account")
            mBottomSheetDialog.arguments = b
            mBottomSheetDialog.show(requireActivity().supportFragmentManager, "Language")
        }

        binding.editLine.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_EDIT")
            AnimUtils.pan(it)
            val newIntent = Intent(activity, MyProfileEditActivity::class.java)
            // Launched through editProfileLauncher, not startActivity, so that a successful edit
            // triggers reload.
            editProfileLauncher.launch(newIntent)
        }
    }

    private fun openUserFollowingList() {
        // Passes the list type and the current user ID. This one starts from requireContext, and
        // the followers version starts from the fragment.
        val i = Intent(context, FollowListActivity::class.java)
        i.putExtra("type", "following")
        i.putExtra("user_id", HelperMethods.get_user_id())
        requireContext().startActivity(i)
    }

    private fun openUserFollowersList() {
        val i = Intent(context, FollowListActivity::class.java)
        i.putExtra("type", "followers")
        i.putExtra("user_id", HelperMethods.get_user_id())
        startActivity(i)
    }

    private fun openUserListings() {
        val i = Intent(context, UserProductActivity::class.java)
        // Defaults to false when account details have not loaded yet.
        i.putExtra("isSellerFulFill", accountDetails?.isSSF ?: false)
        startActivity(i)
    }

    private fun observeChanges() {
        // One flag drives both the swipe indicator and the progress dialog, so the two start and
        // stop together.
        viewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.swipeRefreshLayout.isRefreshing = true
                showProgressDialog()
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                dismissProgressDialog()
            }
        }

        // Shows the retry layout, which stays visible until a non-null account response hides it
        // again.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.mainRetryLayout.show()
            showErrorToast(it.toString())
        }

        viewModel.myAccountResponse.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the screen keeps whatever it last showed.
            it?.let {
                binding.mainRetryLayout.gone()
                setUpViews(it)
            }
        }

        // A separate progress stream for the catalogue download: it shows a snackbar along with
        // the dialog when it starts.
        viewModel.showProgressDialog.observe(viewLifecycleOwner) {
            if (it) {
                showSnackbar(binding.root, "Downloading Catalogue", 0)
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        // Any emission opens the confirmation dialog; the reply's content is not read.
        viewModel.mediaUploadResponse.observe(viewLifecycleOwner) {
            showBusinessIdUploadedDialog()
        }

        // The emitted value is not read: any emission resets the user ID to "-1", flags the token
        // for change, resets the language, marks the user logged out and clears the stored
        // preferences. Onboarding then starts with CLEAR_TASK and NEW_TASK so the old back stack
        // is dropped, and the host activity finishes.
        viewModel.logoutResponse.observe(viewLifecycleOwner) { isLogout: Boolean? ->
            HelperMethods.set_user_id("-1")
            HelperMethods.setShouldChangeToken(true)
            HelperMethods.setAppLanguage("default")
            HelperMethods.setIsUserLogin(false)
            SharedPreferences.clearAllSharePreference(requireContext())
            val startIntent = Intent(context, NewOnboardingActivity::class.java)
            startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startIntent)
            requireActivity().finish()
        }

        // The file name is the user name, "_Catalogue_", a random number up to Int.MAX_VALUE and
        // ".pdf", for example "<name>_Catalogue_48213.pdf". The !! throws if a null body is
        // emitted.
        viewModel.pdfResponseBody.observe(viewLifecycleOwner) {
            openPDFContent(
                requireContext(),
                it!!.byteStream(),
                HelperMethods.get_user_name() + "_Catalogue_" + HelperMethods.getRandomFromZeroToN(Int.MAX_VALUE) + ".pdf"
            )
        }
    }

    /**
     * The profile runs first because it caches accountDetails, which later taps read; the lists
     * are filled only when accountData exists. The logout button and version label that reload hid
     * are shown again either way.
     */
    private fun setUpViews(response: MyAccountResponse) {
        val accountData = response.accountData
        isBusinessIdAvailable =
            accountData?.accountDetails?.isBusinessIdAvailable ?: 1
        setUpProfileView(response)
        accountData?.let {
            setUpPageComponents(it.pageComponents)
            setupFooters(it.footers)
        }
        binding.logoutBtn.show()
        binding.versionNumber.show()
    }

    private fun setupFooters(footers: ArrayList<FootersItem>) {
        // The card stays hidden from reload when the list is empty, but the adapter is still
        // updated.
        if (footers.isNotEmpty()) {
            binding.footerCardView.show()
        }
        footerAdapter.updateList(footers)
    }

    private fun setUpPageComponents(pageComponents: ArrayList<PageComponentsItem>) {
        adapter.updateList(pageComponents)
    }

    /**
     * Copies profile fields into HelperMethods storage as well as the header. Null fields turn
     * into the text "null" through toString. The share listener is set again on each response and
     * uses the latest accountDetails.
     */
    private fun setUpProfileView(response: MyAccountResponse) {
        val accountData = response.accountData
        accountDetails = accountData?.accountDetails
        val counts: Counts? = accountData?.counts
        listingCount = counts?.listings.toString()

        binding.profilePic.loadImage(accountDetails?.profileIcon.toString())
        binding.name.text = accountDetails?.name.toString()

        HelperMethods.setPersonUserName(accountDetails?.storeName.toString())
        HelperMethods.set_user_name(accountDetails?.name.toString())
        HelperMethods.setUserProfilePicUrl(accountDetails?.profileIcon.toString())
        HelperMethods.set_user_gender(accountDetails?.gender.toString())
        HelperMethods.set_user_dob(accountDetails?.dob.toString())
        HelperMethods.set_user_email(accountDetails?.email.toString())


        binding.shareBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_SHARE")
            AnimUtils.pan(it)
            // From Android 13 on, sharing goes ahead without a storage check. On older versions a
            // missing grant leads to a permission request instead of a share in that tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || hasRequiredPermissions()) {
                shareUserProfile()
            } else {
                requestPermission()
            }
        }

        // null verified hides the tag but keeps its space (invisible). 1 shows the verified icon,
        // and a tap shows the GST number. Any other value shows the not-verified icon, and a tap
        // opens KYC document selection.
        accountData?.accountDetails?.verified?.let {
            binding.gstVerifiedTag.show()
            if (it != 1) {
                binding.gstVerifiedTag.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.gst_not_verified
                    )
                )
                binding.gstVerifiedTag.setSafeOnClickListener {
                    openKycVerificationScreen()
                }
            } else {
                binding.gstVerifiedTag.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.gst_verified
                    )
                )
                binding.gstVerifiedTag.setSafeOnClickListener {
                    showGstNumber(response.accountData?.accountDetails?.gstNumber.toString())
                }
            }
        } ?: kotlin.run {
            binding.gstVerifiedTag.invisible()
        }
        // Null counts show the text "null" in these labels.
        binding.listingNumber.text = counts?.listings.toString()
        binding.followerNumber.text = counts?.followers.toString()
        binding.followingNumber.text = counts?.followings.toString()
    }

    /**
     * The text is set after show() on the same inflated view, so it appears in the dialog that is
     * already showing.
     */
    private fun showGstNumber(gstNumber: String) {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.CustomDialog)
        val view = layoutInflater.inflate(R.layout.gst_number_layout, null)
        alertDialog.setCancelable(true).setView(view)
        val dialog = alertDialog.create()
        dialog.show()
        val gst_txt: TextView = view.findViewById(R.id.gst_number_txt)
        view.findViewById<ImageView>(R.id.gst_dialog_cancel).setOnClickListener {
            dialog.dismiss()
        }
        gst_txt.setText(gstNumber)
    }

    private fun openKycVerificationScreen() {
        EventLogAnalysis.logCustomNewEvent("MYACCOUNT_KYC")
        val startIntent = Intent(requireContext(), SelectKycDocumentActivity::class.java)
        startIntent.putExtra("screen_name", "manage_profile")
        startActivity(startIntent)
    }

    override fun onComponentClicked(action: String, type: String, title: String) {
        // SCREEN and REDIRECT both go to openScreen, which uses type only for the influencer event
        // name; types not listed here do nothing.
        when (type) {
            "SCREEN", "REDIRECT" -> {
                openScreen(type, action)
            }

            "IMAGE" -> {
                showImageDialog(action)
            }

            "WEB" -> {
                HelperMethods.openBrowser(requireContext(), action, title)
            }
        }
    }

    /**
     * The transparent window background leaves only the layout's image and close button visible.
     * Glide is bound to this fragment's lifecycle, so the load is cancelled if the fragment goes
     * away.
     */
    private fun showImageDialog(imageUrl: String) {
        val dialog = Dialog(requireContext())
        val view = layoutInflater.inflate(R.layout.auto_bargain_info_image, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imageViewCover = view.findViewById<ImageView>(R.id.img_cover)
        val imageViewClose = view.findViewById<ImageView>(R.id.tv_dialog_close)
        imageViewClose.setOnClickListener {
            dialog.dismiss()
        }
        Timber.d("image url...." + imageUrl)
        Glide.with(this)
            .load(imageUrl)
            .into(imageViewCover)

        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Params default to an empty map, so every action can be logged by name alone.
     */
    private fun logEvent(event: String, params: HashMap<String, Any> = HashMap()) {
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), event, params)
    }

    /**
     * The action is always logged as an event first. Actions with empty branches, or with no
     * branch, do nothing beyond that log.
     */
    private fun openScreen(type: String, action: String) {
        logEvent(action)
        when (action) {
            "Seller_Incentive_Screen" -> {
                val i = Intent(requireContext(), NewSellerIncentiveActivity::class.java)
                i.putExtra("activeListingCount", listingCount)
                startActivity(i)
            }

            "RetailSection" -> {
                openRetailSection()
            }

            "WholesaleSection" -> {
                // 1 switches straight to wholesale; otherwise a business ID photo is collected
                // first, and the upload's confirmation dialog opens wholesale afterwards.
                if (isBusinessIdAvailable == 1) {
                    openWholesalePage()
                } else {
                    openMediaDialog()
                }
            }

            "Seller_Invoice_Screen" -> {
                startActivity(Intent(requireContext(), NewInvoicesActivity::class.java))
            }

            "Auto_Bargin_Screen" -> {}

            "Wallet_Screen" -> {
                startActivity(Intent(requireContext(), MyMoneyActivity::class.java))
            }

            "Change_Chat_Language" -> {
                gotoActivity(ChatLanguageSelectionActivity::class.java)
            }

            "Put_Store_On_Sale_Screen" -> {
                startActivity(Intent(activity, ClosetOnSaleActivity::class.java))
            }

            "Promote_youre_Store_Screen" -> {
                val startIntent = Intent(requireContext(), SelectPromotionPackageActivity::class.java)
                startIntent.putExtra("screen_name", "sell")
                startActivity(startIntent)
            }

            "Watch_Learn_Screen" -> {
                // Opens the video channel page with the extra true argument of openBrowser.
                HelperMethods.openBrowser(
                    context,
                    "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos",
                    "Watch & Learn",
                    true
                )
            }

            "How_To_Sell" -> {
                HelperMethods.openBrowser(
                    requireContext(),
                    "https://www.shop.example/info/sell-on-shop",
                    getString(R.string.string_how_to_sell)
                )
            }

            "Update_Your_Stocks_Screen" -> {
                startActivity(Intent(requireContext(), UpdateProductAvailabilityActivity::class.java))
            }

            "Packaging_Material_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(
                    requireContext(),
                    "Sell_banner_Packaging"
                )
                gotoActivity(SelectPackagingActivity::class.java)
            }

            "Address_List_Screen" -> {
                val startIntent = Intent(context, NewAddressActivity::class.java)
                startIntent.putExtra("FLOW_PROFILE", true)
                startIntent.putExtra("SHOULD_CheckPincode", false)
                startActivity(startIntent)
            }

            "SSF_Pack_Screen" -> {}
            "App_Update_Screen" -> {
                HelperMethods.openPlayStore(requireContext())
            }

            "Credit_Screen" -> {
                startActivity(Intent(requireContext(), MyMoneyActivity::class.java))
            }

            "Blocked_Account" -> {
                gotoActivity(BlockedAccountsActivity::class.java)
            }

            "Referral_Screen" -> {}
            "Seller_Insights" -> {
                startActivity(Intent(context, SellerInsightsActivity::class.java))
            }

            "Confirm_Pending_Orders_Screen" -> {
                val i = Intent(requireContext(), OrderConfirmationActivity::class.java)
                startActivity(i)
            }

            "Print_Waybill_Screen" -> {
                startActivity(Intent(requireContext(), WaybillActivity::class.java))
            }

            "My_Rewards_Screen" -> {
                gotoActivity(ScratchCardListActivity::class.java)
            }

            "Sold_Orders_Screen" -> {
                val i = Intent(requireContext(), UserProductActivity::class.java)
                i.putExtra("isSellerFulFill", accountDetails?.isSSF ?: false)
                i.putExtra("from_screen", true)
                startActivity(i)
            }

            "Coutloot_Trends_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Sell_banner_Trends")
                gotoActivity(TrendsActivity::class.java)
            }

            "Baught_Orders_Screen" -> {
                gotoActivity(NewOrdersActivity::class.java)
            }

            "Account_Manager_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(
                    requireContext(),
                    "Sell_banner_Account_Manager"
                )
                gotoActivity(AccountManagerActivity::class.java)
            }

            "Contact_Us_Screen" -> {
                gotoActivity(ContactUsActivity::class.java)
            }

            "INFLUENCER_VIDEO_PROMOTION" -> {
                if (type == "REDIRECT") {
                    logEvent("Manage_VideoInfluencer")
                } else {
                    logEvent("Premium_VideoInfluencer")
                }
                gotoActivity(VideoInfluencerActivity::class.java)
            }

            "Help_Support_Screen" -> {
                // "oneDirect" shows the ticket bottom sheet, "whatsapp" opens a WhatsApp chat, and
                // any other mode opens the ticket list.
                if (HelperMethods.getAppSupportMode() == "oneDirect") {
                    SupportTicketBottomSheet().also {
                        it.show(childFragmentManager, it.tag)
                    }
                } else if (HelperMethods.getAppSupportMode() == "whatsapp") {
                    openWhatsAppProfilePage()
                } else {
                    gotoActivity(allTickets::class.java)
                }
            }

            "Feedback_Screen" -> {
                openFeedbackBottomSheet()
            }

            "Share_Catalog" -> {
                downloadAndSharePdf()
            }

            "Refer_Earn_Screen" -> {
                startActivity(Intent(requireContext(), ReferActivity::class.java))
            }

            "My_Stories_Screen" -> {
                startActivity(Intent(requireContext(), MySellerStoriesActivity::class.java))
            }
        }
    }

    /**
     * Below Android 13, PermissionX asks for storage write first, and a denial ends the flow
     * quietly. The PDF comes back through the pdfResponseBody observer, which saves and shares it.
     */
    private fun downloadAndSharePdf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.getPDFFromServer()
        } else {
            PermissionX.init(requireActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> ->
                    if (allGranted) {
                        viewModel.getPDFFromServer()
                    }
                }
        }
    }

    /**
     * Home preference "0" selects retail and "1" selects wholesale; openHome then relaunches home
     * with that choice.
     */
    private fun openRetailSection() {
        logEvent("RetailManageProfile")
        HelperMethods.setHomePreference("0")
        HelperMethods.openHome(requireActivity())
    }

    private fun openWholesalePage() {
        logEvent("WholesaleManageProfile")
        HelperMethods.setHomePreference("1")
        HelperMethods.openHome(requireActivity())
    }

    private fun openMediaDialog() {
        mediaUploadBottomSheet.show(childFragmentManager, mediaUploadBottomSheet.tag)
    }

    /**
     * Creates a temporary .jpg in the app's own Pictures folder and exposes it through the
     * package-name ".provider" authority so the camera app can write to it. Without the
     * permissions it only requests them, and the user has to choose camera again.
     */
    fun openImageCaptureView() {
        if (hasRequiredPermissionsCamera()) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile: File =
                File.createTempFile(
                    "Image",
                    ".jpg",
                    requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
            fileUri =
                FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", photoFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            nativeImageCameraLauncher.launch(intent)
        } else {
            requestPermissionCamera()
        }
    }

    fun openGallery() {
        if (hasRequiredPermissionsCamera()) {
            // ACTION_PICK on the external images collection, limited to image MIME types.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            this.galleryLauncher.launch(intent)
        } else {
            requestPermissionCamera()
        }
    }

    /**
     * Dismisses the picker sheet and builds a multipart request: isVideo false, a name part from
     * the resolved file name, and the file part labelled "fileName". The reply comes back through
     * mediaUploadResponse.
     */
    private fun uploadImage(imageUri: Uri) {
        mediaUploadBottomSheet.dismiss()
        val fileName = NewFileUtils.getFileNameFromURI(requireContext(), imageUri)
        val mediaRequest = ChatMediaRequest()
        mediaRequest.isVideo = false
        mediaRequest.fileName = HelperMethodsKotlin.convertStringToPart(fileName.toString())
        mediaRequest.mediaFile = HelperMethodsKotlin.convertFileUriToPart(requireContext(), imageUri, "fileName")
        Timber.d("fileName...." + fileName)
        viewModel.uploadMedia(mediaRequest)
    }

    /**
     * Registered in a property initializer, that is during construction, which meets the rule that
     * registration happens before STARTED. A null fileUri shows a toast instead of uploading.
     */
    private val nativeImageCameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                fileUri?.let { uploadImage(it) } ?: kotlin.run { showToast("Something went wrong!") }
            }
        }

    /**
     * Only content the resolver reports as "image/jpeg" is uploaded, so a PNG pick is dropped
     * without notice. A missing data URI makes the !! throw, and the catch logs it.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                try {
                    result.data?.let { data ->
                        val contentUri = data.data
                        val type = requireContext().contentResolver.getType(contentUri!!)
                        if (type == "image/jpeg") {
                            uploadImage(contentUri)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

    /**
     * Not cancelable, so the button is the only way out, and it also opens the wholesale home. The
     * click listener is set inside onShowListener, once the dialog is showing.
     */
    private fun showBusinessIdUploadedDialog() {
        val binding = BusinessIdUploadedDialogBinding.inflate(layoutInflater)
        val dialog = android.app.AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.middleText.text =
            "Congrats!! Now you can buy Example Wholesale products"
        dialog.setOnShowListener {
            binding.btnDelete.setOnClickListener {
                dialog.dismiss()
                openWholesalePage()
            }
        }
        dialog.show()
    }

    private fun openWhatsAppProfilePage() {
        // The chat link carries the support number from HelperMethods and a "Hi" message.
        val parametersString = "https://api.whatsapp.com/send?phone=" +
                HelperMethods.getWhatsappNumber() + "&text=Hi"
        val whatsAppIntent = Intent(Intent.ACTION_VIEW)
        // Tries the standard WhatsApp package first, then the business one; if neither is
        // installed it shows an error and returns before building the intent.
        if (HelperMethods.isAppInstalled("com.whatsapp", context)) {
            whatsAppIntent.setPackage("com.whatsapp")
        } else {
            if (HelperMethods.isAppInstalled("com.whatsapp.w4b", context)) {
                whatsAppIntent.setPackage("com.whatsapp.w4b")
            } else {
                showErrorToast("WhatsApp not installed")
                return
            }
        }
        whatsAppIntent.setData(Uri.parse(parametersString))
        // Catches a start failure, such as a package that cannot handle the link, and shows a
        // toast.
        try {
            startActivity(whatsAppIntent)
        } catch (e: Exception) {
            showToast("Something went wrong")
            Timber.e(e)
        }
    }

    /**
     * Any existing "ratingDialog" is removed in the same transaction that shows the new one, so
     * two rating sheets never stack. addToBackStack lets the back button pop it.
     */
    private fun openFeedbackBottomSheet() {
        val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        val prev: Fragment? = requireActivity().supportFragmentManager.findFragmentByTag("ratingDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val newFragment: RatingBottomSheet = RatingBottomSheet()
        if (!newFragment.isAdded) {
            newFragment.show(ft, "ratingDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {}
}
