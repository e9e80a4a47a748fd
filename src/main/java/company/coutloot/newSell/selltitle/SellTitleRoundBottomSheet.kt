/*
 * Shows a bottom sheet with an editable title field, a header line and back, retry and next
 * controls. Each tap is forwarded to a registered listener as a code: 0 retry, 1 next, 2 back. The
 * setters must run before the view is created, because onCreateView copies their values into the
 * widgets only once. On creation it focuses the title field, asks for the keyboard and makes the
 * dialog window resize for soft input. Back also calls onBackPressed on the host when it is a
 * NewSellActivity2.
 */
package company.coutloot.newSell.selltitle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import company.coutloot.R
import company.coutloot.newSell.sell2.NewSellActivity2

class SellTitleRoundBottomSheet : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Must be set before any tap, because onClick dereferences it with `!!`.
     */
    private var onBottomSheetButtonClicked: OnBottomSheetButtonClicked? = null
    /**
     * Read only in onCreateView; changing it later does not affect the button.
     */
    private var showRetry = false
    /**
     * These widgets are assigned in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sellTitleEditText: EditText
    lateinit var retryButton: TextView
    lateinit var nextButton: TextView
    lateinit var textView: TextView
    lateinit var titleSheetCL: ConstraintLayout
    /**
     * Only seeds the edit text. The user's typing lives in sellTitleEditText, not here.
     */
    private var title = ""
    private var titleHintHeader = ""

    fun setOnBottomSheetButtonClicked(listener: OnBottomSheetButtonClicked?) {
        onBottomSheetButtonClicked = listener
    }

    internal fun setShowRetry(showRetry: Boolean) {
        this.showRetry = showRetry
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(
            R.layout.fragment_bottom_sheet, container, false
        )
        sellTitleEditText = rootView.findViewById(R.id.new_sell_product_title)
        retryButton = rootView.findViewById(R.id.retryButton)
        nextButton = rootView.findViewById(R.id.nextButton)
        textView = rootView.findViewById(R.id.textView)
        titleSheetCL = rootView.findViewById(R.id.titleSheetCL)

        sellTitleEditText.setText("" + title)

        // The keyboard appears only if the field accepts focus.
        showKeyboard(sellTitleEditText)
        sellTitleEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        textView.text = "" + titleHintHeader

        // The dialog may be null here, in which case the soft-input mode is left unchanged.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        if (showRetry) {
            retryButton.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's layout space, so the other controls do not shift when
            // retry is hidden.
            retryButton.visibility = View.INVISIBLE
        }

        rootView.findViewById<ImageView>(R.id.backBtn).setOnClickListener(this)
        retryButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
        // Taps on the container reach onClick but match no branch, so they do nothing.
        titleSheetCL.setOnClickListener(this)
        return rootView
    }

    private fun showKeyboard(view: View?) {
        if (view == null) {
            return
        }
        if (view.requestFocus()) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Back notifies the listener first, then pops the host activity; retry and next only notify.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.backBtn -> {
                onBottomSheetButtonClicked!!.onButtonClicked(2)
                if (activity is NewSellActivity2) (activity as NewSellActivity2).onBackPressed()
            }
            R.id.retryButton -> {
                onBottomSheetButtonClicked!!.onButtonClicked(0)
            }
            R.id.nextButton -> {
                onBottomSheetButtonClicked!!.onButtonClicked(1)
            }
        }
    }

    /**
     * toggleSoftInput flips the keyboard's current visibility rather than forcing it closed.
     */
    fun hideKeyboard() {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    fun setTitleStr(title: String) {
        this.title = title
    }

    fun setTitleHeaderHint(title: String) {
        this.titleHintHeader = title
    }

    /**
     * The dialog uses this style resource instead of the default bottom sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornerBottomSheetTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
