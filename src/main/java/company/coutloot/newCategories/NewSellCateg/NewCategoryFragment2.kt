/*
 * Shows a two-column grid of end-node categories passed in through the fragment arguments and
 * reports a tapped category to the host activity. Arguments are read in onCreate, views are bound
 * in onCreateView, and onViewCreated builds the grid from the stored list. Taps arrive through
 * onCategoryClicked from the grid adapter and are forwarded to the activity's Communicator.
 */
package company.coutloot.newCategories.NewSellCateg

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pnikosis.materialishprogress.ProgressWheel
import company.coutloot.R
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.newCategories.OnCategoryClickedListener
import company.coutloot.webapi.response.newsell.category.EndNodeData

open class NewCategoryFragment2 : Fragment(), OnCategoryClickedListener {
    private var selectCatImage: ImageView? = null
    private var gridView: RecyclerView? = null
    private var communicator: Communicator? = null
    private var endNodeDataList: ArrayList<EndNodeData>? = null
    private var progressWheel: ProgressWheel? = null
    private var isSingleSell: Boolean = true



    /**
     * Arguments are required: the non-null assertion throws if the fragment was created without a
     * bundle. A missing flag falls back to true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments!!.let {
            endNodeDataList = it.getParcelableArrayList("EndNodeData")
            isSingleSell = it.getBoolean("NEW_SELL_FLAG_IS_SINGLE",true)
        }
    }

    interface Communicator {
        fun onCatSelected(catId: String?, templateId: String?, title: String?)
    }

    /**
     * Uses a safe call, so a tap before onAttach or with no communicator does nothing.
     */
    override fun onCategoryClicked(catId: String, templateId: String, catTitle: String) {
        communicator?.onCatSelected(catId, templateId, catTitle)
    }

    /**
     * The host activity must implement Communicator, or this cast throws when the fragment is
     * attached.
     */
    override fun onAttach(context: Context) {
        communicator = context as Communicator
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_new_category_fragment2, container, false)
        gridView = view.findViewById<View>(R.id.gridView) as RecyclerView
        progressWheel = view.findViewById<View>(R.id.progress_wheel) as ProgressWheel
        selectCatImage = view.findViewById<View>(R.id.select_cat_img) as ImageView
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no list, the grid is never built and the progress wheel stays visible.
        if (endNodeDataList == null) return
        setUpCategoryGrid()
        // An empty list keeps the select-category image visible, so it acts as the prompt until a
        // category is chosen.
        if (endNodeDataList!!.size > 0) {
            selectCatImage!!.visibility = View.GONE
        }

    }

    private fun setUpCategoryGrid() {
        val subcategoryRecyclerAdapter = SubCategoryRecyclerAdapter(context!!, endNodeDataList!!, this)
        gridView!!.layoutManager = GridLayoutManager(activity, 2)
        gridView.setLayAnimation()
        gridView!!.adapter = subcategoryRecyclerAdapter
        // The wheel is hidden only after the adapter is attached.
        progressWheel!!.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
