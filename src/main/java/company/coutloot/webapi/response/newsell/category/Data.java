/*
 * Carries a sub-category's display name and its leaf categories across screens in a Parcel. The
 * leaf list is nested through EndNodeData.CREATOR, so EndNodeData must stay Parcelable.
 */
package company.coutloot.webapi.response.newsell.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A sub-category row of a category group, holding the leaf categories it opens.
 */
public class Data implements Parcelable {
    public String displayName = null;
    public ArrayList<EndNodeData> endNodeData = null;

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    /**
     * Same order as writeToParcel; a null list written by writeTypedList comes back as null from
     * createTypedArrayList, not as an empty list.
     */
    protected Data(Parcel in) {
        displayName = in.readString();
        endNodeData = in.createTypedArrayList(EndNodeData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeTypedList(endNodeData);
    }
}
