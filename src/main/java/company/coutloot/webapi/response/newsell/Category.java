/*
 * Parcelable category node with a category string, id, name, two Integer flags and a list of
 * SubCategory children. Each Integer and the list are preceded by a one-byte presence marker, so
 * null is preserved, while strings carry their own null encoding through writeString. The
 * constructor and writeToParcel must agree on one sequence: three strings, haveAttributes,
 * haveSubCats, then subCategories.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {

    public String category;
    public String categoryId;
    public String categoryName;
    public Integer haveAttributes;
    public Integer haveSubCats;
    public List<SubCategory> subCategories = null;

    protected Category(Parcel in) {
        category = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        // Marker 0 yields null. Otherwise the next int is the flag: bytes 1 then 1 give
        // haveAttributes = 1.
        haveAttributes = in.readByte() == 0 ? null : in.readInt();
        haveSubCats = in.readByte() == 0 ? null : in.readInt();
        // 0x01 marks a list that is present, which may be empty. 0x00 restores null rather than an
        // empty list.
        if (in.readByte() == 0x01) {
            subCategories = new ArrayList<SubCategory>();
            // readList fills the new list using SubCategory's class loader to rebuild each child.
            in.readList(subCategories, SubCategory.class.getClassLoader());
        } else {
            subCategories = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        // The same marker scheme applies to each nullable Integer, in the order the Parcel
        // constructor reads them.
        if (haveAttributes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(haveAttributes);
        }
        if (haveSubCats == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(haveSubCats);
        }
        // Writing the list's presence byte first lets the constructor tell a null list from an
        // empty one.
        if (subCategories == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(subCategories);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild categories from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
