/*
 * Callback with one method that passes a chosen place as a string.
 */
package company.coutloot.newSell.sellAttributes;

public interface SellCommunicator {
    void onPlacesSelected(String place);
}
