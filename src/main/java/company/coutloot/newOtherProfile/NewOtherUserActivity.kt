/*
 * Shows another user's profile: it reads the target user id from an intent extra or a deep link,
 * asks NewOtherUserPresenter to load the profile, and hosts NewOtherListingsFragment for that
 * user's listings. The presenter answers through onProfileLoaded or onErrorResponse, which both
 * move to the UI thread. setUpOtherUserProfileDetails then fills the header, follow state, offer
 * badge, story ring and counts, and only after that wires the click listeners. profileData,
 * userId, reportStatus and reportUserReasonList are written by that callback and read later by the
 * click, share and report handlers.
 */
package company.coutloot.newOtherProfile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

import company.coutloot.Feed.adapter.CircleProgressBarDrawable
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.NewValidator
import company.coutloot.common.widgets.FollowBtn
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.follw.activity.FollowListActivity
import company.coutloot.newOtherProfile.listings.NewOtherListingsFragment
import company.coutloot.sellerStory.view.ViewSellerStoriesActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.PermissionUtils
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.response.newOtherProf.Counts
import company.coutloot.webapi.response.newOtherProf.NewOtherUserResp
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem
import kotlinx.android.synthetic.main.activity_new_other_user.*

class NewOtherUserActivity : BaseActivity(), FollowBtn.FollowBtnListner, NewOtherUserContract.View, View.OnClickListener {
    // Last response from the presenter. It stays null until onProfileLoaded runs, and the count
    // and share clicks read it.
    private var profileData: NewOtherUserResp? = null
    private var presenter: NewOtherUserPresenter? = null
    // Set to true whenever the response carries storiesDetails, whether viewed or not. It decides
    // whether tapping the profile picture opens the story viewer or zooms the image.
    private var isSellerStoryActive = false
    private var sellerStory: SellerStoryItem? = null
    // Created once with the activity. loadFragment gives it its arguments and places it in
    // mainContainer.
    private val otherUserListingsFragment = NewOtherListingsFragment()
    // Kept in step by the collapse and expand methods so onBackPressed can expand the header
    // instead of leaving the screen.
    private var isToolbarCollapsed = false

