/*
 * Coroutine exception handler for one cover-image upload, keyed by its cropped URI and
 * sub-variant. On failure it moves the URI from in-progress to failed and resets its upload status
 * with zero and empty text. It then posts the URI paired with a null result.
 */
package company.coutloot.sell_revamp.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

internal class UploadCoverImageExceptionHandler(
    private val viewModel: SellViewModel,
    private val uriCropped: String,
    private val subVariant: String
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Runs only when this handler is part of the failing coroutine's context; the exception is
        // logged and not rethrown.
        viewModel.mediaUploadFailed.add(uriCropped)
        viewModel.mediaUploadInProgress.remove(uriCropped)
        viewModel.updateMediaUploadStatus(uriCropped, subVariant, 0, "")
        viewModel.uploadCoverImageResponseMap.postValue(uriCropped to null)
        Timber.e("Upload failed for $uriCropped\n$exception")
    }
}
