/*
 * Gives typed access to the views of the activity_delete_all_chat layout. inflate produces the
 * layout root and bind resolves six required children from it, in declaration order. The first
 * child not found ends binding with a NullPointerException naming its id, so a returned instance
 * never holds a null reference. getRoot exposes the root, which is cast to ConstraintLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ActivityDeleteAllChatBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; callers get it from getRoot rather than through a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView deleteBtn;

  @NonNull
  public final RecyclerView deleteChatList;

  @NonNull
  public final BoldTextView noChat;

  @NonNull
  public final ConstraintLayout noChatAvailableLayout;

  @NonNull
  public final ImageView selectAll;

  /**
   * Declared as a plain TextView while deleteBtn and noChat are BoldTextView; a mismatch between a
   * field's type and the inflated view's class shows up as a ClassCastException during lookup.
   */
  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it guarantees that none of the arguments is null.
   */
  private ActivityDeleteAllChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView deleteBtn, @NonNull RecyclerView deleteChatList,
      @NonNull BoldTextView noChat, @NonNull ConstraintLayout noChatAvailableLayout,
      @NonNull ImageView selectAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.deleteChatList = deleteChatList;
    this.noChat = noChat;
    this.noChatAvailableLayout = noChatAvailableLayout;
    this.selectAll = selectAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the inflated root carries no layout params from any
   * container.
   */
  @NonNull
  public static ActivityDeleteAllChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is passed to LayoutInflater as false so that inflate returns the layout root
   * instead of the parent. When it is true, the root is attached by hand before binding, and
   * parent must not be null.
   */
  @NonNull
  public static ActivityDeleteAllChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_all_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAllChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.delete_btn;
      BoldTextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_chat_list;
      RecyclerView deleteChatList = ViewBindings.findChildViewById(rootView, id);
      if (deleteChatList == null) {
        break missingId;
      }

      id = R.id.no_chat;
      BoldTextView noChat = ViewBindings.findChildViewById(rootView, id);
      if (noChat == null) {
        break missingId;
      }

      id = R.id.no_chat_available_layout;
      ConstraintLayout noChatAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (noChatAvailableLayout == null) {
        break missingId;
      }

      id = R.id.select_all;
      ImageView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws a
      // ClassCastException here.
      return new ActivityDeleteAllChatBinding((ConstraintLayout) rootView, deleteBtn,
          deleteChatList, noChat, noChatAvailableLayout, selectAll, title);
    }
    // The numeric id becomes a package:type/name string so the error message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
