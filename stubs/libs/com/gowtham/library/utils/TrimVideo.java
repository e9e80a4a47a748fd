// Stand-in for com.gowtham.library.utils.TrimVideo of Android-video-trimmer (not served). It starts the
// stand-in trimmer screen (com.gowtham.library.ui.ActivityVideoTrimmer, which the manifest must declare)
// and reads the trimmed file's path from its result, as the library does.
package com.gowtham.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.gowtham.library.ui.ActivityVideoTrimmer;

public class TrimVideo {
    public static final String TRIMMED_VIDEO_PATH = "trimmed_video_path";

    public static ActivityBuilder activity(String uri) {
        return new ActivityBuilder(uri);
    }

    public static String getTrimmedVideoPath(Intent intent) {
        return intent.getStringExtra(TRIMMED_VIDEO_PATH);
    }

    public static final class ActivityBuilder {
        private final String uri;
        private String title = "";
        private long min;
        private long max;

        ActivityBuilder(String uri) {
            this.uri = uri;
        }

        /**
         * The option is ignored in this stub and the chosen part is never compressed, unlike the
         * library, which re-encodes the trimmed video with these settings.
         */
        public ActivityBuilder setCompressOption(CompressOption option) {
            return this;
        }

        /**
         * The type is ignored in this stub and the screen always gets the min and max from
         * setMinToMax, unlike the library, which picks its trimming mode by this type.
         */
        public ActivityBuilder setTrimType(TrimType type) {
            return this;
        }

        /** The language of the trimmer's texts; the stand-in screen is in English only. */
        public ActivityBuilder setLocal(String locale) {
            return this;
        }

        public ActivityBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Used by the library's MIN_DURATION type only; MIN_MAX_DURATION reads setMinToMax. */
        public ActivityBuilder setMinDuration(long seconds) {
            return this;
        }

        public ActivityBuilder setMinDuration(int seconds) {
            return setMinDuration((long) seconds);
        }

        public ActivityBuilder setMinToMax(long minSeconds, long maxSeconds) {
            this.min = minSeconds;
            this.max = maxSeconds;
            return this;
        }

        public ActivityBuilder setMinToMax(int minSeconds, int maxSeconds) {
            return setMinToMax((long) minSeconds, (long) maxSeconds);
        }

        public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
            launcher.launch(intent(activity));
        }

        public void start(Fragment fragment, ActivityResultLauncher<Intent> launcher) {
            launcher.launch(intent(fragment.requireContext()));
        }

        private Intent intent(Context context) {
            return new Intent(context, ActivityVideoTrimmer.class)
                    .putExtra(ActivityVideoTrimmer.EXTRA_URI, uri)
                    .putExtra(ActivityVideoTrimmer.EXTRA_TITLE, title)
                    .putExtra(ActivityVideoTrimmer.EXTRA_MIN, min)
                    .putExtra(ActivityVideoTrimmer.EXTRA_MAX, max);
        }
    }
}
