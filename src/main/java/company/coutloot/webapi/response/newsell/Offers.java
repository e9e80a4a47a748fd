/*
 * Parcelable coupon offer holding an id, two detail strings and a validity string. All four fields
 * go through writeValue and readValue, which tag each value with its type and keep nulls, in the
 * same order on both sides.
 */
package company.coutloot.webapi.response.newsell;

import android.os.Parcel;
import android.os.Parcelable;

public class Offers implements Parcelable {

private Integer couponId;
private String details1;
private String details2;
private String validTill;

protected Offers(Parcel in) {
    // Each cast relies on the write order couponId, details1, details2, validTill. Moving couponId
    // raises a ClassCastException, and swapping two strings silently swaps their values.
    this.couponId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.details1 = (String) in.readValue(String.class.getClassLoader());
    this.details2 = (String) in.readValue(String.class.getClassLoader());
    this.validTill = (String) in.readValue(String.class.getClassLoader());
}

/**
 * The no-arg constructor leaves all four fields null.
 */
public Offers() {
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(couponId);
    dest.writeValue(details1);
    dest.writeValue(details2);
    dest.writeValue(validTill);
}

@Override
public int describeContents() {
    return 0;
}

/**
 * Android finds this CREATOR by name when it unparcels an Offers.
 */
public static final Parcelable.Creator<Offers> CREATOR = new Parcelable.Creator<Offers>() {
    @Override
    public Offers createFromParcel(Parcel in) {
        return new Offers(in);
    }

    @Override
    public Offers[] newArray(int size) {
        return new Offers[size];
    }
};
}
