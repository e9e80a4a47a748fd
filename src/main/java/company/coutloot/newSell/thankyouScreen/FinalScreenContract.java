/*
 * Declares what the thank-you screen after a sale shows: the product title, selling price,
 * commission with shipping charge, and the seller's earnings.
 */
package company.coutloot.newSell.thankyouScreen;

import company.coutloot.common.BaseView;

public interface FinalScreenContract {

    /**
     * Setters for the thank-you screen; the presenter passes every value as an already formatted
     * string.
     */
    interface View extends BaseView {

        void setProductTitle(String title);
        void setSellingPrice(String price);
        void setCommissionAmount(String sCommission,String sShipping);
        void setUserEarnings(String price);

    }
}
