/*
 * Builds the sell-category picker from the category response cached on the application object. An
 * expandable list of category titles sits beside a child NewCategoryFragment2 in the f2_categ
 * container. The grid starts empty, and each onCategorySelected call replaces it with a fresh grid
 * fragment holding that category's end nodes. The single-sell flag is read from the arguments in
 * onAttach, before the views exist.
 */
package company.coutloot.newCategories.NewSellCateg

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.webapi.response.newsell.category.Category
import company.coutloot.webapi.response.newsell.category.CategoryResponse
import company.coutloot.webapi.response.newsell.category.EndNodeData

class NewSellCategMainFragment : Fragment(), OnCategorySelectedListener {
    private var categoryResponse: CategoryResponse? = null
    private var categoryTitleAdapter: CategoryTitleAdapter? = null

    private var isSingleSell: Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_new_sell_categ, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.backPendingOrders).setOnClickListener {
            requireActivity().finish()
        }
        // A null cached response leaves the spinner showing and builds neither the titles nor the
        // grid.
        handleResponse(CoutlootApplication.getInstance().categoryResponse)

    }

    private fun handleResponse(response: CategoryResponse?) {
        response?.let {
            categoryResponse = response
            requireView().findViewById<ProgressBar>(R.id.progress1).gone()
            setCategoryFragment()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is read only when the key exists; otherwise isSingleSell keeps its default of
        // false.
        if (arguments?.get("NEW_SELL_FLAG_IS_SINGLE")!=null) {
            isSingleSell = arguments?.getBoolean("NEW_SELL_FLAG_IS_SINGLE", true)!!
        }
    }



    private fun setCategoryFragment() {
        // Start with an empty grid until a category is picked
        val endNodeList = ArrayList<EndNodeData>()
        val categoryFragment = NewCategoryFragment2()
        val bundle = Bundle()
        bundle.putParcelableArrayList("EndNodeData", endNodeList)
        bundle.putBoolean("NEW_SELL_FLAG_IS_SINGLE",isSingleSell)
        categoryFragment.arguments = bundle
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.f2_categ, categoryFragment)
        // This commit may be lost if it runs after the state has been saved, and then no grid
        // fragment is added.
        ft.commitAllowingStateLoss()
        setUpTitleRecyclerView()
    }

    private fun setUpTitleRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        val categoryList: MutableList<Category> = ArrayList()
        // Each category is rebuilt from its display name, data and end-node list rather than
        // passed on as it is.
        for (i in 0 until categoryResponse!!.categories.size) {
            val current: Category = categoryResponse!!.categories[i]
            categoryList.add(Category(current.displayName, current.data, current.endNodeData))
        }
        // The fragment is passed both as the owner and as the OnCategorySelectedListener that
        // receives selections.
        categoryTitleAdapter = CategoryTitleAdapter(this, categoryList, this)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.category_title_recycler_view)
        recyclerView.layoutManager = layoutManager
        if (categoryTitleAdapter != null) {
            categoryTitleAdapter!!.setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener {
                override fun onGroupExpanded(group: ExpandableGroup<*>?) {}
                override fun onGroupCollapsed(group: ExpandableGroup<*>?) {}
            })
        }
        requireView().findViewById<RecyclerView>(R.id.category_title_recycler_view).adapter = categoryTitleAdapter
    }

    /**
     * Walks from the last group to the first and collapses every expanded group except the one at
     * position. For example, with three groups where 0 and 2 are expanded, calling it with 2
     * collapses only group 0.
     */
    fun toggleAllGroupsExcept(position: Int) {
        for (i in categoryTitleAdapter!!.groups.size - 1 downTo 0) {
            if (position != i && categoryTitleAdapter!!.isGroupExpanded(i)) {
                categoryTitleAdapter!!.toggleGroup(i)
            }
        }
    }

    override fun onCategorySelected(endNodeData: ArrayList<EndNodeData>?) {
        updateCategoryList(endNodeData)
    }

    /**
     * The new bundle carries no single-sell flag, so the replacement grid falls back to true. A
     * null list gives a grid fragment that returns early and keeps its wheel visible.
     */
    private fun updateCategoryList(endNodeData: ArrayList<EndNodeData>?) {
        val categoryFragment = NewCategoryFragment2()
        val bundle = Bundle()
        bundle.putParcelableArrayList("EndNodeData", endNodeData)
        categoryFragment.arguments = bundle
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.f2_categ, categoryFragment)
        ft.commitAllowingStateLoss()
    }
}
