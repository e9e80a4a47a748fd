/*
 * Holds one row of a multi-select list, a title, a selected flag and an id, and parcels them as a
 * string, a byte and a string in that order.
 */
package company.coutloot.Filter.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class MultipleSelectionRVModel implements Parcelable {
    private String title;
    private boolean selected;
    private String id;

    /**
     * Must read in the same order writeToParcel writes; a nonzero byte means selected.
     */
    public MultipleSelectionRVModel(Parcel in) {
        title = in.readString();
        selected = in.readByte() != 0;
        id = in.readString();
    }

    public final static Creator<MultipleSelectionRVModel> CREATOR = new Creator<MultipleSelectionRVModel>() {
        @Override
        public MultipleSelectionRVModel createFromParcel(Parcel in) {
            return new MultipleSelectionRVModel(in);
        }

        @Override
        public MultipleSelectionRVModel[] newArray(int size) {
            return new MultipleSelectionRVModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(id);
    }

    /**
     * Leaves title and id null and selected false.
     */
    public MultipleSelectionRVModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
