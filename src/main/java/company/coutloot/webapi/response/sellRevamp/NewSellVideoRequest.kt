/*
 * Multipart upload payload: session id body plus the video file part.
 */
package company.coutloot.webapi.response.sellRevamp

import okhttp3.MultipartBody
import okhttp3.RequestBody

class NewSellVideoRequest {
    var sellSessionId: RequestBody? = null
    var videoData: MultipartBody.Part? = null
}
