package company.coutloot.sell_revamp.fragments

import android.net.Uri
import company.coutloot.utils.HelperMethodsKotlin

internal fun AddDetailsFrag.convertToBase64Job(uriCropped: Uri): String {
    // toString() means a null conversion is returned as the text "null", never as null.
    return HelperMethodsKotlin.convertUriToBase64(requireActivity(), uriCropped).toString()
}
