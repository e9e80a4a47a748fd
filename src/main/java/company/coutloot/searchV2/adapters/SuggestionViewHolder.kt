/*
 * Holds one of three row layouts for a search suggestion list and fills it from a SuggestionData.
 * The layouts are a text row with highlighted match fragments, a row of overlapping seller avatars
 * followed by a "+N more" badge, and an empty row that is hidden. Each constructor stores its
 * binding in its own nullable field, and each bind method works only through its matching field,
 * so calling a bind that does not fit the constructor used does nothing. Both text rows show their
 * section header under the same viewType and suggestionType rule. In both, a tap on a row with a
 * non-null searchText goes to ItemClick.callSearchResultActivity.
 */
package company.coutloot.searchV2.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.EmptyViewBinding
import company.coutloot.databinding.SearchResultView1ItemBinding
import company.coutloot.databinding.SearchResultView2ItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.views.CircularImageView
import company.coutloot.webapi.response.search_revamp.SuggestionData

class SuggestionViewHolder : RecyclerView.ViewHolder {
    /**
     * Exactly one of these three fields is non-null, set by whichever constructor built the
     * holder.
     */
    private var binding1: SearchResultView1ItemBinding? = null
    private var binding2: SearchResultView2ItemBinding? = null
    private var binding3: EmptyViewBinding? = null

    constructor(binding: SearchResultView1ItemBinding) : super(binding.root) {
        binding1 = binding
    }

    constructor(binding: SearchResultView2ItemBinding) : super(binding.root) {
        binding2 = binding
    }

    constructor(binding: EmptyViewBinding) : super(binding.root) {
        binding3 = binding
    }

