/*
 * Shows the details of one cash-out request, received as the Parcelable extra
 * "transactionDetails". It sets the amount text and the mode icon directly on views. The remaining
 * details become a list of key/value rows handed to CashOutDetailsAdapter: four fixed rows for
 * mode, date, account and status come first, followed by any rows the request carries in reqData.
 * The top-bar back and the system back both end the screen through supportFinishAfterTransition.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.MyMoney.requestList.Data
import company.coutloot.webapi.response.MyMoney.requestList.ReqData
import de.hdodenhof.circleimageview.CircleImageView

class CashOutDetailsActivity : BaseActivity(), CommonTopbarView.OnBackPress {
    private lateinit var cashOutRequestDetails: Data
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cashout_details)
        // The top bar gets an empty title and this activity as its back listener, which routes to
        // onBack below.
        CommonTopbarView().setup(this, "", this)
        if (intent.hasExtra("transactionDetails"))
            cashOutRequestDetails =
                intent.getParcelableExtra<Data>("transactionDetails")!!
        else
            showErrorToast("Something went wrong")
        // Only the status row passes a colour. The other rows pass an empty string, which the
        // adapter's "#" check skips, so those rows keep the layout's default text colour.
        val transactionDetails = ArrayList<ReqData>()
        transactionDetails.add(
            ReqData(
                "Cashout Mode :",
                HelperMethods.capitalizeFirstLetterOfString(cashOutRequestDetails.displayMode),
                ""
            )
        )
        transactionDetails.add(
            ReqData(
                "Date & Time :",
                cashOutRequestDetails.requestDate,
                ""
            )
        )
        transactionDetails.add(
            ReqData(
                "Account Number :",
                cashOutRequestDetails.displayAccount,
                ""
            )
        )
        transactionDetails.add(
            ReqData(
                "Status :",
                cashOutRequestDetails.status,
                cashOutRequestDetails.statusColor
            )
        )
        // When reqData is null, the list holds only the four fixed rows.
        if (cashOutRequestDetails.reqData != null)
            transactionDetails.addAll(cashOutRequestDetails.reqData!!)
        findViewById<BoldTextView>(R.id.transactionAmount).text =
            cashOutRequestDetails.displayAmount
        HelperMethods.downloadImage(
            cashOutRequestDetails.displayIcon,
            context,
            findViewById<CircleImageView>(R.id.transactionModeImage)
        )
        findViewById<RecyclerView>(R.id.transactionDetailsRecyclerView).adapter =
            CashOutDetailsAdapter(context, transactionDetails)
    }

    /**
     * supportFinishAfterTransition plays the reverse of any shared-element enter transition before
     * finishing.
     */
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    /**
     * The top-bar back arrow reuses the system back path, so both exits behave the same way.
     */
    override fun onBack() {
        onBackPressed()
    }
}
