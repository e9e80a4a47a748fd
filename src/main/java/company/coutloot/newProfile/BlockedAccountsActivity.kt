/*
 * Fetches the current user's blocked accounts, lists them, and lets the user unblock one after
 * confirming in a dialog. onCreate starts getBlockUserList, and its successful reply replaces
 * userBlockedList and calls setlisteners. setlisteners shows either the empty view or a
 * RecyclerView backed by BlockedAccountsAdapter. Tapping a row's unblock button stores that user
 * id in unBlockUserId and opens UnblockedAccountsDialog, and choosing option 1 there calls
 * setUnBlockUser with the stored id. Both network calls run on the io scheduler and report back on
 * the main thread, with a progress dialog shown while each call runs.
 */
package company.coutloot.newProfile

import android.os.Bundle
import company.coutloot.common.BaseActivity
import company.coutloot.common.SimpleItemDivider
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityBlockedAccountsBinding
import company.coutloot.sellerStory.view.UnblockedAccountsDialog
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class BlockedAccountsActivity : BaseActivity() {
    lateinit var binding: ActivityBlockedAccountsBinding
    /**
     * Holds the accounts from the last successful fetch and stays empty until that reply arrives.
     */
    private var userBlockedList: ArrayList<DataResp> = arrayListOf()
    /**
     * Set by the adapter callback just before the confirmation dialog opens, and read when the
     * unblock request is sent.
     */
    private var unBlockUserId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityBlockedAccountsBinding.inflate(layoutInflater).also { binding = it }.root)

        getBlockUserList()
    }

    private fun setlisteners() {
        // With no accounts only the empty view is visible; otherwise the count label shows the
        // size, for example "(3)" for three accounts.
        if (userBlockedList.isNullOrEmpty()) {
            binding.emptyListView.show()
            binding.tvCount.gone()
            binding.accountList.gone()
        } else {
            binding.emptyListView.gone()
            binding.tvCount.show()
            binding.accountList.show()
            binding.tvCount.text = "(${userBlockedList.size})"
            binding.accountList.apply {
                addItemDecoration(SimpleItemDivider())
                setHasFixedSize(true)
                // The adapter gets this same list object rather than a copy.
                adapter = BlockedAccountsAdapter(userBlockedList, { unblockedAccountId ->
                    unBlockUserId = unblockedAccountId
                    showDialogFragment()
                })
            }
        }
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showDialogFragment() {
        val dialog = UnblockedAccountsDialog()
        // Only id 1 starts the unblock request; any other id sends nothing.
        dialog.setOnItemSelected { id ->
            when (id) {
                1 -> setUnBlockUser()
            }
        }
        // Back presses and taps outside the dialog do not dismiss it.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, dialog.tag)
    }

    private fun setUnBlockUser() {
        showProgressDialog()
        CallApi.getInstance().unblockUsers(unBlockUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<CommonResponse>() {
                    override fun onComplete() {
                    }

                    override fun onNext(response: CommonResponse) {
                        dismissProgressDialog()
                        // On success the server message is shown and the activity closes instead
                        // of reloading the list.
                        if (response.success == 1)
                        {
                            showToast(response.message)
                            finish()
                        }
                        else {
                            showToast(HelperMethods.safeText("Something went wrong"))
                        }
                    }

                    // A failed request only hides the progress dialog, and no message is shown.
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                    }
                })
    }

    private fun getBlockUserList() {
        showProgressDialog()
        CallApi.getInstance().fetchBlockedUsers(HelperMethods.get_user_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<BlockedUserResp>() {
                    override fun onComplete() {
                    }

                    override fun onNext(response: BlockedUserResp) {
                        dismissProgressDialog()
                        if (response.success == 1) {
                            userBlockedList.clear()
                            userBlockedList = response.data
                            setlisteners()
                        } else {
                            showToast(HelperMethods.safeText("Something went wrong"))
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()

                    }
                })
    }
}
