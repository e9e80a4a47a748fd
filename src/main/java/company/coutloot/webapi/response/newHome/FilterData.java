/*
 * Serializable filter: a parameter name and its package-private list of values.
 */
package company.coutloot.webapi.response.newHome;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterData implements Serializable {
    public String filterParameter;
    ArrayList<String> filters;
}
