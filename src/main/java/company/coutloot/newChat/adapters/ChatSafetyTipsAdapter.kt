/*
 * Binds a list of safety tip strings to a RecyclerView, one row per string, for the chat tips
 * sheet that creates it with the tips it received.
 */
package company.coutloot.newChat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.utils.HelperMethods

class ChatSafetyTipsAdapter(private val context: Context, private val displayDataList: List<String> ) : RecyclerView.Adapter<ChatSafetyTipsAdapter.ViewHolder>(){
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The icon view is looked up but never set here, so each row keeps whatever image the
         * layout defines.
         */
        private val chatTipIcon: ImageView = itemView.findViewById(R.id.chatTipIcon)
        val chatTipText: TextView = itemView.findViewById(R.id.chatTipText)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.chat_tips_item_layout, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tips = displayDataList[position]
        // Each row shows the string at its own position, passed through HelperMethods.safeText.
        holder.chatTipText.text = HelperMethods.safeText(tips)
         holder.itemView.setOnClickListener {

         }
    }

    override fun getItemCount(): Int {
        return displayDataList.size
    }

}
