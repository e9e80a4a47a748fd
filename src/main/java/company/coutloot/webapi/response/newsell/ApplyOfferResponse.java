/*
 * Parcelable response carrying a success code, session, listing token and a list of Service
 * entries. The scalars go through writeValue and readValue, and the list goes through writeList
 * and readList, in the same order both ways.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ApplyOfferResponse implements Parcelable {

private Integer success;
private String session;
private String listingToken;
private ArrayList<Service> services = null;

public ApplyOfferResponse() {

}

/**
 * The read order mirrors writeToParcel: success, session, listingToken, then services. Reordering
 * either side misaligns every later field.
 */
protected ApplyOfferResponse(Parcel in) {
    this.success = (Integer) in.readValue(Integer.class.getClassLoader());
    this.session = (String) in.readValue(String.class.getClassLoader());
    this.listingToken = (String) in.readValue(String.class.getClassLoader());
    // readList fills the given list, so it must exist first
    this.services = new ArrayList<>();
    // Service's class loader lets each element be recreated from its parcelled form.
    in.readList(this.services, Service.class.getClassLoader());
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(success);
    dest.writeValue(session);
    dest.writeValue(listingToken);
    // writeList writes the element count and then each element. A null list is written with a
    // count of -1 and comes back from the Parcel constructor as an empty list.
    dest.writeList(services);
}

public static final Parcelable.Creator<ApplyOfferResponse> CREATOR = new Parcelable.Creator<ApplyOfferResponse>() {
    @Override
    public ApplyOfferResponse createFromParcel(Parcel in) {
        return new ApplyOfferResponse(in);
    }

    @Override
    public ApplyOfferResponse[] newArray(int size) {
        return new ApplyOfferResponse[size];
    }
};
}
