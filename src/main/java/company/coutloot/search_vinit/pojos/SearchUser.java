/*
 * Gson model of a user-search reply: a success flag, the page marker and the matching users. The
 * users come from the JSON key "users" into a private field that only a getter exposes.
 */
package company.coutloot.search_vinit.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the users found for a search; currentPage is "0" for the first page.
 */
public class SearchUser {

    public Integer success;
    public String currentPage;
    @SerializedName("users")
    private ArrayList<FollowersUser> _mFollowers;

    /**
     * Returns the list itself, not a copy, so changes made through it show in the model; it is
     * null when the reply had no "users" key.
     */
    public ArrayList<FollowersUser> get_mFollowers() {
        return _mFollowers;
    }

    /**
     * A user in the results; isFollowing is flipped in place when the viewer follows or
     * unfollows.
     */
    public static class FollowersUser {
        /**
         * Gson fills these private fields by reflection and they are only read back through the
         * getters below; isVerified and salePercentage are kept as text, so callers compare or
         * parse strings.
         */
        private String userId;
        private String name;
        private String city;
        private String profilePic;
        private String isVerified;
        private String salePercentage;
        public String closetOffer;
        /**
         * Public so adapters can read and flip it in place; it stays false when the JSON lacks it.
         */
        public boolean isFollowing;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public String getIsVerified() {
            return isVerified;
        }

        public String getSalePercentage() {
            return salePercentage;
        }
    }
}
