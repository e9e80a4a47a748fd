/*
 * A base bottom sheet that gives subclasses shared helpers: a non-cancelable progress dialog,
 * showing and hiding the soft keyboard, info and debug toasts, and a launcher for multiple
 * permissions. The progress dialog is built in onCreate and made non-cancelable in onCreateView,
 * so both lifecycle calls must run before showProgressDialog or dismissProgressDialog, or the
 * lateinit field throws. Every sheet uses the rounded corner theme.
 */
package company.coutloot.common.widgets

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdesekamdem.library.mdtoast.MDToast
import company.coutloot.R
import company.coutloot.utils.HelperMethods

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var multiplePermissionCallback: ActivityResultCallback<Map<String, Boolean>>? =
        null
    private lateinit var loadingDialog: Dialog

    /**
     * The launcher is registered in onCreate because an activity result must be registered before
     * the fragment starts. Its result goes to multiplePermissionCallback only when that callback
     * is non-null.
     */
    private lateinit var multiplePermissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = ProgressDialog(activity, R.style.MyTheme)
        multiplePermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                multiplePermissionCallback?.onActivityResult(it)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loadingDialog.setCancelable(false)
        return inflater.inflate(R.layout.fragment_common_bottom_sheet, container, false)
    }


    open fun openKeyBoard(view: View) {
        // The soft input is requested only after the view has taken focus, since the input method
        // acts on the focused view.
        if (view.requestFocus()) {
            val methodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            methodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    open fun closeKeyBoard(view: View) {
        if (view.requestFocus()) {
            val methodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            methodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun showToast(msg: String?) {
        // A null or empty message, or a fragment with no context, shows no toast.
        if (context != null && !msg.isNullOrEmpty()) {
            HelperMethods.materialToast(context as Context, msg, MDToast.TYPE_INFO)
        }
    }

    open fun showProgressDialog(message: String = "") {
        // The isShowing check keeps repeated calls from showing the dialog again.
        if (!loadingDialog.isShowing)
            loadingDialog.show()
    }

    open fun dismissProgressDialog() {
        // Exceptions from dismissing are printed and swallowed, so callers can dismiss without
        // checking first.
        try {
            if (loadingDialog.isShowing)
                loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showDebugToast(msg: String?) {
        if (context != null && !msg.isNullOrEmpty()) {
            HelperMethods.debugToast(context as Context, msg)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornerBottomSheetTheme
    }
}
