/*
 * Shows a list of size/quantity variants as selectable rows and collects a price, a bought price
 * and a quantity for each variant the user ticks. Tapping an unticked row opens a price-entry
 * dialog. Saving it stores the values on the list item, marks it checked and rebinds every row.
 * Tapping a ticked row offers to clear it, and the info icon opens a read-only breakdown that can
 * jump back into the entry dialog in edit mode. Callers read the final selection through
 * isSelected, selectedVarients and selectedObjsArray, all of which scan the shared
 * quantityAndSizeList in order.
 */
package company.coutloot.newSell.sell2

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.xtensions.pan
import company.coutloot.newSell.bulksell.InputFilterMinMax
import company.coutloot.newSell.sell2.Model.QuantityAndSize
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class QuantitySizeSelectionAdapter(private val context: Context, val quantityAndSizeList: List<QuantityAndSize>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Rupee sign plus a trailing space, prefixed to every amount shown in rows and dialogs.
     */
    private val rupee = "\u20b9 "
    /**
     * Holds whichever ViewHolder the most recent onBindViewHolder call stored; the confirm
     * handlers of the remove and price dialogs act on this holder before notifyDataSetChanged
     * rebinds all rows.
     */
    private var holder: ViewHolder? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.c7_item_size_quantity, parent, false)
        return ViewHolder(view)
    }

    /**
     * True as soon as any item is checked; an empty list or one with no checked items gives false.
     */
    val isSelected: Boolean
        get() {
            val size = quantityAndSizeList.size
            var j = 0
            while (j < size) {
                if (quantityAndSizeList[j].isChecked) return true
                j++
            }
            return false
        }

    /**
     * Collects the displayId of each checked item in list order; yields an empty array when
     * nothing is checked.
     */
    val selectedVarients: JSONArray
        get() {
            val variList = JSONArray()
            val size = quantityAndSizeList.size
            var j = 0
            while (j < size) {
                if (quantityAndSizeList[j].isChecked) {
                    variList.put(quantityAndSizeList[j].displayId)
                }
                j++
            }
            return variList
        }

    /**
     * JSONObject.put is declared to throw JSONException, so the getter declares it for Java
     * callers.
     */
    @get:Throws(JSONException::class)
    val selectedObjsArray: ArrayList<JSONObject>
        get() {
            val variList = ArrayList<JSONObject>()
            val size = quantityAndSizeList.size

            var isDefaultSet = false

            // A JSONObject is created for every index, but only checked items are filled and
            // added, so unchecked items leave no trace in the result.
            for (j in 0 until size) {
                val obj = JSONObject()
                if (quantityAndSizeList[j].isChecked) {
                    // All values are stored as strings by concatenating with an empty string.
                    obj.put("key", "" + quantityAndSizeList[j].displayId)
                    obj.put("quantity", "" + quantityAndSizeList[j].productQuantity)

                    //first selected variant has to be default
                    if (!isDefaultSet) {
                        obj.put("default", "1")
                    } else {
                        obj.put("default", "0")
                    }
                    isDefaultSet = true

                    obj.put("buyingPrice", "" + quantityAndSizeList[j].boughtPrice)
                    obj.put("price", "" + quantityAndSizeList[j].productSellingPrice)
                    variList.add(obj)
                }
            }
            return variList
        }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, i: Int) {
        // Stops RecyclerView from reusing this holder for another position while it is held.
        h.setIsRecyclable(false)
        val holder = h as ViewHolder
        this.holder = holder
        // The checkbox itself ignores taps, so its state changes only through the row click and
        // the dialogs below.
        holder.smoothCheckBox.isClickable = false
        val item = quantityAndSizeList[i]
        holder.productSize.text = item.productSize
        setupVisiblity(holder.image, item.imageUrl)
        setupVisiblity(holder.subHeader, item.subTitle)
        if (item.imageUrl != null && item.imageUrl!!.isNotEmpty()) {
            HelperMethods.downloadImage(item.imageUrl, context, holder.image)
        }
        // Checked items show their saved selling price, earning and quantity; unchecked items hide
        // the price block and clear the box without animation.
        if (item.isChecked) {
            holder.priceLayout.visibility = View.VISIBLE
            holder.smoothCheckBox.setChecked(true, false)
            holder.productSellingPrice.text = "Selling Price: \n$rupee" + item.productSellingPrice
            holder.productEarningPrice.text = "Earning Price: \n$rupee" + item.userEarning
            holder.product_quantity_tv.text = "Qty: \n" + item.productQuantity
        } else {
            holder.priceLayout.visibility = View.GONE
            holder.smoothCheckBox.setChecked(false, false)
        }
        // The position is read when the click happens. A ticked row leads to the remove prompt,
        // and any other row opens the entry dialog in add mode.
        holder.itemView.setOnClickListener{ view: View? ->
            if (h.smoothCheckBox.isChecked) {
                showRemovePriceDialogBox(h.adapterPosition)
            } else {
                showPriceDialogBox(false, h.adapterPosition)
            }
        }
        // The details dialog opens only after the pan animation ends, and it uses the position
        // captured when the row was bound.
        holder.infoImage.setOnClickListener {
                AnimUtils.panWithCallback(h.infoImage, object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        showPriceDetailsDialogBox(quantityAndSizeList[i], i)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
        }
    }

    /**
     * Hides the view for null, empty, the literal "null" or "NA". It sets the text only when the
     * view is a TextView, so for an ImageView it just toggles visibility.
     */
    private fun setupVisiblity(subHeader: View, text: Any?) {
        if (text == null) {
            subHeader.visibility = View.GONE
            return
        }
        val textString = text as String
        if (textString.isEmpty() || textString.contentEquals("null") || textString.contentEquals("NA")) {
            subHeader.visibility = View.GONE
            return
        }

        if (subHeader is TextView)
            subHeader.text = text

        subHeader.visibility = View.VISIBLE
    }

    /**
     * Confirming zeroes the earning and selling price and unchecks the item. Quantity and bought
     * price are kept, so they remain on the item if it is selected again.
     */
    private fun showRemovePriceDialogBox(adapterPosition: Int) {
        val builder = AlertDialog.Builder(context, R.style.PriceAlertDialogTheme)
        builder.setTitle("Remove ?")
        builder.setMessage("Do you want to remove Price details of this variant ?")
        builder.setPositiveButton(ResourcesUtil.getString(R.string.string__yes) ) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            holder!!.priceLayout.visibility = View.GONE
            quantityAndSizeList[adapterPosition].userEarning = 0
            quantityAndSizeList[adapterPosition].productSellingPrice = 0
            quantityAndSizeList[adapterPosition].isChecked = false
            holder!!.smoothCheckBox.setChecked(false, false)
            notifyDataSetChanged()
        }
        builder.setNegativeButton(ResourcesUtil.getString(R.string.string_no) ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        builder.show()
    }

    override fun getItemCount(): Int {
        return quantityAndSizeList.size
    }

    /**
     * With isEdit true, the saved selling price, bought price and quantity are pre-filled.
     * Otherwise the quantity starts at 1 and both price fields stay empty.
     */
    private fun showPriceDialogBox(isEdit: Boolean, position: Int) {
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_bulksell_price_edit_layout, null, false)
        val builder = AlertDialog.Builder(context, R.style.AlertDialogRoundCorner)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        val doneButton = dialogLayout.findViewById<TextView>(R.id.done)
        val sellingPriceEditText = dialogLayout.findViewById<EditText>(R.id.selling_price)
        val bought_price = dialogLayout.findViewById<EditText>(R.id.bought_price)
        val increment = dialogLayout.findViewById<View>(R.id.increment)
        val decrement = dialogLayout.findViewById<View>(R.id.decrement)

        // filters for pricing edit text
        bought_price.setFilters(arrayOf<InputFilter>(InputFilterMinMax(0, 5000000)))
        sellingPriceEditText.setFilters(arrayOf<InputFilter>(InputFilterMinMax(0, 5000000)))

        val sizeTv = dialogLayout.findViewById<TextView>(R.id.size)
        val productQuantity = dialogLayout.findViewById<EditText>(R.id.product_quantity)
        val earningTextView = dialogLayout.findViewById<TextView>(R.id.earning)
        // Shows the item's stored earning until the selling price is edited, after which the text
        // watcher replaces it.
        earningTextView.text = "Your earning is $rupee${quantityAndSizeList[position].userEarning}"
        if (isEdit) {
            sellingPriceEditText.setText("" + quantityAndSizeList[position].productSellingPrice)
            bought_price.setText("" + quantityAndSizeList[position].boughtPrice)
            productQuantity.setText("" + quantityAndSizeList[position].productQuantity)
        } else {
            productQuantity.setText("1")
        }
        sizeTv.text = ResourcesUtil.getString(R.string.string_for_s) + quantityAndSizeList[position].productSize + ResourcesUtil.getString(R.string.string_apastropy_yes)
        increment.setOnClickListener {
            pan(increment)
            // An empty field counts as 0. Increment only acts from 1 upward, so 0 stays 0 and "3"
            // becomes "4".
            val quantity = Integer.parseInt(if (productQuantity.text.toString() == "") "0" else productQuantity.text.toString().trim { it <= ' ' })
            if (quantity >= 1) {
                productQuantity.setText("" + (quantity + 1))
            }
        }

        decrement.setOnClickListener {
            pan(decrement)
            val quantity = Integer.parseInt(if (productQuantity.text.toString() == "") "0" else productQuantity.text.toString().trim { it <= ' ' })
            // Decrement stops at 1. For example, "2" becomes "1", and "1" stays "1".
            if (quantity > 1) {
                productQuantity.setText("" + (quantity - 1))
            }
        }

        sellingPriceEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Every edit of the selling price recomputes the commission and the earning and writes
            // them onto the item immediately, even if the dialog is later dismissed without Done.
            override fun afterTextChanged(editable: Editable) {
                earningTextView.visibility = View.VISIBLE
                val sellingPrice = Integer.parseInt(if (sellingPriceEditText.text.toString().isEmpty()) "0" else sellingPriceEditText.text.toString().trim { it <= ' ' })
                try {
                    calCulateUserEarning(editable, sellingPrice, position, earningTextView)
                } catch (numberFormatException: NumberFormatException) {
                    Log.e("", numberFormatException.toString())
                }
            }
        })
        // Quantity must be between 1 and 9999. Only if HelperMethods.isSellingBuyingPriceValid
        // accepts both price strings are the values parsed, saved and the item checked.
        doneButton.setOnClickListener{ view: View? ->
            val boughtPrice = bought_price.text.toString().trim { it <= ' ' }
            val sellingPrice = sellingPriceEditText.text.toString().trim { it <= ' ' }
            val sQuantity = productQuantity.text.toString().trim { it <= ' ' }
            val quantity = if (productQuantity.text.toString() == "") 0 else Integer.parseInt(sQuantity)
            if (quantity <= 0) {
                HelperMethods.showToastbar(context, "Enter Quantity")
                return@setOnClickListener
            }
            if (quantity > 9999) {
                HelperMethods.showToastbar(context, "Quantity greater than 9999 not allowed")
                return@setOnClickListener
            }
            if (HelperMethods.isSellingBuyingPriceValid(context, sellingPrice, boughtPrice)) {
                holder!!.priceLayout.visibility = View.VISIBLE
                quantityAndSizeList[position].productQuantity = quantity
                quantityAndSizeList[position].boughtPrice = Integer.parseInt(boughtPrice)
                quantityAndSizeList[position].productSellingPrice = Integer.parseInt(sellingPrice)
                quantityAndSizeList[position].isChecked = true
                dialog.dismiss()
                notifyDataSetChanged()
            }
        }
        dialog.show()
    }

    /**
     * Nothing happens for empty text. The commission is a whole-number percent taken from
     * BULK_SHIPPING_COMMISN, and integer division truncates it. For example, at 10 percent, a
     * price of 999 and pickup charges of 50, the commission is 9990/100 = 99 and the earning is
     * 999 - 99 - 50 = 850.
     */
    fun calCulateUserEarning(editable: Editable, sellingPrice: Int, position: Int, earningTextView: TextView) {
        if (editable.toString().isNotEmpty()) {
            val pickupCharges = quantityAndSizeList[position].pickupCharges
            val commissionPer: String = CoutlootApplication.editBulkProductObj.BULK_SHIPPING_COMMISN
            val commissionAmount = Integer.parseInt(commissionPer) * sellingPrice / 100
            val userEarning = sellingPrice - commissionAmount - pickupCharges
            quantityAndSizeList[position].commissionAmount = commissionAmount
            quantityAndSizeList[position].userEarning = userEarning
            earningTextView.text = "Your Earning is $rupee$userEarning"
        }
    }

    /**
     * A read-only summary of the values saved on the item. Edit closes it and reopens the entry
     * dialog pre-filled for the same position.
     */
    fun showPriceDetailsDialogBox(quantityAndSize: QuantityAndSize, position: Int) {
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_bulksell_price_details, null, false)
        val builder = AlertDialog.Builder(context, R.style.AlertDialogRoundCorner)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        val editButton = dialogLayout.findViewById<TextView>(R.id.edit)
        val okButton = dialogLayout.findViewById<TextView>(R.id.ok)
        val sellingPriceTv = dialogLayout.findViewById<TextView>(R.id.selling_price)
        val boughtPriceTv = dialogLayout.findViewById<TextView>(R.id.bought_price)
        val shippingChargesTv = dialogLayout.findViewById<TextView>(R.id.shipping_charges)
        val commisionTv = dialogLayout.findViewById<TextView>(R.id.commission)
        val earningTextView = dialogLayout.findViewById<TextView>(R.id.earning)
        val serviceType = dialogLayout.findViewById<TextView>(R.id.service_type)
        val sizeTv = dialogLayout.findViewById<TextView>(R.id.size__)
        val quantityTv = dialogLayout.findViewById<TextView>(R.id.quantity)
        sellingPriceTv.text = rupee + quantityAndSize.productSellingPrice
        boughtPriceTv.text = rupee + quantityAndSize.boughtPrice
        shippingChargesTv.text = rupee + quantityAndSize.pickupCharges
        commisionTv.text = rupee + quantityAndSize.commissionAmount
        earningTextView.text = rupee + quantityAndSize.userEarning
        sizeTv.text = "For '" + quantityAndSize.productSize + "'"
        quantityTv.text = "" + quantityAndSize.productQuantity
        // Shows the serviceType string from the item directly, without checking it.
        serviceType.text = quantityAndSize.serviceType

        editButton.setOnClickListener{ view: View? ->
            dialog.dismiss()
            showPriceDialogBox(true, position)
        }
        okButton.setOnClickListener{ view: View? -> dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Looks up each row view once at creation, so binding only sets values and listeners.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val smoothCheckBox: SmoothCheckBox
        val productSize: TextView
        val subHeader: TextView
        val productSellingPrice: TextView
        val productEarningPrice: TextView
        val product_quantity_tv: TextView
        val priceLayout: LinearLayout
        val infoImage: ImageView
        val image: ImageView

        init {
            smoothCheckBox = itemView.findViewById(R.id.smooth_checkBox)
            productSize = itemView.findViewById(R.id.product_size)
            subHeader = itemView.findViewById(R.id.tv_subheader)
            productSellingPrice = itemView.findViewById(R.id.product_selling_price)
            productEarningPrice = itemView.findViewById(R.id.product_earning_price)
            product_quantity_tv = itemView.findViewById(R.id.product_quantity_tv)
            priceLayout = itemView.findViewById(R.id.price_layout)
            infoImage = itemView.findViewById(R.id.product_price_details)
            image = itemView.findViewById(R.id.imageView)
        }
    }
}
