/*
 * Plays a video whose URL arrives in the launching intent, and closes on the close button or a
 * back press, pausing playback first in both cases. When the intent's forSupply flag is set,
 * either way out reports RESULT_OK to the caller; otherwise no result is set. Playback is also
 * paused whenever the activity pauses.
 */
package company.coutloot.newProductDetails.activity

import android.os.Bundle
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ActivityPlayVideoBinding
import timber.log.Timber

class PlayVideoActivity : BaseActivity() {

    /**
     * Read from the intent in onCreate; decides whether leaving sets RESULT_OK.
     */
    private var forSupply = false
    lateinit var binding: ActivityPlayVideoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var videoUrl =""
        intent?.let {
            videoUrl = intent.getStringExtra("videoUrl").toString()
            forSupply = intent.getBooleanExtra("forSupply", false)
        }
        binding.simpleExoPlayer.setSource(videoUrl)
        binding.simpleExoPlayer.startPlayer()

        binding.close.setSafeOnClickListener {
            binding.simpleExoPlayer.pausePlayer()
            if (forSupply)
                setResult(RESULT_OK);
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            binding.simpleExoPlayer.pausePlayer()
        }catch (ex:Exception) {
            Timber.e(ex)
        }
    }

    override fun onBackPressed() {
        binding.simpleExoPlayer.pausePlayer()
        if (forSupply)
            setResult(RESULT_OK);
        finish()
    }

}
