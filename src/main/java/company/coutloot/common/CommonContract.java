/*
 * Presenter-facing view contract: progress dialog control, toasts from text or CommonCallBackBean,
 * cart errors and wishlist ids.
 */
package company.coutloot.common;

public interface CommonContract {

    interface View {
        void showProgressDialog();

        void dismissProgressDialog();

        void showToast(CommonCallBackBean commonCallBackBean);

        void showToast(String s,int type);

        void onAddToCartError(String errorCode, String message);

        void addWislistId(int wishlistId);
    }
}
