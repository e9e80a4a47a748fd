/*
 * Parcelable result of a pincode check holding a success code, session and message, with getters
 * for the code and message. The fields are written with writeValue and read back with readValue in
 * the same order, so nulls survive.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

public class PincodeCheck implements Parcelable {

private Integer success;
private String session;
private String message;

protected PincodeCheck(Parcel in) {
    this.success = (Integer) in.readValue(Integer.class.getClassLoader());
    this.session = (String) in.readValue(String.class.getClassLoader());
    this.message = (String) in.readValue(String.class.getClassLoader());
}

public PincodeCheck() {
}

/**
 * Returns the boxed code as stored. It is null when unset, so callers must check before unboxing.
 */
public Integer getSuccess() {
    return success;
}

public String getMessage() {
    return message;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    // The order success, session, message must match the Parcel constructor.
    dest.writeValue(success);
    dest.writeValue(session);
    dest.writeValue(message);
}

@Override
public int describeContents() {
    return 0;
}

public static final Parcelable.Creator<PincodeCheck> CREATOR = new Parcelable.Creator<PincodeCheck>() {
    @Override
    public PincodeCheck createFromParcel(Parcel in) {
        return new PincodeCheck(in);
    }

    @Override
    public PincodeCheck[] newArray(int size) {
        return new PincodeCheck[size];
    }
};
}
