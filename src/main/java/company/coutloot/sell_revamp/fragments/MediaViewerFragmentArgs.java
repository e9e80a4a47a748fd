/*
 * Navigation arguments of the media viewer: a required, non-null MediaItem read from the argument
 * Bundle by fromBundle. There is no default, so a missing key or a null value throws
 * IllegalArgumentException and no instance exists without an item. equals and hashCode defer to
 * MediaItem's own equals and hashCode, so two instances match exactly when their items do.
 */
package company.coutloot.sell_revamp.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import company.coutloot.sell_revamp.model.MediaItem;

import java.io.Serializable;
import java.util.HashMap;

public class MediaViewerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MediaViewerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static MediaViewerFragmentArgs fromBundle(Bundle bundle) {
    MediaViewerFragmentArgs __result = new MediaViewerFragmentArgs();
    // Must come before bundle.get so a parcelled MediaItem, an app class, can be rebuilt with the
    // right class loader.
    bundle.setClassLoader(MediaViewerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mediaItem")) {
      // Checked at run time: only a Parcelable or Serializable MediaItem could have been put into
      // a Bundle, and any other type throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(MediaItem.class) || Serializable.class.isAssignableFrom(MediaItem.class)) {
        // bundle.get returns the stored object as is; a different type under this key fails the
        // cast with ClassCastException.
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
    MediaViewerFragmentArgs that = (MediaViewerFragmentArgs) object;
    if (arguments.containsKey("mediaItem") != that.arguments.containsKey("mediaItem")) {
      return false;
    }
    // Null-safe comparison, although fromBundle never stores a null item.
    if (getMediaItem() != null ? !getMediaItem().equals(that.getMediaItem()) : that.getMediaItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // 31 plus the item's hash code, or 31 if no item were stored.
    result = 31 * result + (getMediaItem() != null ? getMediaItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediaViewerFragmentArgs{"
        + "mediaItem=" + getMediaItem()
        + "}";
  }
}
