/*
 * One sale entry mapped by Gson: each annotated field takes the JSON key of the same name, and the
 * dates, discount and status all arrive as Strings.
 */
package company.coutloot.webapi.response.closetOnSale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Offer implements Serializable {
    @SerializedName("sellerId")
    @Expose
    public String sellerId;
    @SerializedName("saleId")
    @Expose
    public String saleId;
    @SerializedName("startDate")
    @Expose
    public String startDate;
    @SerializedName("endDate")
    @Expose
    public String endDate;
    @SerializedName("percentOff")
    @Expose
    public String percentOff;
    public boolean isSaleEndInProgress = false;
    public boolean shouldGlow = false;
    @SerializedName("status")
    @Expose
    public String status;
    private static final long serialVersionUID = -8389290857512861028L;

}
