/*
 * Wraps the search-chat screen's layout and gives typed, final access to eight of its child views.
 * Both inflate overloads build the view tree from the layout resource and hand its root to bind.
 * bind finds each child by id beneath that root and builds the binding only if every one is
 * present. The first id with no matching view ends the lookups and becomes a NullPointerException
 * naming that id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ActivityNewSearchChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ConstraintLayout chatListLayout;

  @NonNull
  public final RecyclerView filters;

  @NonNull
  public final BoldTextView noChat;

  @NonNull
  public final ConstraintLayout noChatLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final EditText searchText;

  private ActivityNewSearchChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView chatList, @NonNull ConstraintLayout chatListLayout,
      @NonNull RecyclerView filters, @NonNull BoldTextView noChat,
      @NonNull ConstraintLayout noChatLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull EditText searchText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.chatList = chatList;
    this.chatListLayout = chatListLayout;
    this.filters = filters;
    this.noChat = noChat;
    this.noChatLayout = noChatLayout;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is inflated without parent-derived layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Passing false makes the call return
    // the inflated root rather than the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_new_search_chat, parent, false);
    if (attachToParent) {
      // parent is used directly here, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Lookups run in field order and stop at the first miss, so if both backBtn and chat_list are
    // absent, only backBtn is reported.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById returns null when no view under rootView has the id. A view that has the
      // id but another type fails this assignment with ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chatListLayout;
      ConstraintLayout chatListLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatListLayout == null) {
        break missingId;
      }

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.noChat;
      BoldTextView noChat = ViewBindings.findChildViewById(rootView, id);
      if (noChat == null) {
        break missingId;
      }

      id = R.id.noChatLayout;
      ConstraintLayout noChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (noChatLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout's root itself
      // to be a ConstraintLayout.
      return new ActivityNewSearchChatBinding((ConstraintLayout) rootView, backBtn, chatList,
          chatListLayout, filters, noChat, noChatLayout, searchLayout, searchText);
    }
    // Converts the id kept from the failed step into its package:type/entry name, so the error
    // names the view, such as the search_text entry, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
