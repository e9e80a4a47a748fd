/*
 * Inflates the camera screen layout and reads two launch extras into read-only public state:
 * whether capture is for a seller story, and which camera mode string to use. The mode keeps its
 * default of "both" when no mode extra is passed.
 */
package company.coutloot.sell_revamp.activity

import android.os.Bundle
import android.view.Surface
import com.otaliastudios.cameraview.controls.Flash
import company.coutloot.common.BaseActivity
import company.coutloot.databinding.ActivityCameraBinding

class CameraActivity : BaseActivity() {

    private lateinit var binding: ActivityCameraBinding
    /**
     * Public getter with a private setter. It stays "both" unless the launching intent carries a
     * non-null "camera_mode" string.
     */
    var cameraMode = "both"
        private set

    private var isForChat: Boolean = true
    var isForSellerStory: Boolean = false
        private set

    companion object {
        val flashModes = arrayOf(Flash.OFF, Flash.AUTO, Flash.ON, Flash.TORCH)
        private val ORIENTATIONS = hashMapOf(
            Surface.ROTATION_0 to 0,
            Surface.ROTATION_90 to 90,
            Surface.ROTATION_180 to 180,
            Surface.ROTATION_270 to 270
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults to false when the extra is absent.
        isForSellerStory = intent.getBooleanExtra("isForSellerStory", false)
        intent.getStringExtra("camera_mode")?.let {
            cameraMode = it
        }
    }
}
