/*
 * Binds each blocked account to a row showing its name, user name and profile picture, plus an
 * unblock button. The list and the click callback both come from the caller. A tap passes that
 * row's userId to onUnblockAccountClick, and the adapter itself never changes the list.
 */
package company.coutloot.newProfile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ListItemBlockedAccountBinding
import java.util.ArrayList

/**
 * accountList is stored as passed in, so getItemCount and onBindViewHolder read the caller's list
 * object directly.
 */
class BlockedAccountsAdapter(private val accountList : ArrayList<DataResp> , val onUnblockAccountClick :(String)->Unit) : RecyclerView.Adapter<BlockedAccountsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(ListItemBlockedAccountBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = accountList[position]
        holder.bind(currentItem)
    }

    override fun getItemCount() = accountList.size

    inner class ViewHolder(private val binding: ListItemBlockedAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(dataResp: DataResp) {
                // dataResp.name goes to the userName view, and dataResp.userName goes to the
                // userId view.
                binding.userName.text = dataResp.name
                binding.userId.text = dataResp.userName

                binding.profilePic.loadImage(dataResp.profileImage)

                // The listener is replaced on every bind, so a recycled holder reports the id of
                // the account it now shows.
                binding.unblock.setSafeOnClickListener {
                        onUnblockAccountClick.invoke(dataResp.userId)
                }
            }
    }

}
