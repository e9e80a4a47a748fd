/*
 * Shows event notifications in pages fetched through a manual load-more button. onViewCreated
 * first shows placeholder rows, then getNotifications requests a page using the shared pageNo and
 * lastNotificationId. The first non-empty response builds NewNotificationAdapter and sets
 * isTrenchData, and later responses append to that adapter. Single removals and clear-all go
 * through a separate request and change the adapter only after a success response. Clicks are
 * passed to the host activity when it is a NewNotificationActivity.
 */
package company.coutloot.newNotification

import android.os.Bundle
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

class EventNotificationFragment : BaseFragment(), NotificationClickListener {
    /**
     * Becomes true once the first non-empty batch has built the adapter; after that, successful
     * responses take the append path.
     */
    private var isTrenchData = false
    private lateinit var binding: FragmentUserNotificationBinding
    private var notificationAdapter: NewNotificationAdapter? = null
    /**
     * Page index sent with the next request; it starts at 0 and goes up after every success
     * response, even an empty one.
     */
    private var pageNo = 0
    /**
     * eventId of the last item received, sent as a cursor; it stays "NA" until a non-empty batch
     * arrives.
     */
    private var lastNotificationId = "NA"

    companion object {
        fun getInstance() = EventNotificationFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        // Inflate the layout for this fragment
        binding = FragmentUserNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes -1 because the clear-all path never reads the position.
        binding.clearAllLayout.setSafeOnClickListener { onRemoveNotification(-1, "CLEAR_ALL", true) }
        binding.loadMoreNotification.setSafeOnClickListener {
            // The button is disabled to block duplicate page requests, and the next response or
            // error enables it again.
            it.isEnabled = false

            loadMoreNotifications()
        }
        // The six placeholder rows stay until a non-empty first response replaces the adapter; an
        // empty one hides the list instead.
        binding.notificationRecyclerView.adapter =
            PlaceHolderAdapter(
                requireContext(),
                R.layout.placeholder_people_list,
                6
            )
        getNotifications()
    }

    private fun loadMoreNotifications() {
        // The spinner is hidden again by the append path, the failure branch or onError.
        shouldShowBottomLoadingView(true)
        getNotifications()
    }

    private fun getNotifications() {
        (CallApi.getInstance().getUserNotification(
            "NOTIFICATION", pageNo.toString(), lastNotificationId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableObserver<NewNotificationResponse>() {
            override fun onNext(notificationResponse: NewNotificationResponse) {
                // The response can arrive after the fragment is detached or the activity is
                // closing, so these checks return before binding is touched. A null activity
                // counts as finishing or destroyed because of the != false test.
                if (context == null || activity == null) return
                if (activity?.isFinishing != false) return
                if (activity?.isDestroyed != false) return
                if (notificationResponse.success != null && notificationResponse.success == 1) {
                    binding.apply {
                        loadMoreNotification.isEnabled = true
                        // The button shows only while the server reports nextPage equal to 1.
                        loadMoreNotification.visibility =
                            if (notificationResponse.nextPage == 1) View.VISIBLE else View.GONE
                    }
                    // This runs before the data is checked, so an empty success page still moves
                    // the index forward.
                    pageNo++
                    if (notificationAdapter != null && notificationResponse.data != null && isTrenchData) {
                        // loading more data now
                        if (notificationResponse.data!!.isNotEmpty())
                            lastNotificationId = notificationResponse.data!![notificationResponse.data!!.size-1].eventId
                        LogUtil.info("NewNotificationModule",lastNotificationId)
                        // If the appended batch is empty, the cursor stays the same and nothing is
                        // inserted.
                        val moreNotificationList = getParsedNotificationList(notificationResponse.data!!)
                        notificationAdapter?.addMoreNotification(moreNotificationList)
                        notificationAdapter?.apply {
                            // The insert range is worked out after adding: if the list holds 12
                            // items after a batch of 5, the range starts at 7 with a count of 5.
                            notifyItemRangeInserted(
                                (notificationAdapter?.notificationList?.size
                                    ?: 0) - moreNotificationList.size, moreNotificationList.size
                            )
                        }
                        shouldShowBottomLoadingView(false)
                    } else if (notificationResponse.data?.isNotEmpty() == true) {
                        // The first batch records its last eventId, as appended batches do.
                        lastNotificationId = notificationResponse.data!![notificationResponse.data!!.size-1].eventId
                        LogUtil.info("NewNotificationModule",lastNotificationId)
                        binding.clearAllLayout.show()
                        isTrenchData = true
                        binding.notificationRecyclerView.setLayAnimation()
                        val notificationList = getParsedNotificationList(notificationResponse.data!!)
                        notificationAdapter = NewNotificationAdapter(
                            requireContext(),
                            notificationList, this@EventNotificationFragment
                        )
                        binding.notificationRecyclerView.adapter = notificationAdapter
                    } else showEmptyNotificationLayout()
                } else {
                    showErrorToast(HelperMethods.safeText(notificationResponse.message))
                    binding.loadMoreNotification.isEnabled = true
                    shouldShowBottomLoadingView(false)
                    // A failure while pageNo is still 0 means nothing was ever shown, so the empty
                    // layout replaces the placeholders.
                    if (pageNo == 0) showEmptyNotificationLayout()
                }
            }

            override fun onError(e: Throwable) {
                showErrorToast(e.message)
                // The toast is shown first in every case, and the binding is touched only while a
                // view exists.
                if (view != null) {
                    binding.loadMoreNotification.isEnabled = true
                    shouldShowBottomLoadingView(false)
                }
            }

            override fun onComplete() {}
        }))
    }

