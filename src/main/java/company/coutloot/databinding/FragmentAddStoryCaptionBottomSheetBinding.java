/*
 * Holds the view references for the fragment_add_story_caption_bottom_sheet layout: a
 * RelativeLayout root, the caption edit text, an info text, a divider, the submit button and a
 * title. inflate builds the view tree and passes it to bind. bind finds the five child views in a
 * fixed order and throws if any is absent, so a binding either has every field set or is never
 * created.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldBlackTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class FragmentAddStoryCaptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText captionEditText;

  @NonNull
  public final RegularTextView captionInfoTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView submitStoryButton;

  @NonNull
  public final BoldBlackTextView title;

  private FragmentAddStoryCaptionBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText captionEditText, @NonNull RegularTextView captionInfoTextView,
      @NonNull View dividerView, @NonNull TextView submitStoryButton,
      @NonNull BoldBlackTextView title) {
    this.rootView = rootView;
    this.captionEditText = captionEditText;
    this.captionInfoTextView = captionInfoTextView;
    this.dividerView = dividerView;
    this.submitStoryButton = submitStoryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddStoryCaptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets layout params come from that parent,
    // while bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_add_story_caption_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddStoryCaptionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in the order written here, so if both the divider and the title are
    // missing, the exception names divider_view, the first one reached.
    missingId: {
      id = R.id.caption_edit_text;
      AppCompatEditText captionEditText = ViewBindings.findChildViewById(rootView, id);
      if (captionEditText == null) {
        break missingId;
      }

      id = R.id.caption_info_text_view;
      RegularTextView captionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionInfoTextView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.submit_story_button;
      TextView submitStoryButton = ViewBindings.findChildViewById(rootView, id);
      if (submitStoryButton == null) {
        break missingId;
      }

      // The title's id comes from butterknife.R rather than the app's R class; the lookup and the
      // error path treat it like the other four.
      id = butterknife.R.id.title;
      BoldBlackTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast expects a RelativeLayout and
      // throws ClassCastException otherwise.
      return new FragmentAddStoryCaptionBottomSheetBinding((RelativeLayout) rootView,
          captionEditText, captionInfoTextView, dividerView, submitStoryButton, title);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
