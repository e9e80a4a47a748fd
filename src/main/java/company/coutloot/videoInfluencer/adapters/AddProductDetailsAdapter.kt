/*
 * Shows up to five editable product rows (image, title, price, description) and writes every edit
 * back into the matching ExistingProductData in productList, so the list itself holds what the
 * user typed. bind fills each field from the entered* values when they are set. Otherwise it uses
 * the product's original values and copies them into entered*. Text watchers update the item at
 * the row's current position as the user types. Delete taps only pass the position to
 * ClickListeners; this adapter does not remove anything from productList itself.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ProductDetailRowBinding
import company.coutloot.webapi.response.videoInfluencer.ExistingProductData

class AddProductDetailsAdapter(
    private val activity: Activity,
    var productList: ArrayList<ExistingProductData>,
    val listener: AddProductDetailsAdapter.ClickListeners
) :
    RecyclerView.Adapter<AddProductDetailsAdapter.ViewHolder>() {
    inner class ViewHolder(
        private val binding: ProductDetailRowBinding,
        private val activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ExistingProductData) {
            with(binding) {

                // Rows are numbered from 1 using the current adapter position, so position 0 shows
                // "Product - 1".
                productTitleHeader.text = "Product - " + (bindingAdapterPosition + 1)

                productImage.loadImage(data.imageUrl)
                // Each LengthFilter replaces any earlier filters on the field and stops typing
                // past the product's own limit.
                titleET.filters = arrayOf(InputFilter.LengthFilter(data.titleLimit))
                descET.filters = arrayOf(InputFilter.LengthFilter(data.descLimit))
                descET.hint =
                    "Enter Description (Maximum ${data.descLimit} characters)"

                if (data.showError) {
                    cardErrorView.show()
                    cardErrorView.text = data.showErrorMsg
                } else {
                    cardErrorView.gone()
                }
                // An empty enteredTitle means the row has not been seeded yet, so the original
                // title is shown and copied in; enteredTitle then holds a value even if the user
                // never edits it.
                if (data.enteredTitle.isEmpty()) {
                    titleET.setText(data.title)
                    data.enteredTitle = data.title
                } else {
                    titleET.setText(data.enteredTitle)
                }

                // "0" counts as not entered, the same as empty, because the price watcher stores
                // "0" for blank input; for example, clearing the price and rebinding shows
                // data.price again.
                if (data.enteredPrice.isNotEmpty() && data.enteredPrice != "0") {
                    priceET.setText(data.enteredPrice)
                } else {
                    priceET.setText(data.price.toString())
                    data.enteredPrice = data.price.toString()
                }

                // Same seeding rule as the title: the first bind copies the original description
                // into enteredDescription.
                if (data.enteredDescription.isEmpty()) {
                    descET.setText(data.description)
                    data.enteredDescription = data.description
                } else {
                    descET.setText(data.enteredDescription)
                }

                // The watchers write to productList at bindingAdapterPosition instead of the
                // captured data object, so each edit lands on whichever item the row shows now.
                titleET.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Blank or whitespace-only text is not stored, so enteredTitle keeps its
                        // last non-blank value.
                        if (s.toString().trim().isNotEmpty()) {
                            productList[bindingAdapterPosition].enteredTitle = s.toString()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                priceET.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Blank input is stored as "0", which bind then treats as unset and
                        // replaces with the original price.
                        if (s.toString().trim().isEmpty()) {
                            productList[bindingAdapterPosition].enteredPrice = "0"
                        } else {
                            productList[bindingAdapterPosition].enteredPrice = s.toString()
                        }


                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                descET.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // As with the title, whitespace-only text leaves the previous
                        // enteredDescription in place.
                        if (s.toString().trim().isNotEmpty()) {
                            productList[bindingAdapterPosition].enteredDescription = s.toString()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                deleteButton.setSafeOnClickListener {
                    // NO_POSITION means the row is being removed or is not laid out, so no invalid
                    // index reaches onDelete.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                    listener.onDelete(bindingAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProductDetailRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, activity)
    }

    /**
     * At most five rows are shown; with seven products, items at index 5 and 6 are never bound.
     */
    override fun getItemCount() = if (productList.size < 5) productList.size else 5

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    /**
     * Implemented by the host, which decides how to remove the row and refresh the adapter.
     */
    interface ClickListeners {
        fun onDelete(position: Int)
    }
}
