/*
 * Gson-mapped category tab with a display name, id and icon, plus its sections and an optional
 * main banner, both of which stay null when the JSON omits their keys.
 */
package company.coutloot.webapi.response.newCategories.newc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryList {
    @SerializedName("displayName")
    @Expose
    public String displayName;
    @SerializedName("displayId")
    @Expose
    public String displayId;
    @SerializedName("displayIcon")
    @Expose
    public String displayIcon;
    @SerializedName("sections")
    @Expose
    public List<Section> sections = null;
    @SerializedName("mainBanner")
    @Expose
    public CatMainBannerResponse mainBanner = null;
}
