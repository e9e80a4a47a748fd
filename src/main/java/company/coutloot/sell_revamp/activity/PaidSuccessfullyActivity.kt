/*
 * Shows a payment receipt for a subscription purchase, built from a PaymentSuccessResponse passed
 * as the "data" extra. onCreate replaces the empty default response with the extra and fills the
 * views only when the extra is present. The done button finishes with result code 1. setData
 * formats the payment time, transaction id, validity, pack title and image. It attaches a
 * description-row list only when the response has a non-empty data array.
 */
package company.coutloot.sell_revamp.activity

import android.os.Bundle
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ActivityPaidSuccessfullyBinding
import company.coutloot.sell_revamp.adapters.ServiceTypeDescriptionRowAdapter
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellRevamp.PaymentSuccessResponse
import java.text.SimpleDateFormat
import java.util.Date

class PaidSuccessfullyActivity : BaseActivity() {

    companion object {
    }

    lateinit var binding: ActivityPaidSuccessfullyBinding

    private var paymentSuccessData = PaymentSuccessResponse()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaidSuccessfullyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent != null) {
            val responseData: PaymentSuccessResponse? = intent.getParcelableExtra<PaymentSuccessResponse>("data")
            if (responseData != null) {
                paymentSuccessData = responseData
                setData()
            }

        }

        binding.doneBtn.setSafeOnClickListener {
            // Result code 1 equals Activity.RESULT_FIRST_USER, distinct from RESULT_OK (-1) and
            // RESULT_CANCELED (0).
            setResult(1)
            finish()
        }

    }

    private fun setData() {

        binding.apply {
            priceTxt.text = paymentSuccessData.data?.subscriptionPrice.toString()
            val sdf = SimpleDateFormat("hh:mm a, dd MMMM yyyy")
            // addedOn is taken as epoch milliseconds. The pattern gives 12-hour time with an AM/PM
            // marker and the full month name, using the device's default locale and time zone.
            val netDate = Date(paymentSuccessData.data?.addedOn?.toLong()!!)
            val date = sdf.format(netDate)
            paymentDateTime.text = date
            transactionId.text = "Transaction ID: ${paymentSuccessData.data?.paymentTransactionId}"
            validityDate.text = paymentSuccessData.successData?.expiryDate
            packName.text = paymentSuccessData.successData?.displayTitle
            image.loadImage(
                paymentSuccessData.successData?.displayImage.toString(),
                HelperMethods.getRandomDrawableColor()
            )

            // The adapter is set only when rows exist, so the list stays empty otherwise.
            if (paymentSuccessData.successData?.dataArray != null && paymentSuccessData.successData?.dataArray!!.isNotEmpty()) {
                pointsRecyclerView.adapter =
                    ServiceTypeDescriptionRowAdapter(
                        this@PaidSuccessfullyActivity,
                        paymentSuccessData.successData?.dataArray
                    )
            }

        }

    }
}
