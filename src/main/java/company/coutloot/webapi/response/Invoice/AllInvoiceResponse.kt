/*
 * Gson-mapped invoice data that can be passed in a Parcel. The same class describes both the whole
 * paged reply and each invoice inside its data list.
 */
package company.coutloot.webapi.response.Invoice

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code. That includes the nested data list, whose elements are
 * this same type. Every field is nullable, so anything absent from a given role, such as paging
 * fields on an item, is simply null.
 */
@Parcelize
data class AllInvoiceResponse(
        @SerializedName("data")
        var data: List<AllInvoiceResponse>? = null,

        @SerializedName("currentPage")
        val currentPage: Int? = null,

        @SerializedName("nextPage")
        val nextPage: Int? = null,

        @SerializedName("success")
        val success: Int? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("orderId")
        val orderId: String? = null,

        @SerializedName("orderToken")
        val orderToken: String? = null,

        @SerializedName("invoiceId")
        val invoiceId: String? = null,

        @SerializedName("date")
        val date: String? = null,

        @SerializedName("displayImage")
        val displayImage: String? = null,

        @SerializedName("invoiceUrl")
        val invoiceUrl: String? = null,

        @SerializedName("fileName")
        val fileName: String? = null,

        @SerializedName("quantity")
        val quantity: String? = null
) : Parcelable
