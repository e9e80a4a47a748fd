package company.coutloot.sell_revamp.fragments

import android.net.Uri
import company.coutloot.utils.HelperMethodsKotlin
import kotlin.jvm.internal.Ref

private fun AddDetailsFrag.storeBase64Of(uriCropped: Uri?, base64Str: Ref.ObjectRef<String>) {
    // Writes through the Ref so the caller sees the result; toString() means a null conversion is
    // stored as the text "null", never as null.
    base64Str.element = HelperMethodsKotlin.convertUriToBase64(requireActivity(), uriCropped).toString()
}
