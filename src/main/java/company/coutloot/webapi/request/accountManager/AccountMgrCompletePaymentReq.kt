/*
 * Carries the details for completing an account-manager payment as a Parcelable value: payment
 * type, transaction, order and plan strings plus three integer amounts, all private and defaulting
 * to empty or zero.
 */
package company.coutloot.webapi.request.accountManager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountMgrCompletePaymentReq(

        private var paymentType: String = "",

        private var paymentTransactionId: String = "",

        private var subscriptionPlan: String = "",

        private var paymentOrderId: String = "",

        private var cashOutAmount: Int = 0,

        private var paymentAmount: Int = 0,

        private var finalAmount: Int = 0

): Parcelable
