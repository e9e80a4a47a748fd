/*
 * Holds sell setup data: a success code, session, numeric limits (operating, maxUploadCount,
 * minAmount), addresses, categories, a nested ResponseClassSellInit and several string flags. The
 * Parcel constructor and writeToParcel put a one-byte presence marker before each nullable Integer
 * and each list, so null is restored rather than zero or empty. Both must follow one fixed
 * sequence: success, session, operating, minAmount, maxUploadCount, addresses, categories. A
 * static sampleJson string holds a JSON sample in the sellInit shape.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

import company.coutloot.webapi.response.address.newAddrs.AddressModel;
import company.coutloot.webapi.response.newsell.bulksell.ResponseClassSellInit;

import java.util.ArrayList;
import java.util.List;

public class SellCategoriesResponse implements Parcelable {

    public Integer success;
    public String session;
    public Integer operating;
    public Integer maxUploadCount;
    public Integer minAmount;
    public String message;
    public String kycVerified;
    public String isReferralApplied;
    public List<AddressModel> addresses = null;
    public ResponseClassSellInit response;
    public String completeProfile;
    public List<Category> categories = null;

    /**
     * Static and not final, so one value is shared by every instance and can be reassigned. It
     * groups categories by displayName, each entry carrying categoryId, categoryName, categoryIcon
     * and templateId, alongside a minAmount.
     */
    public static String sampleJson = "{\"auth\":true,\"success\":1,\"response\":{\"name\":\"sellInit\",\"sellInit\":{\"categories\":[{\"displayName\":\"Men\",\"data\":[{\"categoryId\":\"111\",\"categoryName\":\"Casual Shirts\",\"categoryIcon\":\"https://cdn1.marketplace.example/newSubCatImages/111.png\",\"templateId\":\"12345\"},{\"categoryId\":\"153\",\"categoryName\":\"Nehru Jackets\",\"categoryIcon\":\"https://cdn1.marketplace.example/newSubCatImages/153.png\",\"templateId\":\"12345\"},{\"categoryId\":\"154\",\"categoryName\":\"Dhoti\",\"categoryIcon\":\"https://cdn1.marketplace.example/newSubCatImages/154.png\",\"templateId\":\"12345\"}]},{\"displayName\":\"Women\",\"data\":[{\"categoryId\":\"211\",\"categoryName\":\"Tops And Tees\",\"categoryIcon\":\"https://cdn1.marketplace.example/newSubCatImages/211.png\",\"templateId\":\"12345\"},{\"categoryId\":\"258\",\"categoryName\":\"Dress Material\",\"categoryIcon\":\"https://cdn1.marketplace.example/newSubCatImages/258.png\",\"templateId\":\"12345\"}]},{\"displayName\":\"Electronics\",\"data\":[{\"categoryId\":\"31\",\"categoryName\":\"Mobile Phones\",\"categoryIcon\":\"https://cdn1.marketplace.example/newSubCatImages/31.png\",\"templateId\":\"12345\"},{\"categoryId\":\"32\",\"categoryName\":\"Earplugs And Headphones\",\"categoryIcon\":\"https://cdn1.marketplace.example/newSubCatImages/32.png\",\"templateId\":\"12345\"}]}]},\"minAmount\":200,\"__v\":0}}";

    /**
     * addresses starts as an empty list, so callers can add to it without a null check; categories
     * stays null.
     */
    public SellCategoriesResponse() {
        addresses = new ArrayList<>();
    }

    protected SellCategoriesResponse(Parcel in) {
        // Marker 0 means null. Otherwise the next int is the value: bytes 1 then 1 give success =
        // 1.
        this.success = in.readByte() == 0 ? null : in.readInt();
        this.session = in.readString();
        this.operating = in.readByte() == 0 ? null : in.readInt();
        // minAmount is read before maxUploadCount, the reverse of the declaration order, to match
        // writeToParcel.
        this.minAmount = in.readByte() == 0 ? null : in.readInt();
        this.maxUploadCount = in.readByte() == 0 ? null : in.readInt();
        // 0x01 means a list follows and is filled in place. 0x00 keeps addresses null rather than
        // empty.
        if (in.readByte() == 0x01) {
            addresses = new ArrayList<>();
            in.readList(this.addresses, Address.class.getClassLoader());
        } else {
            addresses = null;
        }
        // The same marker scheme applies to categories, with each element rebuilt from the parcel
        // using Category's class loader.
        if (in.readByte() == 0x01) {
            this.categories = new ArrayList<Category>();
            in.readList(this.categories, Category.class.getClassLoader());
        } else {
            this.categories = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes marker 0 for null, or 1 followed by the int. Unboxing a null success without this
        // check would throw a NullPointerException.
        if (success == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(success);
        }
        // writeString encodes null itself, so session needs no marker, and the constructor reads
        // it with readString.
        dest.writeString(session);
        if (operating == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(operating);
        }
        // minAmount is written before maxUploadCount so the constructor's read order lines up.
        if (minAmount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(minAmount);
        }
        if (maxUploadCount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(maxUploadCount);
        }
        // Lists get the same presence byte, after which writeList writes the count and each
        // element.
        if (addresses == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.addresses);
        }
        // categories comes last, matching the final read in the Parcel constructor.
        if (categories == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.categories);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the response from a Parcel.
     */
    public static final Creator<SellCategoriesResponse> CREATOR = new Creator<SellCategoriesResponse>() {
        @Override
        public SellCategoriesResponse createFromParcel(Parcel in) {
            return new SellCategoriesResponse(in);
        }

        @Override
        public SellCategoriesResponse[] newArray(int size) {
            return new SellCategoriesResponse[size];
        }
    };


    /**
     * Returns the boxed limit as stored. It is null when the value was not set or was parcelled as
     * absent, so check before unboxing.
     */
    public Integer getMaxUploadCount() {
        return maxUploadCount;
    }

    /**
     * Returns the boxed minimum as stored. It is null when unset, so callers must check before
     * using it as a number.
     */
    public Integer getMinAmount() {
        return minAmount;
    }
}
