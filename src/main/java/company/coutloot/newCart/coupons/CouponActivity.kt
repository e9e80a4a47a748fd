/*
 * Hosts CouponsFragment so the user can pick a coupon, and returns the choice to the caller as an
 * activity result. onCreate reads the coupon list from the launching intent, and each onStart
 * hands it to a new fragment. A chosen coupon is returned under the "coupon" extra with RESULT_OK,
 * while both back paths finish with RESULT_CANCELED.
 */
package company.coutloot.newCart.coupons

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.utils.IntentParams
import company.coutloot.webapi.response.cart.ActiveCouponsBean
import company.coutloot.webapi.response.newCart.XActiveCoupon

class CouponActivity : BaseActivity(), CouponsFragment.CouponFragmentListner {
    private var listCoupons: ArrayList<ActiveCouponsBean>? = null

    override fun OnCouponSelected(coupon: XActiveCoupon) {
        val result = Intent()
        result.putExtra("coupon", coupon)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun OnBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        val intent = intent
        if (intent != null) {
            listCoupons =
                intent.getParcelableArrayListExtra(IntentParams.CouponList)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start and replaces whatever fragContainer holds;
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragContainer, CouponsFragment.newInstance(listCoupons), "couponFrag")
            .addToBackStack(CouponsFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
