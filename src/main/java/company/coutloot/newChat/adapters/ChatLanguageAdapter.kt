/*
 * Shows a list of chat languages in a RecyclerView and tracks one chosen row, whose language code
 * getSelectedLang returns. The chosen index starts at previosSelectedLangPos and changes only when
 * a row is tapped. Each change rebinds every row, so exactly one checkbox shows as checked, or
 * none when the index is -1.
 */
package company.coutloot.newChat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.refactor.library.SmoothCheckBox
import company.coutloot.R
import company.coutloot.newChat.ChatLangData

class ChatLanguageAdapter(private val context: Context, private val previosSelectedLangPos: Int, private val langDataList: List<ChatLangData>) : RecyclerView.Adapter<ChatLanguageAdapter.ViewHolder>(){

    /**
     * Index into langDataList of the chosen row; -1 means nothing is chosen.
     */
    private var selectedLanguagePosition = previosSelectedLangPos

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val smoothCheckBox: SmoothCheckBox = itemView.findViewById(R.id.langCheckBox)
        val langTitle: TextView = itemView.findViewById(R.id.languageTitle)
        val langSubTitle: TextView = itemView.findViewById(R.id.languageSubTitle)
        val languageInitialCode: TextView = itemView.findViewById(R.id.languageInitialCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_choose_lang_layout, parent, false)

        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The checkbox cannot toggle itself; its checked state comes only from
        // selectedLanguagePosition below.
        holder.smoothCheckBox.isClickable = false
        holder.smoothCheckBox.isEnabled = false

        holder.smoothCheckBox.isChecked = selectedLanguagePosition == position

        holder.langTitle.text = langDataList[position].languageTitle
        holder.langSubTitle.text = langDataList[position].languageSubTitle

        holder.languageInitialCode.text = langDataList[position].languageInitialChar



        // Visibility is set in both branches because a recycled holder may still carry GONE from
        // an earlier row with an empty title.
        if (langDataList[position].languageTitle == ""){
            holder.langTitle.visibility = View.GONE
        } else {
            holder.langTitle.visibility = View.VISIBLE
        }

        if (langDataList[position].languageSubTitle == ""){
            holder.langSubTitle.visibility = View.GONE
        } else {
            holder.langSubTitle.visibility = View.VISIBLE
        }




        holder.itemView.setOnClickListener {
            // Reads the holder's position at click time rather than the bound one; if the row is
            // being removed this is -1, which clears the selection.
            selectedLanguagePosition = holder.adapterPosition
            // Rebinds all rows so the previously checked row becomes unchecked.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return langDataList.size
    }

    fun getSelectedLang() : String? {
        // Any index other than -1 must lie within langDataList, or the lookup throws.
        return if(selectedLanguagePosition == -1)
            null
        else{
            langDataList[selectedLanguagePosition].languageCode
        }
    }
}
