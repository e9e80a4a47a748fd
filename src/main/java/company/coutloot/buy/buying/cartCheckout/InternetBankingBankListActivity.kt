/*
 * Screen that lets the user pick one bank from a list passed in the launching intent and returns
 * that bank as the activity result. A missing or empty list ends the screen at once with an error
 * result code and message. Otherwise, a tap sets RESULT_SELECT_BANK with the chosen item and
 * finishes.
 */
package company.coutloot.buy.buying.cartCheckout

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.SimpleItemDivider
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.webapi.response.newCheckOut.SubOptionsItem

class InternetBankingBankListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internet_banking_bank_list)
        CommonTopbarView().setup(this, "Select Bank")
        val bankList: ArrayList<SubOptionsItem>? = intent.getParcelableArrayListExtra(BANK_LIST_KEY)
        // Both a null list and an empty list take this path, and the return keeps the rest of
        // onCreate from running after finish().
        if (bankList.isNullOrEmpty()) {
            showErrorToast("Something went wrong")
            setResult(RESULT_SOMETHING_WENT_WRONG, Intent().putExtra(ERROR_STRING, "No bank codes found"))
            finish()
            return
        }
        val bankRecyclerView = findViewById<RecyclerView>(R.id.bankRecyclerView)
        bankRecyclerView.setLayAnimation()
        bankRecyclerView.addItemDecoration(SimpleItemDivider())
        val adapter = InternetBankingAdapter(this, bankList) {
            setResult(RESULT_SELECT_BANK, Intent().putExtra(SELECT_BANK_KEY, it))
            finish()
        }
        bankRecyclerView.adapter = adapter
    }

    /**
     * Result codes 1 and 2 are custom, so callers must check for them instead of RESULT_OK and
     * read the extra under SELECT_BANK_KEY or ERROR_STRING. A back press returns RESULT_CANCELED
     * with neither extra.
     */
    companion object {
        const val BANK_LIST_KEY = "bank_list"
        const val SELECT_BANK_KEY = "selected_bank"
        const val ERROR_STRING = "error_string"
        const val RESULT_SELECT_BANK = 1
        const val RESULT_SOMETHING_WENT_WRONG = 2
    }
}
