/*
 * Holds one page of a follower/following response, mapped by Gson from JSON keys, and carries it
 * between Android components as a Parcelable. Gson fills the fields through their SerializedName
 * keys, and callers read them through the getters. writeToParcel and the Parcel constructor share
 * one order: success, session, currentPage, nextPage, then the followers list, then the followings
 * list. Both lists hold UserFollowingData.FollowingUserData, so each is rebuilt with that type's
 * CREATOR. The nested FollowingUserData declared here has its own nine-string parcel layout, apart
 * from the list element type.
 */
package company.coutloot.follw.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserFollowersData implements Parcelable {

    /**
     * Gson sets this from the "success" key; if the key is absent it stays 0.
     */
    @SerializedName("success")
    private int success;
    @SerializedName("session")
    private String session;
    @SerializedName("currentPage")
    private String currentPage;
    /**
     * The JSON key is the lower-case "nextpage", while the field and getter use camel case.
     */
    @SerializedName("nextpage")
    private int nextPage;
    /**
     * Elements are UserFollowingData.FollowingUserData, not the nested class below, so each
     * element parcels the eleven-string layout defined in that class.
     */
    @SerializedName("followers")
    private ArrayList<UserFollowingData.FollowingUserData>followersUserData;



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
         * Reads the nine strings in the order writeToParcel writes them. All fields are strings,
         * so swapping two lines would not throw; it would move values into the wrong fields.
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
        }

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
        }
    }

    /**
     * Returns the held list itself, not a copy, so in-place changes to an element, such as
     * setUser_following, show up in this object.
     */
    public ArrayList<UserFollowingData.FollowingUserData>getFollowersUserData(){
        return followersUserData;
    }

    public int getSuccess(){
        return success;
    }


    public String getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return nextPage;
    }


    /**
     * The follower and following lists are written last, in the order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(success);
        dest.writeString(session);
        dest.writeString(currentPage);

        dest.writeInt(nextPage);
        // For a null list, writeTypedList writes a marker that createTypedArrayList turns back
        // into null. A response with no "followers" key therefore comes back as null, not as an
        // empty list.
        dest.writeTypedList(followersUserData);
        dest.writeTypedList(followingUserData);
    }

    /**
     * Gson can use this no-argument constructor when it builds the object from JSON, so every
     * field starts at 0 or null.
     */
    public UserFollowersData() {
    }

    /**
     * Must read in the same order writeToParcel writes: two ints and two strings interleaved, then
     * the two lists. Reordering either method alone shifts every later value.
     */
    protected UserFollowersData(Parcel in) {
        success = in.readInt();
        session = in.readString();
        currentPage = in.readString();
        nextPage = in.readInt();
        followersUserData = in.createTypedArrayList(UserFollowingData.FollowingUserData.CREATOR);
        followingUserData = in.createTypedArrayList(UserFollowingData.FollowingUserData.CREATOR);
    }

    /**
     * This CREATOR builds UserFollowersData with the four scalar fields and both lists.
     */
    public static final Creator<UserFollowersData> CREATOR = new Creator<UserFollowersData>() {
        @Override
        public UserFollowersData createFromParcel(Parcel in) {
            return new UserFollowersData(in);
        }

        @Override
        public UserFollowersData[] newArray(int size) {
            return new UserFollowersData[size];
        }
    };

    public ArrayList<UserFollowingData.FollowingUserData>getFollowingUserData(){
        return followingUserData;
    }
    /**
     * Filled from the "followings" key, which is separate from "followers". This list is parcelled
     * after the followers list.
     */
    @SerializedName("followings")
    private ArrayList<UserFollowingData.FollowingUserData>followingUserData;
    @Override
    public int describeContents() {
        return 0;
    }
}
