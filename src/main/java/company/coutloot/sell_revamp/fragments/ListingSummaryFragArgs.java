/*
 * Navigation arguments of the listing summary screen: one boolean, isEdited, taken from the
 * argument Bundle by fromBundle and stored boxed in a map. An absent key becomes false, so every
 * instance holds a value, and equality, hash and text form all depend only on it.
 */
package company.coutloot.sell_revamp.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ListingSummaryFragArgs implements NavArgs {
  /**
   * Filled only by fromBundle, since the constructor is private; the getter's cast relies on the
   * key always being present.
   */
  private final HashMap arguments = new HashMap();

  private ListingSummaryFragArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ListingSummaryFragArgs fromBundle(Bundle bundle) {
    ListingSummaryFragArgs __result = new ListingSummaryFragArgs();
    bundle.setClassLoader(ListingSummaryFragArgs.class.getClassLoader());
    if (bundle.containsKey("isEdited")) {
      boolean isEdited;
      isEdited = bundle.getBoolean("isEdited");
      __result.arguments.put("isEdited", isEdited);
    } else {
      // A bundle without the key, such as a screen opened with no arguments, still gets a definite
      // false.
      __result.arguments.put("isEdited", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsEdited() {
    return (boolean) arguments.get("isEdited");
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
    ListingSummaryFragArgs that = (ListingSummaryFragArgs) object;
    if (arguments.containsKey("isEdited") != that.arguments.containsKey("isEdited")) {
      return false;
    }
    if (getIsEdited() != that.getIsEdited()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 when the listing was edited and 31 when not (31 * 1 plus 1 or 0).
    result = 31 * result + (getIsEdited() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListingSummaryFragArgs{"
        + "isEdited=" + getIsEdited()
        + "}";
  }
}