    fun bindSearchResult2(
        suggestionData: SuggestionData,
        position: Int,
        lastSuggestionType: String,
        listener: ItemClick
    ) {
        binding2?.let {
            it.suggestionsTextView.text = suggestionData.suggestionType
            if (HelperMethods.safeText(suggestionData.searchText).isNotEmpty()) {
                // Parts enclosed in '*' (odd segments) are shown bold and highlighted
                val split = HelperMethods.safeText(suggestionData.searchText).split("*")
                    .toTypedArray()
                // For "red *shoe*s" the split gives ["red ", "shoe", "s"], and only index 1 is
                // styled. A single '*', as in "ab*cd", highlights everything after it.
                val ssb = SpannableStringBuilder()
                for (j in split.indices) {
                    if (j % 2 == 0) {
                        ssb.append(split[j])
                    } else {
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        // start is captured before appending, so the bold span covers exactly the
                        // appended segment and nothing before it.
                        val start = ssb.length
                        val string = SpannableString(split[j])
                        // The colour span is set on the segment itself, while the bold span is set
                        // on the builder range; together they mark the segment both coloured and
                        // bold.
                        string.setSpan(
                            ForegroundColorSpan(ResourcesUtil.getColor(R.color.suggestion_text_color)),
                            0,
                            string.length,
                            0
                        )
                        ssb.append(string)
                        ssb.setSpan(
                            boldSpan,
                            start,
                            ssb.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                it.resultText.text = ssb
            }
            // Only the exact value "pastSearch" selects the history icon, and any other iconType
            // falls back to the search icon. Both keep the forward arrow on the right.
            if (HelperMethods.safeText(suggestionData.iconType) == "pastSearch") {
                it.resultText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_past_search,
                    0,
                    R.drawable.ic_forward_angle,
                    0
                )
            } else {
                it.resultText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_search,
                    0,
                    R.drawable.ic_forward_angle,
                    0
                )
            }

            // The header shows when viewType is null, differs from position, or suggestionType
            // differs from lastSuggestionType. For example, viewType 3 at position 3 with a
            // matching suggestionType hides it.
            if (suggestionData.viewType == null || suggestionData.viewType != position || !suggestionData.suggestionType.equals(
                    lastSuggestionType
                )
            ) {
                it.suggestionsTextView.show()
            } else {
                it.suggestionsTextView.gone()
            }
            // Rows whose searchText is null stay clickable but trigger nothing.
            it.root.setSafeOnClickListener {
                suggestionData.searchText?.let { it1 ->
                    listener.callSearchResultActivity(
                        it1, suggestionData
                    )
                }
            }
        }
    }


    fun bindSearchResult1(
        suggestionData: SuggestionData,
        position: Int,
        lastSuggestionType: String,
        listener: ItemClick,
        context: Context
    ) {
        binding1?.let {
            it.categoriesTextView.text = suggestionData.suggestionType
            it.productName.text = suggestionData.searchText
            it.categoryName.text = suggestionData.searchIn

            // Uses the same header rule as bindSearchResult2.
            if (suggestionData.viewType == null || suggestionData.viewType != position || !suggestionData.suggestionType.equals(
                    lastSuggestionType
                )
            ) {
                it.categoriesTextView.show()
            } else {
                it.categoriesTextView.gone()
            }

            // Avatars from an earlier binding are removed first; otherwise a recycled holder would
            // stack old and new icons.
            if (binding1?.sellerProfilesLayout!!.childCount > 0) binding1?.sellerProfilesLayout!!.removeAllViews()
            // One avatar per display icon.
            for (idx in 0 until (suggestionData.displayIcons?.size ?: 0)) {
                val itemSellerProfile = LayoutInflater.from(context).inflate(
                    R.layout.item_seller_profiles, binding1?.sellerProfilesLayout, false
                )
                itemSellerProfile?.let { view ->
                    val civ = view.findViewById<CircularImageView>(R.id.image)
                    civ.loadImage(suggestionData.displayIcons!![idx], HelperMethods.getRandomDrawableColor())
                    val lp = LinearLayout.LayoutParams(
                        civ.layoutParams.width, civ.layoutParams.height
                    )
                    // Every avatar after the first gets a -12 pixel left margin so it overlaps its
                    // neighbour, while the first stays flush.
                    if (idx != 0) {
                        lp.setMargins(-12, 0, 0, 0)
                        civ.layoutParams = lp
                    } else {
                        lp.setMargins(0, 0, 0, 0)
                    }
                    civ.layoutParams = lp
                    binding1?.sellerProfilesLayout!!.addView(view)
                }
            }

            // The badge is added only when profileCount is non-null. It is added after the avatar
            // loop, so it sits last.
            suggestionData.profileCount?.toInt()?.let { count ->
                addViewSellerProfileCount(
                    context, binding1?.sellerProfilesLayout!!, count
                )
            }

            it.root.setSafeOnClickListener {
                suggestionData.searchText?.let { it1 ->
                    listener.callSearchResultActivity(
                        it1, suggestionData
                    )
                }
            }
        }
    }

    /**
     * The empty-row holder hides its rootLay, so the row shows nothing.
     */
    fun bindEmptyView() {
        binding3?.let {
            it.rootLay.gone()
        }
    }

    /**
     * Inflates the count badge, writes the count over two lines (a count of 5 gives "+5" above
     * "more") and appends the badge to sellerProfilesLayout. The image gets a -10 pixel left
     * margin so the badge overlaps the preceding view. This method does not clear the layout
     * itself, so bindSearchResult1 clears it before adding avatars.
     */
    fun addViewSellerProfileCount(
        context: Context,
        sellerProfilesLayout: RelativeLayout,
        count: Int
    ) {
        val itemSellerProfile = LayoutInflater.from(context).inflate(
            R.layout.item2_seller_profiles, sellerProfilesLayout, false
        )
        itemSellerProfile?.let { view ->
            val tvCount = itemSellerProfile.findViewById<TextView>(R.id.count)
            val civ = itemSellerProfile.findViewById<ImageView>(R.id.image)
            tvCount.text = "+$count\nmore"
            val lp = RelativeLayout.LayoutParams(
                civ.layoutParams.width, civ.layoutParams.height
            )
            lp.setMargins(-10, 0, 0, 0)
            civ.layoutParams = lp
            sellerProfilesLayout.addView(view)
        }
    }

}
