// Stand-in for com.gowtham.library.utils.CompressOption of Android-video-trimmer (not served): the
// library's default compression settings. The stand-in trimmer copies the chosen part without
// re-encoding, so there is nothing to set.
package com.gowtham.library.utils;

public class CompressOption {
    public CompressOption() {
    }
}
