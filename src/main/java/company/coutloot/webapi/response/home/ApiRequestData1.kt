/*
 * Mirrors ApiRequestData but drops userType, keeps filterData as a plain string, and is
 * Parcelable.
 */
package company.coutloot.webapi.response.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ApiRequestData1(
    val sortCondition: String,
    val limit: String,
    val pageNo: String,
    val productType: String,
    val extraParam: String,
    val filterData: String
) : Parcelable, Serializable
