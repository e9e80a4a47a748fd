/*
 * Lets the user crop one image passed in as a MediaItem, then returns that item to the caller
 * through the activity result. onCreate reads the item, loads its uri into a crop view fixed to a
 * 4:5 ratio, and the crop button crops it. The cropped bitmap is saved to a temporary uri and
 * stored in the item's uriCropped before the item goes back with RESULT_OK. A back press returns
 * the same item, with uriCropped left as it was, under RESULT_CANCELED.
 */
package company.coutloot.sell_revamp.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.theartofdev.edmodo.cropper.CropImageView
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ActivityNewImageCropBinding
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.HelperMethodsKotlin

class NewImageCropActivity : BaseActivity() {

    private lateinit var imageUri: Uri
    lateinit var binding: ActivityNewImageCropBinding
    /**
     * Nullable. Every result path puts it into the "mediaItem" extra as it stands, so the caller
     * may receive null.
     */
    private var mediaItem: MediaItem? = null


    /**
     * Crop-complete handler. A null bitmap gives RESULT_CANCELED and leaves the item unchanged.
     * Otherwise the bitmap becomes a temp uri, or Uri.EMPTY if none is made, stored as uriCropped
     * with RESULT_OK. In both cases the item is returned and the activity finishes.
     */
    private val listener = CropImageView.OnCropImageCompleteListener { view, result ->
        val data = Intent()

        val resultCode = if (result.bitmap == null) {

            RESULT_CANCELED
        } else {
            val uri = HelperMethodsKotlin.getTempUriForBitmap(this, result.bitmap) ?: Uri.EMPTY
            mediaItem?.uriCropped = uri
            RESULT_OK
        }
        data.putExtra("mediaItem", mediaItem)
        setResult(resultCode, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewImageCropBinding.inflate(layoutInflater)

        setContentView(binding.root)
        if (this.intent != null) {
            mediaItem = this.intent.getParcelableExtra<MediaItem>("mediaItem")
            imageUri = Uri.parse(mediaItem?.uri.toString())
        }

        binding.cropImageView.load(imageUri).execute(object : LoadCallback {
            override fun onSuccess() {

            }

            override fun onError(e: Throwable?) {

            }
        })
        // Locks the crop frame to width 4 by height 5; for example, a 1000-pixel-wide selection is
        // 1250 pixels tall.
        binding.cropImageView.setCustomRatio(4, 5)
        binding.cropButton.setSafeOnClickListener {

            binding.cropImageView.crop(imageUri)
                .execute(object : CropCallback {
                    override fun onSuccess(cropped: Bitmap) {
                        LogUtil.printObject("normal uri...$imageUri")
                        val data = Intent()

                        // Falls back to Uri.EMPTY when no temp uri can be made, so the caller
                        // still gets RESULT_OK with an empty cropped uri.
                        val uri = HelperMethodsKotlin.getTempUriForBitmap(this@NewImageCropActivity, cropped) ?: Uri.EMPTY
                        mediaItem?.uriCropped = uri
                        data.putExtra("mediaItem", mediaItem)

                        setResult(RESULT_OK, data)
                        finish()
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        }

    }

    /**
     * Replaces the default back behaviour so the caller still receives the item, marked
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("mediaItem", mediaItem)
        setResult(RESULT_CANCELED, data)
        finish()
    }
}
