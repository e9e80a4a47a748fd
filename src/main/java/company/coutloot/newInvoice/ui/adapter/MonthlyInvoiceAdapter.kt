/*
 * Lists monthly invoice entries held in a local list, each with a button whose label and styling
 * follow the entry's status, plus a year header where the year changes. updateList replaces the
 * whole list; changeStateToProcessing edits one entry's status in place and rebinds only that row.
 * Tapping the button on an unavailable month calls requestData with the month and row position,
 * while an available month goes to downloadInvoice on the same listener.
 */
package company.coutloot.newInvoice.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ItemMonthlyInvoiceBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.Invoice.MonthlyInvoiceResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MonthlyInvoiceAdapter(val listener: OnRequestData) :
    RecyclerView.Adapter<MonthlyInvoiceAdapter.ViewHolder>() {

    /**
     * Owned by this adapter and changed only through updateList and changeStateToProcessing;
     * adapter positions index into it directly.
     */
    private val invoiceList = ArrayList<MonthlyInvoiceResponse>()

    companion object {
    }
    /**
     * Extends AllInvoiceAdapter.OnItemClick, so one listener receives both month requests and
     * downloads.
     */
    interface OnRequestData : AllInvoiceAdapter.OnItemClick {
        fun requestData(
            month: String,
            position: Int
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMonthlyInvoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(invoiceList[position])
    }

    override fun getItemCount() = invoiceList.size


    fun updateList(newList: List<MonthlyInvoiceResponse>) {
        invoiceList.clear()
        invoiceList.addAll(newList)
        // Redraws every row, since no per-item diff is computed.
        notifyDataSetChanged()
    }

    fun changeStateToProcessing(position: Int) {
        // Out-of-range positions leave the list unchanged. The entry object itself is mutated, so
        // the rebind from notifyItemChanged shows the new status.
        invoiceList.getOrNull(position)?.status = "PROCESSING"
        notifyItemChanged(position)
    }

    /**
     * Returns null for any position outside the list.
     */
    fun getMonthItem(position: Int) = invoiceList.getOrNull(position)

    inner class ViewHolder(private val binding: ItemMonthlyInvoiceBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MonthlyInvoiceResponse) {
            // Status values other than these three apply no button styling, so the view keeps
            // whatever it showed when last bound.
            when(data.status) {
                "AVAILABLE" -> {
                    binding.refreshTextView.gone()
                    binding.downloadTextView.text = binding.downloadTextView.context.getString(R.string.string_download)
                    binding.downloadTextView.setTypeface(ResourcesCompat.getFont(context, R.font.circularstd_book_regular), Typeface.BOLD)
                    binding.downloadTextView.background = ResourcesUtil.getDrawableById(R.drawable.rounded_green_small_corner_green)
                    binding.downloadTextView.setTextColor(ResourcesUtil.getColor(R.color.white))
                }
                "UNAVAILABLE" -> {
                    binding.refreshTextView.gone()
                    binding.downloadTextView.text = binding.downloadTextView.context.getString(R.string.request_data)
                    binding.downloadTextView.setTypeface(ResourcesCompat.getFont(context, R.font.circularstd_book_regular), Typeface.BOLD)
                    binding.downloadTextView.background = ResourcesUtil.getDrawableById(R.drawable.rounded_white_small_corner_green)
                    binding.downloadTextView.setTextColor(ResourcesUtil.getColor(R.color.c2_light_green))
                }
                "PROCESSING" -> {
                    // The refresh control is visible only while processing, and the button loses
                    // its background so it reads as a label.
                    binding.refreshTextView.show()
                    binding.downloadTextView.text = binding.downloadTextView.context.getString(R.string.processing_)
                    binding.downloadTextView.setTypeface(ResourcesCompat.getFont(context, R.font.circularstd_bookitalic), Typeface.BOLD)
                    binding.downloadTextView.background = null
                    binding.downloadTextView.setTextColor(ResourcesUtil.getColor(R.color.c2_light_green))

                }

            }
            // A displayId with a short month name and year is reshown with the full month name; if
            // parsing fails, the raw displayId is shown instead.
            val srcDate = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
            val destDate = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
            binding.yearTextView.text = data.year
            binding.dateTextView.text = try {
                destDate.format(srcDate.parse(data.displayId ?: "") as Date)
            }catch (e: Exception) {
                data.displayId
            }
            // Year header is shown only when the year differs from the previous item
            binding.dateLayout.isVisible = invoiceList.getOrNull(bindingAdapterPosition - 1)?.year != data.year && bindingAdapterPosition > 0
            // Status is read at tap time from the bound object, so once an entry is marked
            // processing its taps do nothing until a new status arrives.
            binding.downloadTextView.setSafeOnClickListener {
                if (data.status == "UNAVAILABLE") {
                    EventLogAnalysis.logCustomNewEvent("INVOICE_REQUEST_DATA")
                    // The position passed is the current bindingAdapterPosition, so it matches the
                    // indices that changeStateToProcessing and getMonthItem take.
                    listener.requestData(data.displayId ?: "", bindingAdapterPosition)
                }
                else if (data.status == "AVAILABLE") {
                    EventLogAnalysis.logCustomNewEvent("INVOICE_MONTHLY_DOWNLOAD")
                    // Uses the same naming rule as the all-invoice list: fileName if given, else
                    // displayId or "Monthly_Invoice" through removeBlankSpaces, plus the text
                    // after the URL's last dot.
                    var extension = data.fileUrl?.split(".")?.lastOrNull()
                    val fileName = data.fileName
                        ?: "${HelperMethodsKotlin.removeBlankSpaces(data.displayId ?: "Monthly_Invoice", "_")}.$extension"
                    listener.downloadInvoice(fileName, data.fileUrl ?: "")
                }
            }

        }
    }
}
