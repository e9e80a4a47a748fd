/*
 * Shows a full-screen sheet where the user picks Hindi or English, previews a few labels in the
 * picked language, and applies it on save. onViewCreated reads the arguments, attaches an empty
 * adapter and then fills it from createLanguageList, which also reads the stored language code.
 * Tapping a row reaches onClick through OnItemClicked; it updates selectedLangCode and relabels
 * the sheet through changeLanguage. The save button logs analytics, applies selectedLangCode and
 * returns the app to home. selectLanguageStr is set only in createLanguageList, from the stored
 * code.
 */
package company.coutloot.newProfile.bottom_sheets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ChangeLanguageLayoutBinding
import company.coutloot.newProfile.LanguageSelectionAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.SharedPreferences

class ChangeLanguageBottomFragment : BaseBottomSheetDialogFragment(), OnItemClicked {

    lateinit var binding: ChangeLanguageLayoutBinding
    private lateinit var langAdapter: LanguageSelectionAdapter
    private var langArrayList = ArrayList<GenericLanguageItem>()
    private var selectedLangCode = ""
    private var selectLanguageStr = ""
    private var from = ""
    private var showCloseButton = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ChangeLanguageLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // When "from" is absent, getString returns null and toString() gives the text "null",
            // so neither screen_name branch on save matches.
            from = arguments?.getString("from").toString()
            showCloseButton = arguments?.getBoolean("showCloseButton", true) ?: true

        }
        // The adapter must be assigned before createLanguageList runs, because that method calls
        // langAdapter.updateList and the lateinit field would throw if unset.
        langAdapter = LanguageSelectionAdapter(requireContext(), ArrayList(),  this)
        binding.langRecyclerView.adapter = langAdapter
        createLanguageList()

        if (showCloseButton) {
            binding.closeBtn.show()
        } else {
            binding.closeBtn.gone()
        }
        binding.closeBtn.setSafeOnClickListener {
            dismiss()
        }

        binding.saveBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_SELECT_LANGUAGE", Bundle())
            val data = HashMap<String, Any?>()
            data["language"] = selectLanguageStr
            // screen_name is added only for "Home" or "Account"; any other value, including
            // "null", sends only the language key.
            if (from == "Home") {
                data["screen_name"] = "Home"
            } else if (from == "Account") {
                data["screen_name"] = "Account"
            }
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Language", data)
            // selectedLangCode is the stored code unless a row was tapped since the sheet opened.
            HelperMethods.setAppLanguage(selectedLangCode)
            HelperMethods.closeEverythingOpenHome(requireActivity())
            dismiss()
        }
    }

    private fun createLanguageList() {
        langArrayList = ArrayList()
        langArrayList.add(GenericLanguageItem("Hindi - हिंदी", "hi", false, R.drawable.ic_a_in_hindi))
        langArrayList.add(GenericLanguageItem("English", "en", false, R.drawable.ic_a_in_english))
        selectedLangCode = SharedPreferences.getLanguage(requireContext());

        // For example, a stored "hi" gives "hindi", "en" gives "english", and an empty or other
        // code gives "default".
        selectLanguageStr = if (selectedLangCode == "hi") { "hindi" } else if (selectedLangCode == "en") { "english" } else { "default" }

        // Only the row whose code equals the stored one is marked; if the stored code is neither
        // "hi" nor "en", no row starts selected.
        for (item in langArrayList.withIndex()) {
            if(item.value.langCode == selectedLangCode){
                item.value.selected = true
            }
        }
        langAdapter.updateList(langArrayList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the no-title theme to
        // apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar)
    }

    @SuppressLint("WrongConstant")
    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so sizing to full screen and pinning
        // it to the top is done in onStart.
        dialog?.window?.let { dialogWindow ->
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialogWindow.setWindowAnimations(R.style.BottomSheetAnimations)
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialogWindow.statusBarColor = Color.TRANSPARENT
            dialogWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            dialogWindow.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }
    }

    override fun onClick(data: GenericLanguageItem) {
        // Codes other than "hi" and "en" log no event, but they still update the selection and the
        // labels.
        when (data.langCode) {
            "hi" -> {
                EventLogAnalysis.logCustomNewEvent("MYACCOUNT_HINDI", Bundle())
            }
            "en" -> {
                EventLogAnalysis.logCustomNewEvent("MYACCOUNT_ENGLISH", Bundle())
            }
        }

        selectedLangCode = data.langCode
        changeLanguage(selectedLangCode)
    }

    // Previews the labels in the chosen language before it is saved
    private fun changeLanguage(langCode: String) {
        // Strings are read through the returned context's resources, so the three labels change
        // while the rest of the screen keeps its current language; the !! throws if setLocale
        // returns null.
        val context: Context = HelperMethodsKotlin.setLocale(requireContext(), langCode)!!
        val resources = context.resources
        binding.selectLabel1.text = resources.getString(R.string.choose_your_language)
        binding.selectLabel2.text = resources.getString(R.string.choose_your_preferred_language)
        binding.saveBtn.text = resources.getString(R.string.choose)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
