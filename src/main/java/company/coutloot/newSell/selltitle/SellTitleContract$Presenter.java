package company.coutloot.newSell.selltitle;

import android.annotation.SuppressLint;

/**
 * Contract for turning an uploaded image into a suggested listing title; the answer comes back
 * through the paired view.
 */
public interface SellTitleContract$Presenter {


    @SuppressLint("CheckResult")
    void getTitleOfImage(String imagePath,String userId,String deviceId);

}
