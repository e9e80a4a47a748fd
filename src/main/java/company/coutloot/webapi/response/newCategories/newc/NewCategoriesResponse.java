/*
 * Gson-mapped top-level reply holding a success code, the list of category tabs and a main banner;
 * the list and the banner stay null if their keys are absent from the JSON.
 */
package company.coutloot.webapi.response.newCategories.newc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewCategoriesResponse {

    @SerializedName("categoryList")
    @Expose
    public List<CategoryList> categoryList = null;

    @SerializedName("success")
    @Expose
    public Integer success;

    @SerializedName("mainBanner")
    @Expose
    public CatMainBannerResponse mainBanner = null;


}
