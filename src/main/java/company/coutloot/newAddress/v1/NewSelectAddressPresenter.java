/*
 * Drives the address screen. It keeps a stack of page codes for back navigation and runs the
 * address list, pincode check, add and edit requests on the io scheduler, with results delivered
 * on the Android main thread. The view is held through a weak reference so a pending request does
 * not keep it alive, and every callback re-reads it and returns early once it is gone. isSell
 * decides whether a chosen or newly added address leads to openCamera with its id or to
 * setDataAndExit with the model.
 */
package company.coutloot.newAddress.v1;

import company.coutloot.R;
import company.coutloot.common.LogUtil;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.address.newAddrs.AddAddrsResp;
import company.coutloot.webapi.response.address.newAddrs.AddressModel;
import company.coutloot.webapi.response.address.newAddrs.AddrsListResp;
import company.coutloot.webapi.response.newsell.PincodeCheck;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

public class NewSelectAddressPresenter {
    private CallApi network;
    /**
     * Page codes pushed onto backStack and matched in onBackPress's switch; only their
     * distinctness matters, and being final with constant initialisers lets them serve as case
     * labels.
     */
    private final int addAddressPage = 12;
    private final int addressListpage = 13;
    private final int editAddressPage = 14;

    /**
     * Pages shown, newest on top: openAddNewAddressPage pushes 12, openEditNewAddressPage pushes
     * 14, and a successful list load pushes 13 unless 13 is already anywhere in the stack.
     */
    private Stack<Integer> backStack = new Stack();

    /**
     * Fixed at construction and read in onAddresSelected and addNewAddress.
     */
    private boolean isSell;

    private WeakReference<NewSelectAddressContract.View> view;

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Read on the initial list draw and on the return through onBackPress, so a change made via
     * setShowDelete takes effect at the next draw, not the current one.
     */
    private boolean showDelete = false;

    NewSelectAddressPresenter(NewSelectAddressContract.View view, boolean isSell) {
        this.view = new WeakReference<>(view);
        this.isSell = isSell;
    }


    public NewSelectAddressContract.View getView() {
        return view.get();
    }

    public boolean checkView() {
        return view.get() != null;
    }

    /**
     * network is never assigned in this class, so each call returns CallApi.getInstance() and
     * stores nothing.
     */
    public CallApi getNetwork() {
        if (network == null) return CallApi.getInstance();
        return network;
    }

