/*
 * Binds each TermCondition group to one row made of an optional coloured header and a vertical
 * list of entries built by setUpTermsList. Each entry is inflated fresh into the row's
 * LinearLayout and shows its title and text only when they are present. If an entry has an action
 * URL, tapping its title opens that URL in a browser and restyles the title as a blue underlined
 * link.
 */
package company.coutloot.newOnboarding.tnc

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.appInit.Data
import company.coutloot.webapi.response.appInit.TermCondition

class TermConditionAdapter(
    private val context: Context,
    private val termConditionList: ArrayList<TermCondition>
) : RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.app_terms_conditions_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val termCondition = termConditionList[position]
        val holderView = holder.itemView
        // Rows are recycled, so each branch sets visibility explicitly. Otherwise a header shown
        // for an earlier group would linger on a group with an empty header.
        if (termCondition.displayHeader.isNotEmpty()) {
            holderView.findViewById<BoldTextView>(R.id.displayHeaderTextView).show()
            (holderView.findViewById<View>(R.id.displayHeaderTextView) as BoldTextView).text =
                termCondition.displayHeader
            holderView.findViewById<BoldTextView>(R.id.displayHeaderTextView)
                .setTextColor(termCondition.displayHeaderColor)

        } else holderView.findViewById<BoldTextView>(R.id.displayHeaderTextView).gone()

        // This null-or-empty check is what lets setUpTermsList assert data with !!.
        if (!termCondition.data.isNullOrEmpty()) {
            holderView.findViewById<LinearLayout>(R.id.linearLayout).show()
            setUpTermsList(holderView.findViewById(R.id.linearLayout), termCondition.data)
        } else holderView.findViewById<LinearLayout>(R.id.linearLayout).gone()

    }

    @SuppressLint("InflateParams")
    private fun setUpTermsList(linearLayout: LinearLayout, data: ArrayList<Data>?) {
        // Clearing first stops a recycled row from stacking the previous group's entries on top of
        // the new ones. A group with three entries then shows exactly three.
        linearLayout.removeAllViews()
        for (termData: Data? in data!!) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.app_terms_conditions_inner_item_layout, null, false)
            val textDisplayTitle = view.findViewById<TextView>(R.id.textDisplayTitle)
            val textDisplayText = view.findViewById<TextView>(R.id.textDisplayText)
            // Title and text are each hidden when safeText returns empty, so an entry can show
            // just one of them.
            if (HelperMethods.safeText(termData!!.displayTitle).isNotEmpty()) {
                textDisplayTitle.show()
                textDisplayTitle.text = termData.displayTitle
            } else textDisplayTitle.gone()

            if (HelperMethods.safeText(termData.displayText).isNotEmpty()) {
                textDisplayText.show()
                textDisplayText.text = termData.displayText
            } else textDisplayText.gone()

            val actionUrl = HelperMethods.safeText(termData.actionUrl, "")
            if (actionUrl.isNotEmpty()) {
                // The link styling is applied only on tap, together with opening the browser.
                // Untapped titles keep their plain look.
                textDisplayTitle.setSafeOnClickListener {
                    HelperMethods.openBrowser(context, termData.actionUrl, "")
                    val span = SimpleSpanBuilder()
                    span.addInitialText("")
                    span.appendWithSpace(
                        termData.displayTitle,
                        ForegroundColorSpan(Color.parseColor("#4884eb")),
                        UnderlineSpan()
                    )
                    textDisplayTitle.text = span.build()
                }
            }
            linearLayout.addView(view)
        }
    }

    /**
     * Counts one row per TermCondition group, not per entry. Entries are laid out inside each row.
     */
    override fun getItemCount(): Int {
        return termConditionList.size
    }
}
