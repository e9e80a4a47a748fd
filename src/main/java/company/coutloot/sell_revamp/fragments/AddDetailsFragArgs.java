/*
 * Navigation arguments of the add-details screen: one boolean, inEditMode, read by fromBundle from
 * the fragment's argument Bundle and kept in a map. fromBundle always stores a value, false when
 * the key is absent, so getInEditMode never unboxes null on an instance it built; equals, hashCode
 * and toString all go through that one value.
 */
package company.coutloot.sell_revamp.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddDetailsFragArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the constructor is private, so fromBundle is the
   * only way to fill it.
   */
  private final HashMap arguments = new HashMap();

  private AddDetailsFragArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AddDetailsFragArgs fromBundle(Bundle bundle) {
    AddDetailsFragArgs __result = new AddDetailsFragArgs();
    // Points the bundle at this class's loader before any read, so values of the app's own classes
    // can be unparcelled.
    bundle.setClassLoader(AddDetailsFragArgs.class.getClassLoader());
    if (bundle.containsKey("inEditMode")) {
      boolean inEditMode;
      inEditMode = bundle.getBoolean("inEditMode");
      __result.arguments.put("inEditMode", inEditMode);
    } else {
      __result.arguments.put("inEditMode", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getInEditMode() {
    return (boolean) arguments.get("inEditMode");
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
    AddDetailsFragArgs that = (AddDetailsFragArgs) object;
    if (arguments.containsKey("inEditMode") != that.arguments.containsKey("inEditMode")) {
      return false;
    }
    if (getInEditMode() != that.getInEditMode()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so the hash is 31 * 1 + 1 = 32 in edit mode and 31 otherwise.
    result = 31 * result + (getInEditMode() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddDetailsFragArgs{"
        + "inEditMode=" + getInEditMode()
        + "}";
  }
}
