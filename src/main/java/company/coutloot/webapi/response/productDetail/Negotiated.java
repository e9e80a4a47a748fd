/*
 * Holds a negotiated offer's price, end time, percent off and offer text as a Serializable object.
 * offerText is public, and the other fields are read through getters.
 */
package company.coutloot.webapi.response.productDetail;

import java.io.Serializable;

public class Negotiated implements Serializable {

    private final static long serialVersionUID = 6308157713438530835L;
    private Integer price;
    private String endTime;
    private Integer percentOff;
    public String offerText = null;

    public String getEndTime() {
        return endTime;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPercentOff() {
        return percentOff;
    }
}