    /**
     * Sets displayTime on each item in place, then groups items by it. groupBy keeps keys in
     * first-seen order and items in their order within each key. Every group gets an extra Data
     * carrying the key, placed before its items: A and B under label X and C under Y give [X item,
     * A, B, Y item, C]. Each appended batch is grouped on its own, so a label that spans two
     * batches gets a second key item.
     */
    private fun getParsedNotificationList(notificationList: ArrayList<Data>): ArrayList<Data> {
        notificationList.forEach {
            it.displayTime = NotificationUtil.getDisplayDate(it.notificationTime)
        }
        val groupedData = notificationList.groupBy {
            it.displayTime
        }.toMutableMap()
        val parsedNotificationList = arrayListOf<Data>()
        groupedData.keys.forEach {
            parsedNotificationList.add(
                Data("", 1, "2021-10-15 12:25:47", "", it, "", "", "", null, null)
            )
            groupedData[it]?.forEach { notificationItem ->
                parsedNotificationList.add(notificationItem)
            }
        }
        return parsedNotificationList
    }

    /**
     * Hides the list, the load-more button and clear-all, then shows the empty layout.
     */
    private fun showEmptyNotificationLayout() {
        binding.loadMoreNotification.visibility = View.GONE
        binding.clearAllLayout.visibility = View.GONE
        binding.notificationRecyclerView.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
    }

    override fun onNotificationClicked(notificationId: String, clickDetails: ClickDetails?) {
        // If the host is any other activity, the click is ignored.
        if (requireActivity() is NewNotificationActivity){
            val baseActivity = requireActivity() as NewNotificationActivity
            baseActivity.onNotificationClicked(notificationId,clickDetails)
        }
    }

    override fun onRemoveNotification(position: Int, notificationId: String, isClearAll: Boolean) {
        // The dialog is dismissed in both onNext and onError.
        showProgressDialog()
        (CallApi.getInstance().getRemoveNotification(
            "NOTIFICATION", notificationId, isClearAll
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableObserver<CommonResponse>() {
            override fun onNext(commonResponse: CommonResponse) {
                dismissProgressDialog()
                if (commonResponse.success != null && commonResponse.success == 1) {
                    // Clear-all empties the adapter and shows the empty layout; pageNo and
                    // lastNotificationId are not reset.
                    if (isClearAll) {
                        notificationAdapter?.clearAllNotification()
                        showEmptyNotificationLayout()
                    } else {
                        notificationAdapter?.apply {
                            // Removes by the position the adapter reported. A non-success response
                            // changes nothing and shows no message.
                            notificationList.removeAt(position)
                            notifyItemRemoved(position)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                showErrorToast(e.message)
                dismissProgressDialog()
            }

            override fun onComplete() {}
        }))
    }

    /**
     * Looks up bottomLoadingView through requireView, so it may only be called while the view
     * exists.
     */
    private fun shouldShowBottomLoadingView(shouldShow: Boolean) {
        if (shouldShow) requireView().findViewById<RelativeLayout>(R.id.bottomLoadingView).show()
        else requireView().findViewById<RelativeLayout>(R.id.bottomLoadingView).gone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
