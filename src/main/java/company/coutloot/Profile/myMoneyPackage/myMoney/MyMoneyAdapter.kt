/*
 * Displays wallet transactions as passbook rows, and tapping a row opens a dialog with that
 * transaction's full details. onBindViewHolder fills each row from transactionsData and attaches a
 * click handler that passes the current entry to showTransactionInfoDialog. The dialog inflates
 * its own layout and binds the text, icon, amount colour, TCS section and invoice row. Invoice
 * downloads go back to the caller through the downloadInvoiceItemClick listener. transactionsData
 * is a public var, so the caller can replace the list, and getItemCount reads its size on every
 * call.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.response.MyMoney.Transaction

import java.util.ArrayList

/**
 * listener only receives invoice download requests from the dialog. context is used to inflate
 * rows, load images and build the AlertDialog and Balloon, so it must be able to host a dialog.
 */
class MyMoneyAdapter(
    private val listener: downloadInvoiceItemClick,
    private val context: Context,
    var transactionsData: ArrayList<Transaction>
) : RecyclerView.Adapter<MyMoneyAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_passbok_view,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trasaction = transactionsData[position]
        holder.comment.text =
            HelperMethods.capitalizeFirstLetterOfString("" + trasaction.transactionData.displayTitle)
        holder.amount.text = trasaction.transactionAmount
        // The row shows transactionAmount, while the dialog shows transactionData.displayAmount
        // instead.
        holder.description.text = "Transaction ID : " + trasaction.transactionId
        holder.date.text = "" + trasaction.transactionDate

        // Only a colour beginning with "#" reaches Color.parseColor. For example, "#FF0000" is
        // applied, while an empty string skips the call entirely.
        if (trasaction.textColor.isNotEmpty()
            && trasaction.textColor.startsWith("#")
        ) {
            holder.amount.setTextColor(Color.parseColor(trasaction.textColor))
        }

        HelperMethods.downloadImage(
            trasaction.transactionData.displayIcon,
            context,
            holder.image
        )



        holder.itemView.setOnClickListener {
            // The entry is looked up by holder.adapterPosition when the click happens, not by the
            // bound position, so the click follows the holder's current place in the list.
            val transaction = transactionsData[holder.adapterPosition]

            showTransactionInfoDialog(transaction)

        }
    }

    // ✅ Dialog using transaction_info_dialog_layout.xml
    private fun showTransactionInfoDialog(transaction: Transaction) {

        val dialogBuilder = AlertDialog.Builder(context, R.style.CustomDialog)
        // The dialog view is inflated with a null parent because AlertDialog supplies its own
        // container once setView is called.
        val inflater = LayoutInflater.from(context)

        val dialogView = inflater.inflate(
            R.layout.transaction_info_dialog_layout,
            null
        )

        dialogBuilder.setView(dialogView)
        // create() runs before the listeners are wired so the close handler below can capture
        // alertDialog, and show() is deferred to the end.
        val alertDialog = dialogBuilder.create()

        // ===== VIEWS =====
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        val ivImage = dialogView.findViewById<ImageView>(R.id.transactionImage)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvAccountHolderName = dialogView.findViewById<TextView>(R.id.tv_account_holder_name)
        val tvComment = dialogView.findViewById<TextView>(R.id.tv_comment)
        val tv_trasaction_id = dialogView.findViewById<TextView>(R.id.tv_trasaction_id)
        val tvDate = dialogView.findViewById<TextView>(R.id.tv_date)
        val tvAmount = dialogView.findViewById<TextView>(R.id.tv_amount)
        val tvOpeningBlnc = dialogView.findViewById<TextView>(R.id.tv_opening_blnc)
        val tvClosingBlnc = dialogView.findViewById<TextView>(R.id.tv_closing_blnc)
        val tvTcsDeducted = dialogView.findViewById<TextView>(R.id.tv_tcs_deducted)
        val infoTcs = dialogView.findViewById<TextView>(R.id.info_tcs)
        val tvDownloadInvoice = dialogView.findViewById<TextView>(R.id.tv_download_invoice)
        val ll_tcs_deducted = dialogView.findViewById<LinearLayout>(R.id.ll_tcs_deducted)
        val rl_download_invoice = dialogView.findViewById<RelativeLayout>(R.id.rl_download_invoice)


        // ===== DATA BINDING =====

        tvTitle.text =  HelperMethods.capitalizeFirstLetterOfString(HelperMethods.safeText(transaction.transactionData.displayTitle))
        // The subtitle field, which the model spells diplaySubtitle, fills the account holder
        // line. Title and subtitle are both passed through safeText and then capitalised.
        tvAccountHolderName.text = HelperMethods.capitalizeFirstLetterOfString(HelperMethods.safeText(transaction.transactionData.diplaySubtitle))
        tvDate.text =   HelperMethods.safeText(transaction.transactionDate)
        tvComment.text =  HelperMethods.safeText(transaction.comment)
        tvAmount.text =   HelperMethods.safeText(transaction.transactionData.displayAmount)

        HelperMethods.downloadImage(  transaction.transactionData.displayIcon, context, ivImage)


        // This applies the same "#"-prefix colour rule as the list row, this time to the dialog
        // amount.
        if (transaction.textColor.isNotEmpty()
            && transaction.textColor.startsWith("#")
             ) {
            tvAmount.setTextColor(Color.parseColor(transaction.textColor))
        }

        tvOpeningBlnc.text =  "Opening Balance : " + HelperMethods.safeText(transaction.transactionData.openingBalance)
        tvClosingBlnc.text = "Closing Balance : " + HelperMethods.safeText(transaction.transactionData.closingBalance)
        tv_trasaction_id.text = "Transaction ID : " + HelperMethods.safeText(transaction.transactionId)

        // The TCS section appears only when tcsDeducted is non-null, so an empty string still
        // shows the row. The info icon gets its listener only in this branch.
        if(transaction.transactionData.tcsDeducted != null){
            ll_tcs_deducted.show()
            tvTcsDeducted.text =  transaction.transactionData.tcsDeducted ?: ""

            infoTcs.setOnClickListener {
                // A new Balloon is built on every tap of the info icon and aligned above it, with
                // the arrow centred at its bottom edge.
                val balloon = Balloon.Builder(context)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setArrowPosition(0.5f)
                    .setHeight(65)
                    .setTextSize(12f)
                    .setCornerRadius(4f)
                    .setAlpha(0.9f)
                    .setPadding(5)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.black
                        )
                    )
                    .setText("1% additional TCS as per Government Rules.")
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.white
                        )
                    )
                    .setTextIsHtml(true)
                    .build()

                balloon.showAlignTop(infoTcs)
            }
        }else{
            ll_tcs_deducted.gone()
        }


        // The invoice row is visible exactly when HelperMethodsKotlin.blankForNA returns a
        // non-empty string for invoiceUrl.
        if (HelperMethodsKotlin.blankForNA(transaction.transactionData.invoiceUrl).isEmpty()) {
            rl_download_invoice.gone()
        } else {
            rl_download_invoice.show()
        }

        ivClose.setOnClickListener {
            alertDialog.dismiss()
        }
        tvDownloadInvoice.setSafeOnClickListener {
            // The file name is the invoice id plus ".pdf", so an invoiceId of "A12" gives
            // "A12.pdf". The name is built before the URL check.
            val fileName = transaction.transactionData.invoiceId + ".pdf"
            // A null invoiceUrl ends the handler without notifying the listener.
            val invoiceUrl = transaction.transactionData.invoiceUrl ?: return@setSafeOnClickListener
            listener.downloadInvoice(fileName, invoiceUrl)
        }

        alertDialog.show()
    }


    override fun getItemCount(): Int {
        return transactionsData.size
    }

    /**
     * Row views are looked up once per holder. The !! makes a missing view id fail when the holder
     * is created rather than later during binding.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amount = itemView.findViewById<TextView>(R.id.amount)!!
        val description = itemView.findViewById<TextView>(R.id.description)!!
        val comment = itemView.findViewById<TextView>(R.id.comment)!!
        val date = itemView.findViewById<TextView>(R.id.date)!!
        val image = itemView.findViewById<ImageView>(R.id.transactionImage)!!
    }

    /**
     * Callback the dialog uses to hand off an invoice download, giving the suggested file name and
     * the invoice URL.
     */
    interface downloadInvoiceItemClick {
        fun downloadInvoice(fileName: String, url: String)
    }
}
