/*
 * Parcelable description of one attribute: its name, required flag, type, source and a list of
 * DataList options. Each nullable Integer and the list are preceded by a one-byte presence marker,
 * so null survives the round trip. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, and that order is not the declaration order.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Attribute implements Parcelable {

    public String attributeName;
    public Integer attributeRequired;
    public String attributeType;
    public List<DataList> dataList;
    public String source;

    protected Attribute(Parcel in) {
        attributeName = in.readString();
        // Marker 0 restores null. Otherwise the next int is the value: bytes 1 then 0 give
        // attributeRequired = 0, which stays distinct from null.
        attributeRequired = in.readByte() == 0 ? null : in.readInt();
        attributeType = in.readString();
        // source is read before dataList because writeToParcel writes it before the list.
        source = in.readString();
        // Marker 0x01 means a list follows, possibly empty. 0x00 restores null instead of an empty
        // list.
        if (in.readByte() == 0x01) {
            dataList = new ArrayList<DataList>();
            in.readList(dataList, DataList.class.getClassLoader());
        } else {
            dataList = null;
        }
    }

    /**
     * The no-arg constructor leaves every field null.
     */
    public Attribute() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeName);
        // A null Integer cannot be unboxed for writeInt, so the presence byte guards it.
        if (attributeRequired == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(attributeRequired);
        }
        dest.writeString(attributeType);
        dest.writeString(source);
        if (dataList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(dataList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
}
