/*
 * Requests a suggested title for an image from the backend and passes it to the view. CallApi's
 * observable is subscribed on the RxJava io scheduler and observed on the Android main thread, so
 * the network work stays off the UI thread while onSellTitleResponse runs on it. The view gets an
 * empty string when the response has no title or the call fails.
 */
package company.coutloot.newSell.selltitle;

import company.coutloot.common.LogUtil;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.newsell.ImageTitleResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SellTitlePresenter implements SellTitleContract.Presenter {
    /**
     * Set once by the constructor and used later from the observer callbacks.
     */
    SellTitleContract.View view = null;

    public SellTitlePresenter(SellTitleContract.View view) {
        this.view = view;
    }


    @Override
    public void getTitleOfImage(String imagePath, String userId, String deviceId) {

        LogUtil.printObject(imagePath);
        CallApi.getInstance().getTitleOfImage(imagePath, userId, deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<ImageTitleResponse>() {
                    @Override
                    public void onNext(ImageTitleResponse imageTitleResponse) {
                        LogUtil.printObject(imageTitleResponse);

                        if (imageTitleResponse != null) {
                            String imageTitle = imageTitleResponse.imageTitle;
                            // A missing title becomes "" so the view always receives a non-null
                            // string.
                            if (imageTitle == null) {
                                view.onSellTitleResponse("");
                            } else {
                                view.onSellTitleResponse(imageTitle);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors use the same empty-string callback, so the view cannot tell a
                        // failed call from an image with no title.
                        view.onSellTitleResponse("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
