/*
 * Shows the coupon picker: a list of available coupons plus a text box for typing a code, with
 * progress and retry overlays. The hosting Context must implement CouponFragmentListner, which
 * onAttach enforces; it receives back presses and chosen coupons. onViewCreated resets the widgets
 * and wires the clicks, and onStart then builds a CouponFragmentPresenter bound to this fragment.
 * The presenter drives the screen through the CouponFragmentContract.View methods (setData,
 * showProgress, hideProgress, showRetry, hideRetry, showMessage). Typed codes go to the
 * presenter's checkCoupon, while picked coupons go to the host listener.
 */
package company.coutloot.newCart.coupons

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RedBoldBtn
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.cart.ActiveCouponsBean
import company.coutloot.webapi.response.newCart.XActiveCoupon

class CouponsFragment : BaseFragment(), CouponListner, CouponFragmentContract.View {

    /**
     * Set in onAttach; it is the host Context itself.
     */
    private var listener: CouponFragmentListner? = null
    private var adapter: CouponsAdapter? = null
    private var listCoupons: ArrayList<XActiveCoupon>? = null
    private var presenter: CouponFragmentPresenter? = null


    /**
     * Receives the callback from CouponsAdapter, which gets this fragment as its CouponListner.
     * Only when checkInternet passes does it show the applying-coupon overlay and hand the coupon
     * to the host; the overlay stays up until hideProgress is called.
     */
    override fun onCouponSelected(couponsBean: XActiveCoupon) {
        LogUtil.logD("onCouponSelected ($couponsBean)")
        if (checkInternet()) {
            val string = getString(R.string.string_applying_coupon)
            showProgress(string)
            listener?.OnCouponSelected(couponsBean)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logD("CouponsFragment onCreate")
        // Arguments are null when the fragment is built without newInstance, and then listCoupons
        // stays null.
        arguments?.let {
            listCoupons = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupon_screen_new, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.logD("CouponsFragment onAttach")
        // A host that does not implement the callback interface makes attach throw, so the error
        // shows up at once instead of clicks silently doing nothing.
        if (context is CouponFragmentListner) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }


    override fun onStart() {
        super.onStart()
        // A new presenter is made on every onStart and replaces the previous one, so initPresenter
        // runs again each time the fragment becomes visible.
        presenter = CouponFragmentPresenter(this)
        presenter?.initPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * Shows the internet-error toast and returns false when there is no connection; the retry
     * button uses this check.
     */
    override fun isOnline(): Boolean {

        if (!HelperMethods.isConnectedToInternet(context)) {
            HelperMethods.internetErrorToast(context)
            return false
        }
        return true
    }


    /**
     * Runs after initUi in onViewCreated, so view is already set when the lookups below run.
     */
    private fun setListeners() {
        val fragment = this
        view?.findViewById<ImageView>(R.id.backBtn)?.setOnClickListener {
            listener?.OnBackPressed()
        }

        view?.findViewById<BoldTextView>(R.id.applyEnteredCoupon)?.setOnClickListener {
            AnimUtils.pan(view?.findViewById<BoldTextView>(R.id.applyEnteredCoupon))
            // An empty box shows a toast and returns from the click lambda early, so checkCoupon
            // never gets an empty code; other input is passed as typed, without trimming.
            view?.findViewById<TextInputEditText>(R.id.couponTextBox)?.text?.let {
                if (it.isEmpty()) {
                    fragment.mToast("Field Empty", Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }
                presenter?.checkCoupon(view?.findViewById<TextInputEditText>(R.id.couponTextBox)?.text.toString())
            }
        }
        view?.findViewById<RedBoldBtn>(R.id.retryBtn)?.setOnClickListener {
            AnimUtils.pan(view?.findViewById<RedBoldBtn>(R.id.retryBtn))
            // When offline, the retry layout stays visible and only the toast appears; when
            // online, the layout is hidden before the presenter retries.
            if (isOnline()) {
                view?.findViewById<View>(R.id.retryLay)?.visibility = View.GONE
                presenter?.onRetryClicked()
            }
        }
    }

    /**
     * Puts the screen in its starting state: header texts set, any typed code cleared, and both
     * overlays hidden.
     */
    fun initUi() {
        view?.findViewById<BoldTextView>(R.id.headerText)?.text = getString(R.string.coupons_n_offers)
        view?.findViewById<TextInputEditText>(R.id.couponTextBox)?.text?.clear()
        view?.findViewById<RegularTextView>(R.id.couponsHeaderText)?.text = getString(R.string.availiable_coupons)
        view?.findViewById<View>(R.id.retryLay)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.progressLay)?.visibility = View.GONE
    }

    override fun showMessage(message: String, duration: Int) {
        mToast(message, duration)
    }

    /**
     * Does nothing while the fragment is not visible, so data delivered in that state is dropped.
     * For example, coupons with seen "1", "0" and "1" give an adapter holding two rows.
     */
    override fun setData(couponList: ArrayList<XActiveCoupon>) {
        try {
            LogUtil.logD("CouponsFragment setData ()")
            if (!isVisible) {
                return
            }
            view?.findViewById<RecyclerView>(R.id.couponRecycler)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.progressLay)?.visibility = View.GONE
            view?.findViewById<View>(R.id.retryLay)?.visibility = View.GONE
            // Only coupons flagged as seen ("1") are listed
            val couponsxList = ArrayList<XActiveCoupon>()
            for (s in couponList) {
                if (s.seen == "1") {
                    couponsxList.add(s)
                }
            }
            // Each call builds a fresh adapter over the filtered copy, so the presenter's list is
            // never changed here.
            adapter = CouponsAdapter(couponsxList, requireContext(), this)
            view?.findViewById<View>(R.id.couponRecycler)?.let {
                // Uses the light grey drawable as the vertical divider between coupon rows.
                val mDividerItemDecoration = DividerItemDecoration(view?.findViewById<RecyclerView>(R.id.couponRecycler)?.context, DividerItemDecoration.VERTICAL)
                mDividerItemDecoration.setDrawable(ResourcesUtil.getDrawableById(R.drawable.light_grey_recycler_view_item_decorator))
                view?.findViewById<RecyclerView>(R.id.couponRecycler)
                        ?.addItemDecoration(mDividerItemDecoration)

            }
            view?.findViewById<RecyclerView>(R.id.couponRecycler)?.adapter = adapter
        } catch (e: Exception) {

        }
    }

    /**
     * Used both by the presenter and by onCouponSelected; the same overlay is only hidden through
     * hideProgress or initUi.
     */
    override fun showProgress(progressTe: String) {
        view?.findViewById<TextView>(R.id.progressText)?.text = progressTe
        view?.findViewById<LinearLayout>(R.id.progressLay)?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        view?.findViewById<LinearLayout>(R.id.progressLay)?.visibility = View.GONE
    }

    override fun showRetry() {
        view?.findViewById<View>(R.id.retryLay)?.visibility = View.VISIBLE
    }

    override fun hideRetry() {
        view?.findViewById<View>(R.id.retryLay)?.visibility = View.GONE
    }

    /**
     * Implemented by the hosting Context; OnCouponSelected is reached only after the internet
     * check in onCouponSelected.
     */
    interface CouponFragmentListner {
        fun OnBackPressed()
        fun OnCouponSelected(coupon: XActiveCoupon);
    }

    companion object {

        private val ARG_PARAM1 = "param1"

        /**
         * Stores the list under ARG_PARAM1, the key onCreate reads back.
         */
        fun newInstance(param1: ArrayList<ActiveCouponsBean>?): CouponsFragment {
            val fragment = CouponsFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
