/*
 * Collects payout details for a wallet cashout and submits them to the server. onCreate calls
 * getIntentValues, which sets cashOutMode, the amount bounds and any saved account;
 * setUpCashOutOptionLayout and fillPreFilUpData branch on those values, so they must run after it.
 * Mode 0 uses the bank form. Modes 1 and 2 share the second form, one for a 10-digit number and
 * one for an address containing "@". A button tap runs the validator for the current mode and then
 * callCashOutMoneyApi. On success the activity returns RESULT_OK to its caller and closes.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputFilter.AllCaps
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.disableEditText
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.myMode.CashoutMode
import company.coutloot.webapi.response.myMode.LatestAccount
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_request_cash_out_money.*
import kotlin.text.Regex

class RequestCashOutMoneyActivity : BaseActivity() {
    /**
     * Selects both the visible form and the request branch: 0 is the bank form, and 1 and 2 share
     * the payTm fields. Any other value shows neither form, and the button does nothing.
     */
    private var cashOutMode = 0
    private var cashOutModeData: CashoutMode? = null
    /**
     * These defaults of 1 and 2000 apply only until getIntentValues replaces them with the bounds
     * from the intent extra.
     */
    private var minInput = 1
    private var maxInput = 2000
    private var isPreFillUpData = false
    private var latestAccount: LatestAccount? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_cash_out_money)
        CommonTopbarView().setup(this, "Cashout Account Details")
        getIntentValues()
        findViewById<BoldBlackTextView>(R.id.walletBalance).setText(HelperMethods.getAmountWithRupeeSymbol(HelperMethods.getUserWalletBalance()))
        setUpCashOutOptionLayout()
        fillPreFilUpData()
        findViewById<BoldTextView>(R.id.requestCashoutButton).setSafeOnClickListener{
            requestWalletCashOutMoney()
        }
    }

    /**
     * Only runs in the prefill path. It copies the saved account into the form for the current
     * mode and disables each field, so the request is sent with the stored details as they are.
     */
    private fun fillPreFilUpData() {
        if (isPreFillUpData){
            if (cashOutMode == 0){
                etBankName.setText(safeText(latestAccount?.bankName,""))
                etAccountHolderName.setText(safeText(latestAccount?.accountHolderName,""))
                etAccountNumber.setText(safeText(latestAccount?.accountNumber,""))
                etIFSCode.setText(safeText(latestAccount?.ifscCode,""))
                disableEditText(etBankName)
                disableEditText(etAccountHolderName)
                disableEditText(etAccountNumber)
                disableEditText(etIFSCode)
                accountTypeSpinner.isClickable=false
                accountTypeSpinner.isEnabled = false
                accountTypeSpinner.isFocusable = false
                // The spinner is matched by position, not by text: "Saving Account" selects index
                // 1 and "Current Account" selects index 2. Any other account type leaves the
                // spinner's default selection in place.
                if (safeText(latestAccount?.accountType,"") == "Saving Account"){
                    accountTypeSpinner.setSelection(1,true)
                }else if (safeText(latestAccount?.accountType,"") == "Current Account"){
                    accountTypeSpinner.setSelection(2,true)
                }
            }else if (cashOutMode == 1 || cashOutMode == 2){
                payTmAccountHolderName.setText(safeText(latestAccount?.accountHolderName,""))
                payTmMobileNumber.setText(safeText(latestAccount?.accountNumber,""))
                disableEditText(payTmAccountHolderName)
                disableEditText(payTmMobileNumber)
            }
        }
    }

    /**
     * Two paths read the same "data" extra as different types. With isPreFill set it is a
     * LatestAccount; otherwise it is a CashoutMode. Both paths expect a non-null mode id, because
     * the `!!` throws without one.
     */
    private fun getIntentValues() {
       isPreFillUpData = intent.getBooleanExtra("isPreFill", false)
        if (isPreFillUpData && intent.hasExtra("data")){
            latestAccount = intent.getParcelableExtra("data")
            cashOutMode = latestAccount?.mode!!
            minInput = latestAccount!!.minValue
            maxInput = latestAccount!!.maxValue
            // The early return stops the CashoutMode branch below from reading the same extra a
            // second time.
            return
        }

        if (!intent.hasExtra("data") || intent.getParcelableExtra<Parcelable>("data") == null) {
            showErrorToast("Something went wrong")
            // finish() does not stop onCreate, which keeps going. Here cashOutMode, minInput and
            // maxInput keep their defaults of 0, 1 and 2000.
            finish()
        } else {
            cashOutModeData = intent.getParcelableExtra("data")
            cashOutMode = cashOutModeData?.modeId!!
            minInput = cashOutModeData!!.minValue
            maxInput = cashOutModeData!!.maxValue
        }
    }

    /**
     * Each branch sends the request only if its validator passes. A failing validator has already
     * focused the field and shown the reason.
     */
    private fun requestWalletCashOutMoney() {
        when (cashOutMode)
        {
            0 ->{
                if (isBankDataOk()) {
                    EventLogAnalysis.logCustomEvent("ANDROID_BANK_CASH_OUT_REQUEST_PLACED");
                    callCashOutMoneyApi(CallApi.getInstance().getCashOutRequest(
                            etAccountHolderName.text.toString(),
                            etBankName.text.toString(),
                            etIFSCode.text.toString().trim(),
                            etAccountNumber.text.toString().trim(),
                            accountTypeSpinner.getSelectedItem().toString(),
                            cashOutMode.toString(),
                            cashoutWithdrawAmount.text.toString()))
                };}
            1 ->{
                if (isPayTmDataOk()) {
                    EventLogAnalysis.logCustomEvent("ANDROID_PAYTM_CASH_OUT_REQUEST_PLACED");
                    // The payTm branch reuses the bank-shaped request. The bank name, IFSC and
                    // account type slots hold the literal mode label, and the account number slot
                    // holds the entered mobile number.
                    callCashOutMoneyApi(CallApi.getInstance().getCashOutRequest(
                            payTmAccountHolderName.text.toString(),
                            "PayTm",
                            "PayTm",
                            payTmMobileNumber.text.toString().trim(),
                            "PayTm",
                            cashOutMode.toString(),
                            payTmWithdrawAmount.text.toString()))
                }};
            2 ->{
                if (isUpiDataOk()) {
                    EventLogAnalysis.logCustomEvent("ANDROID_UPI_CASH_OUT_REQUEST_PLACED");
                    // This branch has the same shape as the payTm call, but it uses the "UPI"
                    // label. Here the account number slot carries the UPI address typed into
                    // payTmMobileNumber.
                    callCashOutMoneyApi(CallApi.getInstance().getCashOutRequest(
                            payTmAccountHolderName.text.toString(),
                            "UPI",
                            "UPI",
                            payTmMobileNumber.text.toString().trim(),
                            "UPI",
                            cashOutMode.toString(),
                            payTmWithdrawAmount.text.toString()))
                }};
        }
    }

    /**
     * A progress dialog is shown first, and both onNext and onError dismiss it. The request runs
     * on the io scheduler, and results arrive on the main thread so the observer can change the
     * UI.
     */
    private fun callCashOutMoneyApi(cashOutRequest: Observable<CommonResponse>) {
        showProgressDialog()
        cashOutRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<CommonResponse>() {
                    override fun onNext(commonResponse: CommonResponse) {
                        dismissProgressDialog()
                        // Only success == 1 counts as placed. A null or any other value shows the
                        // server's message and leaves the form open for another try.
                        if (commonResponse.success != null && commonResponse.success == 1) {
                            onCashOutRequestPlaced()
                        } else {
                            showToast(commonResponse.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        HelperMethods.showToastbar(context, e.message)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which opens the keyboard on
     * that field. For example, with minInput 100 and maxInput 2000, an amount of "50" fails the
     * lower bound before any bank field is checked.
     */
    private fun isBankDataOk(): Boolean {
        if (cashoutWithdrawAmount.text.toString().isEmpty()) {
            openKeyBoard(cashoutWithdrawAmount)
            HelperMethods.showToastbar(this, "Please enter withdraw amount")
            return false
        } else if (cashoutWithdrawAmount.text.toString().toInt() < minInput) {
            openKeyBoard(cashoutWithdrawAmount)
            HelperMethods.showToastbar(this, "Cashout Amount should not be less than $minInput")
            return false
        } else if (cashoutWithdrawAmount.text.toString().toInt() > maxInput) {
            openKeyBoard(cashoutWithdrawAmount)
            HelperMethods.showToastbar(this, "Cashout Amount should not be greater than $maxInput")
            return false
        } else if (etBankName.text.toString().isEmpty()) {
            openKeyBoard(etBankName)
            HelperMethods.showToastbar(this, getString(R.string.string_bank_name))
            return false
        } else if (etAccountHolderName.text.toString().isEmpty()) {
            openKeyBoard(etAccountHolderName)
            HelperMethods.showToastbar(this, getString(R.string.string_enter_account_holder_name))
            return false
        } else if (etAccountNumber.text.toString().isEmpty()) {
            openKeyBoard(etAccountNumber)
            HelperMethods.showToastbar(this, getString(R.string.string_enter_account_number))
            return false
        } else if (etIFSCode.text.toString().isEmpty()) {
            openKeyBoard(etIFSCode)
            HelperMethods.showToastbar(this, getString(R.string.string_enter_ifsc_code))
            return false
        } else if (!etIFSCode.text.toString().matches(Regex("^[A-Z]{4}0[A-Z0-9]{6}$"))) {
            openKeyBoard(etIFSCode)
            HelperMethods.showToastbar(this, getString(R.string.string_enter_ifsc_code))
            return false
        } else if (accountTypeSpinner.getSelectedItem() == null) {
            HelperMethods.showToastbar(this, getString(R.string.string_select_account_type))
            return false
        } else if (accountTypeSpinner.getSelectedItem().toString() != null && accountTypeSpinner.getSelectedItem()
                        .toString().isEmpty()) {
            HelperMethods.showToastbar(this, getString(R.string.string_select_account_type))
            return false
        }
        return true
    }

    /**
     * Every failing branch falls through to the final return false, and only the last else returns
     * true. The number must be exactly 10 characters long. The LengthFilter(10) added in mode 1
     * stops longer input, so in practice this rejects shorter numbers.
     */
    private fun isPayTmDataOk(): Boolean {
        if (payTmWithdrawAmount.text.toString().isEmpty()) {
            openKeyBoard(payTmWithdrawAmount)
            HelperMethods.showToastbar(this, "Please enter cashout amount")
        } else if (payTmWithdrawAmount.text.toString().toInt() < minInput) {
            openKeyBoard(payTmWithdrawAmount)
            HelperMethods.showToastbar(this, "cashout amount should not be less than $minInput")
        } else if (payTmWithdrawAmount.text.toString().toInt() > maxInput) {
            openKeyBoard(payTmWithdrawAmount)
            HelperMethods.showToastbar(this, "cashout amount should not be greater than $maxInput")
        } else if (payTmAccountHolderName.text.toString().isEmpty()) {
            openKeyBoard(payTmAccountHolderName)
            HelperMethods.showToastbar(this, getString(R.string.string_pls_enter_account_name))
        } else if (payTmMobileNumber.text.toString().length != 10) {
            openKeyBoard(payTmMobileNumber)
            HelperMethods.showToastbar(this, getString(R.string.string_number_should_be_10_digit))
        } else {
            return true
        }
        return false
    }

    /**
     * The amount and name checks match the payTm ones. The address check only requires a non-empty
     * value containing "@", so "name@bank" passes and "namebank" fails.
     */
    private fun isUpiDataOk(): Boolean {
        if (payTmWithdrawAmount.text.toString().isEmpty()) {
            openKeyBoard(payTmWithdrawAmount)
            HelperMethods.showToastbar(this, "Please enter withdraw amount")
        } else if (payTmWithdrawAmount.text.toString().toInt() < minInput) {
            openKeyBoard(payTmWithdrawAmount)
            HelperMethods.showToastbar(this, "withdraw Amount should not be less than $minInput")
        } else if (payTmWithdrawAmount.text.toString().toInt() > maxInput) {
            openKeyBoard(payTmWithdrawAmount)
            HelperMethods.showToastbar(this, "withdraw Amount should not be grater than $maxInput")
        } else if (payTmAccountHolderName.text.toString().isEmpty()) {
            openKeyBoard(payTmAccountHolderName)
            HelperMethods.showToastbar(this, getString(R.string.string_pls_enter_account_name))
        } else if (payTmMobileNumber.text.toString().isEmpty()) {
            openKeyBoard(payTmMobileNumber)
            HelperMethods.showToastbar(this, "Enter Correct UPI Id")
        } else {
            if (payTmMobileNumber.text.toString().contains("@")) {
                return true
            }
            openKeyBoard(payTmMobileNumber)
            HelperMethods.showToastbar(this, "Enter Correct UPI Id")
        }
        return false
    }

    private fun onCashOutRequestPlaced() {
        showToast("Cashout request placed successfully")
        // An empty intent goes back with RESULT_OK, so the caller learns that the request was
        // placed but gets no data.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    // Drops the whole input if it contains anything other than letters or digits
    private val alphaNumericInputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            // A single character that is not a letter or digit rejects the whole change. For
            // example, pasting "SBIN 0001" inserts nothing because of the space.
            if (!Character.isLetterOrDigit(source[i])) {
                return@InputFilter ""
            }
        }
        // Returning null accepts the change as typed. This property is set when the activity is
        // constructed, so it is ready before onCreate uses it.
        null
    }

    private fun setUpCashOutOptionLayout() {
        when (cashOutMode)
        {
            0 ->{
                    payTmAccountDetailsLayout.gone()
                    // The filters run in array order. Text is upper-cased first, then cut to 11
                    // characters, then checked for letters and digits.
                    bankAccountDetailsLayout.show(); etIFSCode.filters = arrayOf<InputFilter>(AllCaps(), LengthFilter(11), alphaNumericInputFilter)};
            1 ->{
                bankAccountDetailsLayout.gone()
                payTmAccountDetailsLayout.show();
            payTmMobileNumber.filters = arrayOf<InputFilter>(LengthFilter(10))
            // The warning dialog is posted 800 ms later on the main thread rather than shown
            // during onCreate.
            Handler().postDelayed({ showPayTmWarningMessage() }, 800)};

            2 ->{
                bankAccountDetailsLayout.gone()
                payTmAccountDetailsLayout.show();
                payTmMobileNumber.hint = "Enter UPI Address"
                // Mode 2 reuses the number field for a UPI address. It switches the field to plain
                // text and adds no length filter, so the "@" and longer addresses can be entered.
                payTmMobileNumber.inputType = InputType.TYPE_CLASS_TEXT
            };
        }
    }

    private fun showPayTmWarningMessage() {
        val dialog = AlertDialog.Builder(context, R.style.CustomDialog)
        // The layout is inflated with no parent because the dialog supplies its own container
        // through setView. The closeDialog icon in it dismisses the dialog.
        val infoView = LayoutInflater.from(context).inflate(R.layout.paytm_info_warning_dialog_layout, null)
        dialog.setView(infoView)
        val alertDialog = dialog.create()
        val cancel = infoView.findViewById<ImageView>(R.id.closeDialog)
        cancel.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }
}
