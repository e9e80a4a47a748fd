/*
 * Declares the address selection screen's view calls and the callback for a pincode check. The
 * view covers loaders, the address list, opening the add, edit and camera pages, the user's
 * registered name and number, and returning a chosen address. OnPincodeServicable reports one of
 * three outcomes of the check.
 */
package company.coutloot.newAddress.v1;

import company.coutloot.common.BaseView;
import company.coutloot.webapi.response.address.newAddrs.AddressModel;
import java.util.ArrayList;

public interface NewSelectAddressContract {

    /**
     * Screen contract driven by NewSelectAddressPresenter; all calls arrive on the Android main
     * thread.
     */
    interface View extends BaseView {

        /**
         * true shows the progress view, false hides it.
         */
        void changeProgress(boolean progressViewVisible);

        /**
         * Returns the chosen address to the caller and closes the screen.
         */
        void setDataAndExit(AddressModel addressModel);

        /**
         * Opens the camera for the address with this id.
         */
        void openCamera(String addressId);

        void showLoader();

        void hideLoader();

        /**
         * showDelete is passed through unchanged from the presenter's flag.
         */
        void showAddressListUI(ArrayList<AddressModel> addressModelArrayList, boolean showDelete);

        void openNewAddressInputPage();

        void openEditNewAddressPage(AddressModel addressModel);

        @Override
        void showToast(String msg);

        void editAddressView();

        /**
         * The two setters fill in the user's registered number and name.
         */
        void setRegisteredNumber(String number);

        void setRegisteredName(String name);

        /**
         * Shown while a pincode check is running.
         */
        void showCheckingPincode();

        /**
         * Opens the edit form for an address chosen outside this screen's list flow.
         */
        void showAddressEditFromHomePage(AddressModel model);
    }

    /**
     * Presenter declares only the pincode callback here.
     */
    interface Presenter {

        /**
         * Result callback for a pincode check; exactly one method fires per check, and none fires if the
         * view is gone.
         */
        interface OnPincodeServicable {
            void onPincodeServicable();
            void onNonServiceablePincode();
            void onAPIError();
        }
    }
}
