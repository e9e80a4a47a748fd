/*
 * Gson-mapped section of a category tab, naming the section and holding its category entries.
 */
package company.coutloot.webapi.response.newCategories.newc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import company.coutloot.webapi.response.newCategories.CategDetails;

import java.util.List;

public class Section {
    @SerializedName("categorySection")
    @Expose
    public String categorySection;
    @SerializedName("data")
    @Expose
    public List<CategDetails> data = null;
    /**
     * Starts as an empty string, so it stays non-null when the JSON has no bannerUrl key at all.
     */
    @SerializedName("bannerUrl")
    public String bannerUrl = "";

}
