/*
 * Parcelable result of adding an address, carrying a success code, message, session and an
 * Address. Parcel stores no field names, so writeToParcel and the Parcel constructor must handle
 * the four fields in the same order. Android rebuilds instances through the static CREATOR.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

public class AddAddressResponse implements Parcelable {

    private Integer success;
    private String message;
    private String session;
    private Address address;

    protected AddAddressResponse(Parcel in) {
        // readValue returns Object, so each value is cast; a null written by writeValue reads back
        // as null, so no presence markers are needed.
        this.success = (Integer) in.readValue(Integer.class.getClassLoader());
        this.message = (String) in.readValue(String.class.getClassLoader());
        this.session = (String) in.readValue(String.class.getClassLoader());
        this.address = (Address) in.readValue(Address.class.getClassLoader());
    }

    public AddAddressResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeValue(message);
        dest.writeValue(session);
        // Parcel.writeValue throws at runtime unless Address is a type it can write, such as a
        // Parcelable or Serializable.
        dest.writeValue(address);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    public static final Parcelable.Creator<AddAddressResponse> CREATOR = new Parcelable.Creator<AddAddressResponse>() {
        @Override
        public AddAddressResponse createFromParcel(Parcel in) {
            return new AddAddressResponse(in);
        }

        @Override
        public AddAddressResponse[] newArray(int size) {
            return new AddAddressResponse[size];
        }
    };
}
