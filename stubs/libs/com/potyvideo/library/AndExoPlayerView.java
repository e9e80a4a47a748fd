// Stand-in for com.potyvideo.library.AndExoPlayerView of AndExoPlayer (not served): a frame holding the
// served ExoPlayer 2.19 PlayerView and a player made on the first setSource. The player is let go when
// the view leaves the window and made again, with the same source, when it comes back.
package com.potyvideo.library;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

public class AndExoPlayerView extends FrameLayout {
    private final PlayerView playerView;
    private ExoPlayer player;
    private String source;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void setSource(String source) {
        this.source = source;
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            playerView.setPlayer(player);
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(source)));
        player.prepare();
    }

    public void startPlayer() {
        if (player != null) player.setPlayWhenReady(true);
    }

    public void pausePlayer() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public void stopPlayer() {
        if (player != null) player.stop();
    }

    public void setShowControllers(boolean show) {
        playerView.setUseController(show);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player == null && source != null) setSource(source);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
