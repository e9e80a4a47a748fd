/*
 * Binds the timers_pd_row layout, whose root must be a ConstraintLayout, to twelve child views.
 * These are two LinearLayouts, several RegularTextViews and BoldTextViews including day, hour,
 * minute and second counters, and an ImageView. inflate creates the view tree and passes its root
 * to bind. bind looks up each child by id in a fixed order, starting with countDownLl and ending
 * with secondCounter, and calls the private constructor only when none is missing. Otherwise it
 * throws, naming the first absent id, so a returned object never holds a null field and never
 * changes its references afterwards.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * Each public field is final and set once by the constructor. Holding the binding therefore keeps
 * every one of these views reachable for as long as the binding lives.
 */
public final class TimersPdRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countDownLl;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final RegularTextView counterText;

  @NonNull
  public final RegularTextView dayCounter;

  /**
   * The name is used as it stands: a RegularTextView found under R.id.h1.
   */
  @NonNull
  public final RegularTextView h1;

  @NonNull
  public final RegularTextView h2;

  @NonNull
  public final RegularTextView h3;

  @NonNull
  public final BoldTextView hourCounter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RegularTextView label;

  @NonNull
  public final BoldTextView minuteCounter;

  @NonNull
  public final BoldTextView secondCounter;

  /**
   * Private constructor with thirteen parameters, the root plus twelve children. Only bind calls
   * it, after all twelve lookups have returned non-null.
   */
  private TimersPdRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countDownLl, @NonNull LinearLayout counterLayout,
      @NonNull RegularTextView counterText, @NonNull RegularTextView dayCounter,
      @NonNull RegularTextView h1, @NonNull RegularTextView h2, @NonNull RegularTextView h3,
      @NonNull BoldTextView hourCounter, @NonNull ImageView icon, @NonNull RegularTextView label,
      @NonNull BoldTextView minuteCounter, @NonNull BoldTextView secondCounter) {
    this.rootView = rootView;
    this.countDownLl = countDownLl;
    this.counterLayout = counterLayout;
    this.counterText = counterText;
    this.dayCounter = dayCounter;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.hourCounter = hourCounter;
    this.icon = icon;
    this.label = label;
    this.minuteCounter = minuteCounter;
    this.secondCounter = secondCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast, not a newly inflated view.
    return rootView;
  }

  @NonNull
  public static TimersPdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout parameters without adding the
    // view yet. If attachToParent is true, the addView call below requires parent to be non-null.
    View root = inflater.inflate(R.layout.timers_pd_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimersPdRowBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it names the lookup that failed.
    int id;
    // Leaving this labeled block early skips the constructor call and falls through to the error
    // path.
    missingId: {
      // countDownLl is checked first. If it and later views are all absent, only countDownLl is
      // reported.
      id = R.id.countDownLl;
      LinearLayout countDownLl = ViewBindings.findChildViewById(rootView, id);
      if (countDownLl == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.counterText;
      RegularTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // dayCounter is a RegularTextView while hourCounter, minuteCounter and secondCounter are
      // BoldTextViews. Each field's type must match the view type in the layout, or the assignment
      // fails at runtime.
      id = R.id.dayCounter;
      RegularTextView dayCounter = ViewBindings.findChildViewById(rootView, id);
      if (dayCounter == null) {
        break missingId;
      }

      id = R.id.h1;
      RegularTextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      RegularTextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h3;
      RegularTextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      // From this point each lookup runs only after dayCounter and h1 through h3 have been found.
      // A missing hourCounter is reported only when every earlier view exists.
      id = R.id.hourCounter;
      BoldTextView hourCounter = ViewBindings.findChildViewById(rootView, id);
      if (hourCounter == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      RegularTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.minuteCounter;
      BoldTextView minuteCounter = ViewBindings.findChildViewById(rootView, id);
      if (minuteCounter == null) {
        break missingId;
      }

      // secondCounter is the last check. Reaching the constructor proves all twelve views were
      // found in this one tree.
      id = R.id.secondCounter;
      BoldTextView secondCounter = ViewBindings.findChildViewById(rootView, id);
      if (secondCounter == null) {
        break missingId;
      }

      // The ConstraintLayout cast is performed last, so a root of another type throws
      // ClassCastException only after every child lookup has succeeded.
      return new TimersPdRowBinding((ConstraintLayout) rootView, countDownLl, counterLayout,
          counterText, dayCounter, h1, h2, h3, hourCounter, icon, label, minuteCounter,
          secondCounter);
    }
    // Resolves id, still holding the failed lookup, into its resource name, for example the name
    // registered for R.id.label if the label view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never see a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
