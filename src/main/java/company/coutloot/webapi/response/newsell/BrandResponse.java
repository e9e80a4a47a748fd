/*
 * Parcelable response holding top brands and a DataList list, which Gson can also map from JSON by
 * the @SerializedName keys. @Expose marks the fields a Gson built with
 * excludeFieldsWithoutExposeAnnotation includes. message has no annotations, so that kind of Gson
 * skips it, while a plain Gson maps it by field name.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrandResponse implements Parcelable {
    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("session")
    private String session;
    @Expose
    @SerializedName("topBrands")
    private List<TopBrand> topBrands = null;
    private String message;
    @Expose
    @SerializedName("dataList")
    private List<DataList> dataList = null;

    /**
     * The read order matches writeToParcel: success and session through readValue, then topBrands,
     * then dataList.
     */
    protected BrandResponse(Parcel in) {
        this.success = (Integer) in.readValue(Integer.class.getClassLoader());
        this.session = (String) in.readValue(String.class.getClassLoader());
        // readList fills the given lists, so they must exist first
        this.topBrands = new ArrayList<>();
        // Each list uses its own element class loader, so TopBrand and DataList items can be
        // rebuilt.
        in.readList(this.topBrands, TopBrand.class.getClassLoader());
        this.dataList = new ArrayList<>();
        in.readList(this.dataList, DataList.class.getClassLoader());
    }

    /**
     * Gson uses this no-arg constructor when one exists, so the field initialisers, including the
     * null lists, apply before mapping.
     */
    public BrandResponse(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeValue(session);
        // Lists are written as a count followed by each element. A null list comes back from the
        // Parcel constructor as an empty list.
        dest.writeList(topBrands);
        dest.writeList(dataList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandResponse> CREATOR = new Creator<BrandResponse>() {
        @Override
        public BrandResponse createFromParcel(Parcel in) {
            return new BrandResponse(in);
        }

        @Override
        public BrandResponse[] newArray(int size) {
            return new BrandResponse[size];
        }
    };
}
