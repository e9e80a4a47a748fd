/*
 * Declares one callback, onWishListClick, through which a host receives a wish-list tap.
 */
package company.coutloot.newHome.interfaces;

public interface FeedCommunicator
{
    public void onWishListClick();
}
