/*
 * Parcelable order record with amounts, status, date, payment mode, shipping type and its
 * products, so it can be passed between Android components. The protected Parcel constructor reads
 * fields in the order that writeToParcel writes them, and CREATOR wraps that constructor for the
 * platform. isSelfShipping derives a yes/no answer from shippingType.
 */
package company.coutloot.webapi.response.newConfirmation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import company.coutloot.webapi.response.sold.pojos.BuyerDetails;

import java.util.ArrayList;

public class OrderDetail implements Parcelable {
    public String orderId;
    public String orderToken;
    public String addressId;
    public String finalAmount;
    public String discount;
    public String shipping;
    public String orderAmount;
    public String balanceAmount;
    public String status;
    public String orderDate;
    public String paymentMode;
    public ArrayList<Product> products = null;
    public String shippingType;
    public BuyerDetails buyerDetails;

    public OrderDetail(){
    }

    /**
     * Reads must mirror writeToParcel one for one; adding, removing or reordering a field on one
     * side only shifts every later value into the wrong field.
     */
    protected OrderDetail(Parcel in) {
        orderId = in.readString();
        orderToken = in.readString();
        addressId = in.readString();
        finalAmount = in.readString();
        discount = in.readString();
        shipping = in.readString();
        orderAmount = in.readString();
        balanceAmount = in.readString();
        status = in.readString();
        orderDate = in.readString();
        paymentMode = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        products = in.createTypedArrayList(Product.CREATOR);
        shippingType = in.readString();
    }

    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    /**
     * Returns true for any shippingType other than the fixed constant, compared ignoring case, so
     * the constant written in lower case gives false; shippingType must be non-null or this throws
     * NullPointerException.
     */
    public boolean isSelfShipping() {
        return !shippingType.equalsIgnoreCase("SHIPVIACOUTLOOT");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderToken);
        dest.writeString(addressId);
        dest.writeString(finalAmount);
        dest.writeString(discount);
        dest.writeString(shipping);
        dest.writeString(orderAmount);
        dest.writeString(balanceAmount);
        dest.writeString(status);
        dest.writeString(orderDate);
        dest.writeString(paymentMode);
        dest.writeTypedList(products);
        dest.writeString(shippingType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
