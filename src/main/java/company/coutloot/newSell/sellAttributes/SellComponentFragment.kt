/*
 * Shows one page of a multi-page sell flow hosted by NewSellActivity2, taken from the JSONArray at
 * mainPageList[index_arrtib]. A page with a single C1, C2, C7 or C11 entry becomes a list in the
 * RecyclerView. Any other page becomes a stacked form of questions (C3, C4, C5, C6, C8, C9, C10)
 * built inside sellDyanamicRootLL. List items come from componentDetails.data, or, when that is
 * empty, page by page from dataUrl + trench through SellAttributePresenter, which reports back
 * through onListingsLoaded, onSearchLoaded, showRetry and the other view callbacks. Picker dialogs
 * write into DataObj entries held in per-type lists, using an index field set just before each
 * dialog opens. Answers reach the activity through addParam, and onAttributeSelected then moves
 * index_arrtib to the next page or ends the flow.
 */
package company.coutloot.newSell.sellAttributes

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import butterknife.ButterKnife

import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast

import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.ProFont
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.widgets.SheetNetworkFailed
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.show
import company.coutloot.newSell.sell2.C11ListAdapter
import company.coutloot.newSell.sell2.C1ListAdapter
import company.coutloot.newSell.sell2.C2ListAdaper
import company.coutloot.newSell.sell2.C5MultiChoiceAdaper
import company.coutloot.newSell.sell2.C6ComponentRDAdapter
import company.coutloot.newSell.sell2.Model.QuantityAndSize
import company.coutloot.newSell.sell2.NewSellActivity2
import company.coutloot.newSell.sell2.QuantitySizeSelectionAdapter
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ObjectUtil
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.datepickerui.time.TimePickerDialog

import java.util.Calendar

import kotlinx.android.synthetic.main.c9_sell_expiry_view.*
import kotlinx.android.synthetic.main.fragment_attribute_sell.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the presenter's view and as the listener for the retry sheet, the time picker, the date
 * picker and SellCommunicator, so the presenter, the dialogs and the adapters all report back to
 * this one instance.
 */
