/*
 * Binds the quiz_question_image_row layout: a ConstraintLayout root with a ProportionalImageView
 * option image and a selected-check ImageView. The root is exposed twice, through getRoot and
 * through the rootOptionClick field, and both refer to the same view object. bind resolves the two
 * children in order and throws naming the first missing one.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.ProportionalImageView;

public final class QuizQuestionImageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProportionalImageView optionImage;

  @NonNull
  public final ConstraintLayout rootOptionClick;

  @NonNull
  public final ImageView selectedImageCheck;

  private QuizQuestionImageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProportionalImageView optionImage, @NonNull ConstraintLayout rootOptionClick,
      @NonNull ImageView selectedImageCheck) {
    this.rootView = rootView;
    this.optionImage = optionImage;
    this.rootOptionClick = rootOptionClick;
    this.selectedImageCheck = selectedImageCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizQuestionImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides the row's layout params. The row is attached afterwards only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.quiz_question_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizQuestionImageRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.option_image;
      ProportionalImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      // The root itself serves as rootOptionClick, so it is cast rather than looked up. For that
      // reason it can never be the id reported as missing.
      ConstraintLayout rootOptionClick = (ConstraintLayout) rootView;

      id = R.id.selected_image_check;
      ImageView selectedImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageCheck == null) {
        break missingId;
      }

      // rootView and rootOptionClick are passed the same cast root.
      return new QuizQuestionImageRowBinding((ConstraintLayout) rootView, optionImage,
          rootOptionClick, selectedImageCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
