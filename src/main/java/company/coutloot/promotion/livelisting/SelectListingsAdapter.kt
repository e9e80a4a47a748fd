/*
 * Shows a list of Data listings as selectable rows and tracks which are picked, for promotion.
 * Selection lives in itemStateArray, keyed by list position. A row tap flips that position's
 * state, redraws every row so the checkboxes match, then tells the OnProductClick listener.
 * Callers read the result through getProductSelectedCount and getSelectedCommaSeprtedProds. A
 * product id passed at construction is marked before any row is bound.
 */
package company.coutloot.promotion.livelisting

import android.content.Context
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.adapters.InfiniteAdapter
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.views.widgets.TextViewWhitneyBas
import company.coutloot.webapi.response.newListings.live.Data

import timber.log.Timber

class SelectListingsAdapter(
    private val _mContext: Context, activeProductsArrayList: ArrayList<Data>,
    var listener: SelectListingsAdapter.OnProductClick,
    private val intentPreselectProductId: String?
) : InfiniteAdapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list by reference, so later changes to that list are what getCount and
     * binding see.
     */
    val _mActiveProductsArrayList: ArrayList<Data>? = activeProductsArrayList
    private var layoutInflater: LayoutInflater? = null
    /**
     * Keys are positions in _mActiveProductsArrayList, not product ids; a missing key reads as not
     * selected.
     */
    var itemStateArray: SparseBooleanArray = SparseBooleanArray()

    init {
        layoutInflater = LayoutInflater.from(_mContext);
        itemStateArray = SparseBooleanArray()

        // Runs in the constructor, so onPreSelectProduct fires before the first bind, and it fires
        // even when no listing has a matching id.
        intentPreselectProductId?.let {
            checkThisProduct(it)
            listener.onPreSelectProduct()
        }
    }

    override fun onCreateView(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            layoutInflater!!.inflate(
                R.layout.item_select_livelistings_promote,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(mholder: RecyclerView.ViewHolder, i: Int) {

        when (mholder) {
            is LoadingViewHolder -> {

            }
            else -> {
                val holder = mholder as ViewHolder

                // Returning here also skips the super.onBindViewHolder call below.
                if (_mActiveProductsArrayList == null || i == -1) {
                    return
                }

                holder.setItem(i)
            }
        }


        // Reached for loading holders and bound rows alike, after the row's own binding.
        super.onBindViewHolder(mholder, i)
    }


    /**
     * Counts only true states at positions inside the list. For example, states {0:true, 2:true,
     * 3:false} over a 3-item list give 2.
     */
    fun getProductSelectedCount(): Int {
        val selectedListings = arrayListOf<Int>()
        for (i in 0 until _mActiveProductsArrayList!!.size) {
            if (itemStateArray.get(i, false)) {
                selectedListings.add(i)
            }
        }
        return selectedListings.size
    }

    /**
     * Ids come out in list order. Selected positions 0 and 2 with ids 11 and 42 give "11,42", and
     * no selection gives an empty string.
     */
    fun getSelectedCommaSeprtedProds(): String {
        val selectedListings = arrayListOf<String>()
        for (i in 0 until _mActiveProductsArrayList!!.size) {
            if (itemStateArray.get(i, false)) {
                selectedListings.add(_mActiveProductsArrayList[i].productId.toString() + "")
            }
        }
        return TextUtils.join(",", selectedListings)
    }

    /**
     * A null or empty list yields 0 rows.
     */
    override fun getCount(): Int {
        return if (_mActiveProductsArrayList != null && _mActiveProductsArrayList.size > 0) {
            Timber.d("Product active size " + _mActiveProductsArrayList.size)
            _mActiveProductsArrayList.size;
        } else 0;
    }

    /**
     * Every row reports the same view type, 1.
     */
    override fun getViewType(i: Int): Int {
        return 1;
    }

    interface OnProductClick {
        fun onProductClick()
        fun onPreSelectProduct()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setItem(i: Int) {
            itemView.run {
                val item = _mActiveProductsArrayList!![i]!!
                val productTitle = findViewById<TextViewWhitneyBas>(R.id.product_title)
                productTitle.text =
                    if (item.details.title.isNotEmpty()) item.details.title else ""
                if (item.image != null) {
                    findViewById<RoundedImageView>(R.id.product_image).setVisibility(View.VISIBLE)
                    HelperMethods.downloadImage(
                        item.image,
                        _mContext,
                        findViewById<RoundedImageView>(R.id.product_image)
                    );
                } else {
                    findViewById<RoundedImageView>(R.id.product_image).setVisibility(View.INVISIBLE)
                }

                val productPrice = findViewById<BoldBlackTextView>(R.id.product_price)
                productPrice.text = ResourcesUtil.getString(R.string.currency_symbol) + " " + item.details.price
                // The checkbox is disabled so taps reach the row layout; it only mirrors
                // itemStateArray.
                findViewById<SmoothCheckBox>(R.id.checkBoxSelListin).isEnabled = false
                // Reads with the bound position i, the same key the click handler writes under.
                findViewById<SmoothCheckBox>(R.id.checkBoxSelListin).isChecked = itemStateArray.get(i, false)
                val layout = findViewById<ConstraintLayout>(R.id.productLayout)

                // Toggles the selection state of the clicked listing
                layout.setSafeOnClickListener {
                    // Uses adapterPosition at click time rather than the captured i, so the toggle
                    // lands on the row's current position.
                    if (!itemStateArray.get(adapterPosition, false)) {
                        itemStateArray.put(adapterPosition, true);
                    } else {
                        itemStateArray.put(adapterPosition, false);
                    }
                    // Redraws all rows so the tapped row's checkbox picks up the new state before
                    // the listener runs.
                    notifyDataSetChanged()



                    // Called after the state change, so the listener's reads of the selection see
                    // the new value.
                    listener.onProductClick()
                }
            }
        }
    }

    /**
     * Marks every position whose product id string equals the given one exactly. Any exception
     * during the scan ends it, keeping the marks already made.
     */
    private fun checkThisProduct(string: String) {
        try {
            for (i in 0 until _mActiveProductsArrayList!!.size) {
                if (_mActiveProductsArrayList!![i].productId.toString().contentEquals(string)) {
                    itemStateArray.put(i, true);
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The loading row is inflated hidden (GONE).
     */
    override fun getLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater!!.inflate(R.layout.infinite_loading_view, parent, false)
        val loadingViewHolder: RecyclerView.ViewHolder = LoadingViewHolder(view)
        view.visibility = View.GONE
        return loadingViewHolder
    }

    internal inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)


}
