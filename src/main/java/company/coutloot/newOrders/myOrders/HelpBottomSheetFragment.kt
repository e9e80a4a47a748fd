/*
 * Bottom sheet that offers help on an order: contacting the seller through chat, and calling a
 * number when the seller-fulfilment flag is set. It reads the product, SKU and phone number from
 * its arguments in onViewCreated, then wires both rows. A tap first runs the row label's pan
 * animation, and the action runs only when that animation ends. The sheet then dismisses itself.
 */
package company.coutloot.newOrders.myOrders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.RelativeLayout
import company.coutloot.R
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.request.chat_revamp.StartChatRequest

class HelpBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Defaults are kept only until onViewCreated replaces them from the arguments.
     */
    private var productId = "NA"
    private var transactionId = "0"
    private var productSku = "NA"
    private var buyerNumber = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_help_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each key falls back to its default when it is absent. The arguments bundle itself must
        // be set, because with no bundle the null-safe call yields null and !! throws.
        productId = arguments?.getString("product_id", "NA")!!
        transactionId = arguments?.getString("transactionId", "0")!!
        productSku = arguments?.getString("sku", "NA")!!
        buyerNumber = arguments?.getString("extraParam", "0")!!

        // getBoolean returns a plain Boolean, so this block runs whenever arguments exist. The
        // inner check decides whether the call row is shown, with false when the key is absent.
        arguments?.getBoolean("isSellerFulFill")?.let {
            if (arguments?.getBoolean("isSellerFulFill", false)!!) {
                requireView().findViewById<RelativeLayout>(R.id.contactCoutlootLayout).show()
            }
        }

        requireView().findViewById<ImageButton>(R.id.closeBottomSheet).setSafeOnClickListener { dismiss() }

        // Opening chat waits for the label's animation to finish, so the user sees the tap
        // feedback first.
        requireView().findViewById<RelativeLayout>(R.id.contactSellerLayout).setSafeOnClickListener {
            requireView().findViewById<BoldTextView>(R.id.textView).panWithCallback(object :
                Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    val intent = Intent(context, NewChatWindowActivity::class.java)
                    // The chat request carries this order's product id and SKU, tagged with source
                    // "Help" and the chat target language.
                    val request = StartChatRequest().apply {
                        this.productId = this@HelpBottomSheetFragment.productId
                        sku = productSku
                        source = "Help"
                        targetLanguage = HelperMethods.getChatTargetLang()
                    }

                    intent.putExtra("data", request)
                    // The chat screen is given "Feeds" as the screen it came from.
                    intent.putExtra("fromScreen", "Feeds")
                    startActivity(intent)
                    dismiss()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })
        }

        requireView().findViewById<RelativeLayout>(R.id.contactCoutlootLayout).setSafeOnClickListener {
            requireView().findViewById<BoldTextView>(R.id.textView1).panWithCallback(object :
                Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    // Calls the number passed as "extraParam", which is "0" when that key was
                    // absent.
                    HelperMethods.openDialerToMakeCall(context, buyerNumber)
                    dismiss()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })
        }
    }

}
