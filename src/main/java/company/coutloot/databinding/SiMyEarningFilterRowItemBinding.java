/*
 * Binds the si_my_earning_filter_row_item layout, a CardView root with one BoldTextView child.
 * inflate builds the row and calls bind. bind needs only the title lookup to succeed, since
 * mainCardView is the root itself.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiMyEarningFilterRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mainCardView;

  @NonNull
  public final BoldTextView title;

  private SiMyEarningFilterRowItemBinding(@NonNull CardView rootView,
      @NonNull CardView mainCardView, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.mainCardView = mainCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SiMyEarningFilterRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.si_my_earning_filter_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiMyEarningFilterRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as mainCardView, so both fields point at one CardView. A root of another
      // type throws ClassCastException before any id is checked.
      CardView mainCardView = (CardView) rootView;

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SiMyEarningFilterRowItemBinding((CardView) rootView, mainCardView, title);
    }
    // title is the only lookup that can fail, so whenever this line runs, id is R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