    /**
     * Calls showCheckingPincode at once, so the view must be present when this method is called. A
     * success value of 1 means serviceable; any other value calls onNonServiceablePincode and
     * toasts the server message. A failed request calls onAPIError plus the generic error text. If
     * the view is gone when the answer arrives, pincodeServicable is not called at all.
     */
    public void checkPincodeForSelectedPlace(String pincode, NewSelectAddressContract.Presenter.OnPincodeServicable pincodeServicable) {
        getView().showCheckingPincode();
        getNetwork().checkPincode(pincode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PincodeCheck>() {
                    @Override
                    public void onNext(PincodeCheck check) {
                        LogUtil.printObject(check);
                        if (check.getSuccess() == 1) {
                            if (getView() == null) return;
                            pincodeServicable.onPincodeServicable();
                        } else {
                            if (getView() == null) return;
                            pincodeServicable.onNonServiceablePincode();
                            getView().showToast(check.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        pincodeServicable.onAPIError();
                        getView().showToast(ResourcesUtil.getString(R.string.string_common_error_message));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the page before recording it and records nothing when the view is gone, so the stack
     * lists only pages that were actually shown.
     */
    public void openAddNewAddressPage() {
        if (getView() == null) return;
        getView().openNewAddressInputPage();
        backStack.push(addAddressPage);
    }

    public void openEditNewAddressPage(AddressModel addressModel) {
        if (getView() == null) return;
        getView().openEditNewAddressPage(addressModel);
        backStack.push(editAddressPage);
    }

    /**
     * Checks the chosen address's pincode before accepting it, with a progress indicator around
     * the request. On success 1, a sell flow opens the camera with addressId and otherwise model
     * goes back through setDataAndExit. Any other value shows the pickup-unavailable toast and
     * leaves the user on the list. Progress is turned off on every path that still has a view.
     */
    public void onAddresSelected(String addressId, String pincode, AddressModel model) {
        if (getView() != null) {
            getView().changeProgress(true);
        }
        getNetwork().checkPincode(pincode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PincodeCheck>() {
                    @Override
                    public void onNext(PincodeCheck check) {
                        LogUtil.printObject(check);
                        if (check.getSuccess() == 1) {
                            if (getView() == null) return;
                            getView().changeProgress(false);
                            if (isSell) {
                                LogUtil.toastObject(check);
                                getView().openCamera(addressId);
                            } else if (checkView()) {
                                getView().setDataAndExit(model);
                            }
                        } else {
                            if (getView() == null) return;
                            getView().showToast("Pickup not available at this address. Select or add another address");
                            getView().changeProgress(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().changeProgress(false);
                        getView().showToast(ResourcesUtil.getString(R.string.string_common_error_message));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    ArrayList<AddressModel> addressModelArrayList;

    /**
     * The view must be present at call time. Success 1 records the list page, caches the list for
     * onBackPress and draws it. Any other value opens the new-address input page instead, without
     * pushing the add page code.
     */
    public void initAddressList() {
        getView().showLoader();
        getNetwork().addressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AddrsListResp>() {
                    @Override
                    public void onNext(AddrsListResp resp) {
                        if (getView() == null) return;
                        getView().hideLoader();
                        LogUtil.printObject(resp);
                        if (resp.getSuccess() == 1) {
                            // search returns -1 only when 13 is absent, so a reload never adds a
                            // second list entry; a stack of [13, 12] is left as it is.
                            if (backStack.search(addressListpage) == -1) {
                                backStack.push(addressListpage);
                            }
                            addressModelArrayList = resp.getData();
                            getView().showAddressListUI(addressModelArrayList, showDelete);
                        } else {
                            getView().openNewAddressInputPage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().hideLoader();
                        getView().showToast(ResourcesUtil.getString(R.string.string_common_error_message));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The arguments are passed to the API in a different order from this signature, with latitude
     * and longitude before instructions; keep both lists in sync when changing either.
     */
    public void addNewAddress(String name,
                              String phone,
                              String alternateNumber,
                              String flatNo,
                              String area,
                              String city,
                              String state,
                              String addressType,
                              String pincode,
                              String instructions,
                              String latitude,
                              String longitude) {
        getView().showProgressDialog();
        getNetwork().newAddAddress2(name, phone, alternateNumber, flatNo, area, city, state, addressType, pincode, latitude, longitude, instructions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AddAddrsResp>() {
                    @Override
                    public void onNext(AddAddrsResp resp) {
                        if (getView() == null) return;
                        getView().dismissProgressDialog();
                        LogUtil.printObject("AddAddressResponse:",resp);
                        // On success 1 it is the returned address, not the entered fields, that
                        // reaches the view: its id for the camera in a sell flow, or the whole
                        // model for setDataAndExit. Otherwise the server message is toasted and
                        // the form stays open.
                        if (resp.getSuccess() == 1) {
                            LogUtil.printObject(resp);
                            getView().showToast("Address added successfully.");
                            if (isSell)
                                getView().openCamera(resp.getAddress().getAddressId());
                            else getView().setDataAndExit(resp.getAddress());
                        } else {
                            getView().showToast(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().dismissProgressDialog();
                        getView().showToast(ResourcesUtil.getString(R.string.string_common_error_message));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike addNewAddress, the arguments reach editAddress2 in this signature's order, with
     * addressId between instructions and the coordinates. Success 1 exits through setDataAndExit
     * with the server's copy of the address whatever isSell is, and other values toast the server
     * message.
     */
    public void editAddress(String name,
                            String phone,
                            String alternateNumber,
                            String flatNo,
                            String area,
                            String city,
                            String state,
                            String addressType,
                            String pincode,
                            String instructions,
                            String addressId,
                            String latitude,
                            String longitude) {
        getView().showProgressDialog();
        getNetwork().editAddress2(name, phone, alternateNumber, flatNo, area, city, state, addressType, pincode, instructions, addressId, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AddAddrsResp>() {
                    @Override
                    public void onNext(AddAddrsResp resp) {
                        if (getView() == null) return;
                        getView().dismissProgressDialog();
                        LogUtil.printObject(resp);
                        if (resp.getSuccess() == 1) {
                            getView().showToast("Address Updated successfully");
                            getView().setDataAndExit(resp.getAddress());
                        } else {
                            getView().showToast(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().dismissProgressDialog();
                        getView().showToast(ResourcesUtil.getString(R.string.string_common_error_message));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the stored user name up to three times; a null or empty name reaches the view as an
     * empty string, so setRegisteredName never receives null.
     */
    public void getResigteredName() {
        getView().setRegisteredName(HelperMethods.get_user_name() == null || HelperMethods.get_user_name().isEmpty() ? "" : HelperMethods.get_user_name());
    }

    /**
     * The same rule applies to the mobile number: a null value becomes an empty string before
     * setRegisteredNumber.
     */
    public void getResigteredNumber() {
        getView().setRegisteredNumber(HelperMethods.get_user_mobile_number() == null || HelperMethods.get_user_mobile_number().isEmpty() ? "" : HelperMethods.get_user_mobile_number());
    }

    /**
     * Returns true when there is no earlier page to go back to and false when it redrew one. It
     * pops the current page, then shows whatever is now on top. For example, the stack [13, 14]
     * after opening an edit from the list pops 14 and redraws the cached list, returning false.
     * With only [13] the pop empties the stack and the result is true.
     */
    public boolean onBackPress() {
        if (backStack.empty())
            return true;
        else
            backStack.pop();

        if (backStack.empty())
            return true;

        // peek leaves the redrawn page on the stack, so the next back press pops it in turn.
        switch (backStack.peek()) {
            case addressListpage:
                if (getView() == null) return false;
                getView().showAddressListUI(addressModelArrayList, showDelete);
                return false;

            case addAddressPage:
                if (getView() == null) return false;
                getView().openNewAddressInputPage();
                return false;

            case editAddressPage:
                if (getView() == null) return false;
                getView().editAddressView();
                return false;
        }
        return true;
    }

    /**
     * Forwards straight to the view without pushing a page code, unlike openEditNewAddressPage.
     */
    public void showAddressEditFromHomePage(AddressModel model) {
        if (getView() != null) {
            getView().showAddressEditFromHomePage(model);
        }
    }
}
