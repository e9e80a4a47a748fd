/*
 * Opens the camera search screen by inflating its layout.
 */
package company.coutloot.searchV2.activity

import android.os.Bundle
import com.otaliastudios.cameraview.controls.Flash
import company.coutloot.common.BaseActivity
import company.coutloot.databinding.ActivityNewSearchCameraBinding

class NewSearchCameraActivity : BaseActivity() {
    private lateinit var binding: ActivityNewSearchCameraBinding
    private val from = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSearchCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /**
         * The companion keeps a fixed order of flash modes.
         */
        val flashModes = arrayOf(Flash.OFF, Flash.AUTO, Flash.ON, Flash.TORCH)
        private const val forNewChat = 1
        /**
         * It also maps the indexes 0 to 3 onto multiples of 90.
         */
        private val ORIENTATIONS: HashMap<Int, Int> = hashMapOf(
            0 to 0,
            1 to 90,
            2 to 180,
            3 to 270
        )
    }
}
