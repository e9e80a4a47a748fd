/*
 * Shows one row per ExtraData entry, each with an icon picked from its dataType and a vertical
 * list of key/value fields built from its displayData. onBindViewHolder sets the icon, then
 * setUpAppliedOfferText clears the row's LinearLayout and refills it by inflating one field view
 * per DisplayData entry. Each field shows its value either as plain coloured text or as a boxed
 * value whose background depends on displayBoxType. It hides one of the two value TextViews so
 * that only one is visible.
 */
package company.coutloot.myStore.sold

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.sold.pojos.DisplayData
import company.coutloot.webapi.response.sold.pojos.ExtraData

class AppliedOfferOnProductAdapter(private val context: Context, private val extraData: List<ExtraData>) :
    RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.sold_order_applied_offer_on_product_layout,
            parent,false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val extraData = extraData[position]

        // Only these three types set an icon; any other dataType leaves the ImageView as it was
        // inflated or last bound.
        when (extraData.dataType) {
            "NEGOTIATION" -> {
                holder.itemView.findViewById<ImageView>(R.id.offerType).setImageResource(R.drawable.new_negotiation)
            }
            "INCENTIVE" -> {
                holder.itemView.findViewById<ImageView>(R.id.offerType).setImageResource(R.drawable.new_seller_incentive)
            }
            "CLOSET_ON_SALE" -> {
                holder.itemView.findViewById<ImageView>(R.id.offerType).setImageResource(R.drawable.new_closet_on_sale)
            }
        }

        val offerFieldLL : LinearLayout = holder.itemView.findViewById(R.id.offerFieldLL)
        setUpAppliedOfferText(offerFieldLL,extraData.displayData)

    }

    private fun setUpAppliedOfferText(offerFieldLL: LinearLayout, displayData: List<DisplayData>) {

        // Holders are recycled, so fields from the previously bound entry must be removed first or
        // they would pile up below the new ones.
        if (offerFieldLL.childCount > 0){
            offerFieldLL.removeAllViews()
        }

        for (i in 0 until displayData.size) {
            val displayData = displayData[i]
            val view = LayoutInflater.from(context).inflate(R.layout.offer_field_item_layout,null,
                false)

            val offerFieldName : TextView  = view.findViewById(R.id.offerFieldName)
            val offerFieldValue : TextView  = view.findViewById(R.id.offerFieldValue)
            val offerFieldBox : TextView  = view.findViewById(R.id.offerFieldBox)

            offerFieldName.text = displayData.displayKey

            // The match is case-sensitive; a displayType other than exactly "text" or "box" adds
            // the field with only its key set and both value views at the layout's default
            // visibility.
            if (displayData.displayType.equals("text")){

                offerFieldValue.show()
                offerFieldBox.gone()

                offerFieldValue.text = displayData.displayValue
                offerFieldValue.setTextColor(ResourcesUtil.getColor(displayData.displayValueColor))

            }else if (displayData.displayType.equals("box")){

                offerFieldBox.show()
                offerFieldValue.gone()

                // displayBoxType is compared as a string: "1" gives the golden box, "2" the light
                // red one.
                when(displayData.displayBoxType){
                    "1" -> offerFieldBox.setBackgroundResource(
                        R.drawable.small_rounded_golden_background_with_stroke
                    )
                    "2" -> offerFieldBox.setBackgroundResource(
                        R.drawable.small_rounded_light_red_background_with_stroke
                    )
                    else -> {
                        // Resource id 0 clears the background, so any box type other than "1" or
                        // "2" draws no frame.
                        offerFieldBox.setBackgroundResource(0)
                    }
                }

                offerFieldBox.text = displayData.displayValue
                offerFieldBox.setTextColor(ResourcesUtil.getColor(displayData.displayValueColor))
            }


            offerFieldLL.addView(view)

        }
    }

    override fun getItemCount(): Int {
        return extraData.size
    }
}
