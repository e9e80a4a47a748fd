package company.coutloot.newSell.thankyouScreen;

import company.coutloot.common.BaseView;

/**
 * Setters for the thank-you screen; the presenter passes every value as an already formatted
 * string.
 */
public interface FinalScreenContract$View extends BaseView {

    void setProductTitle(String title);
    void setSellingPrice(String price);
    void setCommissionAmount(String sCommission,String sShipping);
    void setUserEarnings(String price);

}
