/*
 * Holds one service option of the sell flow (type, price, commission, charges, earnings, image and
 * subscription figures) as public fields, and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor work as a pair: the constructor reads
 * values back in exactly the order they are written, so adding or moving a parcelled field needs
 * the same change in both.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

public class Service implements Parcelable {
    public String type = null;
    public Integer typeId = null;
    public Integer price = null;
    public String comissionPercent = null;
    public String comission = null;
    public String imageUrl = null;
    public int askPayment;

    public String userEarning = null;
    public String pickupCharge = null;
    public String totalCharge = null;
    public String coutlootEarning = null;
    public String detail = null;

    public Integer subscriptionStatus = null;
    public String subscriptionValidity = null;
    public String usedFreeListings = null;
    public String subscriptionType = null;
    public String freeListings = null;
    public String subscriptionPrice = null;


    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel and to size arrays
     * of them.
     */
    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    protected Service(Parcel in) {
        type = in.readString();
        // A marker byte comes before each nullable Integer: 0 means null and no int follows, while
        // any other value means an int follows. For example, typeId 5 is written as byte 1 and
        // then int 5.
        if (in.readByte() == 0) {
            typeId = null;
        } else {
            typeId = in.readInt();
        }
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readInt();
        }
        // The remaining strings go through readString, which carries null values itself, so they
        // need no marker byte.
        comissionPercent = in.readString();
        comission = in.readString();
        imageUrl = in.readString();
        userEarning = in.readString();
        pickupCharge = in.readString();
        totalCharge = in.readString();
        coutlootEarning = in.readString();
        detail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        if (typeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(typeId);
        }
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(price);
        }
        dest.writeString(comissionPercent);
        dest.writeString(comission);
        dest.writeString(imageUrl);
        dest.writeString(userEarning);
        dest.writeString(pickupCharge);
        dest.writeString(totalCharge);
        dest.writeString(coutlootEarning);
        dest.writeString(detail);
    }
}
