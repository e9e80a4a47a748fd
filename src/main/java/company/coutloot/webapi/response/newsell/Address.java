/*
 * Lets an address travel between screens inside an Intent or Bundle by flattening its twelve
 * string fields into a Parcel. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order, so a new field has to be added to both at the same position. CREATOR
 * is how Android rebuilds the object on the receiving side.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pickup/delivery address as the order-confirmation screens list it; the fields are written and
 * read in declaration order.
 */
public class Address implements Parcelable {

    public String addressId;
    public String addressType;
    public String name;
    public String number;
    public String address;
    public String area;
    public String landmark;
    public String city;
    public String cityId;
    public String state;
    public String stateId;
    public String pincode;

    public Address() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; one field out of place shifts every
     * later value into the wrong field.
     */
    protected Address(Parcel in) {
        addressId = in.readString();
        addressType = in.readString();
        name = in.readString();
        number = in.readString();
        address = in.readString();
        area = in.readString();
        landmark = in.readString();
        city = in.readString();
        cityId = in.readString();
        state = in.readString();
        stateId = in.readString();
        pincode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so unset fields arrive as null
        // rather than empty.
        dest.writeString(addressId);
        dest.writeString(addressType);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(address);
        dest.writeString(area);
        dest.writeString(landmark);
        dest.writeString(city);
        dest.writeString(cityId);
        dest.writeString(state);
        dest.writeString(stateId);
        dest.writeString(pincode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