class SellComponentFragment : BaseFragment(), SellAttributesContract.View,
    SheetNetworkFailed.OnRetryClicked, TimePickerDialog.OnTimeSetListener, SellCommunicator,
    DatePickerDialog.OnDateSetListener {
    /**
     * Created in onViewCreated only when the host's mainPageList is non-null; every later
     * presenter!! call depends on that having happened.
     */
    private var presenter: SellAttributePresenter? = null
    private var sheetNetworkFailed: SheetNetworkFailed? = null
    /**
     * Key of the page's single attribute, set only when the page array has exactly one entry;
     * onAttributeSelected and the C7 next button use it with !! as the addParam key.
     */
    private var attrib_key: String? = null
    var mLayoutManager: LinearLayoutManager? = null
        private set
    /**
     * Holds whichever list adapter is active: C1ListAdapter, C2ListAdaper or
     * QuantitySizeSelectionAdapter. Callers cast it according to isC1 and isC7, so those flags
     * must match the adapter that was last set. The C11 adapter is never stored here.
     */
    var c1ListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        private set
    /**
     * True only for a single-entry page whose componentId is C1, C2, C7 or C11; this flag alone
     * chooses between list mode and the dynamic form.
     */
    private var isList = false
    /**
     * Starts true and is set to false for C2 and C7. It picks the C1 or C2 adapter cast in search
     * filtering and onEmptySearch, and it is passed on to getDataListApi.
     */
    private var isC1 = true
    /**
     * Passed by the form's next button, where isNext is true and so onAttributeSelected does not
     * add it; the form's answers reach the activity through per-question addParam calls instead.
     */
    private var jsonArray = JSONArray()
    /**
     * Page number appended to dataUrl. It is reset to 0 for first loads and retries and increased
     * by one for each load-more. For example, a dataUrl of "list/" with trench 2 requests
     * "list/2".
     */
    private var trench = 0
    private var attributeArray: JSONArray? = null
    private var componentId: String? = null
    private var dataUrl: String? = null
    /**
     * Keys in the order their questions were read: one key on a list page, one per question on a
     * form page. onAnswered maps a key back to its position here.
     */
    val attrib_key_list = ArrayList<String>()
    /**
     * The unfiltered list: inline data or the first fetched page, plus any load-more pages
     * appended later. Search results are never stored here, so onEmptySearch can rebuild the full
     * list from it.
     */
    private var dataList = ArrayList<SeLLitemData>()
    /**
     * Items of a C7 page converted to QuantityAndSize, the type QuantitySizeSelectionAdapter
     * displays; load-more appends C7 items here.
     */
    private var dataListC7 = ArrayList<QuantityAndSize>()
    private var isC7 = false
    private var isC11 = false
    /**
     * Set only when the single list attribute's key equals "brand" ignoring case;
     * showAddBrandLayout does nothing unless it is true.
     */
    private var isBrand = false
    /**
     * Last query sent by onSearchClicked. It appears in the add-brand prompt and is trimmed before
     * being sent to addNewBrand.
     */
    private var newBrandName = ""
    private var date = StringBuilder()
    private var time = StringBuilder()
    /**
     * Last address delivered to onPlacesSelected; the value sent to the activity comes from the
     * place's DataObj.
     */
    private var googlePlaces = ""
    /**
     * Gate for paging. The scroll listener requests a page only while this is true and clears it
     * before the request. A successful load-more sets it true again, and every failure or empty
     * result leaves it false.
     */
    var shouldLoadMore = true
    /**
     * The per-type lists below each hold one entry per question of that type, in the order
     * handleDyanamicQuestions added them. The next button keeps a separate counter for each type,
     * so the nth C5 question in attributeArray reads multiAdapterList[n].
     */
    private val multiAdapterList = ArrayList<C5MultiChoiceAdaper>()
    private val placeViewsList = ArrayList<DataObj>()
    private val timeViewsList = ArrayList<DataObj>()
    private val edittextViewsList = ArrayList<DataObj>()
    private val dateViewsList = ArrayList<DataObj>()
    private val expiryDateViewsList = ArrayList<DataObj>()
    /**
     * Adapter of the most recently added C6 question; singleAdapterList holds every C6 adapter for
     * validation.
     */
    private var c6ComponentAdapter: C6ComponentRDAdapter? = null
    private val singleAdapterList = ArrayList<C6ComponentRDAdapter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching; the fragment manager adds the view to container.
        val view = inflater.inflate(R.layout.fragment_attribute_sell, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Decides the page mode from the host's current attribute array and then fills the list or
     * builds the form. Every early return leaves the fragment showing only what was set before it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form container stays hidden unless the page turns out not to be a list.
        multiComponentContainer.gone()
        noBrandFoundLay.visibility = View.GONE
        // Without a host activity or mainPageList, only an error toast is shown and nothing is
        // built.
        if (activity != null) {
            if ((activity as NewSellActivity2).mainPageList != null) {
                presenter = SellAttributePresenter(this)
                // index_arrtib 0 is the first attribute page, so searches send an empty JSON
                // object "{}". Later pages send the activity's accumulated requestParams, so a
                // search carries the earlier answers.
                if ((activity as NewSellActivity2).index_arrtib == 0) {
                    presenter!!.previousPageParams = JSONObject().toString()
                } else {
                    (activity as NewSellActivity2).collapseToolbar()
                    presenter!!.previousPageParams =
                        (activity as NewSellActivity2).presenter!!.requestParams.toString() + ""
                }
                // Stops before mainPageList is indexed; the activity is finished, because there is
                // no page to show.
                if ((activity as NewSellActivity2).mainPageList.size <= 0) {
                    showToast("Something is not right 1!")
                    activity!!.finish()
                    return
                }
                attributeArray =
                    (activity as NewSellActivity2).mainPageList[(activity as NewSellActivity2).index_arrtib]
                // Only a page with exactly one entry can be a list. A page with several entries
                // always becomes a form, even if one of its entries is C1.
                if (attributeArray!!.length() == 1) {
                    attrib_key = attributeArray!!.getJSONObject(0).getString("key")
                    presenter!!.currentPageKey = attrib_key!!
                    componentId = attributeArray!!.getJSONObject(0).getString("componentId")
                    if (componentId in listOf(
                            *arrayOf(
                                "C1",
                                "C2",
                                "C7",
                                "C11"
                            )
                        )
                    ) isList = true
                    if (isList) {
                        attrib_key_list.add(attrib_key!!)
                        if (componentId != null) {
                            // C1 and C2 set isC1, while C7 and C11 set their own flags and leave
                            // isC1 untouched here; the C7 branch below sets it to false.
                            when (componentId) {
                                "C1" -> isC1 = true
                                "C2" -> isC1 = false
                                "C7" -> isC7 = true
                                "C11" -> isC11 = true
                            }
                        }
                        if (attrib_key!!.equals("brand", ignoreCase = true))
                            isBrand = true

                    }
                }

                // Search, retry, progress and search button start hidden; search reappears only
                // when a usable searchUrl is found below.
                search_view.visibility = View.GONE
                retryBtn.visibility = View.GONE
                progress_barAttrib.visibility = View.GONE
                searchBtn.visibility = View.GONE
                if (isList) {
                    val jsoncomponentDetails =
                        attributeArray!!.getJSONObject(0).getJSONObject("componentDetails")
                    // listHeader is preferred; if it is missing, header is tried, and if both are
                    // missing the title keeps its layout text.
                    try {
                        title.text = jsoncomponentDetails.getString("listHeader")
                    } catch (e: Exception) {
                        try {
                            title.text = jsoncomponentDetails.getString("header")
                        } catch (e1: Exception) {
                        }
                    }
                    var url = ""
                    // C7 pages never get search, even when componentDetails carries a searchUrl.
                    if (jsoncomponentDetails.has("searchUrl") && !isC7) {
                        url = jsoncomponentDetails.getString("searchUrl")
                        // Removes one trailing slash, so "brands/search/" becomes "brands/search".
                        if (url.endsWith("/")) url =
                            url.substring(0, url.length - 1)
                        // Only URLs starting with "http", which includes "https", enable search;
                        // anything else leaves the search widgets hidden.
                        if (url.startsWith("http")) {
                            search_view.visibility = View.VISIBLE
                            searchBtn.visibility = View.VISIBLE
                            searchBtn.setOnClickListener { onSearchClicked(url) }
                            // The close and text views are looked up with ids from com.razorpay.R;
                            // when a lookup returns null, that view is simply not customised.
                            val closeButton =
                                search_view.findViewById<ImageView>(com.razorpay.R.id.search_close_btn)
                            val tv =
                                search_view.findViewById<TextView>(com.razorpay.R.id.search_src_text)
                            if (tv != null) tv.typeface = ProFont.getInstance().montserrat_regular
                            // Clearing the query also restores the full list from dataList,
                            // because the close button is not routed through onQueryTextChange.
                            if (closeButton != null) closeButton.setOnClickListener {
                                search_view.setQuery("", false)
                                onEmptySearch()
                            }

                            search_view.setOnQueryTextListener(object :
                                SearchView.OnQueryTextListener {
                                // Submitting runs the server search. Returning false lets
                                // SearchView continue its default submit handling.
                                override fun onQueryTextSubmit(query: String): Boolean {
                                    onSearchClicked(url)
                                    return false
                                }

                                // Typing filters the current adapter locally, and an empty query
                                // rebuilds the full list. When c1ListAdapter is null, as it is on
                                // C11 pages, typing has no effect.
                                override fun onQueryTextChange(newText: String): Boolean {
                                    if (c1ListAdapter != null) {
                                        if (newText.isEmpty()) {
                                            noBrandFoundLay.visibility = View.GONE
                                            onEmptySearch()
                                        } else if (isC1)
                                            (c1ListAdapter as C1ListAdapter?)!!.getFilter()
                                                .filter(newText)
                                        else
                                            (c1ListAdapter as C2ListAdaper?)!!.getFilter()
                                                .filter(newText)
                                    }
                                    return true
                                }
                            })
                        }
                    }
                    // Retry reloads page 0 and passes only isC1, so it does not carry the C7 flag
                    // the way onRetryClicked does.
                    retryBtn.setOnClickListener {
                        trench = 0
                        presenter!!.getDataListApi(dataUrl + trench, false, isC1)
                    }
                    // Each inline entry is parsed separately with Gson into SeLLitemData; a
                    // missing "data" array throws out of onViewCreated.
                    dataList = ArrayList()
                    val dataArray = jsoncomponentDetails.getJSONArray("data")
                    for (i in 0 until dataArray.length()) {
                        dataList.add(Gson().fromJson(
                            dataArray.getJSONObject(i).toString(),
                            SeLLitemData::class.java
                        ))
                    }
                    // Each list type follows the same pattern. With no inline data, it shows a
                    // placeholder adapter, fetches page 0 and returns, and onListingsLoaded builds
                    // the real list later. With inline data, it builds the list immediately.
                    if (componentId != null) {
                        when (componentId) {
                            "C1" -> {
                                if (dataList.isEmpty()) {
                                    trench = 0
                                    isC1 = true
                                    dataUrl = jsoncomponentDetails.getString("dataUrl")
                                    recycler.show()
                                    mLayoutManager = LinearLayoutManager(context)
                                    recycler?.setLayoutManager(mLayoutManager)
                                    recycler.setAdapter(
                                        PlaceHolderAdapter(context, R.layout.placeho_sell_datalist)
                                    )
                                    if (dataUrl != null) {
                                        // Ensures a trailing slash so trench is appended as a path
                                        // segment: "sizes" becomes "sizes/", and page 0 is
                                        // requested as "sizes/0".
                                        if (!dataUrl!!.endsWith("/")) {
                                            dataUrl += "/"
                                        }
                                    }
                                    presenter!!.getDataListApi(dataUrl + trench, false, isC1)
                                    return
                                } else {
                                    recycler.setLayAnimation()
                                    setupC1List(dataList)
                                }
                            }

                            "C2" -> {
                                if (dataList.isEmpty()) {
                                    trench = 0
                                    isC1 = false
                                    dataUrl = jsoncomponentDetails.getString("dataUrl")
                                    recycler.show()
                                    mLayoutManager = LinearLayoutManager(context)
                                    recycler?.setLayoutManager(mLayoutManager)
                                    recycler.setAdapter(
                                        PlaceHolderAdapter(context, R.layout.placeho_sell_datalist)
                                    )
                                    if (dataUrl != null) {
                                        if (!dataUrl!!.endsWith("/")) {
                                            dataUrl += "/"
                                        }
                                    }
                                    presenter!!.getDataListApi(dataUrl + trench, false, isC1)
                                    return
                                } else {
                                    recycler.setLayAnimation()
                                    setupC2List(dataList)
                                }
                            }

                            "C7" -> {
                                // Set before the empty check, so both the fetch path and the
                                // inline path treat C7 as non-C1.
                                isC1 = false
                                if (dataList.isEmpty()) {
                                    trench = 0
                                    dataUrl = jsoncomponentDetails.getString("dataUrl")
                                    recycler.show()
                                    mLayoutManager = LinearLayoutManager(context)
                                    recycler?.setLayoutManager(mLayoutManager)
                                    recycler.setAdapter(
                                        PlaceHolderAdapter(context, R.layout.placeho_sell_datalist)
                                    )
                                    if (dataUrl != null) {
                                        if (!dataUrl!!.endsWith("/")) {
                                            dataUrl += "/"
                                        }
                                    }
                                    presenter!!.getDataListApi(dataUrl + trench, false, isC1, isC7)
                                    return
                                } else {
                                    recycler.setLayAnimation()
                                    setupC7List(dataList)
                                }
                            }
                            "C11" -> {
                                if (dataList.isEmpty()) {
                                    trench = 0
                                    isC11 = true
                                    dataUrl = jsoncomponentDetails.getString("dataUrl")
                                    recycler.show()

                                    // The C11 placeholder uses a 2-column grid. mLayoutManager is
                                    // not set for C11, so if it was never set earlier, the scroll
                                    // listener in onListingsLoaded returns early and no further
                                    // pages are requested.
                                    recycler?.setLayoutManager(
                                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                                    )
                                    recycler.setAdapter(
                                        PlaceHolderAdapter(context, R.layout.placeho_sell_datalist)
                                    )
                                    if (dataUrl != null) {
                                        if (!dataUrl!!.endsWith("/")) {
                                            dataUrl += "/"
                                        }
                                    }
                                    // C11 is requested with the C1 flag false and without the C7
                                    // flag; onListingsLoaded tells it apart through the isC11
                                    // field.
                                    presenter!!.getDataListApi(dataUrl + trench, false, false)
                                    return
                                } else {
                                    recycler.setLayAnimation()
                                    setupC11List(dataList)
                                }
                            }
                        }
                    }
                } else {
                    // Form mode hides every list-mode widget, shows the next button and the
                    // container, and then builds the questions.
                    recycler.gone()

                    bottom_space_nextBtn.gone()

                    next_button.show()
                    multiComponentContainer.show()
                    title.gone()
                    search_view.gone()
                    searchBtn.gone()
                    view1.gone()

                    handleDyanamicQuestions()
                }
            } else {
                mToast(getString(R.string.string_common_error_message_with_try_again), MDToast.TYPE_ERROR)
            }
        } else {
            mToast(getString(R.string.string_common_error_message_with_try_again), MDToast.TYPE_ERROR)
        }
    }

    /**
     * A server search needs at least two characters in the query; a shorter query only shows a
     * warning. Results arrive in onSearchLoaded.
     */
    private fun onSearchClicked(url: String) {
        if (search_view.query.toString().length >= 2) {
            noBrandFoundLay.visibility = View.GONE
            (activity as NewSellActivity2).closeKeyBoard()
            newBrandName = search_view.query.toString()
            presenter!!.searchSellData(
                presenter!!.previousPageParams, url, newBrandName
            )
        } else HelperMethods.showToastbar(
            context,
            getString(R.string.string_deep_search_warning)
        )
    }

    /**
     * Rebuilds the list from the unfiltered dataList, but only if a list adapter already exists,
     * so it does nothing on pages whose list never loaded.
     */
    private fun onEmptySearch() {
        if (c1ListAdapter != null) {
            recycler.visibility = View.VISIBLE
            recycler.setLayAnimation()
            if (isC1) setupC1List(dataList)
            else setupC2List(dataList)
        }
    }

    /**
     * Sets up the C2 multi-select list. The divider is added only when the recycler has no
     * decoration yet, so repeated setups after searches do not stack dividers.
     */
    fun setupC2List(dataList: ArrayList<SeLLitemData>) {
        bottom_space_nextBtn.show()
        mLayoutManager = LinearLayoutManager(context)
        recycler?.setLayoutManager(mLayoutManager)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ResourcesUtil.getDrawableById(R.drawable.shape_divider_grey))
        if (recycler.itemDecorationCount <= 0) {
            recycler.addItemDecoration(itemDecoration)
        }
        c1ListAdapter = C2ListAdaper(context!!, dataList, this)
        recycler.setAdapter(c1ListAdapter)

        // The listener is replaced on every setup, so it always reads the adapter built here. An
        // empty selection shakes the title and does not advance.
        multiSelNextbtn.setOnClickListener {
            val values = (c1ListAdapter as C2ListAdaper?)!!.getSelectedValues()
            if (values.length() == 0) {
                showToast(getString(R.string.string_pls_select_atleast_1_value))
                AnimUtils.shake(title)
            } else onAttributeSelected(false, values)
        }
    }

    /**
     * Returns without building anything when called back after the fragment lost its context or
     * host, for example when a response arrives late.
     */
    private fun setupC1List(list: ArrayList<SeLLitemData>) {
        if (context == null || activity == null || isDetached) return
        mLayoutManager = LinearLayoutManager(context)
        recycler?.setLayoutManager(mLayoutManager)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ResourcesUtil.getDrawableById(R.drawable.shape_divider_grey))
        if (recycler.itemDecorationCount <= 0) {
            recycler.addItemDecoration(itemDecoration)
        }
        c1ListAdapter = C1ListAdapter(context!!, this, list, true)
        recycler.setAdapter(c1ListAdapter)
    }

    /**
     * Builds a 3-column staggered grid. Its adapter is not kept in c1ListAdapter, so search
     * filtering and load-more notifications do not reach it.
     */
    private fun setupC11List(list: ArrayList<SeLLitemData>) {
        recycler?.setHasFixedSize(false)
        recycler?.setLayoutManager(StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL))
        recycler.setAdapter(C11ListAdapter(requireContext(), this, list, true))
    }

    /**
     * Each item is copied into a QuantityAndSize, with shipping charge, commission and service
     * type taken from CoutlootApplication.editBulkProductObj. If that object is null, the method
     * returns at the first item, before the adapter is set, so the placeholder stays.
     */
    private fun setupC7List(list: ArrayList<SeLLitemData>) {
        mLayoutManager = LinearLayoutManager(context)
        bottom_space_nextBtn.show()
        dataListC7 = ArrayList()
        for (i in list.indices) {
            val temp = list[i]
            val obj = QuantityAndSize()
            val variant = CoutlootApplication.editBulkProductObj ?: return
            // Both shipping values are unwrapped with !!, so a null charge or commission throws at
            // this point.
            obj.pickupCharges =
                variant.BULK_SHIPPING_PICKCHARGE!!.toInt()
            obj.commissionAmount =
                variant.BULK_SHIPPING_COMMISN!!.toInt()
            obj.setServiceType(variant.BULK_SHIPPING_TYPE)
            obj.productSize = temp.displayTitle
            obj.displayId = temp.displayId
            obj.subTitle = temp.displaySubTitle
            obj.imageUrl = temp.displayIcon
            dataListC7.add(obj)
        }
        recycler.setLayoutManager(mLayoutManager)
        c1ListAdapter = QuantitySizeSelectionAdapter(context!!, dataListC7)
        recycler.setAdapter(c1ListAdapter)

        // Advancing needs at least one selection. selectedVarients is stored under attrib_key and
        // the selected objects go through addC7Param. The empty array then passed to
        // onAttributeSelected is not added, because isC7 skips that addParam.
        c7Nextbtn.show()
        c7Nextbtn.setOnClickListener {
            if (!(c1ListAdapter as QuantitySizeSelectionAdapter?)!!.isSelected) {
                showToast(getString(R.string.string_pls_select_atleast_1_value))
                AnimUtils.shake(title)
            } else {
                (activity as NewSellActivity2?)!!.addParam(
                    attrib_key!!, (c1ListAdapter as QuantitySizeSelectionAdapter?)!!.selectedVarients
                )

                (activity as NewSellActivity2?)!!.addC7Param(
                    (c1ListAdapter as QuantitySizeSelectionAdapter?)!!.selectedObjsArray
                )
                onAttributeSelected(false, JSONArray())
            }
        }
    }

    /**
     * Handles a page from getDataListApi in one of three ways: failure, an empty page, or items.
     * Items are either appended (loadMore) or used to rebuild the list (first page).
     */
    override fun onListingsLoaded(
        response: SellLoadDataResp,
        loadMore: Boolean,
        isC1Component: Boolean,
        isC7Component: Boolean
    ) {
        // If the host is finishing, paging stops and nothing is drawn; activity!! throws if the
        // fragment has already lost its host.
        if (activity!!.isFinishing) {
            shouldLoadMore = false
            hide_bottom_layout()
            return
        }
        // Any success value other than 1 is a failure. A first page hides the list, while a failed
        // load-more keeps the rows already shown.
        if (response.success != 1) {
            setShouldLoadMoreTrenchStop()
            shouldLoadMore = false
            hide_bottom_layout()
            if (!loadMore && !ObjectUtil.isNull(recycler)) recycler.visibility =
                View.GONE
        } else {
            // A null or empty page ends paging. A first page that is empty hides the list and
            // offers to add a brand, which showAddBrandLayout allows only on brand pages.
            if (response.response == null || response.response.isEmpty()) {
                setShouldLoadMoreTrenchStop()
                shouldLoadMore = false
                hide_bottom_layout()
                if (!loadMore) {
                    recycler?.visibility = View.GONE
                    showAddBrandLayout()
                }
            } else {
                // Appends the new page and re-arms shouldLoadMore so the next scroll to the bottom
                // asks for trench + 1.
                if (loadMore) {
                    shouldLoadMore = true
                    hide_bottom_layout()
                    val tempList = response.response
                    if (tempList.isEmpty()) {
                        hide_bottom_layout()
                        if (c1ListAdapter != null) {
                            hide_bottom_layout()
                            setShouldLoadMoreTrenchStop()
                            shouldLoadMore = false
                        }
                        return
                    }
                    for (i in tempList.indices) {
                        // C7 items are converted the same way setupC7List converts them. A null
                        // editBulkProductObj returns mid-loop, keeping the items already appended
                        // and leaving shouldLoadMore true.
                        if (isC7Component) {
                            val temp = tempList[i]
                            val obj = QuantityAndSize()
                            val variant = CoutlootApplication.editBulkProductObj ?: return
                            obj.pickupCharges =
                                variant.BULK_SHIPPING_PICKCHARGE!!.toInt()
                            obj.commissionAmount =
                                variant.BULK_SHIPPING_COMMISN!!.toInt()
                            obj.setServiceType(variant.BULK_SHIPPING_TYPE)
                            obj.productSize = temp.displayTitle
                            obj.displayId = temp.displayId
                            obj.subTitle = temp.displaySubTitle
                            obj.imageUrl = temp.displayIcon
                            dataListC7.add(obj)
                            (c1ListAdapter as QuantitySizeSelectionAdapter).notifyItemChanged(
                                dataListC7.size + 1
                            )
                        } else {
                            dataList.add(tempList[i])
                            c1ListAdapter?.notifyItemChanged(dataList.size + 1)
                        }
                    }
                } else {
                    // A first page replaces dataList. The setup is chosen in this order: isC11
                    // first, then the C1 flag, then the C7 flag, and C2 otherwise.
                    dataList = response.response
                    recycler.setLayAnimation()
                    if (isC11) {
                        setupC11List(dataList)
                    } else if (isC1Component) setupC1List(dataList) else if (isC7Component) setupC7List(
                        dataList
                    ) else setupC2List(dataList)
                    recycler?.visibility = View.VISIBLE
                    noBrandFoundLay?.visibility = View.GONE
                    // A scroll listener is attached only when the first page has items; each
                    // first-page load that gets here adds one more listener.
                    if (dataList.isNotEmpty()) {
                        var visibleItemCount = 0
                        var totalItemCount = 0
                        var pastVisiblesItems = 0
                        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                // Only downward scrolls are checked. With 10 visible rows, the
                                // first visible at position 40 and 50 items in total, 10 + 40 >=
                                // 50 triggers a request for the next trench.
                                if (dy > 0) {
                                    if (mLayoutManager == null) return
                                    visibleItemCount = mLayoutManager!!.childCount
                                    totalItemCount = mLayoutManager!!.itemCount
                                    pastVisiblesItems = mLayoutManager!!.findFirstVisibleItemPosition()
                                    if (shouldLoadMore) if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                        // Cleared before the request so further scroll events do
                                        // not send duplicate requests while this page is in
                                        // flight.
                                        shouldLoadMore = false

                                        show_bottom_loading_layout()
                                        loadingMessage?.text =
                                            getString(R.string.string_loading_more_dot)
                                        trench++
                                        LogUtil.toastObject("loading more..$trench")
                                        presenter!!.getDataListApi(
                                            dataUrl + trench,
                                            true,
                                            isC1Component,
                                            isC7Component
                                        )
                                    }
                                }
                            }
                        })
                    } else {
                        setShouldLoadMoreTrenchStop()
                        shouldLoadMore = false
                        hide_bottom_layout()
                    }
                }
            }
        }
    }

    private fun setShouldLoadMoreTrenchStop() {
        // Returns without changes when the fragment is detached or has no context or host, because
        // presenter callbacks can arrive after that.
        if (context == null || activity == null || isDetached) return
        // Adds a scroll listener that requests no further pages
        if (recycler != null) recycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {}
        )
    }

    /**
     * Called by the presenter when a page request fails; only setShouldLoadMoreTrenchStop runs,
     * and shouldLoadMore is left as it was.
     */
    override fun onTrenchesFailed() {
        setShouldLoadMoreTrenchStop()
    }


    /**
     * Search results are applied only while the fragment is RESUMED or INITIALIZED; in any other
     * lifecycle state they are dropped.
     */
    override fun onSearchLoaded(brandResponse: SellLoadDataResp) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED || lifecycle.currentState ==
            Lifecycle.State.INITIALIZED
        ) {
            recycler?.visibility = View.VISIBLE
            // A null response only shows a toast. An empty one also offers to add the searched
            // name as a new brand.
            if (brandResponse.response == null) {
                showToast("No Result Found")
            } else if (brandResponse.response.isEmpty()) {
                showToast("No Result Found")
                showAddBrandLayout()
            } else {
                noBrandFoundLay.gone()
                val list = brandResponse.response
                // The results build a fresh adapter but do not replace dataList, so clearing the
                // query brings the full list back.
                if (isC1) setupC1List(list) else setupC2List(list)
                setShouldLoadMoreTrenchStop()
            }
        }
    }

    /**
     * Wraps a single chosen value as a one-element array, so "123" is recorded as ["123"] under
     * attrib_key, and then advances to the next page.
     */
    fun onAttributeSelected(value: String?) {
        val tempList = JSONArray()
        tempList.put(value)
        onAttributeSelected(false, tempList)
    }

    /**
     * Needs connectivity. It dismisses the failure sheet and reloads page 0 of dataUrl with both
     * the C1 and C7 flags; without a connection it only shows a toast.
     */
    override fun onRetryClicked() {
        if (activity == null) return
        if (HelperMethods.isConnectedToInternet(activity)) {
            if (sheetNetworkFailed != null) sheetNetworkFailed!!.dismiss()
            trench = 0
            presenter!!.getDataListApi(dataUrl + trench, false, isC1, isC7)
        } else HelperMethods.showToastbar(activity, getString(R.string.string_no_internet))
    }

    /**
     * Replaces the failure sheet with a confirmation sheet. Yes finishes the host activity and No
     * only closes the sheet.
     */
    override fun onGoBackClicked() {
        if (activity == null) return
        if (activity!!.supportFragmentManager == null) return
        if (sheetNetworkFailed != null) sheetNetworkFailed!!.dismiss()
        val exitDialog = CommonBottomSheet.Builder().setMessage(
            getString(R.string.string_want_to_go_back)
        )
            .setCancelable(true).
                setTitle("Close ?")
            .setPositiveBtn(getStringText(R.string.string__yes))
            .setNegativeBtn(getStringText(R.string.string_no))
            .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                override fun OnPositiveClicked() {
                    activity!!.finish()
                }

                override fun OnNegativeClicked() {}
            })
            .build()
        exitDialog.show(activity!!.supportFragmentManager, "ExitDialog")
    }

    override fun showToast(message: String) {
        HelperMethods.materialToast(context, message, Toast.LENGTH_SHORT)
    }

    /**
     * Shown only while the fragment is visible and attached, and made non-cancelable so the user
     * must choose retry or go back. Errors while showing it are printed and then ignored.
     */
    override fun showRetry() {
        try {
            if (!isVisible || isDetached) return
            if (fragmentManager != null) {
                sheetNetworkFailed = SheetNetworkFailed()
                sheetNetworkFailed!!.isCancelable = false
                sheetNetworkFailed!!.OnRetryClicked = this
                sheetNetworkFailed!!.show(fragmentManager!!, sheetNetworkFailed!!.tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Safe-call because presenter callbacks can arrive after the synthetic view reference is gone.
     */
    override fun showProgressBar() {
        progress_barAttrib?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progress_barAttrib?.visibility = View.GONE
    }

    /**
     * A successfully created brand is chosen as this page's answer right away through the
     * single-value onAttributeSelected.
     */
    override fun onNewBrandAdded(brandId: String) {
        mToast(getResString(R.string.new_brand_added_message), Toast.LENGTH_LONG)
        onAttributeSelected(brandId)
    }

    override fun brandAddingFailed() {
        mToast(getResString(R.string.message_brand_adding_failed), MDToast.TYPE_ERROR)
        // Re-enables the add button that the add-brand click disabled, so the user can try again.
        addNewBrandLay.isEnabled = true
    }

    /**
     * Applies only on brand pages while the host is alive and the fragment attached. The list is
     * made INVISIBLE, not GONE, so it keeps its place in the layout.
     */
    override fun showAddBrandLayout() {
        if (activity != null && !activity!!
                .isFinishing && !isDetached &&
            isBrand
        ) {
            noBrandFoundLay?.visibility = View.VISIBLE
            recycler.visibility = View.INVISIBLE
            // The prompt is the start resource, then the searched name, then the end resource.
            addNewBrandTv.text = (getResString(R.string.str_start_addNewBrand)
                    + newBrandName + getResString(R.string.str_end_addNewBrand)
                    )
            addNewBrandLay.setOnClickListener {
                // An empty name does nothing. The name is trimmed of spaces and control
                // characters, and the button stays disabled until brandAddingFailed turns it back
                // on.
                if (newBrandName.isNotEmpty()) {
                    newBrandName = newBrandName.trim { it <= ' ' }
                    presenter!!.addNewBrand(newBrandName, dataUrl ?: "")
                    addNewBrandLay.isEnabled = false
                }
            }
        }
    }

    /**
     * Marks the attribute page as showing; onAttributeSelected clears the flag after the last
     * page.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSellActivity2?)!!.isAttribShown = true
    }

    /**
     * Converts the picker's 24-hour time to 12-hour text for the row whose index was stored in
     * currTimeIndex when it was tapped. For example, 0:05 gives "12:05 AM", 12:30 gives "12:30 PM"
     * and 15:07 gives "3:07 PM". value2 is not used.
     */
    override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, value2: Int) {
        time = StringBuilder()
        val minuteStr = minute.toString()
        val suffix: String
        val hourStr: String
        if (hourOfDay >= 12) {
            hourStr = (if (hourOfDay > 12) hourOfDay - 12 else hourOfDay).toString()
            suffix = " PM"
        } else {
            hourStr = (if (hourOfDay == 0) 12 else hourOfDay).toString()
            suffix = " AM"
        }
        // Only minutes are zero-padded; hours are not, so 9:05 becomes "9:05 AM".
        val tempMinute = if (minute < 10) "0$minute" else minuteStr
        time.append(hourStr).append(":").append(tempMinute)
            .append(suffix)
        timeViewsList[currTimeIndex].data = time.toString()
        val timeTv = timeViewsList[currTimeIndex].view.findViewById<TextView>(R.id.timeTxt)
        if (timeTv != null) timeTv.text = time
    }

    /**
     * Writes the address into the place row whose button was tapped last, as recorded in
     * currPlaceIndex.
     */
    override fun onPlacesSelected(address: String) {
        googlePlaces = address
        placeViewsList[currPlaceIndex].data = address
        placeViewsList[currPlaceIndex].view.findViewById<TextView>(R.id.placeTxt).text = address
    }

    /**
     * The index fields say which row the next picker callback belongs to. Each is set in a row's
     * click handler just before its dialog opens.
     */
    private var currPlaceIndex = 0
    private var currTimeIndex = 0
    private var currDateIndex = 0
    /**
     * onDateSet serves both the C3 date rows and the C9 expiry rows. These flags tell it which
     * list to write, and it clears the flag it used.
     */
    private var isNormalDatePickerOpen = false
    private var isExpiryDatePickerOpen = false
    private var expiryDateIndex = 0
    /**
     * Only the exact string "0" means optional. Null, "1" or any other text, "false" included, is
     * treated as compulsory.
     */
    private fun isCompulsory(compulsory: String?): Boolean {
        return compulsory == null || compulsory != "0"
    }

    /**
     * Result of the last validation run by the next button; only true lets the page advance.
     */
    private var isOk = true
    /**
     * Adds one view per question in attributeArray order, each followed by a separator, then a
     * bottom spacer, and then wires the next button. A parsing error stops adding the remaining
     * questions and shows its message, but the next button is still wired.
     */
    private fun handleDyanamicQuestions() {
        try {
            for (ii in 0 until attributeArray!!.length()) {
                val question = attributeArray!!.getJSONObject(ii)
                val attrib_key = question.getString("key")
                // A question without "compulsory" defaults to "1", meaning required.
                val compulsory =
                    if (question.has("compulsory")) question.getString("compulsory") else "1"
                attrib_key_list.add(attrib_key)
                val componenetId = question.getString("componentId")
                // C9 needs no componentDetails and gets an empty header, so its label shows only
                // the optional suffix, if any.
                if (componenetId == "C9") {
                    addValidityQuesWithDate("", compulsory)
                } else {
                    // A non-C9 question without componentDetails adds no view and no DataObj,
                    // though its key is still in attrib_key_list.
                    if (question.has("componentDetails")) {
                        val componenetDetail = question.getJSONObject("componentDetails")
                        val header = componenetDetail.getString("header")
                        val startDate =
                            if (componenetDetail.has("startDate")) componenetDetail.getString("startDate") else ""
                        val endDate =
                            if (componenetDetail.has("endDate")) componenetDetail.getString("endDate") else ""
                        val theHint =
                            if (componenetDetail.has("subHeader")) componenetDetail.getString("subHeader") else ""
                        // A limit of 0 means no minimum length for C10 text.
                        val limit =
                            if (componenetDetail.has("limit")) componenetDetail.getInt("limit") else 0
                        // addC10View treats every type other than "text", including the default
                        // "", as numeric input.
                        val type =
                            if (componenetDetail.has("type")) componenetDetail.getString("type") else ""
                        val dataList = ArrayList<SeLLitemData>()
                        if (componenetDetail.has("data")) {
                            val dataArr = componenetDetail.getJSONArray("data")
                            for (i in 0 until dataArr.length()) {
                                dataList.add(Gson().fromJson(
                                    dataArr.getJSONObject(i).toString(),
                                    SeLLitemData::class.java
                                ))
                            }
                        }
                        when (componenetId) {
                            "C3" -> {
                                addDateSelectionView(attrib_key, header, startDate, endDate, compulsory)
                            }

                            "C4" -> {
                                addPlaceSelection(attrib_key, header, compulsory)
                            }

                            "C5" -> {
                                addMultipleChoiceQuestion(dataList, attrib_key, header, compulsory)
                            }

                            "C6" -> {
                                addSingleSelectionQuestion(dataList, attrib_key, header, compulsory)
                            }

                            "C8" -> {
                                addTimeSelectionView(attrib_key, header, compulsory)
                            }

                            "C9" -> {
                            }

                            "C10" -> {
                                // C10 questions also collapse the toolbar, leaving more room for
                                // the keyboard.
                                addC10View(attrib_key, header, compulsory, theHint, limit, type)
                                (activity as NewSellActivity2?)!!.collapseToolbar()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            showToast(e.message!!)
        }
        addBottomSpaceForNextBtn()
        // Walks attributeArray again in the same order. Each question's answer is sent with
        // addParam as soon as it passes. At the first compulsory question that fails, the loop
        // shakes its header, records mandatoryIndex and stops, so answers before it are already
        // sent and later ones are not.
        next_button.setOnClickListener {
            isOk = true
            var mandatoryIndex: Int = -1
            var imageView: View
            var c3Index = 0
            var c4index = 0
            var c5index = 0
            var c6index = 0
            var c8index = 0
            var c10index = 0
            var c9index = 0
            for (i in 0 until attributeArray!!.length()) {
                val question = attributeArray!!.getJSONObject(i)
                val key = question.getString("key")
                var userInput: Any? = null
                val handlerId = question.getString("componentId")
                when (handlerId) {
                    "C3" -> {
                        val obj = dateViewsList[c3Index]
                        // Empty text counts as unanswered. An optional empty date is still sent,
                        // as [""].
                        if (isCompulsory(obj.compulsory) && obj.data.isEmpty()) {
                            mandatoryIndex = i
                            imageView = obj.view.findViewById(R.id.headerTv)
                            AnimUtils.shake(imageView)
                            isOk = false
                            break
                        } else {
                            userInput = JSONArray()
                            userInput.put(obj.data)
                            (activity as NewSellActivity2?)!!.addParam(key, userInput)
                            c3Index++
                        }
                    }

                    "C4" -> {
                        val obj = placeViewsList[c4index]
                        if (isCompulsory(obj.compulsory) && obj.data.isEmpty()) {
                            mandatoryIndex = i
                            imageView = obj.view.findViewById(R.id.headerTv)
                            AnimUtils.shake(imageView)
                            isOk = false
                            break
                        } else {
                            userInput = JSONArray()
                            userInput.put(obj.data)
                            (activity as NewSellActivity2?)!!.addParam(key, userInput)
                            c4index++
                        }
                    }

                    "C5" -> {
                        val obj = multiAdapterList[c5index]
                        // The adapter's selection is copied value by value into a new array; a
                        // compulsory question with no selection shows a toast naming its header.
                        if (isCompulsory(obj.compulsory) && obj.getMultiSelectedValues().length() == 0) {
                            mandatoryIndex = i
                            val header = obj.header
                            showToast(getString(R.string.string_please_select) + " " + header)
                            isOk = false
                            AnimUtils.shake(obj.headerTv)
                            break
                        } else {
                            userInput = JSONArray()
                            for (ii in 0 until obj.getMultiSelectedValues().length()) {
                                userInput.put(obj.getMultiSelectedValues().getString(ii))
                            }
                            (activity as NewSellActivity2?)!!.addParam(key, userInput)
                            c5index++
                        }
                    }


                    "C6" -> {

                        val obj = singleAdapterList[c6index]
                        // A compulsory single choice fails while the adapter's selectedValues is
                        // null.
                        if (isCompulsory(obj.compulsory) && obj.selectedValues == null) {
                            mandatoryIndex = i
                            val header = obj.header
                            showToast(getString(R.string.string_please_mention) + " " + header)
                            isOk = false
                            AnimUtils.shake(obj.headerTv)
                            break
                        } else {
                            userInput = JSONArray()
                            userInput.put(obj.selectedValues)
                            (activity as NewSellActivity2?)!!.addParam(key, userInput)
                            c6index++
                        }
                    }

                    "C8" -> {
                        val obj = timeViewsList[c8index]
                        if (isCompulsory(obj.compulsory) && obj.data.isEmpty()) {
                            mandatoryIndex = i
                            imageView = obj.view.findViewById(R.id.headerTv)
                            AnimUtils.shake(imageView)
                            isOk = false
                            break
                        } else {
                            userInput = JSONArray()
                            userInput.put(obj.data)
                            (activity as NewSellActivity2?)!!.addParam(key, userInput)
                            c8index++
                        }
                    }

                    "C10" -> {
                        val obj = edittextViewsList[c10index]
                        // Unlike the picker rows, the text is read from the EditText when the
                        // button is clicked.
                        obj.data = (obj.view.findViewById(R.id.editText) as EditText).text.toString()
                        if (isCompulsory(obj.compulsory)) {
                            if (obj.data.isEmpty()) {
                                mandatoryIndex = i
                                imageView = obj.view.findViewById(R.id.headerTv)
                                AnimUtils.shake(imageView)
                                isOk = false
                                break
                            }
                            // limit works as a minimum length: with limit 10, seven characters
                            // fail with a toast. Optional fields skip both checks.
                            if (obj.limit > 0 && obj.data.length < obj.limit) {
                                mandatoryIndex = i
                                imageView = obj.view.findViewById(R.id.headerTv)
                                AnimUtils.shake(imageView)
                                isOk = false
                                showToast("Enter more than " + obj.limit + " characters in text field!")
                                break
                            }
                        }


                        userInput = JSONArray()
                        userInput.put(obj.data)
                        (activity as NewSellActivity2?)!!.addParam(key, userInput)
                        c10index++
                    }

                    "C9" -> {
                        // C9 rules trace as follows: c9button1 is set by either bill button;
                        // c9button2 is set by warranty No or by picking the expiry date, and
                        // cleared by warranty Yes. Bill Yes with warranty Yes passes. Bill Yes
                        // with no warranty choice fails. Bill No with warranty Yes passes. Bill No
                        // with no warranty choice fails. The bill failure records mandatoryIndex;
                        // the warranty failure does not, so no scroll follows it.
                        val obj = expiryDateViewsList[c9index]
                        if (isCompulsory(obj.compulsory)) {
                            if (!c9button1) {
                                mandatoryIndex = i
                                AnimUtils.shake(obj.view.findViewById(R.id.bill_LL))
                                showToast(getString(R.string.string_pls_select_bill_availability))
                                isOk = false
                                break
                            }
                            if (isBillYesSelected && isWarrantyYesSelected) {
                                isOk = true
                            } else if (!c9button2 && (isBillYesSelected || !isWarrantyYesSelected)) {
                                isOk = false
                                AnimUtils.shake(obj.view.findViewById(R.id.warranty_LL))
                                showToast(getString(R.string.string_pls_select_warranty_availability))
                                break
                            }
                        }

                        // Bill, warranty and expiry values are sent under fixed keys instead of
                        // the question's key.
                        setExpiryDateData(obj.data)
                        c9index++
                    }
                }
            }
            // Scrolls the container to the child whose position equals the failing question's
            // index in attributeArray.
            if (mandatoryIndex != -1) {
                val size = sellDyanamicRootLL.childCount
                for (i in 0..size) {
                    if (i == mandatoryIndex) {
                        dd.smoothScrollTo(
                            0,
                            sellDyanamicRootLL.getChildAt(i).y.toInt()
                        )
                        break
                    }
                }
            }
            // With isNext true, onAttributeSelected skips its own addParam and only moves to the
            // next page.
            if (isOk) {
                onAttributeSelected(true, jsonArray)
            }
        }
    }

    /**
     * One set of bill and warranty flags is shared by every C9 view on the page.
     */
    private var isBillYesSelected = false
    private var isWarrantyYesSelected = false
    private var c9button1 = false
    private var c9button2 = false
    private var c9Date = ""
/**
 * Builds the C9 bill, warranty and expiry block. Tapping the date area opens a date picker that
 * starts today and cannot go earlier, with expiryDateIndex pointing at this block. The four
 * buttons set the shared flags. Their colours are changed through the synthetic ids, which are
 * looked up in the fragment's whole view, while the listeners are attached to this block's own
 * buttons.
 */
private fun addValidityQuesWithDate(key: String, compulsory: String) {
    val index = expiryDateViewsList.size
    val inflater = layoutInflater
    val view = inflater.inflate(R.layout.c9_sell_expiry_view, null)
    val root = view.findViewById<View>(R.id.valid_date_LL)
    val headerTv: TextView = view.findViewById(R.id.headerTv)
    headerTv.text = (key
            + if (!isCompulsory(compulsory)) " " + getString(R.string.string_optional) else "")
    val billYes: Button = view.findViewById(R.id.bill_yes)
    val billNo: Button = view.findViewById(R.id.bill_no)
    val warrantyYes: Button = view.findViewById(R.id.warranty_yes)
    val warrantyNo: Button = view.findViewById(R.id.warranty_no)

    root.pan()
    root.setOnClickListener { v1: View? ->
        root.pan()
        expiryDateIndex = index
        isExpiryDatePickerOpen = true
        val now = Calendar.getInstance()
        // Calendar months start at 0, which matches what DatePickerDialog expects.
        val datePickerDialog = DatePickerDialog(
            requireContext(), this, now[Calendar.YEAR],
            now[Calendar.MONTH],
            now[Calendar.DAY_OF_MONTH]
        )
        val datePicker = datePickerDialog.datePicker
        datePicker.minDate = System.currentTimeMillis()
        datePickerDialog.show()
    }
    billYes.setOnClickListener {
        isBillYesSelected = true
        c9button1 = true
        bill_yes.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        bill_no.setTextColor(ContextCompat.getColor(requireContext(), R.color.c2_dark3_grey))
        bill_yes.setBackgroundResource(R.drawable.confirmation_red_round_background)
        bill_no.setBackgroundResource(R.drawable.action_rounded_grey_sell)
        // The warranty date area appears only when bill and warranty are both Yes, and either No
        // hides it again.
        if (isWarrantyYesSelected) {
            warranty_date_picker_layout.show()
        }
    }
    billNo.setOnClickListener {
        isBillYesSelected = false
        c9button1 = true
        bill_no.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        bill_yes.setTextColor(ContextCompat.getColor(requireContext(), R.color.c2_dark3_grey))
        bill_no.setBackgroundResource(R.drawable.confirmation_red_round_background)
        bill_yes.setBackgroundResource(R.drawable.action_rounded_grey_sell)
        if (warranty_date_picker_layout.isShown) {
            warranty_date_picker_layout.gone()
        }
    }
    warrantyYes.setOnClickListener {
        isWarrantyYesSelected = true
        c9button2 = false
        warranty_yes.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        warranty_no.setTextColor(ContextCompat.getColor(requireContext(), R.color.c2_dark3_grey))
        warranty_yes.setBackgroundResource(R.drawable.confirmation_red_round_background)
        warranty_no.setBackgroundResource(R.drawable.action_rounded_grey_sell)
        if (isBillYesSelected) {
            warranty_date_picker_layout.show()
        }
    }
    warrantyNo.setOnClickListener {
        isWarrantyYesSelected = false
        c9button2 = true
        warranty_no.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        warranty_yes.setTextColor(ContextCompat.getColor(requireContext(), R.color.c2_dark3_grey))
        warranty_no.setBackgroundResource(R.drawable.confirmation_red_round_background)
        warranty_yes.setBackgroundResource(R.drawable.action_rounded_grey_sell)
        if (warranty_date_picker_layout.isShown) {
            warranty_date_picker_layout.gone()
        }
    }
    sellDyanamicRootLL?.addView(view)
    expiryDateViewsList.add(DataObj(index, view, compulsory))
    addSepraterView()
}
    /**
     * Builds a C3 date row. startDate and endDate bound the picker: "now" in any case means the
     * current time minus one second, any other text is parsed by HelperMethods.getDateInMillis,
     * and an empty value leaves that side open.
     */
    private fun addDateSelectionView(
        key: String,
        header: String,
        startDate: String,
        endDate: String,
        compulsory: String
    ) {
        val index = dateViewsList.size
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.c3_sell_date_pickup, null)
        val root = view.findViewById<View>(R.id.pickupDate_RL)
        val headerTv: TextView = view.findViewById(R.id.headerTv)
        headerTv.text = (header
                + if (!isCompulsory(compulsory)) " " + getString(R.string.string_optional) else "")
        root?.setOnClickListener { view1: View? ->
            currDateIndex = index
            isNormalDatePickerOpen = true
            val now = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                requireContext(), this, now[Calendar.YEAR],
                now[Calendar.MONTH],
                now[Calendar.DAY_OF_MONTH]
            )
            val datePicker = datePickerDialog.datePicker
            if (startDate.isNotEmpty()) {
                if (startDate.equals("now", ignoreCase = true)) datePicker.minDate =
                    System.currentTimeMillis() - 1000 else datePicker.minDate =
                    HelperMethods.getDateInMillis(startDate).toLong()
            }

            if (endDate.isNotEmpty()) {
                if (endDate.equals("now", ignoreCase = true)) datePicker.maxDate =
                    System.currentTimeMillis() - 1000 else datePicker.maxDate =
                    HelperMethods.getDateInMillis(endDate).toLong()
            }
            datePickerDialog.show()
        }
        sellDyanamicRootLL?.addView(view)
        dateViewsList.add(DataObj(index, view, compulsory))
        addSepraterView()
    }

    /**
     * Formats the picked date as zero-padded day-month-year, adding 1 to the 0-based month; day 5
     * of month index 0 gives "05-01-" followed by the year.
     */
    override fun onDateSet(p1: DatePicker, year: Int, month: Int, day: Int) {
        val date = StringBuilder()
        val dayStr = if (day < 10) "0$day" else day.toString()
        val monthStr = if (month + 1 < 10) "0" + (month + 1) else (month + 1).toString()
        date.append(dayStr)
            .append("-").append(monthStr).append("-")
            .append(year)


        // The C3 flag is checked first. Picking an expiry date also sets c9button2, which
        // satisfies the warranty check for that C9 block.
        if (isNormalDatePickerOpen) {
            dateViewsList[currDateIndex].data = date.toString()
            val dateTv = dateViewsList[currDateIndex].view.findViewById<TextView>(R.id.date_text)
            if (dateTv != null) dateTv.text = date
            isNormalDatePickerOpen = false
        } else if (isExpiryDatePickerOpen) {
            expiryDateViewsList[expiryDateIndex].data = date.toString()
            val dateTv =
                expiryDateViewsList[expiryDateIndex].view.findViewById<TextView>(R.id.date_text)
            if (dateTv != null) dateTv.text = date
            isExpiryDatePickerOpen = false
            c9button2 = true
            c9Date = date.toString()
        }
    }

    /**
     * Inflates the row with the container as parent, for its layout params only; the row is
     * attached by addView. The button records the row index and opens the place search, whose
     * result comes back in onPlacesSelected.
     */
    private fun addPlaceSelection(key: String, header: String, compulsory: String) {
        val index = placeViewsList.size
        val placeView = layoutInflater.inflate(R.layout.sell_layout_place_selection,
            sellDyanamicRootLL, false)
        val selectPlaceBtn = placeView.findViewById<TextView>(R.id.openPlace)
        val headerTv: TextView = placeView.findViewById(R.id.headerTv)
        headerTv.text = header + (if (isCompulsory(compulsory)) "" else " " + getString(R.string.string_optional))
        selectPlaceBtn.setOnClickListener {
            currPlaceIndex = index
            HelperMethods.openPlaceSearch(activity)
        }
        sellDyanamicRootLL?.addView(placeView)
        addSepraterView()
        placeViewsList.add(DataObj(index, placeView, compulsory))
    }

    /**
     * Every question is followed by one divider from this method, so the container holds two
     * children per question.
     */
    private fun addSepraterView() {
        val dividerView = layoutInflater.inflate(R.layout.common_seprator_view,
            sellDyanamicRootLL, false)
        sellDyanamicRootLL?.addView(dividerView)
    }

    /**
     * Adds a spacer at the end of the form so the last question is not hidden behind the next
     * button.
     */
    private fun addBottomSpaceForNextBtn() {
        val sepraterView = layoutInflater.inflate(R.layout.common_bottomspace_fornext,
            sellDyanamicRootLL, false)
        sellDyanamicRootLL?.addView(sepraterView)
    }

    /**
     * The C5 adapter receives key, header, compulsory flag and header view, so the next button can
     * read its selection, name it in a toast and shake its header. multiAdapterList order follows
     * C5 question order.
     */
    private fun addMultipleChoiceQuestion(
        values: ArrayList<SeLLitemData>,
        key: String,
        header: String,
        compulsory: String
    ) {
        val inflater = layoutInflater
        val view: View
        view = inflater.inflate(R.layout.c5_sell_multiple_select_view, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView.setLayAnimation()
        val headerTv: TextView = view.findViewById(R.id.headerTv)
        headerTv.text =
            header + if (!isCompulsory(compulsory)) " " + getString(R.string.string_optional) else ""
        val adaper = C5MultiChoiceAdaper(
            activity as NewSellActivity2, key, header, compulsory, headerTv, this, values
        )
        multiAdapterList.add(adaper)
        recyclerView?.adapter = adaper
        sellDyanamicRootLL?.addView(view)
        addSepraterView()
    }

    /**
     * Like the C5 builder, but for single choice; singleAdapterList order follows C6 question
     * order for validation.
     */
    private fun addSingleSelectionQuestion(
        values: ArrayList<SeLLitemData>,
        key: String,
        header: String,
        compulsory: String
    ) {
        val inflater = layoutInflater
        val view: View
        view = inflater.inflate(R.layout.c6_sell_singleselect_view, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView.setLayAnimation()
        val headerTv: TextView = view.findViewById(R.id.headerTv)
        headerTv.text =
            header + if (!isCompulsory(compulsory)) " " + getString(R.string.string_optional) else ""
        c6ComponentAdapter = C6ComponentRDAdapter(
            activity as NewSellActivity2, this, key, header, compulsory, headerTv, values
        )
        recyclerView?.adapter = c6ComponentAdapter
        singleAdapterList.add(c6ComponentAdapter!!)
        sellDyanamicRootLL?.addView(view)
        addSepraterView()
    }

    /**
     * The optional suffix here is the literal " (optional)" rather than the string resource the
     * other builders use.
     */
    private fun addTimeSelectionView(key: String, header: String, compulsory: String) {
        val index = timeViewsList.size
        val inflater = layoutInflater
        val view: View
        view = inflater.inflate(R.layout.c8_sell_time_selection_layout, null)
        val root = view.findViewById<View>(R.id.timeClickView)
        val headerTv: TextView = view.findViewById(R.id.headerTv)
        headerTv.text = (header
                + if (!isCompulsory(compulsory)) " (optional)" else "")
        root?.setOnClickListener { v1: View? ->
            currTimeIndex = index
            HelperMethods.openTimeSelectionDialog(activity, this)
        }
        sellDyanamicRootLL?.addView(view)
        timeViewsList.add(DataObj(index, view, compulsory))
        addSepraterView()
    }

    /**
     * Caps input at 1000 characters. Any type other than "text" switches to number input, and
     * limit is stored for the minimum-length check done on next.
     */
    private fun addC10View(
        key: String,
        header: String,
        compulsory: String,
        theHint: String,
        limit: Int,
        type: String
    ) {
        val index = edittextViewsList.size
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.c10_sell_edittext_input_view, null)
        val editText: EditText = view.findViewById(R.id.editText)
        editText.hint = theHint
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
        if (type != null) if (type != "text") editText.inputType = InputType.TYPE_CLASS_NUMBER
        val headerTv: TextView = view.findViewById(R.id.headerTv)
        headerTv.text = (header
                + if (!isCompulsory(compulsory)) " " + getString(R.string.string_optional) else "")
        sellDyanamicRootLL?.addView(view)
        val obj = DataObj(index, view, compulsory)
        obj.limit = limit
        edittextViewsList.add(obj)
        addSepraterView()
    }


    /**
     * Shows the multi-select next button while something is checked and hides it when nothing is.
     */
    fun onCheckedChoice(checked: Boolean) {
        (activity as NewSellActivity2?)!!.collapseToolbar()
        if (checked) multiSelNextbtn.show() else
            multiSelNextbtn.gone()
    }

    /**
     * The null check covers calls made after the synthetic view reference has gone.
     */
    fun show_bottom_loading_layout() {
        if (!ObjectUtil.isNull(loader_bottom_loading_RL)) loader_bottom_loading_RL.visibility =
            View.VISIBLE
    }

    fun hide_bottom_layout() {
        if (!ObjectUtil.isNull(loader_bottom_loading_RL)) loader_bottom_loading_RL.visibility =
            View.GONE
    }

    /**
     * Records the answer unless isNext is set or the page is C7, then moves on. With three pages
     * at index 1, 3 > 2, so index becomes 2 and that page is shown. At index 2, 3 > 3 is false, so
     * the flow ends. A bulk edit then returns requestParams as RESULT_OK; otherwise OpenTitle
     * opens the next step. Any exception shows its message as a toast.
     */
    fun onAttributeSelected(isNext: Boolean, jsonArray: JSONArray) {

        (activity as NewSellActivity2?)!!.closeKeyBoard()
        try {
            if (!isNext && !isC7) {
                (activity as NewSellActivity2?)!!.addParam(attrib_key!!, jsonArray)
            }
            if ((activity as NewSellActivity2?)!!.mainPageList.size > (activity as NewSellActivity2?)!!.index_arrtib + 1) {
                (activity as NewSellActivity2?)!!.showAppBar()
                (activity as NewSellActivity2).index_arrtib += 1
                (activity as NewSellActivity2?)!!.show_new_attrib_selection("")
            } else {
                (activity as NewSellActivity2?)!!.hideAppBar()
                (activity as NewSellActivity2?)!!.index_arrtib = (activity as NewSellActivity2?)!!.mainPageList.size
                (activity as NewSellActivity2?)!!.isAttribShown = false
                if ((activity as NewSellActivity2?)!!.isBullSellEdit) {
                    val returnIntent = Intent()
                    returnIntent.putExtra(
                        "BULK_SELL_EDIT_OBJECT",
                        (activity as NewSellActivity2?)!!.presenter!!.requestParams.toString() + ""
                    )
                    (activity as NewSellActivity2).setResult(Activity.RESULT_OK, returnIntent)
                    (activity as NewSellActivity2).finish()
                } else
                    (activity as NewSellActivity2?)!!.OpenTitle()
            }
        } catch (e: Exception) {
            showToast(e.localizedMessage)
        }
    }

    /**
     * Finds the answered key's position in attrib_key_list and scrolls to the container child one
     * past that position.
     */
    fun onAnswered(key: String) {
        var keyIndex = -1
        for (i in 0..attrib_key_list.size) {
            if (attrib_key_list[i] == key) {
                keyIndex = i
                break
            }
        }
        if (keyIndex == -1) return
        val size = sellDyanamicRootLL.childCount
        for (i in 0..size) {
            if (i == keyIndex) {
                dd.smoothScrollTo(
                    0,
                    sellDyanamicRootLL.getChildAt(i + 1).y.toInt()
                )
                break
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sends expiryDate only when the date text is non-empty after HelperMethods.safeText;
     * billAvailable and expiry are always sent, as "Yes" or "No" from the shared C9 flags.
     */
    private fun setExpiryDateData(userInput: String) {
        val billAvailableInput = JSONArray()
        val expiryDateInput = JSONArray()
        val expiryInput = JSONArray()
        val date = HelperMethods.safeText(userInput)
        if (date.length != 0) {
            expiryDateInput.put(userInput)
            (activity as NewSellActivity2?)!!.addParam("expiryDate", expiryDateInput)
        }
        if (isBillYesSelected) {
            billAvailableInput.put("Yes")
        } else {
            billAvailableInput.put("No")
        }
        if (isWarrantyYesSelected) {
            expiryInput.put("Yes")
        } else {
            // When warranty is no, the empty entry is added to expiryDateInput after that array may
            // already have been passed to addParam for expiryDate.
            expiryDateInput.put("")
            expiryInput.put("No")
        }
        (activity as NewSellActivity2?)!!.addParam("expiry", expiryInput)
        (activity as NewSellActivity2?)!!.addParam("billAvailable", billAvailableInput)
    }

    /**
     * One form row: its inflated view, its compulsory flag, and the answer text, which starts
     * empty and counts as unanswered until a picker or the next button fills it. limit is used
     * only by C10 rows.
     */
    class DataObj(
        private val index: Int,
        val view: View,
        val compulsory: String
    ) {
        var data
                : String = ""
        private var type: String = ""
        var limit = 0
    }

    companion object {
        /**
         * attri_name is not stored; the fragment is given an empty argument bundle and reads its
         * page from the host activity.
         */
        fun newInstance(attri_name: String): SellComponentFragment {
            val args = Bundle()
            val fragment = SellComponentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
