/*
 * Describes a paged list response (success, session, currentPage, nextPage) and defines
 * FollowingUserData, the per-user record that UserFollowersData uses for both of its lists. Gson
 * fills the fields from their SerializedName keys, and Parcelable lets both levels cross Android
 * component boundaries. The outer object parcels only its four scalars, in the order success,
 * session, currentPage, nextPage. Its Parcel constructor reads them back in that same order.
 * FollowingUserData parcels eleven strings, with closetOffer and isVerified after the nine profile
 * fields.
 */
package company.coutloot.follw.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserFollowingData implements Parcelable {
    @SerializedName("success")
    private int success;
    @SerializedName("session")
    private String session;
    @SerializedName("currentPage")
    private String currentPage;
    @SerializedName("nextpage")
    private int nextPage;
    /**
     * Reads the two ints and two strings in writeToParcel's order. Changing either method alone
     * makes every later read take the wrong value.
     */
    protected UserFollowingData(Parcel in) {
        success = in.readInt();
        session=in.readString();
        currentPage =in.readString();
        nextPage=in.readInt();

    }

    public static class FollowingUserData implements Parcelable{
        @SerializedName("userId")
        private String user_id;
        @SerializedName("name")
        private String user_name;
        @SerializedName("mobile")
        private String user_mobile_number;
        @SerializedName("email")
        private String user_email;
        @SerializedName("gender")
        private String user_gender;
        @SerializedName("city")
        private String user_city;
        @SerializedName("roleId")
        private String user_role_id;
        @SerializedName("profilePic")
        private String user_profile_pic;
        @SerializedName("following")
        private String user_following;
        /**
         * Public with no getter, so callers access the field directly. It is the tenth string
         * parcelled.
         */
        @SerializedName("closetOffer")
        public String closetOffer;
        public String getIsVerified() {
            return isVerified;
        }

        /**
         * Kept as a String, as it arrives from JSON. It is parcelled last, after closetOffer.
         */
        @SerializedName("isVerified")
        private String isVerified;

        /**
         * Mirrors writeToParcel: nine profile strings, then closetOffer, then isVerified. Every
         * entry is a string, so a mismatch does not throw; it silently puts values in the wrong
         * fields.
         */
        protected FollowingUserData(Parcel in) {
            user_id = in.readString();
            user_name = in.readString();
            user_mobile_number = in.readString();
            user_email = in.readString();
            user_gender = in.readString();
            user_city = in.readString();
            user_role_id = in.readString();
            user_profile_pic = in.readString();
            user_following = in.readString();
            closetOffer=in.readString();
            isVerified=in.readString();
        }

        public String getUser_id(){
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_city() {
            return user_city;
        }

        public String getUser_profile_pic() {
            return user_profile_pic;
        }

        public String getUser_following() {
            return user_following;
        }

        /**
         * The only setter. It changes the follow state in place, including on an element held in a
         * UserFollowersData list, and the new value is parcelled with the rest.
         */
        public void setUser_following(String user_following){
            this.user_following=user_following;
        }

        /**
         * UserFollowersData passes this CREATOR to createTypedArrayList to rebuild its followers
         * and followings lists.
         */
        public static final Creator<FollowingUserData> CREATOR = new Creator<FollowingUserData>() {
            @Override
            public FollowingUserData createFromParcel(Parcel in) {
                return new FollowingUserData(in);
            }

            @Override
            public FollowingUserData[] newArray(int size) {
                return new FollowingUserData[size];
            }
        };



        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(user_id);
            dest.writeString(user_name);
            dest.writeString(user_mobile_number);
            dest.writeString(user_email);
            dest.writeString(user_gender);
            dest.writeString(user_city);
            dest.writeString(user_role_id);
            dest.writeString(user_profile_pic);
            dest.writeString(user_following);
            dest.writeString(closetOffer);
            dest.writeString(isVerified);
        }
    }


    /**
     * Writes only the four scalars, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(success);
        dest.writeString(session);
        dest.writeString(currentPage);

        dest.writeInt(nextPage);
    }

    public static final Creator<UserFollowingData> CREATOR = new Creator<UserFollowingData>() {
        @Override
        public UserFollowingData createFromParcel(Parcel in) {
            return new UserFollowingData(in);
        }

        @Override
        public UserFollowingData[] newArray(int size) {
            return new UserFollowingData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
