package company.coutloot.newSell.selltitle;

import company.coutloot.common.BaseView;

public interface SellTitleContract$View extends BaseView {

    /**
     * Receives the suggested title; an empty string means none was found or the request failed.
     */
    void onSellTitleResponse(String title);
}
