package company.coutloot.newAddress.v1;

/**
 * Result callback for a pincode check; exactly one method fires per check, and none fires if the
 * view is gone.
 */
public interface NewSelectAddressContract$Presenter$OnPincodeServicable {
        void onPincodeServicable();
        void onNonServiceablePincode();
        void onAPIError();
    }
