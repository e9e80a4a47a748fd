/*
 * Success screen that plays an animation and, after a short pause in the foreground, hands the
 * incoming order extras to ThankYouActivity and relays that screen's result back to its own
 * caller. onCreate registers the result launcher before it schedules the hand-off, so the launcher
 * exists when goToNextScreen runs. onResume and onPause start and pause the animation. Back
 * presses are ignored, so the screen closes only when the next screen returns a cancelled or
 * first-user result.
 */
package company.coutloot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope

import company.coutloot.buy.buying.cartCheckout.ThankYouActivity
import company.coutloot.databinding.ActivityOrderSuccessBinding

import kotlinx.coroutines.delay

import timber.log.Timber

class OrderSuccessActivity : AppCompatActivity() {

    private  lateinit var binding: ActivityOrderSuccessBinding
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(bundle : Bundle?) {
        super.onCreate(bundle)
        binding = ActivityOrderSuccessBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Registration happens in onCreate because activity-result launchers must be registered
        // before the activity reaches STARTED.
        registerLauncher()

        binding.buyThanksAnimationView.repeatCount = 3
        // The block runs only while the activity is resumed and is held while it is paused, so
        // both the 1500 ms wait and the launch happen in the foreground.
        lifecycleScope.launchWhenResumed {
            delay(1500)
            goToNextScreen()
        }
    }


    private  fun registerLauncher() {

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                setResult(Activity.RESULT_CANCELED, activityResult.data)
                finish()

            }
            else if (activityResult.resultCode == Activity.RESULT_FIRST_USER) {
                setResult(Activity.RESULT_FIRST_USER, activityResult.data)
                finish()

            }
        }

    }

    /**
     * Left empty without calling super, so pressing back does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    private fun goToNextScreen() {
        val thankYouIntent =  Intent(this, ThankYouActivity::class.java)

        // Each extra is copied unchanged from this activity's intent; a missing string goes on as
        // null, and IS_FOR_CHAT falls back to false.
        thankYouIntent.putExtra("SELECTED_ADDRESS", intent.getStringExtra("SELECTED_ADDRESS")  )
        thankYouIntent.putExtra("THNKS_ORDERID", intent.getStringExtra("THNKS_ORDERID")  )
        thankYouIntent.putExtra("THNKS_AMOUNT", intent.getStringExtra("THNKS_AMOUNT")  )
        thankYouIntent.putExtra("address_id", intent.getStringExtra("address_id"))
        thankYouIntent.putExtra("USER_NAME", intent.getStringExtra("USER_NAME"))
        thankYouIntent.putExtra("DYNAMIC_VIEWS", intent.getStringExtra("DYNAMIC_VIEWS"))
        thankYouIntent.putExtra("IS_FOR_CHAT", intent.getBooleanExtra("IS_FOR_CHAT", false))

        Timber.d("SELECTED_ADDRESS..........." + thankYouIntent.getStringExtra("SELECTED_ADDRESS"))
        Timber.d("DYNAMIC_VIEWS..........." + thankYouIntent.getStringExtra("DYNAMIC_VIEWS"))


        val pair = androidx.core.util.Pair.create(binding.buyThanksAnimationView as View?, "sharedElement")
        val pair1 = androidx.core.util.Pair.create(binding.boldTextView6 as View?, "sharedElement")

        val aoc: ActivityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                pair,
                pair1
            )

        resultLauncher.launch(thankYouIntent)

    }

    override fun onResume() {
        super.onResume()
        binding.buyThanksAnimationView.playAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.buyThanksAnimationView.pauseAnimation()
    }

}
