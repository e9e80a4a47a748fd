/*
 * Coroutine exception handler for one image or video upload. It records the URI as failed, drops
 * it from in-progress, hides progress and resets its status, then logs without rethrowing.
 */
package company.coutloot.sell_revamp.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

internal class UploadImagesAndVideoExceptionHandler(
    private val viewModel: SellViewModel,
    private val uriCropped: String,
    private val subVariant: String
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.mediaUploadFailed.add(uriCropped)
        viewModel.mediaUploadInProgress.remove(uriCropped)
        viewModel.showProgressLiveData.postValue(false)
        // A blank sub-variant falls back to the primary variant's sub-variant; unlike the cover
        // handler, no response pair is posted.
        viewModel.updateMediaUploadStatus(uriCropped, subVariant.ifBlank { viewModel.primaryVariant.subVariant }, 0, "")
        Timber.e("Upload failed for $uriCropped\n$exception")
    }
}
