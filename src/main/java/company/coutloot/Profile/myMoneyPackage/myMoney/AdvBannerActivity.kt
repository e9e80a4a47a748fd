/*
 * Fetches promotional banners through PackagingViewModel and shows them in a list. onCreate wires
 * the skip and back buttons, attaches the observers and then starts the fetch. An error shows a
 * toast and closes the screen, and the progress flag shows or hides a dialog. Non-null banner data
 * fills the RecyclerView with a PromotionalBannerAdapter. That adapter's click callback passes
 * back a code string, and this activity uses the code to choose which screen to open.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.databinding.ActivityAdvBannerBinding
import company.coutloot.newCategories.NewCategoriesActivity
import company.coutloot.packaging.PackagingViewModel
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.response.MyMoney.BannerList
import timber.log.Timber

class AdvBannerActivity : BaseActivity() {
    private val viewModel: PackagingViewModel by viewModels()
    lateinit var binding: ActivityAdvBannerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdvBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A failure to recolour the status bar is logged through Timber and is not thrown, so the
        // screen still loads.
        try {
            changeStatusBarColor(R.color.chip_text_color)
        } catch (e: Exception) {
            Timber.e(e)
        }
        binding.skipBtn.setOnClickListener {
            // Skip logs a custom analytics event before closing, while back closes without logging
            // anything.
            EventLogAnalysis.logCustomSmartechEvent(this,"Specialoffer_skip")
            finish()
        }
        binding.backBtn.setOnClickListener {
            finish()
        }
        // The observers are attached first and the fetch starts afterwards, so the progress, error
        // and data updates from getBanners reach a live observer.
        observeChanges()
        viewModel.getBanners()
    }

    private fun observeChanges() {
        // Any error ends the activity after the toast, so the user never sees a partly filled
        // banner list.
        viewModel.errorLiveData.observe(this) {
            showErrorToast(it.toString())
            finish()
        }
        viewModel.showProgressLiveData.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        // A null value is ignored, which leaves the list as it was.
        viewModel.bannerData.observe(this) {
            if (it!=null) {
                setupViews(it.bannerList)
            }
        }
    }

    private fun setupViews(it: ArrayList<BannerList>) {
        // Each emission builds a new adapter and replaces the previous one, rather than updating
        // it in place.
        binding.bannerRv.adapter =
            PromotionalBannerAdapter(this, it, object : PromotionalBannerAdapter.clickedListener {
                override fun openPage(value: String) {
                    // Code "1" opens NewCategoriesActivity with isCrossBorder set to true. Code
                    // "2" opens SelectPromotionPackageActivity tagged with screen_name
                    // "BannerMyMoney". Any other value does nothing.
                    if (value == "1") {
                        val intent = Intent(this@AdvBannerActivity, NewCategoriesActivity::class.java)
                        intent.putExtra("isCrossBorder", true)
                        startActivity(intent)
                    } else if (value == "2") {
                        val intent =
                            Intent(this@AdvBannerActivity, SelectPromotionPackageActivity::class.java)
                        intent.putExtra("screen_name", "BannerMyMoney")
                        startActivity(intent)
                    }
                }
            })
    }
}
