/*
 * Carries five strings, user name, id, birthday, gender and email, between Android components as a
 * Parcelable, with getters for name, id and email. The parcel constructor reads the strings in
 * exactly the order writeToParcel writes them. Changing one order without the other shifts every
 * later field into the wrong slot.
 */
package company.coutloot.newOnboarding.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class FacebookDetails implements Parcelable {
    private String user_name;
    private String user_id;
    private String user_birthday;
    private String user_gender;
    private String user_email;

    public FacebookDetails() {}

    protected FacebookDetails(Parcel in)
    {
        user_name = in.readString();
        user_id = in.readString();
        user_birthday = in.readString();
        user_gender = in.readString();
        user_email = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when reading from a parcel.
     */
    public static final Creator<FacebookDetails> CREATOR = new Creator<FacebookDetails>()
    {
        @Override
        public FacebookDetails createFromParcel(Parcel in) {
            return new FacebookDetails(in);
        }

        @Override
        public FacebookDetails[] newArray(int size) {
            return new FacebookDetails[size];
        }
    };

    public String getUser_name() {
        return user_name;
    }


    public String getUser_id() {
        return user_id;
    }

    public String getUser_email() {
        return user_email;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order: name, id, birthday, gender, email; it must match the parcel constructor.
        dest.writeString(user_name);
        dest.writeString(user_id);
        dest.writeString(user_birthday);
        dest.writeString(user_gender);
        dest.writeString(user_email);
    }
}
