/*
 * Shows seller story videos in a swipeable pager with one fragment per story, built from one of
 * three launch sources: a parcelable list, a deep-link string or a single video id. onCreate picks
 * the source, builds the fragments and adapter, then registers a page callback and observes the
 * view model. The page callback finds the current fragment by the tag "f" plus its position, then
 * pauses, resumes or restarts its video. A repost success event sets isDataChanged and leaves
 * through onBackPressed, which hands position and change flags back to the caller.
 */
package company.coutloot.sellerStory.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.observe
import company.coutloot.databinding.ActivityViewSellerStoriesBinding
import company.coutloot.sellerStory.adapter.StoriesPagerAdapter
import company.coutloot.sellerStory.viewModel.SellerStoryEvent
import company.coutloot.sellerStory.viewModel.SellerStoryViewModel
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellerStory.response.SellerDetails
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem
import kotlinx.coroutines.launch
import timber.log.Timber

class ViewSellerStoriesActivity : BaseActivity() {

    private lateinit var binding: ActivityViewSellerStoriesBinding
    private lateinit var sellerStoriesList: ArrayList<SellerStoryItem>
    private lateinit var storiesPagerAdapter: StoriesPagerAdapter
    private val viewModel: SellerStoryViewModel by viewModels()
    /**
     * Sent to the publish call by onRepostStoryButtonClicked; nothing in this class reassigns it
     * from "NA".
     */
    var videoId: String = "NA"
    var isMaxLimitReached = false
    /**
     * Set only after a publish success and returned to the caller as "isChanged".
     */
    var isDataChanged = false
    /**
     * Returned on back as "launchMyStories"; this class never sets it, so it stays false unless
     * changed from outside.
     */
    var launchMyStories = false
    var isFinishOnStoryEnd = false
    /**
     * Starting page from the "position" extra; -1 means start at page 0. It is returned unchanged
     * in both result intents.
     */
    private var clickedPosition = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewSellerStoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCustomStatusBar(this, true, R.drawable.new_app_theme_rectangle_light_black)
        when {
            intent.hasExtra("DATA") -> {
                isFinishOnStoryEnd = intent.getBooleanExtra("isFinishOnStoryEnd", false)
                // The !! throws if the "DATA" extra cannot be read as a parcelable list.
                sellerStoriesList = intent.getParcelableArrayListExtra("DATA")!!
            }
            // A deep link carries the video id after "=". Only the text after the first "=" is
            // used, and a link without "=" shows an error and closes the screen.
            intent.dataString != null -> {
                isFinishOnStoryEnd = true
                val data = intent.dataString
                if (data != null) {
                    isFinishOnStoryEnd = true
                    // For "story?id=abc" the split gives ["story?id", "abc"], so the video id
                    // becomes "abc".
                    val splitIDs = data.split("=".toRegex()).toTypedArray()
                    if (splitIDs.size < 2) {
                        showToast("Something went wrong!")
                        finish()
                        return
                    }
                    LogUtil.info("WebDeepLink -", "Seller Story :- $data")
                    val item = SellerStoryItem().apply {
                        this.videoId = splitIDs[1]
                        // Only the video id is known on this path, so the seller details are
                        // filled with empty strings.
                        sellerDetails = SellerDetails("", "", "")
                    }
                    sellerStoriesList = arrayListOf(item)
                }
            }
            intent.hasExtra("videoId") -> {
                isFinishOnStoryEnd = true
                // If the extra is null, the item keeps whatever default videoId SellerStoryItem
                // has.
                val videoId = intent.getStringExtra("videoId")
                val item = SellerStoryItem().apply {
                    videoId?.let {
                        this.videoId = it
                    }
                    sellerDetails = SellerDetails("", "", "")
                }
                sellerStoriesList = arrayListOf(item)
            }
            else -> {
                showToast("Something went wrong!")
                finish()
                return
            }
        }

