/*
 * Holds product id, SKU, source, amount and language with empty or zero defaults; @Parcelize makes
 * it Parcelable.
 */
package company.coutloot.webapi.request.chat_revamp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartChatRequest(
    var productId: String = "",
    var sku: String = "",
    var source: String = "",
    var amount: Int = 0,
    var targetLanguage: String = ""
) : Parcelable
