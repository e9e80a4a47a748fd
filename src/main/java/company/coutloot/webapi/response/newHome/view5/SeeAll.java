/*
 * Serializable request parameters with the same fields as ProductListApiCall: paging, types, sort
 * condition, extra parameter and filters.
 */
package company.coutloot.webapi.response.newHome.view5;

import company.coutloot.webapi.response.newHome.FilterDataObject;

import java.io.Serializable;

public class SeeAll implements Serializable {

    public String limit;
    public String pageNo;
    public String type;
    public String productType;
    public String userType;
    public String sortCondition;
    public String extraParam;
    public FilterDataObject filterData;
}
