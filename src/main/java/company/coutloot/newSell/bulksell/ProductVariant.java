/*
 * Holds one variant in the bulk-sell flow as a mutable record. It stores the title, the image
 * paths and an image JSON string, the price, a selection flag, two upload flags, a set of BULK_*
 * strings and a JSON object for the bulk product. The six-argument constructor fills the display
 * and status fields, while the no-argument one leaves them null or false. Public fields and their
 * getters read the same values.
 */
package company.coutloot.newSell.bulksell;

import org.json.JSONObject;

public class ProductVariant {

    /**
     * addressId, componentArray and every BULK_* field start as empty strings rather than null, so
     * reads before assignment get "".
     */
    public String addressId = "";

    public String productVariantTitle;
    public String[] imagePath;
    public String imageJSONArrayStr;
    public String componentArray = "";
    public String productPrice;
    private boolean isChecked;
    public boolean isImageUploading;
    public boolean isUploadSuccess;

    public String BULK_PROD_ID = "";
    public String BULK_TEMPLATEID = "";
    public String BULK_CATEG_ID = "";
    public String BULK_SUB_CATEG_ID = "";
    public String BULK_CATEG_NAME = "";
    public String BULK_SHIPPING_TYPE = "";
    public String BULK_SHIPPING_TYPE_ID = "";
    public String BULK_SHIPPING_PICKCHARGE = "";
    public String BULK_SHIPPING_COMMISN = "";
    public String BULK_SHIPPING_RETURNACCEPTANCE = "";
    public JSONObject bulk_object;

    public ProductVariant() {
    }

    public ProductVariant(String productVariantTitle, String[] imagePath, String productPrice, boolean isChecked, boolean isImageUploading, boolean isUploadSuccess) {
        this.productVariantTitle = productVariantTitle;
        this.imagePath = imagePath;
        this.isChecked = isChecked;
        this.productPrice = productPrice;
        this.isImageUploading = isImageUploading;
        this.isUploadSuccess = isUploadSuccess;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public boolean isImageUploading() {
        return isImageUploading;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductVariantTitle() {
        return productVariantTitle;
    }

    public String[] getImagePath() {
        return imagePath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
