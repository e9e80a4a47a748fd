/*
 * Gives typed access to the views of an already inflated layout whose root is a ConstraintLayout.
 * Unlike the inflating bindings, it exposes bind alone, so a caller must inflate the layout
 * elsewhere and pass its root view in. bind checks sixteen children by id in field order and
 * throws NullPointerException naming the first one missing. The remaining field, bargainLayout, is
 * the root itself, and all references are fixed once built.
 */
package company.coutloot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class LayoutAutoBargainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoBargainTitle;

  /**
   * A nested ConstraintLayout found by id, distinct from the root and from bargainLayout.
   */
  @NonNull
  public final ConstraintLayout bargainBody;

  @NonNull
  public final ImageView bargainImage;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout bargainLayout;

  @NonNull
  public final TextView bargainMessage;

  @NonNull
  public final LinearLayout bargainPer;

  @NonNull
  public final TextView bargainPercent;

  @NonNull
  public final RecyclerView bargainPercentList;

  @NonNull
  public final SwitchCompat bargainSwitch;

  @NonNull
  public final TextView infoBtn;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView termsCondition;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private LayoutAutoBargainViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoBargainTitle, @NonNull ConstraintLayout bargainBody,
      @NonNull ImageView bargainImage, @NonNull ConstraintLayout bargainLayout,
      @NonNull TextView bargainMessage, @NonNull LinearLayout bargainPer,
      @NonNull TextView bargainPercent, @NonNull RecyclerView bargainPercentList,
      @NonNull SwitchCompat bargainSwitch, @NonNull TextView infoBtn,
      @NonNull LinearLayout infoLay, @NonNull TextView saveButton,
      @NonNull TextView termsCondition, @NonNull TextView textView1, @NonNull TextView textView4,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.autoBargainTitle = autoBargainTitle;
    this.bargainBody = bargainBody;
    this.bargainImage = bargainImage;
    this.bargainLayout = bargainLayout;
    this.bargainMessage = bargainMessage;
    this.bargainPer = bargainPer;
    this.bargainPercent = bargainPercent;
    this.bargainPercentList = bargainPercentList;
    this.bargainSwitch = bargainSwitch;
    this.infoBtn = infoBtn;
    this.infoLay = infoLay;
    this.saveButton = saveButton;
    this.termsCondition = termsCondition;
    this.textView1 = textView1;
    this.textView4 = textView4;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view tree that is already inflated; nothing here inflates or attaches it, and the
   * root's own id is never looked up.
   */
  @NonNull
  public static LayoutAutoBargainViewBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the first child not found.
    int id;
    missingId: {
      id = R.id.autoBargainTitle;
      TextView autoBargainTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoBargainTitle == null) {
        break missingId;
      }

      id = R.id.bargainBody;
      ConstraintLayout bargainBody = ViewBindings.findChildViewById(rootView, id);
      if (bargainBody == null) {
        break missingId;
      }

      id = R.id.bargainImage;
      ImageView bargainImage = ViewBindings.findChildViewById(rootView, id);
      if (bargainImage == null) {
        break missingId;
      }

      // The root is reused instead of searched for, since findChildViewById skips the view it is
      // given and checks only descendants. This cast runs before the bargainMessage check, so a
      // root of the wrong type throws ClassCastException even when a later child is also missing.
      ConstraintLayout bargainLayout = (ConstraintLayout) rootView;

      id = R.id.bargainMessage;
      TextView bargainMessage = ViewBindings.findChildViewById(rootView, id);
      if (bargainMessage == null) {
        break missingId;
      }

      id = R.id.bargainPer;
      LinearLayout bargainPer = ViewBindings.findChildViewById(rootView, id);
      if (bargainPer == null) {
        break missingId;
      }

      id = R.id.bargainPercent;
      TextView bargainPercent = ViewBindings.findChildViewById(rootView, id);
      if (bargainPercent == null) {
        break missingId;
      }

      id = R.id.bargainPercentList;
      RecyclerView bargainPercentList = ViewBindings.findChildViewById(rootView, id);
      if (bargainPercentList == null) {
        break missingId;
      }

      id = R.id.bargainSwitch;
      // The view under this id must be a SwitchCompat; any other type fails at this assignment
      // with ClassCastException.
      SwitchCompat bargainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bargainSwitch == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      TextView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.infoLay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.termsCondition;
      TextView termsCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsCondition == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Plain View children such as this one and view2 are required too; removing either from the
      // layout makes bind throw.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView and bargainLayout are the same object, passed twice so that both getRoot and the
      // public field return it.
      return new LayoutAutoBargainViewBinding((ConstraintLayout) rootView, autoBargainTitle,
          bargainBody, bargainImage, bargainLayout, bargainMessage, bargainPer, bargainPercent,
          bargainPercentList, bargainSwitch, infoBtn, infoLay, saveButton, termsCondition, textView1,
          textView4, view, view2);
    }
    // Reached only through a break; getResourceName converts the failing int id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
