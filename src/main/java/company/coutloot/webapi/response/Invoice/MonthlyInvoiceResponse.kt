/*
 * Gson-mapped reply listing monthly invoices. One class serves as both the outer envelope and each
 * month entry in data.
 */
package company.coutloot.webapi.response.Invoice

import com.google.gson.annotations.SerializedName

/**
 * Unlike AllInvoiceResponse this is not Parcelable. Both data and status are var, so they can be
 * reassigned after parsing.
 */
data class MonthlyInvoiceResponse(
    @SerializedName("data")
    var data: List<MonthlyInvoiceResponse>? = null,

    @SerializedName("success")
    val success: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("displayId")
    val displayId: String? = null,

    @SerializedName("month")
    val month: String? = null,

    @SerializedName("year")
    val year: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("fileName")
    val fileName: String? = null,

    @SerializedName("fileUrl")
    val fileUrl: String? = null
)
