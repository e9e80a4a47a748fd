package company.coutloot.newAddress.v1;

import company.coutloot.common.BaseView;
import company.coutloot.webapi.response.address.newAddrs.AddressModel;

import java.util.ArrayList;

/**
 * Screen contract driven by NewSelectAddressPresenter; all calls arrive on the Android main
 * thread.
 */
public interface NewSelectAddressContract$View extends BaseView {

        void changeProgress(boolean progressViewVisible);

        void setDataAndExit(AddressModel addressModel);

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

        void setRegisteredNumber(String number);

        void setRegisteredName(String name);

        void showCheckingPincode();

        /**
         * Opens the edit form for an address chosen outside this screen's list flow.
         */
        void showAddressEditFromHomePage(AddressModel model);
    }
