/*
 * Holds a filter-category response that Gson fills from the JSON keys filters, filterSession,
 * success and session, and lets it travel between Android components as a Parcelable. Callers read
 * the success code and the list of FiltersCategory entries, each carrying a name, an applied
 * value, an icon and a local selection flag. Each Parcel constructor reads fields in exactly the
 * order its writeToParcel writes them, so both sides must change together.
 */
package company.coutloot.Filter.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryModel implements Parcelable {

    @SerializedName("filters")
    private ArrayList<FiltersCategory> _mFilter_category_list;
    @SerializedName("filterSession")
    private int filterSession;
    @SerializedName("success")
    private int success;
    @SerializedName("session")
    private String session;

    /**
     * Reads the three scalar fields in the same order writeToParcel writes them; changing one side
     * alone shifts every later read to the wrong field.
     */
    protected CategoryModel(Parcel in) {
        filterSession = in.readInt();
        success = in.readInt();
        session = in.readString();
    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    public int getSuccess() {
        return success;
    }

    public ArrayList<FiltersCategory> get_mFilter_category_list() {
        return _mFilter_category_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(filterSession);
        dest.writeInt(success);
        dest.writeString(session);
    }

    public static class FiltersCategory implements Parcelable {

        @SerializedName("name")
        private String _mFilter_category_name;
        @SerializedName("applied")
        private int _mFilter_applied;
        @SerializedName("icon")
        private String _mFilter_icon;
        /**
         * Local state with no JSON key; it starts false and goes through the parcel as one byte.
         */
        private boolean _mIsSelected = false;
        private int selectedCount = 0;

        /**
         * Reads name, applied, icon and then the selection byte, matching writeToParcel; any
         * nonzero byte reads as selected.
         */
        protected FiltersCategory(Parcel in) {
            _mFilter_category_name = in.readString();
            _mFilter_applied = in.readInt();
            _mFilter_icon = in.readString();
            _mIsSelected = in.readByte() != 0;
        }

        public static final Creator<FiltersCategory> CREATOR = new Creator<FiltersCategory>() {
            @Override
            public FiltersCategory createFromParcel(Parcel in) {
                return new FiltersCategory(in);
            }

            @Override
            public FiltersCategory[] newArray(int size) {
                return new FiltersCategory[size];
            }
        };

        public String get_mFilter_category_name() {
            return _mFilter_category_name;
        }

        public int get_mFilter_applied() {
            return _mFilter_applied;
        }

        /**
         * Replaces the applied value Gson read, so later reads and parcels carry the new value.
         */
        public void set_mFilter_applied(int _mFilter_applied) {
            this._mFilter_applied = _mFilter_applied;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_mFilter_category_name);
            dest.writeInt(_mFilter_applied);
            dest.writeString(_mFilter_icon);
            dest.writeByte((byte) (_mIsSelected ? 1 : 0));
        }
    }

}
