/*
 * Binds the seller-story viewer layout. Its ConstraintLayout root contains a video player, owner
 * name and picture, time and status labels, intro and not-available panels, and share, WhatsApp,
 * views and visit-store controls. inflate builds R.layout.fragment_view_seller_stories and passes
 * the tree to bind; bind may also be called on a tree built elsewhere. bind looks up each child id
 * in turn and either constructs a binding whose public fields point at found views or throws
 * naming the first absent id. The binding only holds references, and text, visibility and playback
 * are set by the code that uses it.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentViewSellerStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and set only by the constructor, so a binding never changes which view it
   * points at; a new tree needs a new bind call.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView clockImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final BoldTextView displayTitle1;

  @NonNull
  public final BoldTextView displayTitle2;

  @NonNull
  public final BoldTextView displayTitle3;

  @NonNull
  public final BoldTextView exploreStoriesButton;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final ImageView optionsImageView;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final ImageView playPauseVideo;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final BoldTextView shareStoryText;

  @NonNull
  public final BoldTextView startWatchingButton;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final RegularTextView storyCaption;

  @NonNull
  public final LinearLayout storyNotAvailableLayout;

  @NonNull
  public final ConstraintLayout storyOptionsLayout;

  @NonNull
  public final BoldTextView storyOwnerName;

  @NonNull
  public final PlayerView storyPlayerView;

  @NonNull
  public final LinearLayout storyStatusLayout;

  @NonNull
  public final RegularTextView storyStatusTextView;

  @NonNull
  public final RelativeLayout storyTimeLayout;

  @NonNull
  public final RegularTextView storyTimeTextView;

  @NonNull
  public final ImageView viewsIcon;

  @NonNull
  public final ConstraintLayout viewsLayout;

  @NonNull
  public final BoldTextView viewsText;

  @NonNull
  public final ConstraintLayout visitStoreLayout;

  @NonNull
  public final ImageView whatsAppIcon;

  @NonNull
  public final ConstraintLayout whatsAppLayout;

  @NonNull
  public final BoldTextView whatsAppText;

  /**
   * Private and reached only from bind, after every argument has passed its null check. Many
   * neighbouring parameters share a type, such as ImageView or BoldTextView, so a swapped argument
   * at the call in bind would still compile. The parameter order must therefore match that call
   * exactly.
   */
  private FragmentViewSellerStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView clockImageView,
      @NonNull ImageView closeImageView, @NonNull BoldTextView displayTitle1,
      @NonNull BoldTextView displayTitle2, @NonNull BoldTextView displayTitle3,
      @NonNull BoldTextView exploreStoriesButton, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout introLayout, @NonNull ImageView optionsImageView,
      @NonNull ConstraintLayout optionsLayout, @NonNull ImageView playPauseVideo,
      @NonNull CircleImageView profileImageView, @NonNull ProgressBar progressBar,
      @NonNull ImageView shareIcon, @NonNull ConstraintLayout shareLayout,
      @NonNull BoldTextView shareStoryText, @NonNull BoldTextView startWatchingButton,
      @NonNull ImageView storeIcon, @NonNull RegularTextView storyCaption,
      @NonNull LinearLayout storyNotAvailableLayout,
      @NonNull ConstraintLayout storyOptionsLayout, @NonNull BoldTextView storyOwnerName,
      @NonNull PlayerView storyPlayerView, @NonNull LinearLayout storyStatusLayout,
      @NonNull RegularTextView storyStatusTextView,
      @NonNull RelativeLayout storyTimeLayout, @NonNull RegularTextView storyTimeTextView,
      @NonNull ImageView viewsIcon, @NonNull ConstraintLayout viewsLayout,
      @NonNull BoldTextView viewsText, @NonNull ConstraintLayout visitStoreLayout,
      @NonNull ImageView whatsAppIcon, @NonNull ConstraintLayout whatsAppLayout,
      @NonNull BoldTextView whatsAppText) {
    // Plain assignments; their order has no effect because nothing reads a field inside the
    // constructor.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clockImageView = clockImageView;
    this.closeImageView = closeImageView;
    this.displayTitle1 = displayTitle1;
    this.displayTitle2 = displayTitle2;
    this.displayTitle3 = displayTitle3;
    this.exploreStoriesButton = exploreStoriesButton;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.introLayout = introLayout;
    this.optionsImageView = optionsImageView;
    this.optionsLayout = optionsLayout;
    this.playPauseVideo = playPauseVideo;
    this.profileImageView = profileImageView;
    this.progressBar = progressBar;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.shareStoryText = shareStoryText;
    this.startWatchingButton = startWatchingButton;
    this.storeIcon = storeIcon;
    this.storyCaption = storyCaption;
    this.storyNotAvailableLayout = storyNotAvailableLayout;
    this.storyOptionsLayout = storyOptionsLayout;
    this.storyOwnerName = storyOwnerName;
    this.storyPlayerView = storyPlayerView;
    this.storyStatusLayout = storyStatusLayout;
    this.storyStatusTextView = storyStatusTextView;
    this.storyTimeLayout = storyTimeLayout;
    this.storyTimeTextView = storyTimeTextView;
    this.viewsIcon = viewsIcon;
    this.viewsLayout = viewsLayout;
    this.viewsText = viewsText;
    this.visitStoreLayout = visitStoreLayout;
    this.whatsAppIcon = whatsAppIcon;
    this.whatsAppLayout = whatsAppLayout;
    this.whatsAppText = whatsAppText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewSellerStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters; false is always passed so the
    // inflater never attaches, leaving that to the check below.
    View root = inflater.inflate(R.layout.fragment_view_seller_stories, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewSellerStoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break out of this block leaves it holding the id that
    // failed. Only the first absent view is ever reported, even if several are missing.
    missingId: {
      // Lookups run in alphabetical order of id name, not layout order. If both optionsLayout and
      // viewsText are absent, the block stops at optionsLayout.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clockImageView;
      ImageView clockImageView = ViewBindings.findChildViewById(rootView, id);
      if (clockImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.displayTitle1;
      BoldTextView displayTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle1 == null) {
        break missingId;
      }

      id = R.id.displayTitle2;
      BoldTextView displayTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle2 == null) {
        break missingId;
      }

      id = R.id.displayTitle3;
      BoldTextView displayTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle3 == null) {
        break missingId;
      }

      id = R.id.exploreStoriesButton;
      BoldTextView exploreStoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreStoriesButton == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.introLayout;
      LinearLayout introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.optionsImageView;
      ImageView optionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.playPauseVideo;
      ImageView playPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (playPauseVideo == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // Like every lookup, the result is cast to the declared local type by generics, so an XML
      // view of another class fails here with ClassCastException rather than with the missing-view
      // message.
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareStoryText;
      BoldTextView shareStoryText = ViewBindings.findChildViewById(rootView, id);
      if (shareStoryText == null) {
        break missingId;
      }

      id = R.id.startWatchingButton;
      BoldTextView startWatchingButton = ViewBindings.findChildViewById(rootView, id);
      if (startWatchingButton == null) {
        break missingId;
      }

      id = R.id.storeIcon;
      ImageView storeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.storyCaption;
      RegularTextView storyCaption = ViewBindings.findChildViewById(rootView, id);
      if (storyCaption == null) {
        break missingId;
      }

      id = R.id.storyNotAvailableLayout;
      LinearLayout storyNotAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyNotAvailableLayout == null) {
        break missingId;
      }

      id = R.id.storyOptionsLayout;
      ConstraintLayout storyOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyOptionsLayout == null) {
        break missingId;
      }

      id = R.id.storyOwnerName;
      BoldTextView storyOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (storyOwnerName == null) {
        break missingId;
      }

      id = R.id.storyPlayerView;
      // A tree without this id makes bind throw, even on a screen that never plays video, because
      // every lookup in this block is required.
      PlayerView storyPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (storyPlayerView == null) {
        break missingId;
      }

      id = R.id.storyStatusLayout;
      LinearLayout storyStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyStatusLayout == null) {
        break missingId;
      }

      id = R.id.storyStatusTextView;
      RegularTextView storyStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (storyStatusTextView == null) {
        break missingId;
      }

      id = R.id.storyTimeLayout;
      RelativeLayout storyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyTimeLayout == null) {
        break missingId;
      }

      id = R.id.storyTimeTextView;
      RegularTextView storyTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (storyTimeTextView == null) {
        break missingId;
      }

      id = R.id.viewsIcon;
      ImageView viewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewsIcon == null) {
        break missingId;
      }

      id = R.id.viewsLayout;
      ConstraintLayout viewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewsLayout == null) {
        break missingId;
      }

      id = R.id.viewsText;
      BoldTextView viewsText = ViewBindings.findChildViewById(rootView, id);
      if (viewsText == null) {
        break missingId;
      }

      id = R.id.visitStoreLayout;
      ConstraintLayout visitStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitStoreLayout == null) {
        break missingId;
      }

      id = R.id.whatsAppIcon;
      ImageView whatsAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppIcon == null) {
        break missingId;
      }

      id = R.id.whatsAppLayout;
      ConstraintLayout whatsAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppLayout == null) {
        break missingId;
      }

      id = R.id.whatsAppText;
      BoldTextView whatsAppText = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. The arguments follow the same
      // alphabetical order as the lookups and the constructor parameters.
      return new FragmentViewSellerStoriesBinding((ConstraintLayout) rootView, bottomLayout,
          clockImageView, closeImageView, displayTitle1, displayTitle2, displayTitle3,
          exploreStoriesButton, imageView1, imageView2, imageView3, introLayout, optionsImageView,
          optionsLayout, playPauseVideo, profileImageView, progressBar, shareIcon, shareLayout,
          shareStoryText, startWatchingButton, storeIcon, storyCaption, storyNotAvailableLayout,
          storyOptionsLayout, storyOwnerName, storyPlayerView, storyStatusLayout,
          storyStatusTextView, storyTimeLayout, storyTimeTextView, viewsIcon, viewsLayout,
          viewsText, visitStoreLayout, whatsAppIcon, whatsAppLayout, whatsAppText);
    }
    // Reached only by a break, with id holding the failed lookup. For example, a tree lacking
    // whatsAppText but holding every other id leaves id as R.id.whatsAppText, and the message ends
    // in id/whatsAppText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
