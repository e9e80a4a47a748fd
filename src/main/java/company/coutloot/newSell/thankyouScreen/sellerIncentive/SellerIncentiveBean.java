/*
 * Carries the incentive entries and a share URL into SellerIncentiveActivity as a Parcelable
 * intent extra. writeToParcel and the Parcel constructor must use the same order: a presence byte,
 * the list when present, then shareUrl.
 */
package company.coutloot.newSell.thankyouScreen.sellerIncentive;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SellerIncentiveBean implements Parcelable {
    public ArrayList<SellerIncentiveData> sellerIncentiveArrayList;
    public String shareUrl = "";

    public SellerIncentiveBean() {
    }

    protected SellerIncentiveBean(Parcel in) {
        // A flag of 1 means a list follows; any other value leaves the list null, e.g. a bean
        // written with a null list reads back null and still reads shareUrl next.
        if (in.readByte() == 1) {
            sellerIncentiveArrayList = new ArrayList<>();
            // Items are read through Parcel's value encoding with SellerIncentiveData's class
            // loader so each element resolves to that type.
            in.readList(sellerIncentiveArrayList, SellerIncentiveData.class.getClassLoader());
        } else {
            sellerIncentiveArrayList = null;
        }
        shareUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte goes before the list so the reader knows whether to read one; without it
        // shareUrl would be read from the wrong position.
        if (sellerIncentiveArrayList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(sellerIncentiveArrayList);
        }
        dest.writeString(shareUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SellerIncentiveBean> CREATOR = new Creator<SellerIncentiveBean>() {
        @Override
        public SellerIncentiveBean createFromParcel(Parcel in) {
            return new SellerIncentiveBean(in);
        }

        @Override
        public SellerIncentiveBean[] newArray(int size) {
            return new SellerIncentiveBean[size];
        }
    };
}
