/*
 * Holds a category's id, name, icon and template id, and parcels them as four strings.
 */
package company.coutloot.webapi.response.newsell.category;

import android.os.Parcel;
import android.os.Parcelable;

public class EndNodeData implements Parcelable {
    public String categoryName = null;
    public String categoryId = null;
    public String categoryIcon = null;
    public String templateId = null;


    public static final Creator<EndNodeData> CREATOR = new Creator<EndNodeData>() {
        @Override
        public EndNodeData createFromParcel(Parcel in) {
            return new EndNodeData(in);
        }

        @Override
        public EndNodeData[] newArray(int size) {
            return new EndNodeData[size];
        }
    };

    /**
     * categoryId is read first, unlike the order of the field declarations, because writeToParcel
     * writes categoryId first. The read order must match the write order, not the declaration
     * order.
     */
    protected EndNodeData(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
        categoryIcon = in.readString();
        templateId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(categoryIcon);
        dest.writeString(templateId);
    }
}
