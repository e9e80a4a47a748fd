/*
 * Hosts the home screen as a pager of template pages, with a title strip, header shortcuts, a
 * pincode/city display and an optional image popup. onViewCreated first installs a single
 * placeholder page for the activity's templateId, then requests the template list; a successful
 * reply replaces the pager with one NewHomeFragment per template and builds the title adapter.
 * Pager swipes and title taps are kept in step through onPageSelected and onTabClicked. Location
 * updates arrive through onSuccess and setUserCityData, and the latter reloads the visible page.
 * The template request is held in templateDisposable and disposed in onDestroyView.
 */
package company.coutloot.newHome

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.CompoundButton
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import company.coutloot.R
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.buy.buying.WishListActivity
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseFragment
import company.coutloot.common.CommonViewPagerAdapter
import company.coutloot.common.LogUtil
import company.coutloot.common.ViewPagerItem
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentNewHomeContainerBinding
import company.coutloot.newCart.CheckPinCodeAvailabilityBottomSheet
import company.coutloot.newCategories.NewCategoriesActivity
import company.coutloot.newHome.adapters.HomeTitleAdapter
import company.coutloot.newHome.interfaces.IScrollToTop
import company.coutloot.newHome.interfaces.OnClickListener
import company.coutloot.newProfile.bottom_sheets.ChangeLanguageBottomFragment
import company.coutloot.searchV2.activity.NewSearchActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SetSafeClickListener
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.home.HomeTemplateData
import company.coutloot.webapi.response.home.HomeTemplateResponse
import company.coutloot.webapi.response.home.LocationData
import company.coutloot.webapi.response.home.NewHomeResponse
import company.coutloot.webapi.response.home.popUp.Data

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class NewHomeContainerFragment : BaseFragment(), OnClickListener, IScrollToTop {
    /**
     * Stays null until the template list arrives, so page changes before then skip tab
     * highlighting and analytics in onPageSelected.
     */
    private var homeTabAdapter: HomeTitleAdapter? = null
    lateinit var binding: FragmentNewHomeContainerBinding
    private var viewPagerAdapter: CommonViewPagerAdapter? = null
    /**
     * Reassigned, not cleared, by both setUpTabViewPager overloads; changeHomeTab reads titles
     * from it by page index.
     */
    private var viewPagerItemList: ArrayList<ViewPagerItem> = ArrayList()
    private var templateName = ""
    /**
     * Only the latest template request is held here, for disposal when the view is destroyed.
     */
    private var templateDisposable: Disposable? = null


    /**
     * The declared return type requires the layout root to be a RelativeLayout.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): RelativeLayout {
        binding = FragmentNewHomeContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            templateName = arguments?.getString("HOME_TEMPLATE_TITLE").toString()
        }

        binding.mainViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Scrolls the title strip so the selected page's title stays in view.
                HelperMethods.recyclerViewScrollToPosition(binding.titleRecyclerView, position)
                if (homeTabAdapter != null) {
                    changeHomeTab(position)
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // A stored home preference of "1" shows the wholesale label; any other value hides it.
        if (HelperMethods.getHomePreference() == "1") {
            binding.forWholesaleTv.show()
        } else {
            binding.forWholesaleTv.gone()
        }

        binding.backButton.setSafeOnClickListener {
            requireActivity().finish()
        }
        // The placeholder pager is installed before the template request, so a page exists while
        // the list loads; the reply then replaces the adapter.
        setUpCityPinCodeData()
        setClickListener()
        setUpTabViewPager()
        getHomeTemplateData()
        Timber.d("Template id homepage....." + (requireActivity() as NewHomeActivity).templateId)
        // A templateId that is null or empty becomes "defaultTemplate"; any other id means a
        // single template is open, so the back button and template title are shown and the
        // wishlist, notification and category shortcuts are hidden.
        if (HelperMethods.safeText((requireActivity() as NewHomeActivity).templateId, "defaultTemplate") != "defaultTemplate") {
            binding.backButton.show()
            binding.templateName.show()
            binding.templateName.text = HelperMethods.safeText((requireActivity() as NewHomeActivity).templateName, "")
            binding.wishlistLayout.gone()
            binding.notifHolder.gone()
            binding.catIconHolder.gone()

        } else {
            binding.backButton.gone()
            binding.wishlistLayout.show()
            binding.notifHolder.show()
            binding.catIconHolder.show()
        }

    }

    /**
     * Sends the stored language code to the template API and handles the reply on the main thread;
     * the retry button also calls this.
     */
    fun getHomeTemplateData() {
        binding.shimmerLayout.startShimmer()
        var language: String = ""
        // Codes are mapped to the API's names: "en" gives "english", "hi" gives "hindi", "default"
        // stays "default", and any other code, for example "ta", falls back to "english".
        when (SharedPreferences.getLanguage(requireContext())) {
            "en" -> {
                language = "english"
            }
            "hi" -> {
                language = "hindi"
            }
            "default" -> {
                language = "default"
            }
            else -> {
                language = "english"

            }
        }
        LogUtil.printObject("language in home template........." + language)
        templateDisposable = CallApi.getInstance().getHomeTemplateList(language).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<HomeTemplateResponse>() {
            override fun onNext(response: HomeTemplateResponse) {
                // Only success == 1 counts as success; any other value, like a network error,
                // shows the retry layout.
                if (response.success == 1) {
                    showRetryLayout(false)

                    // The server can force a language choice: the sheet has no close button and
                    // cannot be cancelled, so the user must pick a language.
                    if (response.showLanguagePopup == 1) {
                        EventLogAnalysis.logCustomNewEvent("HOME_CHANGE_LANGUAGE_POPUP", Bundle())
                        val languageBottomFragment = ChangeLanguageBottomFragment()
                        val bundle = Bundle()
                        bundle.putString("from", "Home")
                        bundle.putBoolean("showCloseButton", false)
                        languageBottomFragment.arguments = bundle
                        languageBottomFragment.isCancelable = false
                        languageBottomFragment.show(childFragmentManager, "Language")
                    }
                    setUpTabLayout(response.data)

                } else {
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "TemplateFailure")
                    showRetryLayout(true)
                    // Shows the server's message, or a generic text when the message is null or
                    // empty.
                    showToast(HelperMethods.safeText(response.message, "Something went wrong!"))
                }

            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "TemplateFailure")
                showRetryLayout(true)
            }

        })
    }

    /**
     * Hides the loading placeholder; the shimmer is started in getHomeTemplateData.
     */
    private fun hideShimmerLayout() {
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.gone()
    }

    /**
     * Both outcomes of the request pass through here, so the shimmer is hidden whether the retry
     * layout is shown or not.
     */
    private fun showRetryLayout(showLayout: Boolean) {
        hideShimmerLayout()
        if (showLayout) {
            binding.rootRetryHome.show()
        } else {
            binding.rootRetryHome.gone()
        }
    }

    /**
     * An empty list is logged but still builds an empty title strip and pager.
     */
    fun setUpTabLayout(list: ArrayList<HomeTemplateData>) {
        if (list.isEmpty()) {
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "TemplateEmpty")
        }
        binding.mainLayout.show()
        homeTabAdapter = HomeTitleAdapter(list, this)
        // The adapter is attached on a later frame through post, after the current layout pass.
        binding.titleRecyclerView.post { binding.titleRecyclerView.adapter = homeTabAdapter }
        setUpTabViewPager(list)
    }

    /**
     * Builds one NewHomeFragment per template, passing its templateId and index, and chooses which
     * page opens first.
     */
    private fun setUpTabViewPager(list: ArrayList<HomeTemplateData>) {
        viewPagerItemList = ArrayList()
        var defaultCurrent = 0
        list.forEachIndexed { index, element ->
            viewPagerItemList.add(ViewPagerItem(NewHomeFragment.newInstance(element.templateId, index), element.displayTitle))
            // When several templates are flagged "1", the last one wins because the loop keeps
            // overwriting the index.
            if (element.default == "1") {
                defaultCurrent = index
            }
        }
        // A template requested by the activity takes precedence over the server default
        if ((requireActivity() as NewHomeActivity).templateId.isNullOrEmpty().not()) {
            // The last template whose id equals the activity's templateId wins. For example, with
            // the default flag on index 1 and an id match at index 2, page 2 opens.
            list.forEachIndexed { index, element ->
                if (element.templateId == (requireActivity() as NewHomeActivity).templateId) {
                    defaultCurrent = index
                }
            }
        }

        viewPagerAdapter = CommonViewPagerAdapter(childFragmentManager, viewPagerItemList)
        // Keeps every page alive off screen: 4 pages give a limit of 3, so swiping back does not
        // recreate fragments; a single page still gets 1.
        binding.mainViewPager.offscreenPageLimit = if (viewPagerItemList.size > 1) viewPagerItemList.size - 1 else 1

        // The adapter and first page are set in a posted block, so they run after the code below.
        binding.mainViewPager.post {
            binding.mainViewPager.adapter = viewPagerAdapter
            binding.mainViewPager.currentItem = defaultCurrent
        }
        // A saved position other than -1 is applied, then reset to -1 so it is used only once.
        if (HelperMethods.getPosition(requireContext()) != -1) {
            binding.mainViewPager.currentItem = HelperMethods.getPosition(requireContext())
            HelperMethods.saveCurrentPosition(requireContext(), -1)
        }
    }

    /**
     * Single placeholder page, shown before the template list arrives; its title is the templateId
     * or "defaultTemplate".
     */
    private fun setUpTabViewPager() {
        viewPagerItemList = ArrayList()
        viewPagerItemList.add(ViewPagerItem(NewHomeFragment.newInstance(HelperMethods.safeText((requireActivity() as NewHomeActivity).templateId, "defaultTemplate"), 0), HelperMethods.safeText((requireActivity() as NewHomeActivity).templateId, "defaultTemplate")))
        viewPagerAdapter = CommonViewPagerAdapter(childFragmentManager, viewPagerItemList)
        binding.mainViewPager.offscreenPageLimit = if (viewPagerItemList.size > 1) viewPagerItemList.size - 1 else 1
        binding.mainViewPager.post {
            binding.mainViewPager.adapter = viewPagerAdapter
            binding.mainViewPager.currentItem = 0
        }
        if (HelperMethods.getPosition(requireContext()) != -1) {
            binding.mainViewPager.currentItem = HelperMethods.getPosition(requireContext())
            HelperMethods.saveCurrentPosition(requireContext(), -1)
        }
    }

    /**
     * Sends a "Section_tab" event for the selected page, then moves the title highlight.
     */
    private fun changeHomeTab(position: Int) {
        val map = HashMap<String, Any?>()
        // If the index has no entry in viewPagerItemList, the error is only logged; finally still
        // sends the event, with an empty map.
        try {
            map.put("section", viewPagerItemList.get(position).title)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Section_tab", map)
        }
        homeTabAdapter?.onPagerChanged(position)
        viewPagerAdapter?.notifyDataSetChanged()

    }


    /**
     * Receives a home page response and passes on only its location data.
     */
    fun onSuccess(response: NewHomeResponse) {
        setUpLocationData(response.locationData)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("on resume called ")
    }


    /**
     * Prepares a full-screen image popup; the container is shown only once the image has loaded.
     */
    fun showDefaultImagePopup(data: Data) {
        LogUtil.info("BannerImage", HomeUtil.shouldShowPopUp(requireContext()).toString())

        // Hides the container when the drop animation ends, so all three dismiss paths below leave
        // it hidden.
        val animationListener = (object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.popupImageContainer.gone()
            }

            override fun onAnimationStart(animation: Animation) {

            }

        })
        binding.closePopup.setSafeOnClickListener {
            AnimUtils.drop(binding.popupImageContainer, animationListener)
        }
        binding.popupImageContainer.setSafeOnClickListener { AnimUtils.drop(it, animationListener) }
        // Tapping the image dismisses the popup and hands its clickDetails to the activity's click
        // handling.
        binding.popupImage.setSafeOnClickListener {
            AnimUtils.drop(binding.popupImageContainer, animationListener)
            (requireActivity() as NewHomeActivity).onClick(data.clickDetails)
        }
        Picasso.get().load(data.displayImage).into(object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                showDebugToast(HelperMethods.safeText(e.message, "Error while showing DEFAULT_POP_UP"))
                e.printStackTrace()

            }

            // The popup's shown time is saved only when a bitmap actually arrives, so a failed
            // load does not count as a display.
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let {
                    HelperMethods.setPopUpShownTime(requireContext(), System.currentTimeMillis())
                    binding.popupImage.setImageBitmap(it)
                    binding.popupImageContainer.show()
                }
            }

        })
    }


    private fun setClickListener() {

        // Saves the wholesale mode as "1" or "0", then after 200 ms calls
        // HelperMethods.closeEverythingOpenHome with the activity.
        binding.homeSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, isCheck: Boolean ->
            if (isCheck) {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Wholesale_ON")
                HelperMethods.setHomePreference("1")
            } else {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Wholesale_OFF")
                HelperMethods.setHomePreference("0")
            }
            Handler().postDelayed({ HelperMethods.closeEverythingOpenHome(requireActivity()) }, 200)

        }
        // Retry repeats the whole template request, shimmer included.
        binding.retryHomeTextView.setSafeOnClickListener { getHomeTemplateData() }

        binding.cartLayout.setOnClickListener(object : SetSafeClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(requireContext(), NewCartActivity::class.java)
                i.putExtra("fromScreen", "Home")
                startActivity(i)
            }
        })

        binding.newSearchLayout.setOnClickListener(object : SetSafeClickListener() {
            override fun onSingleClick(v: View) {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Search_icon", HashMap())
                startActivity(Intent(requireContext(), NewSearchActivity::class.java))
            }
        })
        binding.wishlistLayout.setOnClickListener(object : SetSafeClickListener() {
            override fun onSingleClick(v: View) {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Wishlist_Home", HashMap())
                startActivity(Intent(requireContext(), WishListActivity::class.java))
            }
        })
        binding.notifHolder.setOnClickListener(object : SetSafeClickListener() {
            override fun onSingleClick(v: View) {
                (requireActivity() as NewHomeActivity).openUserNotificationScreen()
            }
        })
        // Unlike the forced popup in getHomeTemplateData, this sheet is shown on the activity's
        // fragment manager and is not marked non-cancelable here.
        binding.changeLanguageButton.setOnClickListener {
            val changeLanguageFragment = ChangeLanguageBottomFragment()
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Language_Home", HashMap())
            changeLanguageFragment.arguments =
                    Bundle().apply {
                        putString("from", "HomePage")
                    }
            changeLanguageFragment.show(requireActivity().supportFragmentManager, "Language")
        }
        binding.catIconHolder.setOnClickListener(object : SetSafeClickListener() {
            override fun onSingleClick(v: View) {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Category_Home", HashMap())
                val intent = Intent(requireContext(), NewCategoriesActivity::class.java)
                // In wholesale mode the categories screen is opened with isCrossBorder set to
                // true.
                if (HelperMethods.getHomePreference() == "1") {
                    intent.putExtra("isCrossBorder", true)
                }
                startActivity(intent)
            }
        })
        binding.searchLayout.setOnClickListener(object : SetSafeClickListener() {
            override fun onSingleClick(v: View) {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Search_Home", HashMap())
                startActivity(Intent(requireContext(), NewSearchActivity::class.java))
            }
        })
        // The pincode entry point is visible and clickable only when the pincode UI flag is 1.
        if (HelperMethods.getShowPincodeUi() == 1) {
            binding.locationLayout.setOnClickListener(object : SetSafeClickListener() {
                override fun onSingleClick(v: View) {
                    showPinCodeBottomSheet()
                }
            })
            binding.locationLayout.show()
        } else {
            binding.locationLayout.gone()
        }

    }

    /**
     * The sheet cannot be dismissed without an answer, both through its argument and through
     * isCancelable.
     */
    fun showPinCodeBottomSheet() {
        val sheet = CheckPinCodeAvailabilityBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean("isCancelable", false)

        sheet.isCancelable = false
        sheet.arguments = bundle
        // every home page's answer can ask for the pincode: one sheet at a time
        if (childFragmentManager.findFragmentByTag("PinCodeSheet") != null) return
        // showNow adds the fragment at once, so the tag check above finds it on the very next
        // call, before the sheet is drawn.
        sheet.showNow(childFragmentManager, "PinCodeSheet")
    }

    /**
     * Can be called when no view exists; the pincode is still saved and the page refresh still
     * runs. The city text is cleared because only a pincode is known.
     */
    fun setUserCityData(userPinCode: String?) {
        HelperMethods.setUserPinCode(userPinCode)
        if (this::binding.isInitialized) {
            binding.userCityPinCodeTextView.text = userPinCode
            binding.userCityTextView.text = ""
        }
        // Reloads the visible page so its content matches the new pincode.
        reFreshHomeApiCall()

    }

    /**
     * A null locationData does nothing. City and pincode must both be non-empty: for example, city
     * "Pune" with a null pincode becomes "NA" and, if the pincode UI is on, opens the pincode
     * sheet.
     */
    private fun setUpLocationData(locationData: LocationData?) {
        if (locationData != null) {
            val city = HelperMethods.safeText(locationData.city, "NA")
            val pincode = HelperMethods.safeText(locationData.pincode, "NA")
            if (!city.equals("NA") && !pincode.equals("NA")) {
                HelperMethods.setUserPinCode(pincode)
                HelperMethods.setUserPinCodeCity(city)
                // Rereads the stored city just saved, and writes to the views only if the binding
                // exists.
                if (HelperMethods.getUserPinCodeCity() != "NA" && this::binding.isInitialized) {
                    binding.userCityPinCodeTextView.text = pincode
                    binding.userCityTextView.text = city
                }
            } else if (HelperMethods.getShowPincodeUi() == 1) {
                showPinCodeBottomSheet()
            }
        }
    }

    /**
     * Fills the header from stored values; a stored city of "NA" leaves the texts as they are.
     */
    private fun setUpCityPinCodeData() {
        if (HelperMethods.getUserPinCodeCity() != "NA" && this::binding.isInitialized) {
            binding.userCityTextView.text = HelperMethods.getUserPinCodeCity()
            binding.userCityPinCodeTextView.text = HelperMethods.getUserPinCode()
        }

    }

    /**
     * Asks the adapter for the page at the current index and tells it to reload its template. The
     * cast assumes every page is a NewHomeFragment.
     */
    fun reFreshHomeApiCall() {
        if (viewPagerAdapter != null && this::binding.isInitialized)
            (viewPagerAdapter!!.instantiateItem(binding.mainViewPager, binding.mainViewPager.currentItem) as NewHomeFragment).getHomeTemplateResponse()

    }

    override fun onTabClicked(position: Int) {
        // Tapping a tab resets the app bar background to transparent.
        binding.appBarLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // Only a different page is selected, with a smooth scroll; that fires onPageSelected,
        // which moves the title highlight and logs the tab.
        if (binding.mainViewPager.currentItem != position) binding.mainViewPager.setCurrentItem(
                position,
                true
        )
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.printObject("dettach called container...." + binding.mainViewPager.currentItem)
    }

    /**
     * Passes scroll-to-top to the visible page; like reFreshHomeApiCall, it fetches it through
     * instantiateItem and casts to NewHomeFragment.
     */
    override fun onScrollToTop() {
        if (binding.mainViewPager != null && viewPagerAdapter != null)
            (viewPagerAdapter!!.instantiateItem(binding.mainViewPager, binding.mainViewPager.currentItem) as NewHomeFragment).onScrollToTop()
    }

    override fun onDestroyView() {
        // Disposed before the view goes away, so a late reply cannot reach the destroyed binding;
        // set to null so a later call starts clean.
        templateDisposable?.dispose()
        templateDisposable = null
        super.onDestroyView()
    }
}
