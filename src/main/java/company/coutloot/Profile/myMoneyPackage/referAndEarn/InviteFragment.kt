/*
 * Shows the refer-and-earn screen: it loads invite details from the server, lets the user apply
 * another person's referral code of at least eight characters, copies the user's own code, and
 * shares an invite through a chooser or straight to WhatsApp. Invite data flows from
 * getReferralInviteInfoData into the referInviteResponse field, then through the showTextInEnglish
 * LiveData, whose observer picks the English or Hindi block and hands it to setUpInviteInfoData.
 * Both network calls run on the io scheduler, report back on the main thread, and are held in one
 * CompositeDisposable that onDestroyView clears. Below TIRAMISU, sharing first asks for storage
 * write permission, and onRequestPermissionsResult resumes the pending share by its request code.
 */
package company.coutloot.Profile.myMoneyPackage.referAndEarn

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.PermissionUtils
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.referral.ApplyReferResponse
import company.coutloot.webapi.response.referral.Language
import company.coutloot.webapi.response.referral.ReferInviteResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_invite.*

class InviteFragment : BaseFragment() {
    // Becomes true after the first invite response with success 1 and is never reset in this
    // class.
    var isResponseReceived = false
    // Holds the last successful invite response and is replaced on each successful refresh; being
    // lateinit, it is read only after an isInitialized check.
    private lateinit var referInviteResponse: ReferInviteResponse
    // Collects both API subscriptions so onDestroyView can cancel them together; clear() leaves
    // the container usable if the view is created again.
    private val compositeDisposable = CompositeDisposable()
    // Chooses the language of the invite text: true renders the english block of the response and
    // false the hindi block. In this class it is set only in getReferralInviteInfoData, always to
    // true.
    val showTextInEnglish = MutableLiveData<Boolean>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_invite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<BoldTextView>(R.id.applyCodeBtnLay).setSafeOnClickListener {
            // The code is trimmed before the checks, so "  AB12  " counts as four characters and
            // is rejected; an empty or shorter-than-eight code shows a toast and puts the keyboard
            // back on the field without any network call.
            val referCode = referralCodeEditText.text.toString().trim()
            if (referCode.isEmpty()) {
                showToast("please enter refer code")
                openKeyBoard(referralCodeEditText)
                return@setSafeOnClickListener
            }
            if (referCode.length < 8) {
                showToast("please enter 8 character refer code")
                openKeyBoard(referralCodeEditText)
                return@setSafeOnClickListener
            }
            closeKeyBoard()
            applyReferCode(referCode)
        }
        inviteNowButton.setSafeOnClickListener {
            it.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // This check runs after the pan animation ends, so the share or permission
                    // prompt follows the button animation rather than the tap itself. As in the
                    // WhatsApp path, the permission is asked for only below TIRAMISU.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasPermissions(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        inviteFriendSharer()
                    } else {
                        // The answer arrives in onRequestPermissionsResult under
                        // PermissionUtils.WRITE_EXTERNAL_STORAGE, which calls inviteFriendSharer
                        // only if the permission was granted.
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            PermissionUtils.WRITE_EXTERNAL_STORAGE
                        )
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
        whatsAppShareImageView.setSafeOnClickListener {
            // Same permission rule as the invite button, but the request uses code 100 so
            // onRequestPermissionsResult can tell a WhatsApp share from a chooser share.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasPermissions(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    100
                )
            } else {
                val packageName = HelperMethods.getWhatsAppPackageName(requireContext())
                // A result of "NA" is treated as no WhatsApp package found; any other value
                // becomes the target package of the share intent.
                if (packageName != "NA") {
                    shareInviteOnWhatsApp(packageName)
                } else {
                    showErrorToast("WhatsApp not Installed")
                }
            }
        }
        copyReferCodeImageView.setSafeOnClickListener {
            // Copies the stored referral code from HelperMethods, not the text on screen, then
            // logs a Copy action under the Refer_invite event.
            val clipboard: ClipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", HelperMethods.getUserReferralCode())
            clipboard.setPrimaryClip(clip)
            mToast(getString(R.string.string_code_copied_to_clipboard), Toast.LENGTH_LONG)
            val params = HashMap<String, Any?>()
            params["action"] = "Copy"
            EventLogAnalysis.logCustomSmartechEvent(
                requireContext(),
                "Refer_invite", params
            )
        }


        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. The
        // isInitialized guard keeps the lateinit field from throwing if a value arrives before any
        // response is stored.
        showTextInEnglish.observe(viewLifecycleOwner) { isEnglish ->
            if (::referInviteResponse.isInitialized)
                referInviteResponse.let { data ->
                    val language = if (isEnglish) data.english else data.hindi
                    setUpInviteInfoData(language)
                }
        }
        // Builds the label, a space, then the user's code, with only the code coloured green; it
        // comes from local data, so it shows before the invite call returns.
        val userReferCodeText = SimpleSpanBuilder().apply {
            addInitialText(getString(R.string.refer_code))
            appendWithSpace(
                HelperMethods.getUserReferralCode(), ForegroundColorSpan(
                    ResourcesUtil.getColor(
                        R.color.green
                    )
                )
            )
        }.build()
        requireView().findViewById<BoldTextView>(R.id.userReferCodeTextView).apply {
            setText(userReferCodeText)
        }
        // Placeholder rows fill the steps list until setUpInviteInfoData installs
        // ReferStepsAdapter; if the response has no steps, the placeholder stays.
        stepsRecyclerView.adapter = PlaceHolderAdapter(requireContext(), R.layout.placeholder_people_list)
        getReferralInviteInfoData()
    }

    private fun applyReferCode(referCode: String) {
        showProgressDialog()
        // Sends the code with a fixed second argument of "0". The server message, or a fallback,
        // is toasted whatever the outcome; only success 1 logs the event, shows the reward dialog
        // and reloads the invite info, so the apply section can be hidden once the server reports
        // the referral as applied.
        compositeDisposable.add(CallApi.getInstance()
            .applyReferral(
                referCode, "0"
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object :
                DisposableObserver<ApplyReferResponse>() {
                override fun onNext(referApplyResponse: ApplyReferResponse) {
                    dismissProgressDialog()
                    showToast(HelperMethods.safeText(referApplyResponse.message, "Something went wrong"))
                    if (referApplyResponse.success == 1) {
                        EventLogAnalysis.logCustomEvent("ANDROID_REFER_CODE_APPLIED")
                        showRewardDialog(referApplyResponse.rewardText)
                        getReferralInviteInfoData()
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showToast(e.message)
                }

                override fun onComplete() {
                }
            }))
    }

    // The layout holds both a card section and an error section; showing cardDetailsLayout and
    // hiding errorLayout turns it into the success view that carries the reward text.
    private fun showRewardDialog(text: String) {
        val view: View = layoutInflater.inflate(
            R.layout.refer_reward_received_dialog_item_layout, null, false
        )
        val builder = AlertDialog.Builder(
            requireContext(), R.style.AlertDialogRoundCorner
        )
        builder.setView(view)
        val dialog = builder.create()
        val errorLayout: RelativeLayout = view.findViewById(R.id.errorLayout)
        val cardDetailsLayout: RelativeLayout = view.findViewById(R.id.cardDetailsLayout)
        val amountText: TextView = view.findViewById(R.id.success_dialoge_text)
        val okButton: TextView = view.findViewById(R.id.ok_button)
        amountText.text = text
        cardDetailsLayout.show()
        errorLayout.gone()
        okButton.setSafeOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    // Public, and also run again after a code is applied. Each call shows the progress dialog,
    // which both onNext and onError dismiss. On success 1 it stores the response, fills the
    // points, and hides the apply-code prompt and layout when isReferralApplied reads "1"; a
    // missing value is treated as "0", leaving them visible. Any other success value toasts the
    // server message or a fallback.
    fun getReferralInviteInfoData() {
        showProgressDialog()
        compositeDisposable.add(CallApi.getInstance()
            .getReferralInviteData(
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object :
                DisposableObserver<ReferInviteResponse>() {
                override fun onNext(response: ReferInviteResponse) {
                    dismissProgressDialog()
                    if (response.success == 1) {
                        isResponseReceived = true
                        referInviteResponse = response
                        // Setting the value fires the observer in onViewCreated, which renders the
                        // English block; since it is set on every success, each refresh shows
                        // English text.
                        showTextInEnglish.value = true
                        requireView().findViewById<BoldTextView>(R.id.referralPoints)
                            .text = response.referalAmount.toString()
                        if (HelperMethods.safeText(response.isReferralApplied, "0") == "1") {
                            requireView().findViewById<BoldTextView>(R.id.haveReferCodeTextView)
                                .gone()
                            requireView().findViewById<RelativeLayout>(R.id.applyReferCodeLayout)
                                .gone()
                        }
                    } else {
                        showToast(
                            HelperMethods.safeText(
                                response.message, "Something went wrong"
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showToast(e.message)

                }

                override fun onComplete() {}
            }))
    }

    // Titles and text are set on every call, but the steps list is replaced only when stepsData
    // has items, so a null or empty list keeps the current adapter.
    private fun setUpInviteInfoData(response: Language) {
        displayTitle.text = response.displayTitle
        displayText.text = response.displayText
        stepDataTitleTextView.text = response.stepDataTitle
        if (!response.stepsData.isNullOrEmpty()) {
            stepsRecyclerView.setLayAnimation()
            stepsRecyclerView.adapter = ReferStepsAdapter(requireContext(), response.stepsData)
        }
    }

    // Logs an InviteNow action, then builds a send intent with the plain invite text and an image
    // uri from ShareUtil, grants the receiver read access to that uri, and opens a chooser.
    fun inviteFriendSharer() {
        val params = HashMap<String, Any?>()
        params["action"] = "InviteNow"
        EventLogAnalysis.logCustomSmartechEvent(
            requireContext(),
            "Refer_invite", params
        )
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, getSharingText(false))
        sendIntent.putExtra(
            Intent.EXTRA_STREAM,
            ShareUtil.getShareImageUri(requireContext(), 1)
        )
        sendIntent.type = "image/*"
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(sendIntent, "Share Via"))
    }

    // Works like inviteFriendSharer but logs a Whatsapp action, limits the intent to the given
    // package, and asks getSharingText for the asterisk-wrapped code.
    private fun shareInviteOnWhatsApp(packageName: String) {
        val params = HashMap<String, Any?>()
        params["action"] = "Whatsapp"
        EventLogAnalysis.logCustomSmartechEvent(
            requireContext(),
            "Refer_invite", params
        )
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setPackage(packageName)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, getSharingText(true))
        sendIntent.putExtra(
            Intent.EXTRA_STREAM,
            ShareUtil.getShareImageUri(requireContext(), 1)
        )
        sendIntent.type = "image/*"
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(sendIntent, "Share Via"))
    }

    // Assembles one message: a code point from Character.toChars, the referral code (written as
    // *CODE* when isWhatsappShare is true, plain otherwise), the fixed promo sentences with two
    // more code points, the flag, then a new line and a store link built from this app's package
    // name.
    private fun getSharingText(isWhatsappShare: Boolean): String {
        val appLink =
            "http://play.google.com/store/apps/details?id=" + context?.packageName
        // Flag emoji built from the regional indicator symbols of the country code
        val cc = "IN"
        // Worked through: 'I' is 8 past 'A', so firstLetter = 0x1F1E6 + 8 = 0x1F1EE; 'N' is 13
        // past, so secondLetter = 0x1F1F3.
        val firstLetter = Character.codePointAt(cc, 0) - 'A'.toInt() + 0x1F1E6
        val secondLetter = Character.codePointAt(cc, 1) - 'A'.toInt() + 0x1F1E6
        // Both values are above 0xFFFF, so each toChars call returns a surrogate pair and the flag
        // is four UTF-16 chars long.
        val flagEmoji = String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        return buildString {
            append(Character.toChars(128073))
            append("Use my CoutLoot referral code ")
            if (isWhatsappShare) {
                append("*" + HelperMethods.getUserReferralCode() + "* & get ₹50 instantly ")
            } else {
                append(
                    HelperMethods.getUserReferralCode() + " & get ₹50 instantly "
                )
            }
            append(
                Character.toChars(129297)
            )
            append("or Start selling online for FREE! ")
            append(
                Character.toChars(128242)
            )
            append(
                "Ab local market & sellers hai online only on CoutLoot. Proudly made in India"
            )
            append(flagEmoji)
            append("\n$appLink")
        }
    }

    // Routes by request code: 100 resumes the WhatsApp share and
    // PermissionUtils.WRITE_EXTERNAL_STORAGE resumes the chooser share. An empty grantResults
    // array, as from a cancelled request, makes firstOrNull return null and fails the check. Every
    // path that does not return early, including unknown request codes, ends in the Permission
    // Denied toast.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                val packageName = HelperMethods.getWhatsAppPackageName(requireContext())
                if (packageName != "NA") {
                    shareInviteOnWhatsApp(packageName)
                    return
                } else {
                    showErrorToast("WhatsApp not Installed")
                }
                return
            }
        } else if (requestCode == PermissionUtils.WRITE_EXTERNAL_STORAGE) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                inviteFriendSharer()
                return
            }
        }
        showToast("Permission Denied")
    }


    // Clearing before super cancels pending calls, so their callbacks, which reach views through
    // requireView and synthetic properties, do not run after the view is gone.
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
