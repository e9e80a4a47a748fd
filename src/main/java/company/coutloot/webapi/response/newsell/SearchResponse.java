/*
 * Parcelable search result holding a success code, session, a list of DataList matches and a
 * public message string.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchResponse implements Parcelable {

private Integer success;
private String session;
private List<DataList> data = null;
public String message;

public SearchResponse() {

}

/**
 * Reads success and session through readValue, then fills a new list with DataList items using
 * that class's loader. This matches the order in writeToParcel.
 */
protected SearchResponse(Parcel in) {
    this.success = (Integer) in.readValue(Integer.class.getClassLoader());
    this.session = (String) in.readValue(String.class.getClassLoader());
    // readList fills the given list, so it must exist first
    this.data = new ArrayList<>();
    in.readList(this.data, DataList.class.getClassLoader());
}


@Override
public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(success);
    dest.writeValue(session);
    // The list is written as a count followed by each element. A null list is written with a count
    // of -1 and comes back from the Parcel constructor as an empty list.
    dest.writeList(data);
}

@Override
public int describeContents() {
    return 0;
}

/**
 * Android resolves this static CREATOR by name to rebuild a SearchResponse.
 */
public static final Parcelable.Creator<SearchResponse> CREATOR = new Parcelable.Creator<SearchResponse>() {
    @Override
    public SearchResponse createFromParcel(Parcel in) {
        return new SearchResponse(in);
    }

    @Override
    public SearchResponse[] newArray(int size) {
        return new SearchResponse[size];
    }
};
}
