/*
 * Holds one incentive row: a header and timeline shown as text and an integer price shown as an
 * amount, defaulting to empty strings and 0. It is Serializable so SellerIncentiveBean's list can
 * be written into a Parcel.
 */
package company.coutloot.newSell.thankyouScreen.sellerIncentive;

import java.io.Serializable;

public class SellerIncentiveData implements Serializable {
    public String header = "";
    public String timeline = "";
    public Integer price = 0;

    public SellerIncentiveData() {
    }

    public SellerIncentiveData(String header, String timeline, Integer price) {
        this.header = header;
        this.timeline = timeline;
        this.price = price;
    }
}
