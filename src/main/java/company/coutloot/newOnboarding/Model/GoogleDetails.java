/*
 * Carries five strings, user name, picture URL, token id, email id and a social token, between
 * Android components as a Parcelable. They are written in that order, and the parcel constructor
 * must read them back in the same order, including the two fields declared at the end of the
 * class. Name, picture URL and token id have setters. uSocialToken is a public field, and the
 * email id has no accessor here.
 */
package company.coutloot.newOnboarding.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleDetails implements Parcelable {
    private String user_name;
    private String user_pic_url;
    private String user_token_id;

    public GoogleDetails() {
    }

    protected GoogleDetails(Parcel in) {
        user_name = in.readString();
        user_pic_url = in.readString();
        user_token_id = in.readString();
        // Read fourth and fifth, matching writeToParcel, even though these fields are declared
        // after the methods.
        user_email_id = in.readString();

        uSocialToken = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when reading from a parcel.
     */
    public static final Creator<GoogleDetails> CREATOR = new Creator<GoogleDetails>() {
        @Override
        public GoogleDetails createFromParcel(Parcel in) {
            return new GoogleDetails(in);
        }

        @Override
        public GoogleDetails[] newArray(int size) {
            return new GoogleDetails[size];
        }
    };

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_pic_url(String user_pic_url) {
        this.user_pic_url = user_pic_url;
    }

    public String getUser_token_id() {
        return user_token_id;
    }

    public void setUser_token_id(String user_token_id) {
        this.user_token_id = user_token_id;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeString(user_pic_url);
        dest.writeString(user_token_id);
        dest.writeString(user_email_id);
        dest.writeString(uSocialToken);
    }


    /**
     * Declared last but parcelled fourth, between the token id and the social token.
     */
    private String user_email_id;
    /**
     * Public and parcelled last; callers can read or assign it directly since it has no accessor.
     */
    public String uSocialToken;
}
