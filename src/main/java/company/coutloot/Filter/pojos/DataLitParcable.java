/*
 * Wraps a list of MultipleSelectionRVModel so the whole list can be passed as one Parcelable; its
 * only constructor reads from a Parcel.
 */
package company.coutloot.Filter.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DataLitParcable implements Parcelable {
    private List<MultipleSelectionRVModel> multipleSelectionRVModels;

    protected DataLitParcable(Parcel in) {
        // Rebuilds the list with each element's CREATOR, mirroring writeTypedList below; a null
        // list written there reads back as null.
        multipleSelectionRVModels = in.createTypedArrayList(MultipleSelectionRVModel.CREATOR);
    }

    public static final Creator<DataLitParcable> CREATOR = new Creator<DataLitParcable>() {
        @Override
        public DataLitParcable createFromParcel(Parcel in) {
            return new DataLitParcable(in);
        }

        @Override
        public DataLitParcable[] newArray(int size) {
            return new DataLitParcable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(multipleSelectionRVModels);
    }
}
