package company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.databinding.WalletPaymentItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCheckOut.OptionsItem
import timber.log.Timber

/**
 * Wallet rows with on/off switches; selectedWallets mirrors which switches are on.
 */
internal class PaymentWalletAdapter(
    private val walletList: ArrayList<OptionsItem>,
    private val listener: WalletInteractionListener
) : RecyclerView.Adapter<PaymentWalletAdapter.OptionViewHolder>() {

    val selectedWallets = arrayListOf<OptionsItem>()

    /**
     * When false, a switch may still be turned off but not turned on.
     */
    var isSelectionEnabled = true

    private var autoExhaustApplied = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = WalletPaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)

    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {

        holder.bind(walletList[position])
    }

    override fun getItemCount(): Int {
        return walletList.size
    }

    interface WalletInteractionListener {

        fun onWalletToggle(data: OptionsItem, isChecked: Boolean)

    }

    /**
     * Empties the selection and rebinds every row so all switches show off.
     */
    fun clearSelection() {
        selectedWallets.clear()
        autoExhaustApplied = false
        notifyDataSetChanged()
    }

    fun updateAdapter(){
        notifyDataSetChanged()
    }

    inner class OptionViewHolder(private val binding: WalletPaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(walletOption: OptionsItem) {

            binding.balanceTextView.text = "\u20B9 " +HelperMethods.safeText(walletOption.usableAmount,"")
            binding.infoTextView.text = walletOption.displayText
            binding.paymentOptionImageView.loadImage(walletOption.displayImage, placeholder = HelperMethods.getRandomDrawableColor())
            // The previous row listener is detached first, so setting the state here does not
            // fire it.
            binding.walletSelectorSwitch.setOnCheckedChangeListener(null)
            binding.walletSelectorSwitch.isChecked = selectedWallets.contains(walletOption)


            // The first wallet is switched on automatically when it is marked for auto exhaust
            if (walletOption.autoExhaust != null && walletOption.autoExhaust == 1 && bindingAdapterPosition == 0 && !autoExhaustApplied) {
                // Only the row at position 0 with autoExhaust == 1 is auto-switched on, and only
                // on its first bind.
                autoExhaustApplied = true
                binding.walletSelectorSwitch.isChecked = true

                // The listener is called and the wallet added to selectedWallets once.
                if (isSelectionEnabled) {
                    isSelectionEnabled = true
                    listener.onWalletToggle(walletOption, true)
                    selectedWallets.add(walletOption)
                }
            }

            // Touches are consumed so that toggling only happens when selection rules allow it
            binding.walletSelectorSwitch.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val isChecked = binding.walletSelectorSwitch.isChecked
                    // Allowed when selection is enabled, or when switching an on wallet off.
                    if (isSelectionEnabled || (!isSelectionEnabled && isChecked)) {
                        binding.walletSelectorSwitch.updateToggleState()
                    }
                }
                return@setOnTouchListener true
            }

            binding.walletSelectorSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                Timber.d("check change called..............................")
                // Checked changes from the touch or row click reach here, not from a rebind;
                // each allowed one re-enables selection before notifying.
                if (isSelectionEnabled || (!isSelectionEnabled && !isChecked)) {
                    isSelectionEnabled = true
                    listener.onWalletToggle(walletOption, isChecked)

                    // remove drops only one copy if the same wallet was added twice.
                    if (isChecked) selectedWallets.add(walletOption)
                    else selectedWallets.remove(walletOption)

                }
            }

            // Tapping anywhere on the row follows the same rule as tapping the switch.
            binding.rootLayout.setOnClickListener {
                val isChecked = binding.walletSelectorSwitch.isChecked
                if (isSelectionEnabled || (!isSelectionEnabled && isChecked)) {
                    binding.walletSelectorSwitch.updateToggleState()
                }
            }

        }

        private fun SwitchCompat.updateToggleState() {
            isChecked = !isChecked
        }
    }
}
