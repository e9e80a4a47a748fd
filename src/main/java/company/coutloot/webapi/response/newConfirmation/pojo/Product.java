/*
 * Parcelable line item of an order, holding ids, title, variant details, prices, statuses and an
 * image, passed between Android components through CREATOR and writeToParcel. Quantities and
 * prices are kept as strings, so they stay text when parceled.
 */
package company.coutloot.webapi.response.newConfirmation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Product implements Parcelable {
    public String orderId;
    public String serialNo;
    public String productId;
    public String title;
    public String color;
    public String quantity;
    public String size;
    public String brandName;
    public String mrp;
    public String userEarnings;
    public String comparePrice;
    public String status;
    public String productStatus;
    public String statusId;
    public String image;
    public String isClosed;
    /**
     * Local selection flag that starts false on each new instance.
     */
    public Boolean isSelected = false;
    public String sku;
    /**
     * Defaults to "Y" for a product built with the no-arg constructor; a copy rebuilt from a
     * Parcel takes whatever value was written.
     */
    public String isAndroidChecked = "Y";

    public Product() {
    }

    /**
     * Reads fields in the same sequence that writeToParcel writes them; the two must change
     * together, or later fields receive shifted values.
     */
    protected Product(Parcel in) {
        orderId = in.readString();
        serialNo = in.readString();
        productId = in.readString();
        title = in.readString();
        color = in.readString();
        quantity = in.readString();
        size = in.readString();
        brandName = in.readString();
        mrp = in.readString();
        userEarnings = in.readString();
        comparePrice = in.readString();
        status = in.readString();
        productStatus = in.readString();
        statusId = in.readString();
        image = in.readString();
        isClosed = in.readString();
        isAndroidChecked = in.readString();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(serialNo);
        dest.writeString(productId);
        dest.writeString(title);
        dest.writeString(color);
        dest.writeString(quantity);
        dest.writeString(size);
        dest.writeString(brandName);
        dest.writeString(mrp);
        dest.writeString(userEarnings);
        dest.writeString(comparePrice);
        dest.writeString(status);
        dest.writeString(productStatus);
        dest.writeString(statusId);
        dest.writeString(image);
        dest.writeString(isClosed);
        dest.writeString(isAndroidChecked);
    }

    /**
     * 0 marks that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
