/*
 * Fetches CallApi.getInstance() on the first getNetwork call and caches it for later calls on this
 * presenter.
 */
package company.coutloot.newProductDetails;

import company.coutloot.webapi.CallApi;

public abstract class GetNetworkPresenter {
    private CallApi callApi;


    /**
     * @return CallApi instance
     */
    public CallApi getNetwork() {
        if (callApi == null) {
            callApi = CallApi.getInstance();
        }
        return callApi;
    }
}
