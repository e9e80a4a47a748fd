/*
 * Lists the chats on one product, loading pages from the server as the user scrolls and keeping
 * them in an ActiveChatListAdapter. The first successful non-empty page replaces the placeholder
 * adapter with a real one and sets isTrenchData. Later pages are appended to that adapter's list.
 * isLastPage gates paging: it is set before each scroll request and reset from the response's
 * nextPage, so only one page request runs at a time. Pull-to-refresh clears the paging state and
 * reloads from page 0. Deletes come back from the adapter's dialog, call the hide-chat API and
 * remove the row at the tapped position.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.chat.Chat
import company.coutloot.webapi.response.chat.ChatListResponse
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_active_chats_on_product.*

class ActiveChatsOnProductActivity : BaseActivity() {

    private var linearLayoutManager: LinearLayoutManager? = null
    private var activeChatListAdapter: ActiveChatListAdapter? = null
    private var pageNo = 0
    // Starts true, so scrolling asks for nothing until the first response sets it from nextPage.
    private var isLastPage = true
    private var productId = "NA"
    // False until a first page has built the adapter; while false, a success builds a new adapter
    // instead of appending.
    private var isTrenchData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_chats_on_product)
        setGradientStatusBar(this, true)
        CommonTopbarView().setup(this@ActiveChatsOnProductActivity, "Chat List")

        // A missing extra gives the text "null" here, replacing the "NA" default.
        productId = intent.getStringExtra("product_id").toString()

        chatListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager?.childCount ?: return
                    val totalItems = linearLayoutManager?.itemCount
                    val pastVisibleItems = linearLayoutManager?.findLastVisibleItemPosition()
                    // The check fires near the end rather than only at it. For example, 5 visible
                    // children, last visible position 6 and 10 items gives 11 >= 10.
                    if ((visibleItemCount + pastVisibleItems!!) >= totalItems!!) {
                        if (!isLastPage) {
                            // blocks further page loads until this request answers
                            isLastPage = true
                            shouldShowBottomLoadingView(true)
                            getSellerProductChatsList()
                        }
                    }
                }
            }
        })

        linearLayoutManager = LinearLayoutManager(context)
        chatListRecyclerView.layoutManager = linearLayoutManager
        // The placeholder rows stay until a first page succeeds.
        chatListRecyclerView.adapter = PlaceHolderAdapter(context, R.layout.placeholder_people_list)

        swipeToRefreshLayout.setOnRefreshListener {
            // Dropping the adapter and clearing isTrenchData makes the next success build a fresh
            // list instead of appending to the old one. The old adapter stays attached until then.
            activeChatListAdapter = null
            isTrenchData = false
            isLastPage = true
            pageNo = 0
            getSellerProductChatsList()
        }
        getSellerProductChatsList()
    }

    private fun getSellerProductChatsList() {
        // The page number goes as text together with the product id, and the literal "productId"
        // is the third argument.
        CallApi.getInstance().getSellerProductChatList(pageNo.toString(), productId, "productId")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ChatListResponse>() {
                override fun onNext(response: ChatListResponse) {
                    // Responses that arrive after the screen is closing are ignored.
                    if (context == null || isFinishing || isDestroyed) return
                    if (response.success == 1) {
                        // nextPage of 0 ends paging; pageNo moves forward on every success, so the
                        // next request asks for the following page.
                        isLastPage = response.nextPage == 0
                        pageNo += 1
                        if (activeChatListAdapter != null && response.chatList != null && isTrenchData) {
                            activeChatListAdapter!!.addMoreData(response.chatList)
                            // The insert start is the new size minus the page size. For example,
                            // 10 rows plus a page of 5 gives size 15, start 10 and count 5.
                            activeChatListAdapter?.notifyItemRangeInserted(
                                (activeChatListAdapter?.chatList?.size?.minus(response.chatList.size)!!),
                                response.chatList.size
                            )
                            shouldShowBottomLoadingView(false)
                        } else {
                            // An empty first page ends the screen with the "No Active chats"
                            // toast.
                            if (response.chatList.isNotEmpty()) {
                                if (swipeToRefreshLayout.isRefreshing) swipeToRefreshLayout.isRefreshing = false
                                isTrenchData = true
                                if (linearLayoutManager == null) linearLayoutManager = LinearLayoutManager(context)

                                chatListRecyclerView.itemAnimator = DefaultItemAnimator()
                                chatListRecyclerView.layoutManager = linearLayoutManager
                                activeChatListAdapter =
                                    ActiveChatListAdapter(
                                        context!!,
                                        response.chatList as ArrayList<Chat>
                                    )
                                chatListRecyclerView.adapter = activeChatListAdapter
                            } else showErrorMessageAndFinish("NA")
                        }
                    } else {
                        // A failed later page keeps the rows already loaded on screen, hides the
                        // bottom loader and lets scrolling ask again.
                        if (pageNo == 0) {
                            showErrorMessageAndFinish(HelperMethods.safeText(response.message, "Something went wrong"))
                        } else {
                            shouldShowBottomLoadingView(false)
                            isLastPage = false
                        }
                    }
                }

                // The bottom loader is hidden, and after a failed later page scrolling may ask
                // again.
                override fun onError(e: Throwable) {
                    showToast(e.message)
                    shouldShowBottomLoadingView(false)
                    // When the first load fails, isLastPage stays true and paging never starts
                    // until a refresh.
                    if (isTrenchData) isLastPage = false
                }

                override fun onComplete() {

                }
            })
    }

    // "NA" is the only value swapped for a fixed text; any other message is shown as given before
    // the screen finishes.
    private fun showErrorMessageAndFinish(msg: String) {
        showToast(
            when (msg) {
                "NA" -> {
                    "No Active chats found on this product"
                }
                else -> msg
            }
        )
        finish()
    }

    // Called by the adapter's confirmation dialog. The progress dialog is dismissed on both
    // success and error.
    fun deleteChatFromList(conversationId: String, clickPosition: Int) {
        showProgressDialog()
        CallApi.getInstance().getHideChat(conversationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(response: CommonResponse) {
                    dismissProgressDialog()
                    if (response.success == 1) {
                        // The row is removed only once the server reports success; on failure the
                        // list stays unchanged.
                        onChatDeleted(clickPosition)
                    } else {
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                    }
                }

                override fun onError(e: Throwable) {
                    showToast(e.message)
                    dismissProgressDialog()
                }

                override fun onComplete() {}
            })
    }

    // position is the adapter position read when the delete control was tapped. Removing it and
    // notifying shifts later rows up by one.
    private fun onChatDeleted(position: Int) {
        activeChatListAdapter?.let { adapter ->
            adapter.chatList.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }

    // This footer loader is shown only while a later page is loading.
    private fun shouldShowBottomLoadingView(shouldShow: Boolean) {
        if (shouldShow) bottomLoadingView.show() else bottomLoadingView.gone()
    }
}
