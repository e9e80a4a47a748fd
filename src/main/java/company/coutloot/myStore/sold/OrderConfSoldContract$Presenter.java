package company.coutloot.myStore.sold;

/**
 * Actions the sold-order confirmation screen asks for.
 */
public interface OrderConfSoldContract$Presenter {
    void requestCallBack(String productSerialNo, String productImage);
    void cancelProduct(String productSerialNumber, String productImage, String cancellingReason);
}
