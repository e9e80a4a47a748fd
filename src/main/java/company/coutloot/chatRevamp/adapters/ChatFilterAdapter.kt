/*
 * Shows a row of chat filter labels, highlights the one tapped and reports each tap through
 * SetClickListener. The caller passes the labels and the currently chosen filter to setFilterData,
 * which must run before any row binds because bind reads filterNameClicked. A tap either reports
 * that label and paints it red, or, when the chosen label is tapped again while isSelected is
 * true, reports "All" and restores the grey style.
 */
package company.coutloot.chatRevamp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ListItemChatFilterBinding

class ChatFilterAdapter(
    private val setClickListener: SetClickListener,
    private val activity: Activity,
    private var filterArray: ArrayList<String>,
) : RecyclerView.Adapter<ChatFilterAdapter.ViewHolder>() {
    /**
     * Set only by setFilterData; click handling compares against it but never changes it, so only
     * the row matching this value can toggle back to "All".
     */
    lateinit var filterNameClicked: String
    /**
     * One flag shared by every row, not one per row: with "Buying" chosen and isSelected true,
     * tapping "Buying" reports "All" and clears it, while tapping any other label sets it again.
     */
    var isSelected = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemChatFilterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = filterArray[position]
        holder.bind(filter)
    }

    override fun getItemCount(): Int {
        return filterArray.size
    }
    fun setFilterData(filterTabs:ArrayList<String>,filterNameClicked:String){
        this.filterNameClicked=filterNameClicked
        // Copies into a fresh list so later changes to the caller's list do not alter what is
        // shown.
        filterArray= arrayListOf()
        filterArray.addAll(filterTabs)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ListItemChatFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(filter:String) {
            binding.filterText.text=filter
            // Rows matching the chosen filter keep the layout's own styling here.
            if(filterNameClicked!=filter){
                binding.filterText.setTextColor(ContextCompat.getColor(activity,R.color.gray_background_black))
                binding.filterText.background = ContextCompat.getDrawable(activity, R.drawable.complete_rounded_transparent_back_dark_grey_stroke)
            }
            binding.filterText.setSafeOnClickListener{
                if(filterNameClicked == binding.filterText.text.toString() && isSelected){
                    isSelected =false
                    setClickListener.onFilterClick("All")
                    binding.filterText.setTextColor(ContextCompat.getColor(activity,R.color.gray_background_black))
                    binding.filterText.background = ContextCompat.getDrawable(activity, R.drawable.complete_rounded_transparent_back_dark_grey_stroke)
                }else{
                    isSelected =true
                    setClickListener.onFilterClick(binding.filterText.text.toString())
                    binding.filterText.setTextColor(ContextCompat.getColor(activity,R.color.red))
                    binding.filterText.background = ContextCompat.getDrawable(activity, R.drawable.complete_rounded_red_stroke)
                }
            }

        }
    }
    interface SetClickListener{
        fun onFilterClick(filterText:String)
    }
    }
