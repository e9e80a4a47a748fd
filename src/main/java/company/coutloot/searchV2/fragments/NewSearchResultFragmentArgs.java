/*
 * Builds the typed arguments of the search result screen from a navigation Bundle. fromBundle
 * reads seven optional keys into a map, keeping a present value and storing a default for an
 * absent one, so every getter finds its key. String arguments that are present but null are
 * rejected with IllegalArgumentException, while searchKeywords may be null. equals, hashCode and
 * toString walk the same seven entries in the same order.
 */
package company.coutloot.searchV2.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class NewSearchResultFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only fromBundle fills it and it puts all seven keys, so
   * every instance holds each key.
   */
  private final HashMap arguments = new HashMap();

  private NewSearchResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static NewSearchResultFragmentArgs fromBundle(Bundle bundle) {
    NewSearchResultFragmentArgs __result = new NewSearchResultFragmentArgs();
    // Lets the Bundle unmarshal its contents with this app's class loader before any key is read.
    bundle.setClassLoader(NewSearchResultFragmentArgs.class.getClassLoader());
    // Presence decides the branch: an absent searchQuery becomes "", but a key present with a null
    // value throws rather than falling back to the default.
    if (bundle.containsKey("searchQuery")) {
      String searchQuery;
      searchQuery = bundle.getString("searchQuery");
      if (searchQuery == null) {
        throw new IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("searchQuery", searchQuery);
    } else {
      __result.arguments.put("searchQuery", "");
    }
    // An absent searchType defaults to "TEXT"; productType, extraParam and endPoint below follow
    // the same pattern with "" as default.
    if (bundle.containsKey("searchType")) {
      String searchType;
      searchType = bundle.getString("searchType");
      if (searchType == null) {
        throw new IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("searchType", searchType);
    } else {
      __result.arguments.put("searchType", "TEXT");
    }
    if (bundle.containsKey("searchKeywords")) {
      String[] searchKeywords;
      // getStringArray gives null when the stored value is null or not a String[], and that null
      // is kept as is, matching the null default below.
      searchKeywords = bundle.getStringArray("searchKeywords");
      __result.arguments.put("searchKeywords", searchKeywords);
    } else {
      __result.arguments.put("searchKeywords", null);
    }
    if (bundle.containsKey("isFirstVisit")) {
      boolean isFirstVisit;
      // getBoolean yields false for a key present with a non-boolean value, so only an absent key
      // gets the true default.
      isFirstVisit = bundle.getBoolean("isFirstVisit");
      __result.arguments.put("isFirstVisit", isFirstVisit);
    } else {
      __result.arguments.put("isFirstVisit", true);
    }
    if (bundle.containsKey("productType")) {
      String productType;
      productType = bundle.getString("productType");
      if (productType == null) {
        throw new IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("productType", productType);
    } else {
      __result.arguments.put("productType", "");
    }
    if (bundle.containsKey("extraParam")) {
      String extraParam;
      extraParam = bundle.getString("extraParam");
      if (extraParam == null) {
        throw new IllegalArgumentException("Argument \"extraParam\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("extraParam", extraParam);
    } else {
      __result.arguments.put("extraParam", "");
    }
    if (bundle.containsKey("endPoint")) {
      String endPoint;
      endPoint = bundle.getString("endPoint");
      if (endPoint == null) {
        throw new IllegalArgumentException("Argument \"endPoint\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("endPoint", endPoint);
    } else {
      __result.arguments.put("endPoint", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSearchQuery() {
    return (String) arguments.get("searchQuery");
  }

  @SuppressWarnings("unchecked")
  public String getSearchType() {
    return (String) arguments.get("searchType");
  }

  @SuppressWarnings("unchecked")
  public String[] getSearchKeywords() {
    return (String[]) arguments.get("searchKeywords");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFirstVisit() {
    // The cast unboxes the stored Boolean, which exists because fromBundle puts this key in both
    // branches.
    return (boolean) arguments.get("isFirstVisit");
  }

  @SuppressWarnings("unchecked")
  public String getProductType() {
    return (String) arguments.get("productType");
  }

  @SuppressWarnings("unchecked")
  public String getExtraParam() {
    return (String) arguments.get("extraParam");
  }

  @SuppressWarnings("unchecked")
  public String getEndPoint() {
    return (String) arguments.get("endPoint");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
          return true;
        }
    if (object == null || getClass() != object.getClass()) {
          return false;
        }
    NewSearchResultFragmentArgs that = (NewSearchResultFragmentArgs) object;
    // Since fromBundle stores every key, these containsKey comparisons agree for any two instances
    // and the value comparisons decide the result.
    if (arguments.containsKey("searchQuery") != that.arguments.containsKey("searchQuery")) {
      return false;
    }
    if (getSearchQuery() != null ? !getSearchQuery().equals(that.getSearchQuery()) : that.getSearchQuery() != null) {
      return false;
    }
    if (arguments.containsKey("searchType") != that.arguments.containsKey("searchType")) {
      return false;
    }
    if (getSearchType() != null ? !getSearchType().equals(that.getSearchType()) : that.getSearchType() != null) {
      return false;
    }
    if (arguments.containsKey("searchKeywords") != that.arguments.containsKey("searchKeywords")) {
      return false;
    }
    // Arrays use identity equals, so two instances match here only when they hold the same
    // String[] object or both hold null.
    if (getSearchKeywords() != null ? !getSearchKeywords().equals(that.getSearchKeywords()) : that.getSearchKeywords() != null) {
      return false;
    }
    if (arguments.containsKey("isFirstVisit") != that.arguments.containsKey("isFirstVisit")) {
      return false;
    }
    // Compared as primitives after unboxing, so no null check is needed.
    if (getIsFirstVisit() != that.getIsFirstVisit()) {
      return false;
    }
    if (arguments.containsKey("productType") != that.arguments.containsKey("productType")) {
      return false;
    }
    if (getProductType() != null ? !getProductType().equals(that.getProductType()) : that.getProductType() != null) {
      return false;
    }
    if (arguments.containsKey("extraParam") != that.arguments.containsKey("extraParam")) {
      return false;
    }
    if (getExtraParam() != null ? !getExtraParam().equals(that.getExtraParam()) : that.getExtraParam() != null) {
      return false;
    }
    if (arguments.containsKey("endPoint") != that.arguments.containsKey("endPoint")) {
      return false;
    }
    if (getEndPoint() != null ? !getEndPoint().equals(that.getEndPoint()) : that.getEndPoint() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each step is result = 31 * result + field hash, with 0 for null; e.g. starting from 1 with
    // searchQuery "" (hash 0) gives 31 after this line.
    result = 31 * result + (getSearchQuery() != null ? getSearchQuery().hashCode() : 0);
    result = 31 * result + (getSearchType() != null ? getSearchType().hashCode() : 0);
    // Arrays.hashCode returns 0 for a null array and otherwise combines the element hashes.
    result = 31 * result + java.util.Arrays.hashCode(getSearchKeywords());
    // A true flag adds 1 and false adds 0.
    result = 31 * result + (getIsFirstVisit() ? 1 : 0);
    result = 31 * result + (getProductType() != null ? getProductType().hashCode() : 0);
    result = 31 * result + (getExtraParam() != null ? getExtraParam().hashCode() : 0);
    result = 31 * result + (getEndPoint() != null ? getEndPoint().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Concatenating searchKeywords prints the array's type and identity hash, or null, not its
    // elements.
    return "NewSearchResultFragmentArgs{"
        + "searchQuery=" + getSearchQuery()
        + ", searchType=" + getSearchType()
        + ", searchKeywords=" + getSearchKeywords()
        + ", isFirstVisit=" + getIsFirstVisit()
        + ", productType=" + getProductType()
        + ", extraParam=" + getExtraParam()
        + ", endPoint=" + getEndPoint()
        + "}";
  }
}
