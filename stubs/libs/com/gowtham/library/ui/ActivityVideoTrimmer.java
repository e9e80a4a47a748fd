// Stand-in for com.gowtham.library.ui.ActivityVideoTrimmer, the trimming screen of Android-video-trimmer
// (not served). The real screen lets the user drag a range and re-encodes it with FFmpeg. This plain
// screen shows the title and what it will keep, and on "Done" copies the start of the video, no longer
// than the maximum, into a new MP4 file in the cache directory (MediaExtractor to MediaMuxer, without
// re-encoding); a video shorter than the minimum is refused with a toast. The file's path is the result.
package com.gowtham.library.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gowtham.library.utils.TrimVideo;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;

public class ActivityVideoTrimmer extends Activity {
    public static final String EXTRA_URI = "trim_video_uri";
    public static final String EXTRA_TITLE = "trim_video_title";
    public static final String EXTRA_MIN = "trim_video_min_seconds";
    public static final String EXTRA_MAX = "trim_video_max_seconds";

    private boolean working;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = Uri.parse(getIntent().getStringExtra(EXTRA_URI));
        long min = getIntent().getLongExtra(EXTRA_MIN, 0);
        long max = getIntent().getLongExtra(EXTRA_MAX, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(18);
        root.addView(title);
        TextView info = new TextView(this);
        info.setText(max > 0 ? "Keeps the first " + max + " s of the video (at least " + min + " s)." : "Keeps the whole video.");
        root.addView(info);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            if (working) return;
            working = true;
            Executors.newSingleThreadExecutor().execute(() -> trim(source, min, max));
        });
        root.addView(done);
        setContentView(root);
    }

    private void trim(Uri source, long minSeconds, long maxSeconds) {
        File out = new File(getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(this, source, null);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            long durationUs = 0;
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) continue;
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
            if (durationUs < minSeconds * 1_000_000L) {
                fail("The video must be at least " + minSeconds + " seconds long");
                return;
            }
            long endUs = maxSeconds > 0 ? maxSeconds * 1_000_000L : Long.MAX_VALUE;
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                // Samples are copied whole, without the library's re-encoding, so the cut falls on
                // sample times and not on an exact second. With a maximum of 30, every sample
                // stamped up to 30,000,000 µs is kept. A last video frame that depends on earlier
                // frames may end the file.
                if (size < 0 || extractor.getSampleTime() > endUs) break;
                int track = tracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    boolean sync = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                    info.set(0, size, extractor.getSampleTime(), sync ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putExtra(TrimVideo.TRIMMED_VIDEO_PATH, out.getPath()));
                finish();
            });
        } catch (Exception e) {
            Log.e("ActivityVideoTrimmer", "trim failed", e);
            fail("Couldn't trim this video");
        } finally {
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }

    private void fail(String message) {
        runOnUiThread(() -> {
            working = false;
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }
}
