/*
 * Hosts a navigation-graph flow whose top bar is driven by the activity's view model: the title,
 * the info icon's visibility, the progress dialog and error toasts all come from LiveData observed
 * once in onCreate. The toolbar back button and the system back key both close the activity on the
 * plans destination and otherwise step back. An intent flag shows a one-off confirmation dialog on
 * creation. Hosted screens can call shareVideo to share a video link with store details.
 */
package company.coutloot.videoInfluencer.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityVideoInfluencerBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.ShareUtil
import company.coutloot.videoInfluencer.viewmodel.VideoInfluencerViewModel

class VideoInfluencerActivity : BaseActivity() {
    lateinit var binding: ActivityVideoInfluencerBinding
    /**
     * Scoped to this activity, so the same instance and its LiveData values survive configuration
     * changes.
     */
    val viewModel: VideoInfluencerViewModel by viewModels()
    private var videoGenerated = false

    /**
     * Looked up on every access, so it must not be read before setContentView has attached the
     * layout holding the nav host fragment.
     */
    private val navController: NavController get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoInfluencerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(Color.parseColor("#f13e56"))
        EventLogAnalysis.logCustomSmartechEvent(this, "VideoInfluencer_Visited")
        // Defaults to false when the extra is absent, so the dialog appears only when a caller
        // sets it.
        videoGenerated = intent.getBooleanExtra("videoGenerated", false)
        binding.backBtn.setSafeOnClickListener {
            // The plans destination is treated as the flow's root, so backing out of it closes the
            // activity instead of navigating up.
            if (navController.currentDestination?.id == R.id.videoPlansFragment)
                finish()
            else {
                navController.navigateUp()
            }
        }
        binding.infoIcon.setSafeOnClickListener {
            showInfo()
        }
        // Observers use this activity as lifecycle owner, so updates are delivered only while it
        // is at least started.
        setUpObservers()

        if (videoGenerated) {
            showVideoGeneratedDialog()
            videoGenerated = false
        }

    }

    private fun showInfo() {
        gotoActivity(PlanInfoActivity::class.java)
    }

    private fun showVideoGeneratedDialog() {

        val builder = AlertDialog.Builder(this, R.style.CustomDialog)
        val dialogView = layoutInflater.inflate(R.layout.vi_purchase_success_dialog, null)
        // The OK button is hidden below, so tapping outside or pressing back is the only way to
        // dismiss this dialog.
        builder.setCancelable(true)

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()

        val image = dialogView.findViewById<ImageView>(R.id.image)
        val okButtons = dialogView.findViewById<TextView>(R.id.okButtons)
        val header1 = dialogView.findViewById<TextView>(R.id.header1)
        val header2 = dialogView.findViewById<TextView>(R.id.header2)

        image.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.genrate_video_popup
            )
        )
        header1.text = getString(R.string.great)
        header2.text = getString(R.string.sometime_video_ready)
        okButtons.gone()


    }

    private fun setUpObservers() {
        viewModel.showProgressLiveData.observe(this) {
            if (it)
                showProgressDialog()
            else
                dismissProgressDialog()
        }

        viewModel.screenTitle.observe(this) {
            binding.title.text = it.toString()
        }

        viewModel.errorLiveData.observe(this) {
            showErrorToast(it.toString())
        }

        viewModel.showInfoIcon.observe(this) {
            if (it)
                binding.infoIcon.show()
            else
                binding.infoIcon.gone()
        }
    }

    /**
     * Store name precedes store link despite the parameter order, e.g. ("v", "l", "S") gives
     * "Video: v\n Store Name: S\n Store Link: l".
     */
    fun shareVideo(videoUrl: String, storeLink: String, storeName: String) {
        ShareUtil.share(
            "Video: $videoUrl\n Store Name: $storeName\n Store Link: $storeLink",
            this, ""
        )
    }

    override fun onBackPressed() {
        // Other destinations fall through to the default back handling.
        if (navController.currentDestination?.id == R.id.videoPlansFragment)
            finish()
        else
            super.onBackPressed()

    }

}
