/*
 * Builds the typed arguments of the media viewer screen from a navigation Bundle. fromBundle
 * requires a non-null MediaItem under "mediaItem" and stores it in a map, which getMediaItem reads
 * back; equality, hash code and toString are all derived from that single entry.
 */
package company.coutloot.searchV2.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import company.coutloot.sell_revamp.model.MediaItem;

import java.io.Serializable;
import java.util.HashMap;

public class NewSearchMediaViewerFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the private constructor means only fromBundle fills it, so
   * "mediaItem" is present in each instance.
   */
  private final HashMap arguments = new HashMap();

  private NewSearchMediaViewerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static NewSearchMediaViewerFragmentArgs fromBundle(Bundle bundle) {
    NewSearchMediaViewerFragmentArgs __result = new NewSearchMediaViewerFragmentArgs();
    // Set before bundle.get so a parceled MediaItem can be unmarshalled with this app's class
    // loader.
    bundle.setClassLoader(NewSearchMediaViewerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mediaItem")) {
      // The test is on the MediaItem type, not the value, so it gives the same answer on each
      // call; only a type that is neither Parcelable nor Serializable reaches the
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(MediaItem.class) || Serializable.class.isAssignableFrom(MediaItem.class)) {
        // bundle.get returns whatever object is stored; a value of another type under this key
        // fails the cast with ClassCastException.
        MediaItem mediaItem = (MediaItem) bundle.get("mediaItem");
        if (mediaItem == null) {
          throw new IllegalArgumentException("Argument \"mediaItem\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("mediaItem", mediaItem);
      } else {
        throw new UnsupportedOperationException(MediaItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"mediaItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public MediaItem getMediaItem() {
    return (MediaItem) arguments.get("mediaItem");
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
    NewSearchMediaViewerFragmentArgs that = (NewSearchMediaViewerFragmentArgs) object;
    if (arguments.containsKey("mediaItem") != that.arguments.containsKey("mediaItem")) {
      return false;
    }
    if (getMediaItem() != null ? !getMediaItem().equals(that.getMediaItem()) : that.getMediaItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 plus the item's hash, e.g. an item hash of 5 gives 31 * 1 +
    // 5 = 36.
    result = 31 * result + (getMediaItem() != null ? getMediaItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewSearchMediaViewerFragmentArgs{"
        + "mediaItem=" + getMediaItem()
        + "}";
  }
}