        isMaxLimitReached = intent.getBooleanExtra("isMaxLimitReached", false)
        clickedPosition = intent.getIntExtra("position", -1)
        // Fragments are added in list order, so a pager position equals an index into
        // sellerStoriesList.
        val fragmentList = ArrayList<Fragment>()
        sellerStoriesList.forEach {
            val bundle = bundleOf(
                "videoId" to it.videoId,
                "sellerId" to it.sellerDetails?.userId
            )
            val fragment = ViewSellerStoriesFragment.newInstance(bundle)
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }
        storiesPagerAdapter = StoriesPagerAdapter(supportFragmentManager, fragmentList, lifecycle)
        binding.viewPagerStories.adapter = storiesPagerAdapter
        // Jumps without animation. The position is not range-checked against the list here.
        if (clickedPosition != -1) binding.viewPagerStories.setCurrentItem(clickedPosition, false)

        setScrollingListener()
        observe(this, viewModel.sellerStoryLiveData, ::handleEvent)
    }

    private fun handleEvent(sellerStoryEvent: SellerStoryEvent) {
        // Only publish success is handled; any other event is ignored.
        if (sellerStoryEvent is SellerStoryEvent.OnPublishStorySuccess) {
            showToast("Story published success")
            dismissProgressDialog()
            isDataChanged = true
            // Leaving through onBackPressed puts isChanged=true in the result. Launches from a
            // notification or web deep link go home instead.
            onBackPressed()
        }
    }

    private fun setScrollingListener() {
        binding.viewPagerStories.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // The user has started to drag the pager
                        val fragment =
                            supportFragmentManager.findFragmentByTag("f" + binding.viewPagerStories.currentItem) as? ViewSellerStoriesFragment
                        // Pauses the page being left as soon as a swipe starts.
                        fragment?.pauseVideo()
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        // The pager is settling to its final position
                        val fragment =
                            supportFragmentManager.findFragmentByTag("f" + binding.viewPagerStories.currentItem) as? ViewSellerStoriesFragment
                        // If the user releases back onto the same page, currentItem is unchanged,
                        // so the same video resumes.
                        fragment?.setShouldCallApi(true)
                        fragment?.resumeVideo()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Timber.d("New page selected: $position")
                // Looks up by currentItem, not position; by the time onPageSelected runs, the two
                // match.
                val fragment = supportFragmentManager.findFragmentByTag("f" + binding.viewPagerStories.currentItem) as? ViewSellerStoriesFragment
                fragment?.setShouldCallApi(true)
                fragment?.restartVideo()
            }
        })
    }

    fun onRepostStoryButtonClicked(caption: String) {
        showProgressDialog()
        viewModel.getPublishSellerStory(videoId, caption)
    }

    fun playNextAvailableStory() {
        // Advances without animation while a later page exists. Otherwise the last story ends the
        // screen with a result.
        if (binding.viewPagerStories.currentItem < sellerStoriesList.size - 1) lifecycleScope.launch { binding.viewPagerStories.setCurrentItem(
            binding.viewPagerStories.currentItem + 1,
            false
        ) }
        else onStoryFinished()
    }

    /**
     * Unlike the back path, this result also carries isSuccess=true but not launchMyStories.
     */
    fun onStoryFinished() {
        val returnIntent = Intent()
        returnIntent.putExtra("isSuccess", true)
        returnIntent.putExtra("position", clickedPosition)
        returnIntent.putExtra("isChanged", isDataChanged)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onBackPressed() {
        // Notification and web deep-link launches close everything and open home, so no result
        // intent is set on those paths.
        if (HelperMethods.isFromNotifications(intent))
            HelperMethods.closeEverythingOpenHome(this)
        else if (HelperMethods.isFromWebDeepLink(intent))
            HelperMethods.closeEverythingOpenHome(this)
        else {
            val returnIntent = Intent()
            returnIntent.putExtra("position", clickedPosition)
            returnIntent.putExtra("isChanged", isDataChanged)
            returnIntent.putExtra("launchMyStories", launchMyStories)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }
}
