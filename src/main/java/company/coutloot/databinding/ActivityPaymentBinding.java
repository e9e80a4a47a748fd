/*
 * Maps the views of the activity_payment layout to typed fields, including the guidelines, a web
 * view, a fragment container and the toolbar include. Both inflate overloads end in bind, and bind
 * can also be called on a root the caller inflated itself. bind checks each required id in a fixed
 * order, builds the binding only when all of them are present, and otherwise throws, naming the
 * first id that was missing. The include under R.id.include2 is held as a nested toolbar binding
 * rather than as a view, and getRoot returns the top ConstraintLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * The only path to an instance is bind, so every plain view field has passed a null check before a
 * caller sees it.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkoutProgress;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Guidelines are required like any other view: a layout without them makes bind throw, even
   * though they only position other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  /**
   * A binding built from the view found under R.id.include2, not the included view itself.
   */
  @NonNull
  public final NewCommonToolbarBinding include2;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ConstraintLayout restProgress;

  @NonNull
  public final View simpleLink1;

  @NonNull
  public final View simpleLink2;

  @NonNull
  public final View simpleLink3;

  @NonNull
  public final RegularTextView tvRestStep1;

  @NonNull
  public final RegularTextView tvRestStep1Txt;

  @NonNull
  public final RegularTextView tvRestStep2;

  /**
   * Typed as a plain TextView, unlike the neighbouring step fields, so only TextView members are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvRestStep2Txt;

  /**
   * Also a plain TextView, so code that expects the RegularTextView type used by the other step
   * labels cannot use it without a cast.
   */
  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final RegularTextView tvStep1Text;

  @NonNull
  public final RegularTextView tvStep2;

  @NonNull
  public final RegularTextView tvStep3;

  @NonNull
  public final RegularTextView tvStepPay;

  @NonNull
  public final RegularTextView tvStepSummary;

  @NonNull
  public final View vLink1;

  @NonNull
  public final View vLink2;

  @NonNull
  public final View vLink3;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind once every lookup has succeeded. The parameter order must match the
   * argument order in bind, or fields of the same type, such as the View links, would be silently
   * swapped.
   */
  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkoutProgress, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull NewCommonToolbarBinding include2, @NonNull LinearLayout progressBar,
      @NonNull ConstraintLayout restProgress, @NonNull View simpleLink1, @NonNull View simpleLink2,
      @NonNull View simpleLink3, @NonNull RegularTextView tvRestStep1,
      @NonNull RegularTextView tvRestStep1Txt, @NonNull RegularTextView tvRestStep2,
      @NonNull TextView tvRestStep2Txt, @NonNull TextView tvStep1,
      @NonNull RegularTextView tvStep1Text, @NonNull RegularTextView tvStep2,
      @NonNull RegularTextView tvStep3, @NonNull RegularTextView tvStepPay,
      @NonNull RegularTextView tvStepSummary, @NonNull View vLink1, @NonNull View vLink2,
      @NonNull View vLink3, @NonNull WebView webView) {
    this.rootView = rootView;
    this.checkoutProgress = checkoutProgress;
    this.fragmentContainer = fragmentContainer;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.include2 = include2;
    this.progressBar = progressBar;
    this.restProgress = restProgress;
    this.simpleLink1 = simpleLink1;
    this.simpleLink2 = simpleLink2;
    this.simpleLink3 = simpleLink3;
    this.tvRestStep1 = tvRestStep1;
    this.tvRestStep1Txt = tvRestStep1Txt;
    this.tvRestStep2 = tvRestStep2;
    this.tvRestStep2Txt = tvRestStep2Txt;
    this.tvStep1 = tvStep1;
    this.tvStep1Text = tvStep1Text;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStepPay = tvStepPay;
    this.tvStepSummary = tvStepSummary;
    this.vLink1 = vLink1;
    this.vLink2 = vLink2;
    this.vLink3 = vLink3;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at this point, so inflate returns the inflated root for bind
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break exits to the throw below with id still naming the failed lookup. The order
    // matters for reporting. For example, if both webView and checkoutProgress are missing, only
    // R.id.checkoutProgress is reported, because it is checked first.
    missingId: {
      id = R.id.checkoutProgress;
      // Searches beneath rootView only and yields null, not an exception, when the id is absent.
      ConstraintLayout checkoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgress == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.include2;
      // Fetched as a plain View because it is handed to the nested binding next rather than
      // stored.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The nested binding does its own lookups; any exception it throws passes straight through
      // this method.
      NewCommonToolbarBinding binding_include2 = NewCommonToolbarBinding.bind(include2);

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restProgress;
      ConstraintLayout restProgress = ViewBindings.findChildViewById(rootView, id);
      if (restProgress == null) {
        break missingId;
      }

      id = R.id.simpleLink1;
      View simpleLink1 = ViewBindings.findChildViewById(rootView, id);
      if (simpleLink1 == null) {
        break missingId;
      }

      id = R.id.simpleLink2;
      View simpleLink2 = ViewBindings.findChildViewById(rootView, id);
      if (simpleLink2 == null) {
        break missingId;
      }

      id = R.id.simpleLink3;
      View simpleLink3 = ViewBindings.findChildViewById(rootView, id);
      if (simpleLink3 == null) {
        break missingId;
      }

      id = R.id.tvRestStep1;
      RegularTextView tvRestStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRestStep1 == null) {
        break missingId;
      }

      id = R.id.tvRestStep1Txt;
      RegularTextView tvRestStep1Txt = ViewBindings.findChildViewById(rootView, id);
      if (tvRestStep1Txt == null) {
        break missingId;
      }

      id = R.id.tvRestStep2;
      RegularTextView tvRestStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRestStep2 == null) {
        break missingId;
      }

      id = R.id.tvRestStep2Txt;
      TextView tvRestStep2Txt = ViewBindings.findChildViewById(rootView, id);
      if (tvRestStep2Txt == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1Text;
      RegularTextView tvStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Text == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      RegularTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      RegularTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStepPay;
      RegularTextView tvStepPay = ViewBindings.findChildViewById(rootView, id);
      if (tvStepPay == null) {
        break missingId;
      }

      id = R.id.tvStepSummary;
      RegularTextView tvStepSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSummary == null) {
        break missingId;
      }

      id = R.id.vLink1;
      View vLink1 = ViewBindings.findChildViewById(rootView, id);
      if (vLink1 == null) {
        break missingId;
      }

      id = R.id.vLink2;
      View vLink2 = ViewBindings.findChildViewById(rootView, id);
      if (vLink2 == null) {
        break missingId;
      }

      id = R.id.vLink3;
      View vLink3 = ViewBindings.findChildViewById(rootView, id);
      if (vLink3 == null) {
        break missingId;
      }

      id = R.id.webView;
      // The last required lookup; reaching the return below means all the views above were found.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here only after
      // every lookup has succeeded.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, checkoutProgress,
          fragmentContainer, guideline, guideline1, binding_include2, progressBar, restProgress,
          simpleLink1, simpleLink2, simpleLink3, tvRestStep1, tvRestStep1Txt, tvRestStep2,
          tvRestStep2Txt, tvStep1, tvStep1Text, tvStep2, tvStep3, tvStepPay, tvStepSummary, vLink1,
          vLink2, vLink3, webView);
    }
    // Only reached by a break; getResourceName gives the full resource name of the first missing
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
