package company.coutloot.webapi.response.newCart

import androidx.annotation.Keep

@Keep
data class XCartProduct(

        val products: List<XProduct>,

        val vendorCartSummary: List<XVendorCartSummary>,
        private val vendorName: String
){
    // Single-entry list holding the last summary's display value, or "" when there is none
    fun getPackageTotalList(): ArrayList<String>{
        val response = arrayListOf<String>().apply {
            add("")
        }
        // Guards a null list that Gson can leave despite the non-null type.
        if(vendorCartSummary == null) return response
        if(vendorCartSummary.isEmpty()) return response
        // Uses only the last summary entry; with summaries "A","B" the result is ["B"].
        response[0] = "${vendorCartSummary[vendorCartSummary.size -1].displayValue}"
        return response
    }
}
