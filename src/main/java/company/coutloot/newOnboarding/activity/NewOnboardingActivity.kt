/*
 * Runs a phone-number login screen with a swipeable banner carousel and a Hindi/English toggle.
 * Banner URLs come from one comma-separated preference string and feed ImageSlideAdapter, and a
 * row of dots tracks the selected page. The language toggle clears both highlights, marks the
 * chosen one, saves the language and reloads the visible strings from a locale-adjusted Context.
 * Tapping Next asks OnBoardingViewModel to send an OTP, and every newLoginData emission opens
 * VerifyOtpActivity. Progress and errors also come back through the view model's LiveData, which
 * onCreate observes last.
 */
package company.coutloot.newOnboarding.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import company.coutloot.R
import company.coutloot.common.LogUtil
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityNewOnboardingBinding
import company.coutloot.newOnboarding.OnBoardingViewModel
import company.coutloot.newOnboarding.base.NewRegisBaseActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.SetSafeClickListener
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.NewLogin
import java.util.HashMap
import timber.log.Timber

class NewOnboardingActivity : NewRegisBaseActivity() {

    /**
     * Set in onCreate before any listener or observer is registered, so every callback below can
     * use it.
     */
    lateinit var binding: ActivityNewOnboardingBinding
    private val onBoardingViewModel: OnBoardingViewModel by viewModels()
    /**
     * Read by the page-change listener to redraw the dots; stays empty when no banner string is
     * stored.
     */
    var bannersArray: ArrayList<String> = ArrayList()
        private set
    /**
     * Only set when the banner string is non-empty, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPagerAdapter: ImageSlideAdapter

    /**
     * Inflates one page per URL and loads the image with Glide; the page count always equals the
     * list size.
     */
    class ImageSlideAdapter(private val context: Context, private var imageList: ArrayList<String>) : PagerAdapter() {

        override fun getCount(): Int {
            return imageList.size
        }

