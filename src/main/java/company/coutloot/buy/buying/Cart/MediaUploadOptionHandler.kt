/*
 * Maps a picked media option to an action: 1 opens the gallery, 2 opens the camera capture view,
 * and any other value does nothing.
 */
package company.coutloot.buy.buying.Cart

class MediaUploadOptionHandler(
    private val activity: NewCartActivity
) : Function1<Int, Unit> {
    override fun invoke(option: Int) {
        when (option) {
            1 -> {
                activity.openGallery()
            }
            2 -> {
                activity.openImageCaptureView()
            }
        }
    }
}
