/*
 * Gson-mapped reply that wraps a list of Offer entries together with session and success.
 */
package company.coutloot.webapi.response.closetOnSale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SaleHistoryResp implements Serializable {
    @SerializedName("session")
    @Expose
    public String session;
    @SerializedName("success")
    @Expose
    public Integer success;
    /**
     * The JSON key is data, not offers; the list stays null when that key is absent from the
     * reply.
     */
    @SerializedName("data")
    @Expose
    public List<Offer> offers = null;
    private static final long serialVersionUID = -2553825261110557124L;


}
