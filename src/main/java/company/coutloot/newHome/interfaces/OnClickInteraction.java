/*
 * Declares two callbacks, each receiving a ClickDetails: one for general clicks and one for
 * grid-category clicks.
 */
package company.coutloot.newHome.interfaces;

import company.coutloot.webapi.response.newHome.ClickDetails;

public interface OnClickInteraction
{
    public void onClick(ClickDetails clickDetails);
    public void onClickGridCategories(ClickDetails clickDetails);

}
