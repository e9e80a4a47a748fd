/*
 * Binds the si_tips_row layout, whose root must be a ConstraintLayout, to a RecyclerView named
 * tipsRecyclerView and a BoldTextView named title. inflate creates the view tree and hands it to
 * bind. bind looks up both views in a fixed order and builds the object only when both exist;
 * otherwise it throws, naming the first id it could not find.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiTipsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tipsRecyclerView;

  @NonNull
  public final BoldTextView title;

  /**
   * Private, so instances exist only after bind has checked both children.
   */
  private SiTipsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tipsRecyclerView, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.tipsRecyclerView = tipsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiTipsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters while the tree stays detached. Attachment, when
    // requested, happens by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.si_tips_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiTipsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tipsRecyclerView is checked first. If both views were missing, the error would name
      // tipsRecyclerView, not title.
      id = R.id.tipsRecyclerView;
      RecyclerView tipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after the child lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-id NullPointerException.
      return new SiTipsRowBinding((ConstraintLayout) rootView, tipsRecyclerView, title);
    }
    // id still holds whichever lookup broke out of the block, and is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
