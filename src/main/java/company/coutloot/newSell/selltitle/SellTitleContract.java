/*
 * Pairs the sell title view with a presenter that requests a title for an image path, sending the
 * user and device ids along.
 */
package company.coutloot.newSell.selltitle;

import android.annotation.SuppressLint;

import company.coutloot.common.BaseView;

public interface SellTitleContract {

    interface View extends BaseView {

        /**
         * Receives the suggested title; an empty string means none was found or the request failed.
         */
        void onSellTitleResponse(String title);
    }

    /**
     * Contract for turning an uploaded image into a suggested listing title; the answer comes back
     * through the paired view.
     */
    interface Presenter {


        @SuppressLint("CheckResult")
        void getTitleOfImage(String imagePath,String userId,String deviceId);

    }
}
