/*
 * Shows a bottom sheet of chat safety tips built from a ChatTipsData parcelable passed in the
 * arguments under "tipsData". onViewCreated reads that value first; when it is missing, the sheet
 * dismisses and the lateinit field stays unset. Otherwise it fills in the icon, title, button text
 * and the tip list through ChatSafetyTipsAdapter. The continue button dismisses the sheet once its
 * animation ends.
 */
package company.coutloot.newChat.chatPopups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newChat.adapters.ChatSafetyTipsAdapter
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.chat.ChatTipsData

class ChatTipsBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set only in onViewCreated from the arguments, and checked with isInitialized because it
     * stays unset when the argument is absent.
     */
    private lateinit var chatTipsData: ChatTipsData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_tips_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parcelable is read once to test for null and again to assign it.
        if (arguments?.getParcelable<ChatTipsData>("tipsData") != null) {
            chatTipsData = arguments?.getParcelable("tipsData")!!
        } else {
            showDebugToast("Error")
            dismiss()
        }

        // Skipped when the arguments carried no tips data
        if (this::chatTipsData.isInitialized) {

            // The icon is loaded only when its text is non-empty; otherwise the ImageView keeps
            // its layout image.
            if(HelperMethods.safeText(chatTipsData.displayIcon).isNotEmpty()){
                requireView().findViewById<ImageView>(R.id.displayIcon).loadImage(chatTipsData.displayIcon)
            }

            requireView().findViewById<BoldBlackTextView>(R.id.displayTitle).text = HelperMethods.safeText(chatTipsData.displayTitle, "")

            requireView().findViewById<BoldTextView>(R.id.continueButton).text = HelperMethods.safeText(chatTipsData.buttonText, "")

            // A null or empty tip list is treated like missing data: the sheet shows a debug toast
            // and dismisses.
            if(chatTipsData.displayData != null && (chatTipsData.displayData as Collection<*>).isNotEmpty()){
                requireView().findViewById<RecyclerView>(R.id.tipsRecyclerView).adapter = ChatSafetyTipsAdapter(context!!, chatTipsData.displayData)
            }else{
                showDebugToast("Error")
                dismiss()
            }

            requireView().findViewById<BoldTextView>(R.id.continueButton).setSafeOnClickListener {

                // dismiss is deferred to onAnimationEnd so the button animation plays before the
                // sheet closes.
                it.panWithCallback(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        dismiss()
                    }

                })

            }

        }


    }

}
