/*
 * Presenter for the order confirmation screen that runs three network calls: loading pending
 * orders, requesting a callback and confirming a pickup. Each call runs on the io scheduler and
 * delivers its result on the main thread. Every call shows the progress dialog first; a response
 * with success equal to 1 goes to a view callback, any other response shows the server message,
 * and errors show a common error string. All subscriptions share one CompositeDisposable that
 * onCleared disposes, and the last successful pending-orders response is kept in two public lists
 * for the getters.
 */
package company.coutloot.newConfirmation.multicheck;

import androidx.lifecycle.Lifecycle;

import company.coutloot.R;
import company.coutloot.common.BasePresenter;
import company.coutloot.common.LogUtil;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;
import company.coutloot.webapi.response.newConfirmation.pojo.OrderDetail;
import company.coutloot.webapi.response.newConfirmation.pojo.PendingOrdersResponse;
import company.coutloot.webapi.response.newsell.Address;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OrderConfirmationPresenter extends BasePresenter<OrderConfirmationContract.View> implements OrderConfirmationContract.Presenter {

    /**
     * Kept alongside attachView so the observers can reach the view directly; each onNext checks
     * it for null before using it.
     */
    private OrderConfirmationContract.View view;
    private CompositeDisposable compositeDisposable;
    /**
     * Both lists are set only by a successful getPendingOrders response and stay null until then.
     */
    public ArrayList<Address> addressList;
    public ArrayList<OrderDetail> orderDetailArrayList;

    /**
     * The disposable is created here, so any request method can be called right after
     * construction.
     */
    public OrderConfirmationPresenter(OrderConfirmationContract.View mView, Lifecycle lifecycle) {
        view = mView;
        attachView(mView, lifecycle);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getPendingOrders(String source) {
        view.showProgressDialog();
        compositeDisposable.add(
                getCallApi().getPendingOrders(source).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeWith(new DisposableObserver<PendingOrdersResponse>() {
                            @Override
                            public void onNext(PendingOrdersResponse response) {
                                LogUtil.printObject(response);
                                // The progress dialog is dismissed inside this check and before
                                // the success test, so both success and server-failure responses
                                // close it.
                                if (response != null && view != null) {
                                    view.dismissProgressDialog();
                                    if (response.success == 1) {
                                        addressList = response.userAddress;
                                        // A missing address list is replaced by a new empty list,
                                        // and an empty one is swapped for a fresh empty list, so
                                        // getAddressList never returns null after a successful
                                        // load.
                                        if (addressList == null) addressList = new ArrayList<>();
                                        else if (addressList.isEmpty()) addressList = new ArrayList<>();
                                        // The order list is stored as received, without a null
                                        // check.
                                        orderDetailArrayList = response.Order_Detail;
                                        view.setupUIOnResponse(orderDetailArrayList);
                                    } else view.showToast(response.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any error from the call ends up here; with no server message
                                // available, a fixed common error string is shown.
                                view.dismissProgressDialog();
                                view.showToast(ResourcesUtil.getString(R.string.string_common_error_message));
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    @Override
    public void requestCallBack(String orderId, String serialId) {
        // The first parameter is sent to the API as orderId, unchanged.
        view.showToast("Requesting Callback...");
        // The progress dialog stays up until onNext or onError dismisses it.
        view.showProgressDialog();
        LogUtil.printObject(orderId);
        compositeDisposable.add(
                getCallApi().requestCallBack(orderId, serialId).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeWith(new DisposableObserver<CommonResponse>() {
                            @Override
                            public void onNext(CommonResponse response) {
                                LogUtil.printObject(response);
                                if (view != null && response != null) {
                                    view.dismissProgressDialog();
                                    if (response.success == 1) {
                                        view.onCallbackSuccess();
                                    } else view.showToast(response.message);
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
                        }));
    }

    @Override
    public void confirmPickup(String orderId, String serialId, String time, int pos, String status) {
        // Every space in the slot text becomes a hyphen before sending; for example, "10 AM 12 PM"
        // is sent as "10-AM-12-PM".
        String timeSlot = time.replace(" ", "-");
        LogUtil.printObject(orderId);
        LogUtil.printObject(serialId);
        view.showProgressDialog();
        // pos is sent as its decimal string, so position 2 goes out as "2"; orderId, serialId and
        // status pass through unchanged.
        compositeDisposable.add(
                getCallApi().confirmPickup(orderId, serialId, timeSlot, String.valueOf(pos), status).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeWith(new DisposableObserver<CommonResponse>() {
                            @Override
                            public void onNext(CommonResponse response) {
                                LogUtil.printObject(response);
                                if (response != null && view != null) {
                                    view.dismissProgressDialog();
                                    if (response.success == 1) {
                                        // A confirmed pickup is reported only through
                                        // onPickupSuccess; failure responses only show the server
                                        // message.
                                        view.onPickupSuccess();
                                    } else view.showToast(response.message);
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
                        }));
    }

    @Override
    public ArrayList<Address> getAddressList() {
        // Returns null until a pending-orders load has succeeded.
        return addressList;
    }

    @Override
    public ArrayList<OrderDetail> getOrder_DetailList() {
        // May be null before the first successful load, or when a successful response carried no
        // order list.
        return orderDetailArrayList;
    }

    @Override
    public void onCleared() {
        // Disposal is skipped when nothing was ever added. When it runs, unfinished requests are
        // cancelled so their callbacks no longer reach the view, and any request added afterwards
        // is disposed as soon as it is added.
        if (compositeDisposable != null && compositeDisposable.size() > 0) {
            LogUtil.info("CompositeDisposable : ", compositeDisposable.size() + " Request Disposed");
            compositeDisposable.dispose();
        }
    }
}
