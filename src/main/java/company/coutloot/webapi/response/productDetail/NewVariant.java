/*
 * Bundles a list of Variant entries with a product price and a quantity, all set through the
 * three-argument constructor. The quantity can be changed later with setProductQuantity.
 */
package company.coutloot.webapi.response.productDetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NewVariant implements Parcelable {
    private ArrayList<Variant> variantArrayList;
    private int productPrice;
    private int productQuantity;

    public NewVariant() {
    }

    /**
     * Stores the list reference as given, so later changes to that list show through
     * getVariantArrayList.
     */
    public NewVariant(ArrayList<Variant> variantArrayList, int productPrice, int productQuantity) {
        this.variantArrayList = variantArrayList;
        this.productPrice = productPrice;
        this.productQuantity = productQuantity;
    }

    protected NewVariant(Parcel in) {

    }

    public ArrayList<Variant> getVariantArrayList() {
        return variantArrayList;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    /**
     * Android uses this CREATOR to build instances from a parcel and to size arrays of them.
     */
    public static final Creator<NewVariant> CREATOR = new Creator<NewVariant>() {
        @Override
        public NewVariant createFromParcel(Parcel in) {
            return new NewVariant(in);
        }

        @Override
        public NewVariant[] newArray(int size) {
            return new NewVariant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
