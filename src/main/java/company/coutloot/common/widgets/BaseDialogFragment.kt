/*
 * A base dialog fragment with the same helpers as the bottom sheet base: a non-cancelable progress
 * dialog, info and debug toasts, and a launcher for multiple permissions, styled with the dialog
 * fragment theme. Unlike the bottom sheet, it creates the progress dialog in onCreateView, so
 * showProgressDialog and dismissProgressDialog work only once the view exists; before that the
 * lateinit field throws.
 */
package company.coutloot.common.widgets

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.valdesekamdem.library.mdtoast.MDToast
import company.coutloot.R
import company.coutloot.utils.HelperMethods

open class BaseDialogFragment : DialogFragment() {
    private var multiplePermissionCallback: ActivityResultCallback<Map<String, Boolean>>? =
        null
    private lateinit var loadingDialog: Dialog

    private lateinit var multiplePermissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // A new progress dialog is built each time the view is created, and it replaces the one
        // made for any earlier view.
        loadingDialog = ProgressDialog(activity, R.style.MyTheme)
        loadingDialog.setCancelable(false)
        return inflater.inflate(R.layout.fragment_common_bottom_sheet, container, false)
    }


    open fun showToast(msg: String?) {
        if (context != null && !msg.isNullOrEmpty()) {
            HelperMethods.materialToast(context as Context, msg, MDToast.TYPE_INFO)
        }
    }

    open fun showProgressDialog(message: String) {
        if (!loadingDialog.isShowing)
            loadingDialog.show()
    }

    open fun dismissProgressDialog() {
        // Failures to dismiss are printed rather than thrown.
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
        return R.style.DialogFragmentStyle
    }
}
