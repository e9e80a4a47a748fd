/*
 * Response holder for another user's profile: totals in Counts, a list of User entries, tab names,
 * report reasons, a report status, a KYC flag string and a SellerStoryItem, all public fields.
 */
package company.coutloot.webapi.response.newOtherProf;

import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem;

import java.util.List;

public class NewOtherUserResp {

    public Counts counts;
    public Integer success;
    public String session;

    public String kycVerified;

    public Integer reportStatus;

    public List<User> user = null;

    public List<String> tabs = null;

    public List<String> reportReasons = null;

    public String message;

    public SellerStoryItem storiesDetails = null;

}
