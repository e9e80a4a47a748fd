/*
 * Presenter for the sold-order confirmation screen that sends server requests and reports the
 * results back to its view. Each action fetches the shared CallApi instance on first use and shows
 * a progress dialog. It then runs the request on an io thread and handles the CommonResponse on
 * the main thread. A response with success 1 triggers the view's success callback; otherwise the
 * server's message is shown as a toast, and a stream error dismisses the dialog and shows the
 * common error string.
 */
package company.coutloot.myStore.sold;

import company.coutloot.R;
import company.coutloot.common.LogUtil;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OrderConfSoldPresenter implements OrderConfSoldContract.Presenter {

  /**
   * Set once in the constructor; onNext checks it for null before using it.
   */
  private OrderConfSoldContract.View view;
  /**
   * Created on the first request rather than in the constructor.
   */
  private CallApi callApi;

  public OrderConfSoldPresenter(OrderConfSoldContract.View view) {
    this.view = view;
  }

  @Override
  public void requestCallBack(String productSerialNo, String productImage) {
    if (callApi == null) {
      callApi = CallApi.getInstance();
    }
    view.showToast("Requesting Callback ...");
    view.showProgressDialog();
    LogUtil.printObject(productSerialNo);
    callApi.requestCallBack(productSerialNo, productImage)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new DisposableObserver<CommonResponse>() {
        @Override
        public void onNext(CommonResponse response) {
          LogUtil.printObject(response);
          // A null response leaves the progress dialog open, since the dialog is dismissed only
          // inside this check.
          if (view != null && response != null) {
            view.dismissProgressDialog();
            if (response.success == 1) {
              view.onCallbackSuccess();
            } else {
              view.showToast(response.message);
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          view.dismissProgressDialog();
          view.showToast(ResourcesUtil.getString(R.string.string_common_error_message));
        }

        @Override
        public void onComplete() {

        }
      });
  }

  @Override
  public void cancelProduct(String productSerialNumber, String productImage, String cancellingReason) {
    if (callApi == null) {
      callApi = CallApi.getInstance();
    }
    view.showProgressDialog();
    callApi.requestCallBack(productSerialNumber, productImage)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new DisposableObserver<CommonResponse>() {
        @Override
        public void onNext(CommonResponse response) {
          LogUtil.printObject(response);
          if (response != null && view != null) {
            view.dismissProgressDialog();
            if (response.success == 1) {
              // The serial number is captured from the method argument, so the view learns which
              // product the response belongs to.
              view.onCancelProductSuccess(productSerialNumber);
            } else {
              view.showToast(response.message);
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          view.dismissProgressDialog();
          view.showToast(ResourcesUtil.getString(R.string.string_common_error_message));
        }

        @Override
        public void onComplete() {

        }
      });
  }
}
