/*
 * Immutable pair of a row's label and its drawable resource id, read by PopupAdapter.
 */
package company.coutloot.common.customPopup;

/**
 * One row of a popup menu: its title and the drawable shown beside it.
 */
public class ItemPopup {

    public final String title;
    public final int icon;

    public ItemPopup(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
