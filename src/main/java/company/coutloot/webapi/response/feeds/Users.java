/*
 * Serializable named block of feed content holding a list of ViewData items under contentName; the
 * list starts null.
 */
package company.coutloot.webapi.response.feeds;

import company.coutloot.webapi.response.newHome.view0.ViewData;

import java.io.Serializable;
import java.util.List;

public class Users implements Serializable {

    public List<ViewData> contentData = null;
    private static final long serialVersionUID = -741195643234270902L;
    public String contentName;

}
