/*
 * Lists a seller's orders so that single products can be picked, or all of them at once with a
 * switch, before moving on to pickup scheduling. The serial numbers of selected products are
 * collected in transactionIdArrayList, which both the switch handler and the public
 * onProductSelected callback change; each change refreshes the count label and the Next button.
 * When the list is not empty, Next opens NewSchedulePickUpActivity with the ids joined by commas.
 * A successful result from that screen is passed back to this activity's caller with
 * shouldReloadList set, and this activity then finishes.
 */
package company.coutloot.newConfirmation.multicheck

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import android.widget.CompoundButton
import android.widget.RelativeLayout

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newConfirmation.pojo.OrderDetail
import company.coutloot.webapi.response.newsell.Address

class ShipWithCoutLootActivity : BaseActivity() {

    /**
     * Counted once in onCreate and compared with the selection size to decide whether the
     * select-all switch shows as checked.
     */
    private var totalProductCount = 0
    private var convertOrderAdapter: ConvertOrderToSVCAdapter? = null
    private var transactionIdArrayList: ArrayList<String> = arrayListOf()
    private var orderList: ArrayList<OrderDetail> = arrayListOf()
    private var addressList: ArrayList<Address> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ship_with_cout_loot)
        CommonTopbarView().setup(this, "Ship With Examplemart")
        orderList = intent.getParcelableArrayListExtra("orderList")!!
        addressList = intent.getParcelableArrayListExtra("addressList")!!
        val selectAllSwitch = findViewById<SwitchCompat>(R.id.selectAllSwitch)
        // The switch is disabled only when there are no orders; orders whose product lists are
        // empty still enable it.
        selectAllSwitch.isEnabled = !orderList.isEmpty()
        findViewById<RelativeLayout>(R.id.conversionChargesLayout).setSafeOnClickListener {
            HelperMethods.openBrowser(this, "http://server1.example/app/sffCharges.html", "Commissions and Charges")
        }
        findViewById<SwitchCompat>(R.id.selectAllSwitch).setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            // Only react to the user's own taps, not to programmatic setChecked calls
            if (buttonView.isPressed) {
                selectUnSelectProduct(isChecked)
            }
        }
        convertOrderAdapter = ConvertOrderToSVCAdapter(context, orderList)
        findViewById<RecyclerView>(R.id.svcOrderRecyclerView).adapter = convertOrderAdapter
        totalProductCount = getTotalProductCount()
    }

    /**
     * Counts products across all orders, so two orders with 2 and 3 products give 5; a null
     * products list throws because of the non-null assertion.
     */
    private fun getTotalProductCount(): Int {
        var i = 0
        for (orderDetail in orderList) {
            for (orderProduct in orderDetail.products!!) {
                i++
            }
        }
        return i
    }

    /**
     * Rebuilds the selection from scratch: when selecting, every product's serial number is added,
     * and each product's isSelected flag is set so the adapter can redraw the rows after
     * notifyDataSetChanged.
     */
    private fun selectUnSelectProduct(isSelected: Boolean) {
        transactionIdArrayList.clear()
        for (orderDetail in orderList) {
            for (orderProduct in orderDetail.products!!) {
                if (isSelected) {
                    transactionIdArrayList.add(orderProduct.serialNo)
                }
                orderProduct.isSelected = isSelected
            }
        }
        if (!isSelected) {
            transactionIdArrayList.clear()
        }
        updateNextButtonUI()
        findViewById<RegularTextView>(R.id.selectedCount).text = "Select All (" + transactionIdArrayList.size + ")"
        convertOrderAdapter?.notifyDataSetChanged()
    }

    /**
     * An empty selection greys the button and removes its click listener, so tapping does nothing.
     * Otherwise the button turns red and launches pickup scheduling with request code 100, sending
     * ids ["A1","B2"] as "A1,B2" with a count of 2.
     */
    private fun updateNextButtonUI() {
        if (transactionIdArrayList.isEmpty()) {
            findViewById<BoldTextView>(R.id.btnNext).setBackgroundResource(R.drawable.rounded_white_next_button)
            findViewById<BoldTextView>(R.id.btnNext).setTextColor(ResourcesUtil.getColor(R.color.c2_dark3_grey))
            findViewById<BoldTextView>(R.id.btnNext).setOnClickListener(null)
        } else {
            findViewById<BoldTextView>(R.id.btnNext).setBackgroundResource(R.drawable.rounded_red_next_button)
            findViewById<BoldTextView>(R.id.btnNext).setTextColor(ResourcesUtil.getColor(R.color.white))
            findViewById<BoldTextView>(R.id.btnNext).setSafeOnClickListener {
                val intent = Intent(this, NewSchedulePickUpActivity::class.java)
                val transactionIds = TextUtils.join(",", transactionIdArrayList)
                LogUtil.info("transactionIds", transactionIds)
                intent.putExtra("count", transactionIdArrayList.size)
                intent.putExtra("transactionIds", transactionIds)
                if (addressList != null) intent.putParcelableArrayListExtra("addressList", addressList)
                startActivityForResult(intent, 100)
            }
        }
    }

    /**
     * Only a RESULT_OK reply to request 100 that carries isSuccess set to true closes this screen;
     * any other result leaves the current selection in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
            val intent = Intent()
            intent.putExtra("shouldReloadList", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Setting isChecked below fires the switch listener, but its isPressed check stops it from
     * rebuilding the selection. The switch turns on when the selection size equals
     * totalProductCount, for example once the fifth of five products is picked, and turns off
     * again after any removal.
     */
    fun onProductSelected(isSelected: Boolean, transactionId: String) {
        if (isSelected) transactionIdArrayList.add(transactionId) else transactionIdArrayList.remove(transactionId)
        findViewById<RegularTextView>(R.id.selectedCount).text = "Select All (" + transactionIdArrayList.size + ")"
        findViewById<SwitchCompat>(R.id.selectAllSwitch).isChecked = transactionIdArrayList.size == totalProductCount
        HelperMethods.debugToast(this, transactionIdArrayList.size.toString())
        updateNextButtonUI()
    }
}
