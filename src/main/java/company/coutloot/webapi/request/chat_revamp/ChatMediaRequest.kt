/*
 * Holds a multipart upload's file part, its name body and a video flag; both parts default to
 * null.
 */
package company.coutloot.webapi.request.chat_revamp

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class ChatMediaRequest(
    var fileName: RequestBody? = null,
    var mediaFile: MultipartBody.Part? = null,
    var isVideo: Boolean = false,
)
