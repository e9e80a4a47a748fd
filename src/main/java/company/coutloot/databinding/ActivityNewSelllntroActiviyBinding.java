/*
 * Binds the sell-intro screen, whose root is a RelativeLayout. The screen holds an
 * AndExoPlayerView, a CardView, a RecyclerView, a TextInputEditText, several layouts and several
 * TextViews. inflate builds the tree from its layout resource and sends the root to bind. bind
 * resolves fourteen children by id, one after another, and throws at the first absent one with
 * that id's resource name. A fifteenth public field, sellIntroView, is not looked up; it is the
 * root itself, so the binding holds the root twice.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.potyvideo.library.AndExoPlayerView;

import company.coutloot.R;

public final class ActivityNewSelllntroActiviyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AndExoPlayerView andExoPlayerView;

  @NonNull
  public final TextView applyCodeBtnLay;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RecyclerView introRowRecylerView;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final CardView playerLayout;

  @NonNull
  public final RelativeLayout referCodeLayout;

  @NonNull
  public final TextInputEditText referralCodeEditText;

  @NonNull
  public final ConstraintLayout referralLayout;

  @NonNull
  public final TextView referralTextView;

  /**
   * Not found by id. bind assigns the root view here, so it aliases rootView and needs no null
   * check.
   */
  @NonNull
  public final RelativeLayout sellIntroView;

  @NonNull
  public final TextView showEnglishText;

  @NonNull
  public final TextView showHindiText;

  /**
   * Private constructor. Its sixteen arguments come only from bind, in field order.
   */
  private ActivityNewSelllntroActiviyBinding(@NonNull RelativeLayout rootView,
      @NonNull AndExoPlayerView andExoPlayerView, @NonNull TextView applyCodeBtnLay,
      @NonNull ImageView closeBtn, @NonNull TextView continueBtn, @NonNull TextView heading,
      @NonNull RecyclerView introRowRecylerView, @NonNull LinearLayout languageLayout,
      @NonNull CardView playerLayout, @NonNull RelativeLayout referCodeLayout,
      @NonNull TextInputEditText referralCodeEditText, @NonNull ConstraintLayout referralLayout,
      @NonNull TextView referralTextView, @NonNull RelativeLayout sellIntroView,
      @NonNull TextView showEnglishText, @NonNull TextView showHindiText) {
    this.rootView = rootView;
    this.andExoPlayerView = andExoPlayerView;
    this.applyCodeBtnLay = applyCodeBtnLay;
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.heading = heading;
    this.introRowRecylerView = introRowRecylerView;
    this.languageLayout = languageLayout;
    this.playerLayout = playerLayout;
    this.referCodeLayout = referCodeLayout;
    this.referralCodeEditText = referralCodeEditText;
    this.referralLayout = referralLayout;
    this.referralTextView = referralTextView;
    this.sellIntroView = sellIntroView;
    this.showEnglishText = showEnglishText;
    this.showHindiText = showHindiText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSelllntroActiviyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSelllntroActiviyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated RelativeLayout root, not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_new_selllntro_activiy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSelllntroActiviyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // There are fourteen lookups in the order below, and the first null stops them. A layout
    // missing both closeBtn and heading reports closeBtn.
    missingId: {
      id = R.id.andExoPlayerView;
      // AndExoPlayerView comes from an external library, but the lookup treats it like any View:
      // it is found by id and cast to the declared type on assignment.
      AndExoPlayerView andExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (andExoPlayerView == null) {
        break missingId;
      }

      id = R.id.apply_code_btn_lay;
      TextView applyCodeBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (applyCodeBtnLay == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.intro_row_recylerView;
      RecyclerView introRowRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (introRowRecylerView == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      CardView playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.refer_code_layout;
      RelativeLayout referCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (referCodeLayout == null) {
        break missingId;
      }

      id = R.id.referralCodeEditText;
      // A descendant with this id that is not a TextInputEditText fails here with
      // ClassCastException rather than with the missing-view error.
      TextInputEditText referralCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeEditText == null) {
        break missingId;
      }

      id = R.id.referralLayout;
      ConstraintLayout referralLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralLayout == null) {
        break missingId;
      }

      id = R.id.referralTextView;
      TextView referralTextView = ViewBindings.findChildViewById(rootView, id);
      if (referralTextView == null) {
        break missingId;
      }

      // Taken straight from the argument rather than searched for. If the root is not a
      // RelativeLayout, the cast fails with ClassCastException before the remaining two lookups
      // run.
      RelativeLayout sellIntroView = (RelativeLayout) rootView;

      id = R.id.show_english_text;
      TextView showEnglishText = ViewBindings.findChildViewById(rootView, id);
      if (showEnglishText == null) {
        break missingId;
      }

      id = R.id.show_hindi_text;
      TextView showHindiText = ViewBindings.findChildViewById(rootView, id);
      if (showHindiText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as sellIntroView, so both fields refer
      // to the same view.
      return new ActivityNewSelllntroActiviyBinding((RelativeLayout) rootView, andExoPlayerView,
          applyCodeBtnLay, closeBtn, continueBtn, heading, introRowRecylerView, languageLayout,
          playerLayout, referCodeLayout, referralCodeEditText, referralLayout, referralTextView,
          sellIntroView, showEnglishText, showHindiText);
    }
    // id still holds the value from the failed step, and it is turned into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
