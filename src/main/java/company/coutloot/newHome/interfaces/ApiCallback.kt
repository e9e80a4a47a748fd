/*
 * Callback contract for a product load: a start notice, then products with flags, or an error.
 */
package company.coutloot.newHome.interfaces

import company.coutloot.webapi.response.newProductList.Product

interface ApiCallback {

    fun onStartLoading()

    fun onSuccess(
        products: ArrayList<Product>,
        productsPresent: BooleanArray,
        testNoMore: Boolean
    )

    fun onError()

}
