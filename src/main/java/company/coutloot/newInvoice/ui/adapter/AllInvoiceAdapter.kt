/*
 * Shows paged invoices as rows with image, title, order reference, quantity and invoice id, plus a
 * day header when an item's day differs from the row before it. Rows come from PagingDataAdapter,
 * matched by diffCallback. ViewHolder.bind fills each row and reads the previous item through
 * getItem to decide the header. Tapping download builds a file name and passes it with the invoice
 * URL to the OnItemClick listener.
 */
package company.coutloot.newInvoice.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ItemAllInvoiceBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.response.Invoice.AllInvoiceResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AllInvoiceAdapter(val listener: OnItemClick) :
    PagingDataAdapter<AllInvoiceResponse, AllInvoiceAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Two entries count as the same row only when both invoiceId and orderId match; an
         * equality check on the whole item then decides whether that row is rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<AllInvoiceResponse>() {
            override fun areItemsTheSame(
                oldItem: AllInvoiceResponse,
                newItem: AllInvoiceResponse
            ): Boolean {
                return oldItem.invoiceId == newItem.invoiceId && oldItem.orderId== newItem.orderId
            }

            override fun areContentsTheSame(
                oldItem: AllInvoiceResponse,
                newItem: AllInvoiceResponse
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    interface OnItemClick {
        fun downloadInvoice(fileName: String, fileUrl: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemAllInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for rows not yet loaded, and such rows are left without binding.
        getItem(position)?.let { data ->
            holder.bind(data)
        }
    }

    inner class ViewHolder(private val binding: ItemAllInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: AllInvoiceResponse) {
            binding.productImage.loadImage(
                data.displayImage ?: ""
            )
            binding.productTitle.text = data.title
            // orderToken takes precedence; orderId is shown only when the token is null.
            binding.orderID.text = data.orderToken ?: data.orderId
            binding.orderDate.text = data.date
            binding.noOfItems.text = data.quantity
            binding.invoiceId.text = data.invoiceId
            val srcDate = SimpleDateFormat("MM/dd/yyyy, hh:mm:ss a", Locale.ENGLISH)
            val destDate = SimpleDateFormat("dd MMMM EEEE", Locale.ENGLISH)
            // Dates arrive as month/day/year with a 12-hour time and are reshown as day, full
            // month name and weekday; the year is dropped, so only those parts decide whether two
            // days match.
            val currentDate = try {
                destDate.format(srcDate.parse(data.date ?: "") as Date)
            } catch (e: Exception) {
                null
            }
            binding.dateTextView.text = currentDate
            val previousDate = try {
                // At position 0 getItem(-1) fails and the catch yields null, and unparsable dates
                // also yield null, so two unparsable neighbours count as the same day.
                destDate.format(srcDate.parse(getItem(bindingAdapterPosition - 1)?.date ?: "") as Date)
            } catch (e: Exception) {
                null
            }
            // Date header is shown only when the day differs from the previous item
            binding.dateLayout.isVisible = currentDate != previousDate && bindingAdapterPosition > 0
            binding.downloadTextView.setSafeOnClickListener {
                EventLogAnalysis.logCustomNewEvent("INVOICE_ALL_DOWNLOAD")
                // The extension is the text after the last dot in the URL; for example,
                // "files/inv.v2.pdf" gives "pdf".
                var extension = data.invoiceUrl?.split(".")?.lastOrNull()
                // A fileName from the item is used as is. Otherwise the invoice id, or "Invoice",
                // goes through removeBlankSpaces with "_" and gets the extension appended.
                val fileName = data.fileName
                    ?: "${
                        HelperMethodsKotlin.removeBlankSpaces(
                            data.invoiceId ?: "Invoice", "_"
                        )
                    }.$extension"
                listener.downloadInvoice(fileName, data.invoiceUrl ?: "")
            }
        }
    }
}
