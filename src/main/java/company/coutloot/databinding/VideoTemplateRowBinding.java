/*
 * Binds the four child views of the video_template_row layout, whose root is a RelativeLayout,
 * into final fields. inflate builds the layout without attaching it, optionally adds it to parent,
 * and passes it to bind. bind looks up each id in turn and either returns a new instance or
 * throws, naming the first id it could not find.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class VideoTemplateRowBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView playPreview;

  /**
   * previewBtn is a CardView while the other three children are ImageViews. A view with a matching
   * id but a different class makes bind fail with a ClassCastException.
   */
  @NonNull
  public final CardView previewBtn;

  @NonNull
  public final ImageView templateImage;

  /**
   * Private; only bind calls it, after each argument has been checked for null.
   */
  private VideoTemplateRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checked,
      @NonNull ImageView playPreview, @NonNull CardView previewBtn,
      @NonNull ImageView templateImage) {
    this.rootView = rootView;
    this.checked = checked;
    this.playPreview = playPreview;
    this.previewBtn = previewBtn;
    this.templateImage = templateImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTemplateRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, while false leaves attachment to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.video_template_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTemplateRowBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // Checked in the order checked, play_preview, preview_btn, template_image. If play_preview
      // and template_image are both absent, the error names play_preview.
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.play_preview;
      ImageView playPreview = ViewBindings.findChildViewById(rootView, id);
      if (playPreview == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      CardView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and runs only after all four lookups succeed.
      return new VideoTemplateRowBinding((RelativeLayout) rootView, checked, playPreview,
          previewBtn, templateImage);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
