/*
 * Describes one node of a category tree for the sell flow, with ids, a name, two flags and
 * optional lists of child SubCategory nodes and Attribute entries, and carries the whole tree
 * through an Android Parcel. Parcelling is recursive: writeList writes each child, and readList
 * rebuilds the children using the class loader passed in. Reading and writing must follow the same
 * order: three strings, two marked Integers, then two marked lists.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SubCategory implements Parcelable {
    public String category = null;
    public String categoryId = null;
    public String categoryName = null;
    public Integer haveAttributes = null;
    public Integer haveSubCats = null;
    public List<SubCategory> subCategories = null;
    public List<Attribute> attributes = null;


    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };

    protected SubCategory(Parcel in) {
        category = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        if (in.readByte() == 0) {
            haveAttributes = null;
        } else {
            haveAttributes = in.readInt();
        }
        if (in.readByte() == 0) {
            haveSubCats = null;
        } else {
            haveSubCats = in.readInt();
        }
        // A 0x01 marker means a list follows, and any other byte yields null. This keeps a null
        // list and an empty list distinct after a round trip, because an empty list is written as
        // 0x01 followed by a zero-length list.
        if (in.readByte() == 0x01) {
            subCategories = new ArrayList<SubCategory>();
            // The class loader lets readList resolve the nested SubCategory objects that writeList
            // stored.
            in.readList(subCategories, SubCategory.class.getClassLoader());
        } else {
            subCategories = null;
        }
        if (in.readByte() == 0x01) {
            attributes = new ArrayList<Attribute>();
            in.readList(attributes, Attribute.class.getClassLoader());
        } else {
            attributes = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        if (haveAttributes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(haveAttributes);
        }
        if (haveSubCats == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(haveSubCats);
        }
        // The marker must be written before the list so that the constructor knows whether to call
        // readList.
        if (subCategories == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(subCategories);
        }
        if (attributes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(attributes);
        }
    }
}