        /**
         * Inflates with a null parent and adds the page at index 0, then returns the page View
         * itself as the key that isViewFromObject and destroyItem expect.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val imageLayout = inflater.inflate(R.layout.login_image_slider_item, null)
            val displayImage = imageLayout.findViewById<ImageView>(R.id.displayImage)
            val imageUrl = imageList[position]
            Glide.with(context).load(imageUrl).into(displayImage)
            container.addView(imageLayout, 0)
            return imageLayout
        }

        /**
         * The key is the View returned by instantiateItem, so the cast holds and the page is
         * detached from the pager.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventLogAnalysis.logCustomNewEvent("LOGIN", Bundle())
        EventLogAnalysis.logCustomSmartechEvent(this, "LOGIN", hashMapOf())
        HelperMethods.setHomePreference("0")

        // Only "hi" and "en" are handled; any other stored value leaves both toggles unhighlighted
        // and skips changeLanguage, so the layout's own strings stay.
        val language = SharedPreferences.getLanguage(this)
        when (language) {
            "hi" -> {
                val shapeDrawable = R.drawable.only_right_rounded_light_blue_background
                setLanguage(binding.showHindiText, shapeDrawable, "hi", "HINDI_LOGIN")
            }
            "en" -> {
                val shapeDrawable = R.drawable.only_left_rounded_light_blue_background
                setLanguage(binding.showEnglishText, shapeDrawable, "en", "ENGLISH_LOGIN")
            }
        }

        LogUtil.printObject("onboarding image on login page....." + HelperMethods.getOnboardingBanner())
        // Any exception while building the carousel hides the banner instead of crashing the
        // screen.
        try {
            val onboardingBanner = HelperMethods.getOnboardingBanner()
            if (onboardingBanner.isEmpty()) {
                binding.bannerView.gone()
            } else {
                binding.bannerView.show()
                // Comma-separated banner URLs; blank entries are dropped
                val bannerList = HelperMethods.getOnboardingBanner().split(",") as ArrayList<String>
                // Example: "a,,b," splits into ["a","","b",""], and the filter leaves two URLs,
                // giving two pages and two dots.
                bannersArray = bannerList.filter { it.isNotEmpty() } as ArrayList<String>

                viewPagerAdapter = ImageSlideAdapter(this, bannersArray)
                binding.viewpager.adapter = viewPagerAdapter

                // The indicator appears only for two or more pages, starting with the first dot
                // marked.
                if (bannersArray.size > 1) {
                    binding.dotsLayout.show()
                    setUpDots(0, bannersArray)
                } else {
                    binding.dotsLayout.gone()
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            binding.bannerView.gone()
        }

        // Registered even when there is no adapter; with zero or one page no selection event
        // fires, so setUpDots never runs from here.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                setUpDots(position, bannersArray)
            }
        })

        binding.edPhoneNumber.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The button is enabled at 10 or more characters, but the click handler below
                // accepts exactly 10. With 11 characters the button is active, yet tapping it
                // shows the toast.
                if (s.isNotEmpty() && s.length >= 10) {
                    binding.nextButtonLogin.isEnabled = true
                    binding.nextButtonLogin.background = ContextCompat.getDrawable(this@NewOnboardingActivity, R.drawable.rounded_small_corner_red)
                } else {
                    binding.nextButtonLogin.isEnabled = false
                    binding.nextButtonLogin.background = ContextCompat.getDrawable(this@NewOnboardingActivity, R.drawable.rounded_small_corner_grey)
                }
            }
        })

        // Forwards to nextButtonLayout so both views share one validation path.
        binding.nextButtonLogin.setOnClickListener(object : SetSafeClickListener() {

            override fun onSingleClick(v: View) {
                binding.nextButtonLayout.performClick()
            }
        })
        binding.nextButtonLayout.setOnClickListener(object : SetSafeClickListener() {

            override fun onSingleClick(v: View) {
                val phoneNumber = binding.edPhoneNumber.text
                // The length is checked on the raw text, but the trimmed string is what gets sent.
                if (phoneNumber != null && phoneNumber.length == 10) {
                    showSendOtpScreen(binding.edPhoneNumber.text.toString().trim())
                } else {
                    showToast("Please enter 10 digit mobile number")
                }
            }
        })
        // The analytics event sits in finally, so it is sent even if filling the map throws.
        // setAllDefault then clears both backgrounds so only the tapped toggle ends up
        // highlighted.
        binding.showEnglishText.setSafeOnClickListener {
            val hashMap = HashMap<String, Any>()
            try {
                hashMap["language"] = "english"
                hashMap["screen_name"] = "Login"
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                EventLogAnalysis.logCustomSmartechEvent(this, "Language", hashMap)
            }
            setAllDefault()
            setLanguage(binding.showEnglishText, R.drawable.only_left_rounded_light_blue_background, "en", "ENGLISH_LOGIN")
        }

        binding.showHindiText.setSafeOnClickListener {
            val hashMap = HashMap<String, Any>()
            hashMap["language"] = "hindi"
            hashMap["screen_name"] = "Login"
            EventLogAnalysis.logCustomSmartechEvent(this, "Language", hashMap)
            setAllDefault()
            setLanguage(binding.showHindiText, R.drawable.only_right_rounded_light_blue_background, "hi", "HINDI_LOGIN")
        }

        observeChanges()
    }

    /**
     * Rebuilds every dot on each call, marking the one at position red and the rest grey. The
     * sizes are raw pixels (25x25 with 8 px side margins), not dp.
     */
    private fun setUpDots(position: Int, images: ArrayList<String>) {
        binding.dotsLayout.removeAllViews()
        images.forEachIndexed { index, _ ->
            val imageView = ImageView(this)
            if (index == position) {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.red_circle))
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_grey))
            }

            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(25, 25)
            params.setMargins(8, 0, 8, 0)
            imageView.layoutParams = params

            binding.dotsLayout.addView(imageView)
        }
    }

    /**
     * Observers are tied to this activity's lifecycle; this is called once, at the end of
     * onCreate.
     */
    private fun observeChanges() {
        onBoardingViewModel.errorLiveData.observe(this) {
            showErrorToast(it)
        }

        onBoardingViewModel.showProgressLiveData.observe(this) {
            if (it) showProgressDialog()
            else dismissProgressDialog()
        }

        // Each emission logs the OTP-screen event and starts a new VerifyOtpActivity.
        onBoardingViewModel.newLoginData.observe(this) {
            EventLogAnalysis.logCustomNewEvent("ANDROID_OTP_SCREEN", Bundle())
            callVerifyLayoutActivity(it)
        }
    }

    /**
     * The phone number is read from the field again at launch, not taken from the value that was
     * sent; a null login gives a null authToken extra.
     */
    private fun callVerifyLayoutActivity(newLogin: NewLogin?) {
        val intent1 = Intent(this, VerifyOtpActivity::class.java)
        intent1.putExtra("phoneNumber", binding.edPhoneNumber.text.toString().trim())
        intent1.putExtra("authToken", newLogin?.authToken)
        startActivity(intent1)
    }

    private fun setAllDefault() {
        binding.showEnglishText.background = null
        binding.showHindiText.background = null
    }

    private fun showSendOtpScreen(phoneNumber: String) {
        // Nothing is returned here; progress, errors and the login result reach the screen only
        // through the LiveData wired in observeChanges.
        onBoardingViewModel.sendOtp(phoneNumber, "NA")
    }

    /**
     * Order: highlight the toggle, then switch the locale and strings, then log the event. Because
     * onCreate calls this too, the event is also logged when the screen opens.
     */
    private fun setLanguage(textView: TextView, shapeDrawable: Int, language: String, eventName: String) {
        textView.background = ContextCompat.getDrawable(this, shapeDrawable)
        changeLanguage(language)
        EventLogAnalysis.logCustomNewEvent(eventName, Bundle())
    }

    private fun changeLanguage(language: String) {
        HelperMethods.setAppLanguage(language)
        // The !! throws if setLocale returns null. The strings come from the returned Context's
        // resources, not from the activity's own.
        val ctx = HelperMethodsKotlin.setLocale(this, language)!!
        val resources = ctx.resources
        binding.nextButtonLogin.text = resources.getString(R.string.next)
        binding.loginTextView.text = resources.getString(R.string.login)
        binding.signUpTextView.text = resources.getString(R.string.signup)
        binding.orTextView.text = resources.getString(R.string.or)
        binding.edPhoneNumber.hint = resources.getString(R.string.mobile_number)

        changeTermsConditions(resources)
    }

    /**
     * Joins four strings and colours only the terms text. A space is added after the first and
     * before the third, but none before the last.
     */
    private fun changeTermsConditions(resources: Resources) {
        val span = SimpleSpanBuilder()
        span.addInitialText(resources.getString(R.string.i_agree_to_the) + " ")
        span.append(resources.getString(R.string.termsAndCondition),
                ForegroundColorSpan(ResourcesUtil.getColor("#242c37")))
        span.append(" " + resources.getString(R.string.andReceiveNotification))
        span.append(resources.getString(R.string.whatsappSigningLogging))
        binding.termsConditionTextView.text = span.build()
    }
}
