/*
 * Holds one selected filter value: its display name, the id sent in filter JSON, the filter kind
 * it belongs to, its list position and a selected flag, all of which travel through the parcel.
 */
package company.coutloot.Filter.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectedItemModel implements Parcelable {

    private String _mItem_name = null;
    private String _mItem_id = null;
    /**
     * Stays -1 until setPosition is called, and -1 is what a parcel round trip returns for an item
     * never positioned.
     */
    private int position = -1;
    private boolean isSelected = false;
    /**
     * Names the JSON entry of items placed in the thing list; null until set.
     */
    private String filterName = null;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String get_mItem_name() {
        return _mItem_name;
    }

    public void set_mItem_name(String _mItem_name) {
        this._mItem_name = _mItem_name;
    }

    public String get_mItem_id() {
        return _mItem_id;
    }

    public void set_mItem_id(String _mItem_id) {
        this._mItem_id = _mItem_id;
    }

    public SelectedItemModel() {
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Reads name, id, filterName, position and then the selected byte, matching writeToParcel
     * field for field; any reorder must be made on both sides.
     */
    protected SelectedItemModel(Parcel in) {
        _mItem_name = in.readString();
        _mItem_id = in.readString();
        filterName  = in.readString();
        position = in.readInt();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<SelectedItemModel> CREATOR = new Creator<SelectedItemModel>() {
        @Override
        public SelectedItemModel createFromParcel(Parcel in) {
            return new SelectedItemModel(in);
        }

        @Override
        public SelectedItemModel[] newArray(int size) {
            return new SelectedItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(_mItem_name);
        parcel.writeString(_mItem_id);
        parcel.writeString(filterName);
        parcel.writeInt(position);
        parcel.writeByte((byte)(isSelected?1:0));
    }
}
