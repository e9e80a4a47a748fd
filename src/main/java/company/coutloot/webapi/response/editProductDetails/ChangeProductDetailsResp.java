/*
 * Reply to a product-details edit that adds a Product field to whatever CommonResponse declares.
 */
package company.coutloot.webapi.response.editProductDetails;

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;
import company.coutloot.webapi.response.newProductList.Product;

public class ChangeProductDetailsResp extends CommonResponse {

    public Product product;

}
