/*
 * Hosts the bulk-sell sub-category list. It reads a parcelable list from the "SELL_SUB_CATEG"
 * argument. It sets up the RecyclerView with a vertical layout manager, a grey divider and a
 * layout animation, then attaches a SubCategListAdapter. When a row is chosen, the adapter calls
 * back onSubCategSelectedForBulk, which hands the id on to the activity.
 */
package company.coutloot.newSell.bulksell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.newSell.sell2.NewSellActivity2
import company.coutloot.newSell.sellAttributes.SeLLitemData
import company.coutloot.utils.ResourcesUtil

class SubCategListForBulkFragment : BaseFragment() {
    private var c1ListAdapter: SubCategListAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.newsell_selec_subcate_bulk, container, false)
        ButterKnife.bind(this, view)
        super.onViewCreated(view, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument bundle and the list inside it are both required; if either is missing, the
        // !! operators throw a NullPointerException.
        val subCategList: ArrayList<SeLLitemData> = arguments!!.getParcelableArrayList<SeLLitemData>("SELL_SUB_CATEG")!!
        setupC1List(subCategList)
    }



    private fun setupC1List(c1ListDetails: ArrayList<SeLLitemData>) {
        mLayoutManager = LinearLayoutManager(context)
        // The RecyclerView is looked up again on every access through the fragment's view, so this
        // must run after onCreateView has returned a view.
        view!!.findViewById<RecyclerView>(R.id.recycler).setLayoutManager(mLayoutManager)
        val dividerDrawable = ResourcesUtil.getDrawableById(R.drawable.shape_divider_grey)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(dividerDrawable)
        // The divider is added only if the RecyclerView has no decoration yet, so running setup
        // again on the same view does not stack dividers.
        if (view!!.findViewById<RecyclerView>(R.id.recycler).getItemDecorationCount() <= 0) {
            view!!.findViewById<RecyclerView>(R.id.recycler).addItemDecoration(itemDecoration)
        }
        view!!.findViewById<RecyclerView>(R.id.recycler).setLayAnimation()
        c1ListAdapter = SubCategListAdapter(context!!,this@SubCategListForBulkFragment, c1ListDetails, true)
        view!!.findViewById<RecyclerView>(R.id.recycler).setAdapter(c1ListAdapter)
    }

    /**
     * The host must be NewSellActivity2; under any other activity this cast throws a
     * ClassCastException.
     */
    fun onSubCategSelectedForBulk(subCategId: String) {
        (activity as NewSellActivity2).onSubCategSelectedForBulk(subCategId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
