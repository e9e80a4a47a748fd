/*
 * A Parcelable media entry with type, URL and video thumbnail URL; the fields are private, so
 * after construction only the three setters change them.
 */
package company.coutloot.webapi.request.chat_revamp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaItem(
    private var type: String = "",
    private var url: String = "",
    private var videoThumbUrl: String = ""
) : Parcelable {
    fun setType(type: String) {
        this.type = type
    }

    fun setUrl(url: String) {
        this.url = url
    }

    fun setVideoThumbUrl(videoThumbUrl: String) {
        this.videoThumbUrl = videoThumbUrl
    }
}
