/*
 * Renders one card per service option from a shared list, styling it from the item's display
 * fields, flag, charges, status and plan data. Items whose displayId is SSF or SFF never show
 * charges or the not-available note. The selected flag lives on the list items themselves, so
 * every bind reads the checkbox state from the list. Tapping an ACTIVE row clears selected on
 * every item, marks the tapped one, converts it with getServiceFromData, hands it to the callback
 * and redraws all rows; any other status shows displayComment as a toast. Plan buy and renew
 * buttons call startPayment on the same callback.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setSvgColor
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ServiceTypeRowItemBinding
import company.coutloot.sell_revamp.fragments.SelectServiceTypeFrag
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellRevamp.FlagData
import company.coutloot.webapi.response.sellRevamp.Service
import company.coutloot.webapi.response.sellRevamp.ServiceCharges
import company.coutloot.webapi.response.sellRevamp.ServicesItem
import company.coutloot.webapi.response.sellRevamp.SffSpecificData

/**
 * serviceList is held by reference, and the row click writes each item's selected field, so the
 * caller's list shows the current choice.
 */
class ServicesTypeAdapter(
    val context: Context,
    private val serviceList: List<ServicesItem>?,
    private val callBack: SelectServiceTypeFrag.onItemSelected,
) : RecyclerView.Adapter<ServicesTypeAdapter.OptionViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {

        val itemBinding = ServiceTypeRowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OptionViewHolder(itemBinding)

    }

    inner class OptionViewHolder(val binding: ServiceTypeRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The item is looked up by bindingAdapterPosition rather than a position argument.
            // String templates turn a null displayId into the text "null", which matches neither
            // code.
            val currentSelectedItem = serviceList?.get(bindingAdapterPosition)

            if ("${currentSelectedItem?.displayId}" == "SSF") {
                binding.layout1.background.setColorFilter(
                    Color.parseColor("#faf1dc"), PorterDuff.Mode.SRC_IN
                )
                binding.serviceInfo.setSvgColor(
                    "${
                        currentSelectedItem?.displayColor
                    }"
                )
            }
            binding.serviceTypeName.text = "${currentSelectedItem?.displayTitle}"

            binding.serviceTypeName.setTextColor(
                "${
                    currentSelectedItem?.displayColor
                }"
            )

            binding.rowCornerImage.loadImage(
                "${
                    currentSelectedItem?.displayImage
                }", HelperMethods.getRandomDrawableColor()
            )
            // A flag equal to a freshly constructed FlagData() counts as absent, the same as null.
            if (currentSelectedItem?.flagData != null && currentSelectedItem.flagData != FlagData()) {
                binding.flagLayout.show()
                val flagData = currentSelectedItem.flagData!!
                binding.flagIcon.loadImage(
                    "${
                        flagData.displayIcon
                    }", HelperMethods.getRandomDrawableColor()
                )
                binding.recommendedTv.text = "${flagData.diplayTitle}"

                // displayColor must be a string Color.parseColor accepts, such as "#RRGGBB".
                binding.flagLayout.background.setColorFilter(
                    Color.parseColor("${flagData.displayColor}"), PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.flagLayout.gone()
            }

            if (currentSelectedItem?.charges != null && currentSelectedItem.charges != ServiceCharges()) {
                // SSF and SFF hide this block even when charges exist; for other items,
                // pickupCharges 40 and commissionPercent 10 show as "₹ 40" and "10%".
                if ("${currentSelectedItem.displayId}" == "SSF" || "${currentSelectedItem.displayId}" == "SFF") {
                    binding.commissionPickupLayout.gone()
                } else {
                    binding.commissionPickupLayout.show()
                    val charges = currentSelectedItem.charges!!
                    binding.pickupAmount.text = "₹ ${charges.pickupCharges}"
                    binding.commissionPrice.text = "${charges.commissionPercent}%"

                }
            } else {
                binding.commissionPickupLayout.gone()
            }
            // A new description adapter is built on every bind from this item's dataArray.
            val adapter = ServiceTypeDescriptionRowAdapter(
                context, currentSelectedItem?.dataArray
            )
            binding.servicePointersRecylerView.adapter = adapter

            // Only INACTIVE items outside SSF and SFF explain themselves here; every other case
            // hides the note.
            if ("${currentSelectedItem?.status}" == "INACTIVE") {
                if (currentSelectedItem?.displayId == "SFF" || currentSelectedItem?.displayId == "SSF") {
                    binding.serviceNotAvailableTv.gone()
                } else {
                    binding.serviceNotAvailableTv.show()
                    binding.serviceNotAvailableTv.text = "${currentSelectedItem?.displayComment}"
                }
            } else {
                binding.serviceNotAvailableTv.gone()
            }

            // Plan data equal to a default SffSpecificData() is treated like null, and all three
            // plan views are hidden.
            if (currentSelectedItem?.sffSpecificData != null && currentSelectedItem?.sffSpecificData != SffSpecificData()) {

                val sffSpecificData = currentSelectedItem?.sffSpecificData!!

                // Plan status INACTIVE shows the price, the struck-through original price and a
                // buy button; any other status shows validity and renewal instead.
                if ("${sffSpecificData?.status}" == "INACTIVE") {
                    binding.buyNowButton.show()
                    binding.renewLayout.gone()
                    // INVISIBLE keeps the validity row's space in the layout, unlike gone.
                    binding.packValidLayout.visibility = View.INVISIBLE
                    binding.planPrice.text = "₹ ${sffSpecificData?.planPrice}"
                    binding.originalPlanPrice.text = "(₹ ${sffSpecificData?.originalPrice})"
                    binding.originalPlanPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.duration.text = "${sffSpecificData?.duration}"
                    binding.buyNowButton.setSafeOnClickListener {
                        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_SSF_BUY_NOW", Bundle())
                        callBack.startPayment()
                    }
                } else {
                    // The validity row hides only when expiringOn renders as an empty string.
                    if ("${sffSpecificData?.expiringOn}".isNotEmpty()) {
                        binding.packValidLayout.show()
                        binding.packValidDate.text = "${sffSpecificData?.expiringOn}"

                    } else {
                        binding.packValidLayout.gone()
                    }
                    // Renewal shows only when showRenewal is exactly 1; null or any other value
                    // hides it.
                    if (sffSpecificData?.showRenewal == null || sffSpecificData.showRenewal != 1) {
                        binding.renewLayout.gone()
                    } else {
                        binding.renewLayout.show()
                        binding.renewText.text = "${sffSpecificData.renewalText}"
                        binding.renewNowBtn.setOnClickListener {
                            callBack.startPayment()
                        }
                    }
                }
            } else {
                binding.buyNowButton.gone()
                binding.renewLayout.gone()
                binding.packValidLayout.gone()
            }

            // Clicks on the checkbox and the touch surface are forwarded to the row, so one
            // handler decides selection.
            binding.selectedButton.isChecked = currentSelectedItem?.selected ?: false
            binding.selectedButton.setSafeOnClickListener {
                binding.row.performClick()
            }
            binding.touchSurface.setSafeOnClickListener {
                binding.row.performClick()
            }

            // currentSelectedItem is captured at bind time, while the item to mark is looked up
            // again by bindingAdapterPosition when the click happens.
            binding.row.setSafeOnClickListener {
                if (currentSelectedItem?.status == "ACTIVE") {

                    // Clearing every item first keeps at most one selected; notifyDataSetChanged
                    // then rebinds all rows so the others uncheck.
                    serviceList?.forEach {
                        it.selected = false
                    }
                    serviceList?.get(bindingAdapterPosition)?.let {
                        it.selected = true
                    }
                    callBack.onServiceSelected(getServiceFromData(currentSelectedItem))
                    notifyDataSetChanged()
                } else {
                    // The click may already have toggled the checkbox, so it is forced back to
                    // unchecked for a non-active item.
                    binding.selectedButton.isChecked = false
                    HelperMethods.showToastbar(context, "${currentSelectedItem?.displayComment}")
                }
            }


        }
    }

    /**
     * Missing charges become a default ServiceCharges. Null text fields become the string
     * "null".
     */
    fun getServiceFromData(serviceTypeData: ServicesItem): Service {

        val service = Service()
        service.displayId = "${serviceTypeData.displayId}"
        service.serviceType = "${serviceTypeData.displayTitle}"
        service.diplayTextColor = "${serviceTypeData.displayColor}"
        service.charges = serviceTypeData.charges ?: ServiceCharges()
        service.dipalyIcon = "${serviceTypeData.displayImage}"

        // This uses the same test that shows the buy button in bind: plan data is present, not
        // default and INACTIVE.
        service.sendToPayment =
            serviceTypeData.sffSpecificData != null && serviceTypeData.sffSpecificData != SffSpecificData() && serviceTypeData.sffSpecificData?.status == "INACTIVE"

        return service
    }


    /**
     * position is unused; bind reads bindingAdapterPosition itself.
     */
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return serviceList?.size!!
    }
}
