/*
 * Adds a brandId string to the fields inherited from CommonResponse.
 */
package company.coutloot.webapi.response.newsell;

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;

public class AddBrandResponse extends CommonResponse {
    public String brandId;
}
