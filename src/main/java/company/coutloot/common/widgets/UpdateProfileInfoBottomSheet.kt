/*
 * Shows a dialog that collects a name, a gender and a user type, then passes them to the host
 * activity when Submit passes validation. Tapping a gender row or one of the three type cards
 * calls onGenderSelected or onUserTypeSelected. Each of these stores the choice in selectedGender
 * or selectedUserType and restyles the related views. isAllDataOk checks only the name and gender
 * before submission. onViewCreated ends by calling both selectors with 0, so each dialog starts
 * with nothing chosen.
 */
package company.coutloot.common.widgets

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import company.coutloot.R
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.common.AnimUtils
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.sell_revamp.activity.NewSellIntroActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import kotlinx.android.synthetic.main.bottom_sheet_update_profile_info.*

class UpdateProfileInfoBottomSheet : BaseDialogFragment() {


    // "NA" means no gender has been picked, and isAllDataOk blocks submission while this value
    // holds. onGenderSelected sets it to "male" or "female".
    private var selectedGender = "NA"
    // Holds "BUYER", "SELLER", "BOTH" or "NA". It is never validated, so it stays "NA" and is
    // passed on as such when the type group is hidden or left untouched.
    private var selectedUserType = "NA"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_update_profile_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SHOW_USER_TYPE defaults to true, so the user-type group is shown when the flag is
        // absent. With no arguments bundle at all, the group keeps the visibility set in the
        // layout.
        arguments?.let {
            if (it.getBoolean("SHOW_USER_TYPE",true)) userTypeGroup.show() else userTypeGroup.gone()
        }
        // The gender rows use a plain click listener, while the type cards and Submit go through
        // setSafeOnClickListener.
        maleLL.setOnClickListener { onGenderSelected(1) }
        femaleLL.setOnClickListener { onGenderSelected(2) }
        imageView1.setSafeOnClickListener { onUserTypeSelected(1) }
        imageView2.setSafeOnClickListener { onUserTypeSelected(2) }
        imageView3.setSafeOnClickListener { onUserTypeSelected(3) }
        submitButton.setSafeOnClickListener {
            if (isAllDataOk()) {
                val hMap = HashMap<String, String>()
                hMap["USERNAME"] = name_text_box.text.toString().trim()
                hMap["GENDER"] = selectedGender
                hMap["USERTYPE"] = selectedUserType
                hMap["DEVICE"] = HelperMethods.getDeviceName()
                hMap["LANGUAGE"] = HelperMethods.getAppLanguage()
                // Only the three listed activities receive the trimmed name, gender and type
                // through their own onSubmitButtonClicked. Any other host receives nothing, and
                // this handler never dismisses the dialog itself.
                when (activity) {
                    is NewHomeActivity -> (activity as NewHomeActivity).onSubmitButtonClicked(name_text_box.text.toString().trim(), selectedGender, selectedUserType)
                    is NewCartActivity -> (context as NewCartActivity).onSubmitButtonClicked(name_text_box.text.toString().trim(), selectedGender, selectedUserType)
                    is NewSellIntroActivity -> (context as NewSellIntroActivity).onSubmitButtonClicked(name_text_box.text.toString().trim(), selectedGender, selectedUserType)
                }
            }
        }
        closebb.setOnClickListener {
            dismiss()
        }
        // Runs after the listeners are attached, so the views start in their unselected style and
        // both fields are reset to "NA".
        onUserTypeSelected(0)
        onGenderSelected(0)
    }

    // id 1 selects male, 2 selects female and 0 clears the choice; any other id changes nothing.
    // The chosen side gets a red rounded background, theme-red text and icon tint, and the other
    // side turns grey #bababa. For example, onGenderSelected(2) stores "female", paints femaleLL
    // red on the right and greys maleText and maleIcon.
    private fun onGenderSelected(id: Int) {
        when (id) {
            1 -> {
                selectedGender = "male"
                maleLL.background = ResourcesUtil.getDrawableById(R.drawable.v4_left_rounded_red)
                femaleLL.background = ResourcesUtil.getDrawableById(R.drawable.v4_right_rounded_white)
                maleText.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                femaleText.setTextColor(Color.parseColor("#bababa"))
                maleIcon.setColorFilter(ResourcesUtil.getColor(R.color.theme_red))
                femaleIcon.setColorFilter(Color.parseColor("#bababa"))
            }
            2 -> {
                selectedGender = "female"
                femaleLL.background = ResourcesUtil.getDrawableById(R.drawable.v4_right_rounded_red)
                maleLL.background = ResourcesUtil.getDrawableById(R.drawable.v4_left_rounded_white)
                femaleText.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                maleText.setTextColor(Color.parseColor("#bababa"))
                femaleIcon.setColorFilter(ResourcesUtil.getColor(R.color.theme_red))
                maleIcon.setColorFilter(Color.parseColor("#bababa"))
            }
            0 -> {
                selectedGender = "NA"
                maleLL.background = ResourcesUtil.getDrawableById(R.drawable.v4_left_rounded_white)
                femaleLL.background = ResourcesUtil.getDrawableById(R.drawable.v4_right_rounded_white)
                maleText.setTextColor(Color.parseColor("#bababa"))
                femaleText.setTextColor(Color.parseColor("#bababa"))
                maleIcon.setColorFilter(Color.parseColor("#bababa"))
                femaleIcon.setColorFilter(Color.parseColor("#bababa"))
            }
        }
    }


    // ids 1, 2 and 3 map to "BUYER", "SELLER" and "BOTH". The chosen card gets the light red
    // background, a red title and a visible check box. The other two cards get the grey-stroke
    // background, a grey #5f5f5f title and a hidden check box. id 0 stores "NA" but restyles only
    // the first card.
    private fun onUserTypeSelected(id: Int) {
        when (id) {
            1 -> {
                selectedUserType = "BUYER"
                relativeLayout1.setBackgroundResource(R.drawable.complete_light_red_round_background)
                relativeLayout2.setBackgroundResource(R.drawable.transparent_background_grey_stroke)
                relativeLayout3.setBackgroundResource(R.drawable.transparent_background_grey_stroke)
                displayTitle1.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                displayTitle2.setTextColor(Color.parseColor("#5f5f5f"))
                displayTitle3.setTextColor(Color.parseColor("#5f5f5f"))
                checkBox1.show()
                checkBox2.gone()
                checkBox3.gone()
            }
            2 -> {
                selectedUserType = "SELLER"
                relativeLayout2.setBackgroundResource(R.drawable.complete_light_red_round_background)
                relativeLayout1.setBackgroundResource(R.drawable.transparent_background_grey_stroke)
                relativeLayout3.setBackgroundResource(R.drawable.transparent_background_grey_stroke)
                displayTitle2.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                displayTitle1.setTextColor(Color.parseColor("#5f5f5f"))
                displayTitle3.setTextColor(Color.parseColor("#5f5f5f"))
                checkBox2.show()
                checkBox1.gone()
                checkBox3.gone()
            }
            3 -> {
                selectedUserType = "BOTH"
                relativeLayout3.setBackgroundResource(R.drawable.complete_light_red_round_background)
                relativeLayout1.setBackgroundResource(R.drawable.transparent_background_grey_stroke)
                relativeLayout2.setBackgroundResource(R.drawable.transparent_background_grey_stroke)
                displayTitle3.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                displayTitle1.setTextColor(Color.parseColor("#5f5f5f"))
                displayTitle2.setTextColor(Color.parseColor("#5f5f5f"))
                checkBox3.show()
                checkBox1.gone()
                checkBox2.gone()
            }
            0 -> {
                selectedUserType = "NA"
                relativeLayout1.setBackgroundResource(R.drawable.transparent_background_grey_stroke)
                displayTitle1.setTextColor(Color.parseColor("#5f5f5f"))
                checkBox1.gone()
            }
        }
    }

    // Checks run in order and stop at the first failure, which shakes the matching label and shows
    // a toast. A whitespace-only name counts as empty because of trim. For example, a name of "  "
    // with male selected fails on the name and never reaches the gender check.
    private fun isAllDataOk(): Boolean {
        return if (name_text_box.text.toString().trim().isEmpty()) {
            AnimUtils.shake(urname)
            showToast("Enter Name")
            false
        } else if (selectedGender == "NA") {
            AnimUtils.shake(selectGenderTv)
            showToast("Select Gender")
            false
        } else true
    }

    // Only delegates to the base class, with no extra cleanup.
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