    // Starts as "" rather than null. getStringExtra may still put null here, and onCreate turns
    // that null back into "".
    private var userId: String? = ""
    private var shopId: String? = ""
    private var source: String? = ""
    // 0 means this user has not been reported yet. Any other value makes the report click show a
    // toast instead of the sheet. It is set from resp.reportStatus.
    var reportStatus: Int = 0
    // Filled from resp.reportReasons and handed to the report bottom sheet.
    private var reportUserReasonList = ArrayList<String>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_other_user)
        // Puts placeholder text and a not-following state on screen before any data arrives.
        setUIonCreate()
        // Without a connection the screen shows a toast and finishes. The return also skips
        // attaching the report click listener.
        if (HelperMethods.isConnectedToInternet(this)) {
            if (intent != null) {
                // An explicit extra wins. The deep-link scheme is checked only when the extra is
                // absent.
                if (intent.hasExtra("req_user_id")) {
                    userId = intent.getStringExtra("req_user_id")
                } else if (HelperMethods.safeText(intent.scheme, "NA") == "company.coutloot.profiles") {
                    intent.dataString?.let {
                        userId = getUserIdFromDeepLink(it)
                    }
                }
                if (intent.hasExtra("REQUESTED_SHOP_ID")) {
                    shopId = intent.getStringExtra("REQUESTED_SHOP_ID")
                }
                if (intent.hasExtra("source")) {
                    source = intent.getStringExtra("source")
                }
                // Turns null into "" so the emptiness check below cannot meet a null.
                if (userId == null) {
                    userId = ""
                }

                // The picture URL passed by the caller is shown at once.
                // setUpOtherUserProfileDetails later replaces it with the profile's own picture.
                val userProfileUrl = intent.getStringExtra("req_user_pic")
                setupProfilePic(userProfileUrl)
                // With an empty id no presenter is created, so no profile loads and setListeners
                // never runs. The fragment is still loaded, with the empty id.
                if (userId?.isNotEmpty()!!) {
                    HelperMethods.debugToast(this, "$userId")
                    othProfFollowTv.setTag(R.integer.key_userid, userId)
                    presenter = NewOtherUserPresenter(this)
                    presenter?.attachView(this, lifecycle)
                    // The result comes back through onProfileLoaded or onErrorResponse.
                    presenter?.loadProfile(userId!!, shopId!!, source!!)
                    HelperMethods.setRecentlyViewedProfileId(userId)
                }
                loadFragment()
            }
        } else {
            HelperMethods.materialToast(this, getString(R.string.string_no_internet))
            finish()
            return
        }

        // The click first plays a pan animation on the text, and the decision is made only when it
        // ends: a logged-in user with reportStatus 0 gets the report sheet, and everyone else gets
        // a toast.
        reportUserProfileLayout.setSafeOnClickListener {
            reportText.panWithCallback(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if(HelperMethods.isUserLogin()){
                        if(reportStatus == 0){
                            openReportSellerProfileScreen()
                        }else{
                            showToast("You have already reported this user")
                        }
                    }else{
                        showToast("Please login into app to report this user")
                    }
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
        }
    }

    private fun getUserIdFromDeepLink(dataString: String): String {
        val list = dataString.split("=".toRegex())
        LogUtil.info("WebDeepLink -", "User Id :- $list")
        return list.getOrElse(1) { "" }
    }

    private fun loadFragment() {
        val bundle = Bundle()
        bundle.putString("req_user_id", userId)
        otherUserListingsFragment.arguments = bundle
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.mainContainer, otherUserListingsFragment)
        // The state-loss variant does not throw if the activity has already saved its state.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private var userProfilePic: String = ""
    // Builds two requests from one URL: 120 px for the small circle and 380 px for the zoom view.
    // setOldController hands each view's existing controller to the builder. A null URL instead
    // sets a grey background and hides the offer ring and text.
    private fun setupProfilePic(url: String?) {
        if (url != null) {
            userProfilePic = url
          var imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(ResizeOptions(120, 120))
                    .build();
           var imageRequestShow = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(ResizeOptions(380, 380))
                    .build();


           var controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setAutoPlayAnimations(true)
                    .setOldController(profilePic.controller)
                    .build()
            var controllerShow = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequestShow)
                    .setAutoPlayAnimations(true)
                    .setOldController(expandedImageView.controller)
                    .build()
            profilePic.hierarchy.setProgressBarImage(CircleProgressBarDrawable()); // for adding progress bar while image loading
            profilePic.hierarchy?.setPlaceholderImage(HelperMethods.getRandomDrawableColor())  // for adding placeholder image while loading

            profilePic.controller = controller
            expandedImageView.hierarchy.setProgressBarImage(CircleProgressBarDrawable())
            expandedImageView.controller = controllerShow
        } else {
            profilePic.hierarchy.setBackgroundImage(HelperMethods.getGreyDrawable(this))
            outerCircle.visibility = View.GONE
            closetOfferText.visibility = View.GONE
        }
    }

    // Runs only from setUpOtherUserProfileDetails, so these views stay unclickable until a profile
    // with user details has loaded. This activity is the listener for all of them except the
    // follow button.
    private fun setListeners() {
        if (othProfFollowTv == null) {
            HelperMethods.debugToast(this, "Null View")
        }
        othProfFollowTv.setListner(this)
        othProfFollowingCountLay.setOnClickListener(this)
        othProfFollowerCountLay.setOnClickListener(this)
        othProfListingCountLay.setOnClickListener(this)
        commonBack.setOnClickListener(this)
        userRankingLay.setOnClickListener(this)
        shareProfile.setOnClickListener(this)
        imageView11.setOnClickListener(this)

    }

    // Starting state: verification badge hidden, loading text, and the follow button set to not
    // following and not opening a profile.
    private fun setUIonCreate() {
        othProfVerifiedIv.visibility = View.GONE
        profileNameTv.text = getString(R.string.string_loading)
        othProfFollowTv.shouldOpenProfile = false
        othProfFollowTv.setIsFromActivityFlow(true)
        othProfFollowTv.setFollowing(false)
    }

    // The isFinishing check avoids touching the app bar while the activity is closing. The flag is
    // updated before the animated expand.
    fun expandCollapsingToolbar() {
        if (!isFinishing) {
            isToolbarCollapsed = false
            appBarLayout.setExpanded(true, true)
        }
    }

    fun collapseCollapsingToolbar() {
        if (!isFinishing) {
            isToolbarCollapsed = true
            appBarLayout.setExpanded(false, true)
        }
    }

    private fun openFollowingUserList() {
        //        Open the following user list
        val intent = Intent(this, FollowListActivity::class.java)
        intent.putExtra("type", "following")
        intent.putExtra("user_id", userId)
        startActivity(intent)
    }

    private fun openFollowersUserList() {
        //    Open the follower user list
        val intent = Intent(this, FollowListActivity::class.java)
        intent.putExtra("type", "followers")
        intent.putExtra("user_id", userId)
        startActivity(intent)
    }

    // Left empty, so following or unfollowing here does not change the follower count shown.
    override fun onUserFollowed(i: Int) {

    }

    override fun onUserUnFollowed(i: Int) {

    }

    // Only req_user_id is re-read. shopId and source keep their values from the first intent. A
    // new presenter is created without attachView, unlike in onCreate. An intent without the
    // extra is ignored.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        userId = intent.getStringExtra("req_user_id") ?: return
        othProfFollowTv.setTag(R.integer.key_userid, userId)
        presenter = NewOtherUserPresenter(this)
        presenter?.loadProfile(userId!!, shopId!!, source!!)
        HelperMethods.debugToast(context, "NewIntent$userId")
    }

    // Dispatches on view id. The count branches read profileData with !!, which relies on these
    // listeners being set only after a load.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.othProfFollowingCountLay -> if (HelperMethods.isConnectedToInternet(context)) {
                AnimUtils.pan(othProfFollowingCountLay)
                // A following count of "0" after safeText does nothing, and any other value opens
                // the list.
                if (HelperMethods.safeText(profileData!!.counts.followings, "0") == "0") {

                } else {
//                    Open the following user list
                    openFollowingUserList()
                }
            } else {
                HelperMethods.internetErrorToast(context)
            }
            R.id.othProfFollowerCountLay -> if (HelperMethods.isConnectedToInternet(context)) {
                AnimUtils.pan(othProfFollowerCountLay)
                // Same rule as the following count, applied to followers.
                if (HelperMethods.safeText(profileData!!.counts.followers, "0") == "0") {

                } else {
//                    Open the follower user list
                    openFollowersUserList()
                }
            } else {
                HelperMethods.internetErrorToast(context)
            }
            R.id.userRankingLay -> {
                if (HelperMethods.isConnectedToInternet(context)) {
                    HelperMethods.openBrowser(context, "http://server1.example/app/ranking.html", getString(R.string.string_profile_ranking))
                } else {
                    HelperMethods.internetErrorToast(context)
                }
            }
            R.id.commonBack -> onBackPressed()
            // Below API 33 (TIRAMISU) the storage write permission is checked first. If it is
            // missing, it is requested and onRequestPermissionsResult does the sharing. From API
            // 33 on, the profile is shared directly.
            R.id.shareProfile -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionUtils.hasPermissions(context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionUtils.WRITE_EXTERNAL_STORAGE)
                } else {
                    shareUserProfile(profileData?.user?.get(0)?.userDetails?.profileUrl!!)
                }
            } else {
                shareUserProfile(profileData?.user?.get(0)?.userDetails?.profileUrl!!)
            }
            // Collapses the header unless the listings count is "0".
            R.id.othProfListingCountLay ->
                if (HelperMethods.safeText(profileData!!.counts.listings, "0") != "0") {
                    collapseCollapsingToolbar()
                }
            R.id.imageView11 -> {
                // An active story opens the viewer with a one-item list and request code 1011.
                // Otherwise the picture zooms into expandedImageLayout.
                if(isSellerStoryActive && sellerStory != null) {
                    val result = ArrayList<Any>()
                    result.add(sellerStory!!)
                    val intent = Intent(this, ViewSellerStoriesActivity::class.java)
                    intent.putExtra("DATA",result)
                    intent.putExtra("isFinishOnStoryEnd",true)
                    startActivityForResult(intent,1011)
                }else{
                    HelperMethods.anim_startZoomImageDrawee(context, otherUserProfileBaseLay, imageView11, expandedImageLayout, expandedImageView)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful 1011 result with isSuccess true turns the ring and play icon grey, so
        // the story shows as viewed without reloading the profile.
        if(resultCode == RESULT_OK && requestCode == 1011 && data != null){
            val isSuccess = data.getBooleanExtra("isSuccess", false)
            if(isSuccess){
                outerCircle.setImageResource(R.drawable.new_feed_round_grey_bg)
                sellerStoriesImageView.setImageResource(R.drawable.ic_play_grey)
            }
        }
    }

    // Opens a sheet that cannot be cancelled, with the reasons list and the seller id as
    // arguments, under the tag "bottomSheetFragment".
    internal fun openReportSellerProfileScreen() {
        val reportSellerProfileBottomSheet = ReportSellerProfileBottomSheet()
        if (reportSellerProfileBottomSheet.isAdded) {
            return
        }
        reportSellerProfileBottomSheet.isCancelable = false
        val bundle = Bundle()
        bundle.putStringArrayList("reportReason",reportUserReasonList)
        bundle.putString("sellerId",userId)
        reportSellerProfileBottomSheet.arguments = bundle
        reportSellerProfileBottomSheet.show(supportFragmentManager, "bottomSheetFragment")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Sharing happens only for the storage request code when the first result is granted.
        // Every other outcome, including other request codes, shows "Permission Denied".
        if (requestCode == PermissionUtils.WRITE_EXTERNAL_STORAGE && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareUserProfile(profileData?.user?.get(0)?.userDetails?.profileUrl!!);
        } else {
            showToast("Permission Denied")
        }

    }

    // The shared text is a fixed message followed by a blank line and the profile URL. The stream
    // extra is the image ShareUtil returns for index 0, and the read-URI flag lets the chosen app
    // open it.
    private fun shareUserProfile(profileUrl: String) {
        var message = "Have you seen all these super cool products this store has? Download the Marketbay app and start looting! \n"

        message += "\n$profileUrl"
        val waIntent = Intent(Intent.ACTION_SEND)
        waIntent.type = "text/plain"
        waIntent.putExtra(Intent.EXTRA_TEXT, message)
        waIntent.putExtra(Intent.EXTRA_STREAM, ShareUtil.getShareImageUri(context!!,0))
        // This replaces the earlier text/plain type, so the chooser sees an image share that also
        // carries the text extra.
        waIntent.type = "image/*"
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(waIntent, "Share Via"))


    }

    // Posted to the UI thread so the toast and finish run there whichever thread the presenter
    // calls from. The screen closes on any load error.
    override fun onErrorResponse() {
        this.runOnUiThread {
            HelperMethods.showToastbar(this, getString(R.string.string_common_error_message))
            finish()
        }

    }

    // profileData is stored before the UI update is posted, so the click handlers see the new
    // response once the details are shown.
    override fun onProfileLoaded(response: NewOtherUserResp) {
        profileData = response
        if (response != null) {

            this.runOnUiThread {
                setUpOtherUserProfileDetails(profileData!!)
            }
        }
    }

    private fun setUpOtherUserProfileDetails(resp: NewOtherUserResp) {
        val userData = resp.user
        if (userData != null && userData.size > 0) {
            // A user entry without userDetails returns silently, which leaves the loading
            // placeholders in place and the listeners unset.
            val user = userData[0].userDetails ?: return
            setListeners()
            // Replaces the id from the intent with the one the server returned, as a string.
            userId = userData[0].userId.toString() + ""
            resp.reportStatus?.let {
                this.reportStatus = it.toInt()
            }
            // Both branches clear shouldOpenProfile and only differ in the follow state and button
            // look.
            if (user.isFollowing == 1) {
                othProfFollowTv.setFollowing(true)
                othProfFollowTv.uiToUnfollow()
                othProfFollowTv.shouldOpenProfile = false
            } else {
                othProfFollowTv.setFollowing(false)
                othProfFollowTv.uiToFollow()
                othProfFollowTv.shouldOpenProfile = false
            }


            // Viewing your own profile hides the follow button and the report entry.
            if (userId == HelperMethods.get_user_id()) {
                othProfFollowTv.gone()
                reportUserProfileLayout.gone()
            }
            if (HelperMethods.safeText(resp.kycVerified, "0") == "1") {
                userVerifiedLay.show()
            }
            if (userData[0].isVerified != null&&userData[0].isVerified == 1) {
                othProfVerifiedIv.visibility = View.VISIBLE
            }

            // Null or empty reasons hide the report entry, and a non-empty list is appended to
            // reportUserReasonList.
            resp.reportReasons?.let {
                if(it.isNotEmpty()) {
                    reportUserReasonList.addAll(it)
                }else{
                    reportUserProfileLayout.gone()
                }
            }?: reportUserProfileLayout.gone()

            profileNameTv.text = user.userName
            setupProfilePic(user.profilePic)
            // The offer must parse as an Int above 0. For example, "20" shows the ring and the
            // text "20%" over "Off" and hides the divider, while "0" or an empty value hides the
            // badge and shows the divider.
            if (user.closetOffer != null && user.closetOffer!!.length > 0 && user.closetOffer!!.toInt() > 0) {
                outerCircle.visibility = View.VISIBLE
                closetOfferText.visibility = View.VISIBLE
                dividerView.visibility = View.GONE
                closetOfferText.text = """${user.closetOffer}%
Off"""
                val offerText = NewValidator.checkString(user.offerText, "")
                if (offerText.isNotEmpty()) {
                    othProfOfferTextTv.text = user.offerText
                    othProfOfferTextTv.visibility = View.VISIBLE
                }
            } else {
                outerCircle.visibility = View.GONE
                closetOfferText.visibility = View.GONE
                othProfOfferTextTv.visibility = View.GONE
                dividerView.visibility = View.VISIBLE
            }
            // Any story details activate the story tap. A story whose isStoryViewed is "0" gets a
            // red play icon, and every other value gets a grey one.
            resp.storiesDetails?.let { storyResp ->
                sellerStory = storyResp
                if(storyResp.isStoryViewed == "0") {
                    isSellerStoryActive = true
                    outerCircle.visibility = View.VISIBLE
                    sellerStoriesImageView.setImageResource(R.drawable.ic_play_red)
                    sellerStoriesImageView.visibility = View.VISIBLE
                }else{
                    sellerStoriesImageView.setImageResource(R.drawable.ic_play_grey)
                    isSellerStoryActive = true
                    outerCircle.visibility = View.VISIBLE
                    sellerStoriesImageView.visibility = View.VISIBLE
                }
            } ?: run {
                isSellerStoryActive = false
                outerCircle.visibility = View.GONE
                sellerStoriesImageView.visibility = View.GONE
            }
            // counts is force-unwrapped. If it is missing, the activity
            // crashes here instead of showing the error path.
            setCounts(resp.counts!!)
            // Rank, name and city are taken from the same first user entry.
            othProfRankTv.text = user.rank
            profileUserName.text = HelperMethods.safeText(user.userName)
            othProfLocationTv.text = userData[0].locationDetails?.city
        } else {
            // An empty or missing user list shows the common error and leaves through
            // onBackPressed.
            HelperMethods.showToastbar(this, getString(R.string.string_common_error_message))
            onBackPressed()
        }
    }

    // Each count is written with toString, so a null count shows as the text "null".
    private fun setCounts(counts: Counts) {
        othProfFollowerCountTv.text = counts.followers.toString()
        othProfFollowingCountTv.text = counts.followings.toString()
        othProfListingsCountTv.text = counts.listings.toString()
    }

    // Screens opened from a notification or a web deep link go home instead of back. Otherwise a
    // collapsed header is expanded first, and only a second back press leaves.
    override fun onBackPressed() {
        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else if (HelperMethods.isFromWebDeepLink(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else if (isToolbarCollapsed) {
            expandCollapsingToolbar()
        } else {
            super.onBackPressed()
        }

    }
}
