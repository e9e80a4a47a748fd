/*
 * Serializable page of feed users holding the current page as a String, a Users block, session and
 * success.
 */
package company.coutloot.webapi.response.feeds;

import java.io.Serializable;

public class UserList implements Serializable {

    private static final long serialVersionUID = 7043959451702850240L;
    public String currentPage;
    public Users users;
    public Integer success;
    public String session;

}
