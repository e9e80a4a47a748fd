/*
 * Serializable wrapper holding the list of filters attached to a request.
 */
package company.coutloot.webapi.response.newHome;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterDataObject implements Serializable {
    public ArrayList<FilterData> filterData;
}
