/*
 * Shows a full-screen dialog where the seller picks a category in two steps, using category data
 * already held in the activity-scoped SellViewModel. The fragment is the click callback for both
 * the main and the subcategory lists. A main-category click swaps the groups shown in the
 * subcategory adapter, and picking a category item asks the view model for that category's
 * details. When those details arrive, the category name is logged as an analytics event and the
 * dialog closes. The subcategory adapter is created in onViewCreated, before its lists can report
 * a click.
 */
package company.coutloot.sell_revamp.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import company.coutloot.R
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.NewCategoryLayoutBinding
import company.coutloot.sell_revamp.adapters.MainCategoryAdapter
import company.coutloot.sell_revamp.adapters.SubCategoryAdapter
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.response.sellRevamp.CategoriesItem
import company.coutloot.webapi.response.sellRevamp.CategoryList
import company.coutloot.webapi.response.sellRevamp.GroupsItem

class CategoryBottomFragment : BaseDialogFragment(), OnItemClickInterface {

    /**
     * Scoped to the host activity, so the loaded category data and its selected flags outlive each
     * showing of this dialog.
     */
    private val sellViewModel: SellViewModel by activityViewModels()
    private lateinit var categoryList: ArrayList<CategoryList?>
    lateinit var binding: NewCategoryLayoutBinding
    private lateinit var subCategoryAdapter: SubCategoryAdapter
    init {
        categoryList = ArrayList()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = NewCategoryLayoutBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

//      listener to close button
        binding.closeBtn.setSafeOnClickListener {
            dismiss()
        }

//     implementation of sub category
        subCategoryAdapter = SubCategoryAdapter(requireContext(), ArrayList(),this)
        binding.subCategoryRecyclerView.adapter = subCategoryAdapter
        // Because categoryData lives in the activity view model, selected flags from an earlier
        // showing persist. Below they are cleared and only the first main category is marked,
        // matching the groups loaded into the subcategory list. The get(0) calls need at least one
        // main category whenever data is non-null.
        val listMainCategory = sellViewModel.categoryData?.data

//      implementation of main category
        binding.mainCategoryRecyclerView.adapter = MainCategoryAdapter(this,
                                                                       listMainCategory,
                                                                       requireContext(),
                                                                       this)

//        set all category (main) first to be unselected.
        sellViewModel.categoryData?.data?.forEach{ category ->
            category?.selected = false
        }

        // select the first item of main category.
        sellViewModel.categoryData?.data?.get(0)?.selected = true

//       implementation of our first item of main category list
        subCategoryAdapter.updateList(sellViewModel.categoryData?.data?.get(0)?.groups as ArrayList<GroupsItem>?)

    }

    private fun fetchCategoryDetails(displayId: String?){
        val categoryList = sellViewModel.fetchCategoryDetails(displayId)
        // Observed with the view's lifecycle, so the observer is dropped when the view is
        // destroyed. Each category pick fetches and observes anew. A null name is logged as the
        // text "null".
        categoryList.observe(viewLifecycleOwner) {
            val source = Bundle()
            val categoryName = it?.data?.categoryName
            source.putString("category", categoryName.toString())
            EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_CATEGORY", source)
            dismiss()
        }
    }

    // SubCategory updater
    private fun updateSubCategoryRecyclerView(subList: ArrayList<GroupsItem>?) {
        subCategoryAdapter.updateList(subList)
    }

    override fun onCategoryClick(list: ArrayList<GroupsItem>?) {
        updateSubCategoryRecyclerView(list)
    }

    override fun onCategorySelected(data: CategoriesItem) {
        fetchCategoryDetails(data.displayId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place when the dialog is built; this theme has no
        // title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar)
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists once the fragment starts, so the full-screen size, top gravity,
        // slide animation and a transparent status bar drawn behind the content are applied here.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.BottomSheetAnimations)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(Color.TRANSPARENT)
            decorView.systemUiVisibility=View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
