/*
 * Shows the "RECOMMENDED" notification feed in a fragment: it fetches pages from the server,
 * groups them under date headers, and lets the user remove one notification or clear them all.
 * Both the first load and each "load more" tap go through getNotifications. Its response either
 * builds a new NewNotificationAdapter or appends to the existing one, depending on isTrenchData
 * and whether an adapter already exists. pageNo and lastNotificationId together form the paging
 * cursor: each success advances pageNo, and each non-empty page replaces the cursor with its last
 * eventId. Removal and clear-all go through onRemoveNotification, which the adapter reaches via
 * NotificationClickListener and the clear-all button calls directly.
 */
package company.coutloot.newNotification

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentUserNotificationBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newNotification.ClickDetails
import company.coutloot.webapi.response.newNotification.Data
import company.coutloot.webapi.response.newNotification.NewNotificationResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class RecommendedNotificationFragment : BaseFragment(), NotificationClickListener {

    lateinit var binding: FragmentUserNotificationBinding
    /**
     * Becomes true after the first non-empty page is shown; from then on, later non-null pages are
     * appended instead of replacing the adapter.
     */
    private var isTrenchData = false
    var notificationAdapter: NewNotificationAdapter? = null
    /**
     * Starts at 0 and is sent as a string; it rises only on a success response, so a failed
     * request retries the same page.
     */
    private var pageNo = 0
    /**
     * Sent as the cursor on every request; it keeps "NA" until a non-empty page supplies an
     * eventId.
     */
    private var lastNotificationId = "NA"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        // The layout's root is a NestedScrollView, which is why onCreateView is declared to return
        // that type.
        binding = FragmentUserNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clearAllLayout.setSafeOnClickListener { onRemoveNotification(-1, "CLEAR_ALL", true) }
        binding.loadMoreNotification.setSafeOnClickListener {
            // The button stays disabled until the next response or error re-enables it, which
            // prevents duplicate page requests.
            it.isEnabled = false
            loadMoreNotifications()
        }
        // Six placeholder rows stay visible until the first non-empty response swaps in the real
        // adapter.
        binding.notificationRecyclerView.adapter =
            PlaceHolderAdapter(requireContext(), R.layout.placeholder_people_list, 6)
        getNotifications()
    }

    private fun loadMoreNotifications() {
        shouldShowBottomLoadingView(true)
        getNotifications()
    }

    private fun getNotifications() {
        // The Handler is created on the main thread, so the request starts one second later from
        // the main looper, not immediately.
        val handler = Handler()
        handler.postDelayed({
            CallApi.getInstance()
                .getUserNotification(
                    "RECOMMENDED",
                    pageNo.toString(),
                    lastNotificationId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<NewNotificationResponse>() {
                    override fun onComplete() = Unit
                    override fun onNext(t: NewNotificationResponse) {
                        // The response can arrive after the user leaves, so the UI is touched only
                        // while the fragment is attached and its activity is alive.
                        if (context != null && activity != null &&
                            !activity?.isFinishing!! && !activity?.isDestroyed!!
                        ) {
                            if (t.success == 1) {
                                binding.loadMoreNotification.isEnabled = true
                                // The button shows only when the server reports nextPage == 1, so
                                // the last page hides it.
                                binding.loadMoreNotification.visibility =
                                    if (t.nextPage == 1) View.VISIBLE else View.GONE
                                pageNo += 1
                                // The adapter is rebuilt when there is no adapter yet, when data
                                // is null, or before any non-empty page has arrived. Otherwise the
                                // page is appended below.
                                if (notificationAdapter == null || t.data == null || !isTrenchData) {
                                    // A success response with a null data list shows the empty
                                    // layout, since t.data == null routes into this branch.
                                    if (t.data != null && t.data.isNotEmpty()) {
                                        // The cursor for the next request is taken from the last
                                        // item on both the initial and appended pages.
                                        lastNotificationId = t.data[t.data.size - 1].eventId
                                        LogUtil.info("NewNotificationModule", lastNotificationId)
                                        binding.clearAllLayout.show()
                                        isTrenchData = true
                                        binding.notificationRecyclerView.setLayAnimation()
                                        val parsedNotificationList = getParsedNotificationList(t.data)
                                        notificationAdapter = NewNotificationAdapter(
                                            requireContext(),
                                            parsedNotificationList,
                                            this@RecommendedNotificationFragment
                                        )
                                        binding.notificationRecyclerView.adapter = notificationAdapter
                                    } else {
                                        showEmptyNotificationLayout()
                                    }
                                } else {
                                    // An empty appended page keeps the previous cursor.
                                    lastNotificationId = t.data.lastOrNull()?.eventId ?: lastNotificationId
                                    LogUtil.info("NewNotificationModule", lastNotificationId)
                                    val parsedNotificationList = getParsedNotificationList(t.data)
                                    // The insert range starts at the new list size minus the added
                                    // count. For example, 10 rows plus 4 parsed rows gives a size
                                    // of 14 and an insert of 4 rows at index 10.
                                    notificationAdapter!!.addMoreNotification(parsedNotificationList)
                                    notificationAdapter!!.notifyItemRangeInserted(
                                        notificationAdapter!!.notificationList.size - parsedNotificationList.size,
                                        parsedNotificationList.size
                                    )
                                    shouldShowBottomLoadingView(false)
                                }
                            } else {
                                // pageNo is left unchanged here. The empty layout is shown only
                                // when no page has ever loaded successfully.
                                showErrorToast(HelperMethods.safeText(t.message))
                                binding.loadMoreNotification.isEnabled = true
                                shouldShowBottomLoadingView(false)
                                if (pageNo == 0) {
                                    //show empty layout
                                    showEmptyNotificationLayout()
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        showErrorToast(e.message)
                        // requireView would throw once the view is destroyed, so the button and
                        // loader are reset only while a view exists.
                        if (view != null) {
                            binding.loadMoreNotification.isEnabled = true
                            shouldShowBottomLoadingView(false)
                        }
                    }
                })
        }, 1000)
    }

    /**
     * Each item's displayTime is overwritten in place. groupBy keeps keys in first-seen order, so
     * displayTimes A, A, B give [headerA, item1, item2, headerB, item3]. Items with the same date
     * that are not adjacent are gathered under the first header for that date.
     */
    private fun getParsedNotificationList(data: ArrayList<Data>): ArrayList<Data> {
        data.forEach {
            it.displayTime = NotificationUtil.getDisplayDate(it.notificationTime)
        }
        // Each date group is preceded by a header item carrying the display date
        val parsedNotificationList =
            ArrayList(data.groupBy { it.displayTime }.map { entry ->
                arrayListOf(
                    Data("", 1, "2021-10-15 12:25:47", "", entry.key, "", "", "", null, null)
                ).plus(entry.value)
            }.flatten())
        return parsedNotificationList
    }

    /**
     * Hides the list, the load-more button and the clear-all button, and shows only the empty
     * layout.
     */
    fun showEmptyNotificationLayout() {
        binding.loadMoreNotification.visibility = View.GONE
        binding.clearAllLayout.visibility = View.GONE
        binding.notificationRecyclerView.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
    }

    override fun onNotificationClicked(notificationId: String, clickDetails: ClickDetails?) {
        // The click is forwarded only when the host is NewNotificationActivity; in any other host
        // it is ignored.
        if (requireActivity() is NewNotificationActivity)
            (requireActivity() as NewNotificationActivity).onNotificationClicked(
                notificationId,
                clickDetails
            )
    }

    /**
     * The clear-all button passes position -1 and "CLEAR_ALL" with the flag set. In that case the
     * position is never used, because only the single-item branch indexes the list.
     */
    override fun onRemoveNotification(
        position: Int,
        notificationId: String,
        isClearAllNotifications: Boolean
    ) {
        // The progress dialog is dismissed in both onNext and onError. A response with success
        // other than 1 dismisses it and leaves the list as it is.
        showProgressDialog()
        CallApi.getInstance()
            .getRemoveNotification(
                "RECOMMENDED",
                notificationId,
                isClearAllNotifications
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onComplete() = Unit
                override fun onNext(t: CommonResponse) {
                    dismissProgressDialog()
                    if (t.success == 1) {
                        if (isClearAllNotifications) {
                            notificationAdapter?.clearAllNotification()
                            showEmptyNotificationLayout()
                        } else {
                            notificationAdapter?.let {
                                // position must still match the adapter's current list index,
                                // since the row is removed only after the server confirms.
                                it.notificationList.removeAt(position)
                                it.notifyItemRemoved(position)
                            }

                        }
                    }
                }

                override fun onError(e: Throwable) {
                    showErrorToast(e.message)
                    dismissProgressDialog()
                }
            })
    }

    /**
     * Looks up bottomLoadingView by id on each call and toggles it through the gone and show
     * extensions.
     */
    fun shouldShowBottomLoadingView(show: Boolean) {
        if (show) {
            requireView().findViewById<RelativeLayout>(R.id.bottomLoadingView).show()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.bottomLoadingView).gone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Each call returns a new fragment with no arguments, since the feed type is fixed as
         * "RECOMMENDED" in the requests.
         */
        fun getInstance() =
            RecommendedNotificationFragment()
    }
}
