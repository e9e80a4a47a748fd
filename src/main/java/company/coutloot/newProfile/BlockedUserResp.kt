/*
 * Gson shape of the blocked-users reply; the activity reads data only when success is 1.
 */
package company.coutloot.newProfile

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BlockedUserResp(
    @SerializedName("success")
    val success:Int,
    @SerializedName("session")
    private val session:String,
    @SerializedName("data")
    val data:ArrayList<DataResp>
)
