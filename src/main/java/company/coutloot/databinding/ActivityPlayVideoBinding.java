/*
 * Binds the activity_play_video layout, whose root is a RelativeLayout, to a close ImageView and
 * an AndExoPlayerView. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds both children by ID, or throws naming the first one that is absent.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.potyvideo.library.AndExoPlayerView;

import company.coutloot.R;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AndExoPlayerView simpleExoPlayer;

  private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull AndExoPlayerView simpleExoPlayer) {
    this.rootView = rootView;
    this.close = close;
    this.simpleExoPlayer = simpleExoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // close is checked before simpleExoPlayer, so if both are absent only close is named in the
    // exception.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.simpleExoPlayer;
      AndExoPlayerView simpleExoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (simpleExoPlayer == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityPlayVideoBinding((RelativeLayout) rootView, close, simpleExoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
