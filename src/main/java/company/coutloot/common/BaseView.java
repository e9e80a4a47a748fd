/*
 * Screen contract for messages, progress dialogs and closing; BaseFragment implements all eight
 * methods.
 */
package company.coutloot.common;

public interface BaseView {

    void showSnackbar(CharSequence msg);

    void showToast(String msg);

    void mToast(String msg, int status);

    void mToastLong(String msg, int status);

    void exit();

    void showDevMessage(String msg);

    void showProgressDialog();

    void dismissProgressDialog();
}
