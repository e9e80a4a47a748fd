/*
 * Holds one row of a single-select list, a title, a selected flag and an id, and parcels them as a
 * string, a byte and a string.
 */
package company.coutloot.Filter.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleSelectionRVModel implements Parcelable {
private String title_data;
private boolean selected;
private String id;

    /**
     * Reads back in writeToParcel's order; a nonzero byte sets selected.
     */
    protected SingleSelectionRVModel(Parcel in) {
        title_data = in.readString();
        selected = in.readByte() != 0;
        id = in.readString();
    }

    public static final Creator<SingleSelectionRVModel> CREATOR = new Creator<SingleSelectionRVModel>() {
        @Override
        public SingleSelectionRVModel createFromParcel(Parcel in) {
            return new SingleSelectionRVModel(in);
        }

        @Override
        public SingleSelectionRVModel[] newArray(int size) {
            return new SingleSelectionRVModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title_data);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(id);
    }

    /**
     * Creates an empty row with null title and id and selected false.
     */
    public SingleSelectionRVModel() {
    }
}
