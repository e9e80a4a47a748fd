/*
 * Parcelable wrapper around one city name so it can be passed through an Android Parcel.
 */
package company.coutloot.webapi.response.feeds;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedCity implements Parcelable {
    public String city;

    /**
     * Reads back the single string that writeToParcel writes, so any added field must be written
     * and read in the same order in both methods.
     */
    protected FeedCity(Parcel in) {
        city = in.readString();
    }

    public static final Creator<FeedCity> CREATOR = new Creator<FeedCity>() {
        @Override
        public FeedCity createFromParcel(Parcel in) {
            return new FeedCity(in);
        }

        @Override
        public FeedCity[] newArray(int size) {
            return new FeedCity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
    }
}
