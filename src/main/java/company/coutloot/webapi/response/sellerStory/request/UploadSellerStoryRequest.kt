/*
 * Carries the request-body id and multipart video part for uploading a seller story.
 */
package company.coutloot.webapi.response.sellerStory.request

import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadSellerStoryRequest {
    var videoId : RequestBody? = null
    private var fileName: RequestBody? = null
    var videoData : MultipartBody.Part? = null
}
