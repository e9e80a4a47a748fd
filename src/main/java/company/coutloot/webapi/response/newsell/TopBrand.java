/*
 * Holds a brand's display name, id and icon, filled from JSON through the Gson annotations, and
 * parcels the three values with writeValue and readValue in the same order.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopBrand implements Parcelable {

    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("displayId")
    @Expose
    private String displayId;
    @SerializedName("displayIcon")
    @Expose
    private String displayIcon;

    protected TopBrand(Parcel in) {
        // readValue returns Object, so each value is cast back to String. writeValue stores a type
        // tag with each value, which lets a null come back as null.
        displayName = (String) in.readValue(String.class.getClassLoader());
        displayId = (String) in.readValue(String.class.getClassLoader());
        displayIcon = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gson can use this no-argument constructor when it builds instances from JSON.
     */
    public TopBrand() {
    }


    public static final Creator<TopBrand> CREATOR = new Creator<TopBrand>() {
        @Override
        public TopBrand createFromParcel(Parcel in) {
            return new TopBrand(in);
        }

        @Override
        public TopBrand[] newArray(int size) {
            return new TopBrand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(displayName);
        dest.writeValue(displayId);
        dest.writeValue(displayIcon);
    }
}
