/*
 * Copies price and title details from a sell submit response onto the thank-you screen. The view
 * is held through a WeakReference, so getView can return null once the screen is gone, and init
 * then does nothing.
 */
package company.coutloot.newSell.thankyouScreen;

import company.coutloot.webapi.response.newsell.SellSubmitResponse;

import java.lang.ref.WeakReference;

public class FinalScreenPresenter {
    WeakReference<FinalScreenContract.View> view;

    FinalScreenContract.View getView() {
        return view.get();
    }

    public FinalScreenPresenter(FinalScreenContract.View view) {
        this.view = new WeakReference<>(view);
    }

    public void init(SellSubmitResponse sellSubmitResponse) {
        // Every level down to the price details is checked first, so a partial response sets none
        // of the fields.
        if (getView() != null && sellSubmitResponse != null && sellSubmitResponse.getProductDetail() != null && sellSubmitResponse.getProductDetail().getPriceDetails() != null) {
            // Commission and pickup charges are passed as separate strings; the view parses and
            // adds them.
            getView().setCommissionAmount(sellSubmitResponse.getProductDetail().getPriceDetails().getCommision() + "", sellSubmitResponse.getProductDetail().getPriceDetails().getPickupCharges() + "");
            getView().setProductTitle(sellSubmitResponse.getProductDetail().getTitle());
            getView().setSellingPrice(sellSubmitResponse.getProductDetail().getPriceDetails().getListedPrice());
            getView().setUserEarnings("" + sellSubmitResponse.getProductDetail().getPriceDetails().getUserEarnings());
        }
    }


}
