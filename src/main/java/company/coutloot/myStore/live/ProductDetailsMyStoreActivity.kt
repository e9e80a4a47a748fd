/*
 * Hosts a one-tab pager holding a LiveProductDetailsFragment for the product whose id comes in the
 * intent, and reports back to the caller whether that product was deleted or edited.
 * isProductDeleted and isProductEdited are public, and onBackPressed turns them into the result
 * intent.
 */
package company.coutloot.myStore.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.CommonViewPagerAdapter
import company.coutloot.common.ViewPagerItem
import company.coutloot.common.custumViews.BoldTextView

class ProductDetailsMyStoreActivity : BaseActivity(), CommonTopbarView.OnBackPress {
    /**
     * Stays "-1" when the intent has no product_id.
     */
    var productId = "-1"
        private set
    /**
     * List position from the caller, sent back only when the product was deleted.
     */
    private var position = -1
    var isAlreadyPromoted = false
        private set
    var isProductEdited = false
    var isProductDeleted = false
    private var liveProductDetailsFragment = LiveProductDetailsFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_details_my_store)
        CommonTopbarView().setup(this, "Product Details", this, true)
        findViewById<BoldTextView>(R.id.commonTitle).gravity = Gravity.CENTER
        // Without product_id the activity shows an error and finishes, but onCreate still goes on
        // to set up the pager.
        if (intent.hasExtra("product_id")) {
            productId = intent.getStringExtra("product_id")!!
            isAlreadyPromoted = intent.getBooleanExtra("IS_PROMOTED_ALREADY", false)
            position = intent.getIntExtra("position", -1)
        } else {
            showToast(getString(R.string.string_common_error_message))
            finish()
        }
        val viewPagerItemList: ArrayList<ViewPagerItem> = ArrayList<ViewPagerItem>()
        viewPagerItemList.add(ViewPagerItem(liveProductDetailsFragment, "Details"))
        val commonViewPagerAdapter = CommonViewPagerAdapter(supportFragmentManager!!, viewPagerItemList)
        findViewById<ViewPager>(R.id.productDetailsViewPager).adapter = commonViewPagerAdapter
        findViewById<TabLayout>(R.id.productDetailsTabs).setupWithViewPager(findViewById<ViewPager>(R.id.productDetailsViewPager))
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        // Deletion wins over editing: when both flags are true, only position is returned. The
        // result code is RESULT_OK in every case.
        if (isProductDeleted) {
            returnIntent.putExtra("position", position)
        } else if (isProductEdited) {
            returnIntent.putExtra("isProductEdited", true)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 404 with isProductEdited true counts; the details fragment reloads
        // only if it is attached.
        if (requestCode == 404 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("isProductEdited")) {
            if (data.getBooleanExtra("isProductEdited", false)) {
                isProductEdited = true
                if (liveProductDetailsFragment != null && liveProductDetailsFragment.isAdded) {
                    liveProductDetailsFragment.loadData()
                }
            }
        }
    }

    override fun onBack() {
        // The top bar's back button goes through onBackPressed, so it returns the same result.
        onBackPressed()
    }
}
