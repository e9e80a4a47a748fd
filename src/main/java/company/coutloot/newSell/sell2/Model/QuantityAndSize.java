/*
 * Holds one size row in a sell flow: its size label, quantity, checked state and service type,
 * several int money fields, and public subtitle, image URL and display id strings. The money
 * fields are user earning, selling price, commission, pickup charges and bought price. Nothing
 * here derives one amount from another. Each getter returns exactly what its setter last stored,
 * so unset ints read 0 and unset strings read null.
 */
package company.coutloot.newSell.sell2.Model;

public class QuantityAndSize {

    private String productSize;
    private int productQuantity;
    /**
     * Only setChecked changes isChecked, and it starts false.
     */
    private boolean isChecked;
    private String serviceType;
    private int userEarning;
    private int productSellingPrice;
    public String subTitle;
    public String imageUrl;
    public String displayId;

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    /**
     * commissionAmount is declared after its accessors, which Java field order does not affect,
     * and it stays 0 until setCommissionAmount is called.
     */
    private int commissionAmount;
    private int pickupCharges;
    private int boughtPrice;

    public int getBoughtPrice() {
        return boughtPrice;
    }

    public int getPickupCharges() {
        return pickupCharges;
    }

    public void setBoughtPrice(int boughtPrice) {
        this.boughtPrice = boughtPrice;
    }

    public void setPickupCharges(int pickupCharges) {
        this.pickupCharges = pickupCharges;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public void setProductSellingPrice(int productSellingPrice) {
        this.productSellingPrice = productSellingPrice;
    }

    public void setUserEarning(int userEarning) {
        this.userEarning = userEarning;
    }

    public int getProductSellingPrice() {
        return productSellingPrice;
    }

    public int getUserEarning() {
        return userEarning;
    }
}
