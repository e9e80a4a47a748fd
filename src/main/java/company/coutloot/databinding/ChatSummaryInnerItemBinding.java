/*
 * Binds the chat_summary_inner_item layout, a LinearLayout root with two text views, summary_item
 * and value. inflate creates the tree and calls bind. bind finds both children by id and throws a
 * NullPointerException naming whichever is absent first.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ChatSummaryInnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summaryItem;

  @NonNull
  public final TextView value;

  /**
   * Private; bind is the only caller, and it passes both text views already found.
   */
  private ChatSummaryInnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summaryItem, @NonNull TextView value) {
    this.rootView = rootView;
    this.summaryItem = summaryItem;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSummaryInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching stays under the caller's
    // control.
    View root = inflater.inflate(R.layout.chat_summary_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSummaryInnerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break reports the right view: if summary_item is
    // present but value is not, the message names value.
    missingId: {
      id = R.id.summary_item;
      TextView summaryItem = ViewBindings.findChildViewById(rootView, id);
      if (summaryItem == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChatSummaryInnerItemBinding((LinearLayout) rootView, summaryItem, value);
    }
    // getResourceName yields a readable name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
