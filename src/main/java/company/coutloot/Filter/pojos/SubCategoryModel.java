/*
 * Holds a sub-category response that Gson fills from session, success, filterSession and
 * filterData, and passes the scalar fields between components as a Parcelable. Its nested
 * SubCategoryData describes one sub-category by display id, name and icon, with a settable
 * selection flag.
 */
package company.coutloot.Filter.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryModel implements Parcelable {
    public static class SubCategoryData {
        @SerializedName("displayId")
        private String _mDisplay_id;
        @SerializedName("displayName")
        private String _mSubcategory_display_name;
        @SerializedName("displayIcon")
        private String displayIcon;

        /**
         * Starts false and carries no SerializedName annotation; set_mIsSelected changes it.
         */
        private boolean _mIsSelected = false;


        public String get_mSubcategory_display_name() {
            return _mSubcategory_display_name;
        }

        public String getDisplayIcon() {
            return displayIcon;
        }

        public String get_mDisplay_id() {
            return _mDisplay_id;
        }

        public boolean is_mIsSelected() {
            return _mIsSelected;
        }

        public void set_mIsSelected(boolean _mIsSelected) {
            this._mIsSelected = _mIsSelected;
        }
    }


    @SerializedName("session")
    private String session;
    /**
     * Without SerializedName, Gson maps this field from the JSON key filterData, its own name.
     */
    private List<FilterData> filterData;
    @SerializedName("success")
    private int success;
    @SerializedName("filterSession")
    private int filterSession;

    /**
     * Reads filterSession, success and session in the order writeToParcel writes them.
     */
    protected SubCategoryModel(Parcel in) {
        filterSession = in.readInt();
        success = in.readInt();
        session = in.readString();
    }

    public static final Creator<SubCategoryModel> CREATOR = new Creator<SubCategoryModel>() {
        @Override
        public SubCategoryModel createFromParcel(Parcel in) {
            return new SubCategoryModel(in);
        }

        @Override
        public SubCategoryModel[] newArray(int size) {
            return new SubCategoryModel[size];
        }
    };

    public List<FilterData> getFilterData() {
        return filterData;
    }

    /**
     * Returns the raw success value from the response; it stays zero if the key was absent.
     */
    public int getSuccess() {
        return success;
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
}
