// Stand-in for com.gowtham.library.utils.TrimType of Android-video-trimmer (not served).
package com.gowtham.library.utils;

public enum TrimType {
    /** The kept part must last between the two durations given to setMinToMax. */
    MIN_MAX_DURATION
}
