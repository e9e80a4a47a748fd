/*
 * Shows the confirmation screen after a listing is submitted. It reads a parcelled FinalData and
 * an optional JSON list of server-driven views from the launching intent, fills the flag and
 * product lists, and logs analytics. It also wires share buttons that send a profile link plus an
 * image to one chosen app, and builds name-collection cards. setData stores profileUrl, which
 * shareUserProfile reads later. The name area is one of two layouts, nameViewLayout or
 * nameSavedView, and the save, skip and dialog actions switch between them and fire callback URLs
 * in the background.
 */
package company.coutloot.sell_revamp.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityProductPlacedSuccessfullyBinding
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.sell_revamp.adapters.ProductSubmittedAdapter
import company.coutloot.sell_revamp.adapters.SubmitPageFlagAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.home.CommonViewData
import company.coutloot.webapi.response.home.PopUp
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.sellRevamp.FinalData
import company.coutloot.webapi.response.sellRevamp.ProductsItem
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProductPlacedSuccessfullyActivity : BaseActivity() {
    /**
     * Assigned first thing in onCreate; every helper below that touches binding runs after that
     * assignment.
     */
    lateinit var binding: ActivityProductPlacedSuccessfullyBinding
    /**
     * Stays empty when the intent carries no "data" extra, so a share then sends the text with
     * nothing appended.
     */
    private var profileUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductPlacedSuccessfullyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before any click handler can launch the permission request, so the result map
        // always reaches this callback.
        setUpPermissionCallback()

        // Runs after setContentView because setData and setNameViews write adapters and views of
        // the inflated layout.
        extractDataFromIntent()

        HelperMethodsKotlin.clearTempFiles(this)
        EventLogAnalysis.logCustomSmartechEvent(this, "Listing_Completed")
        binding.whatsappIcon.setSafeOnClickListener {
            it.pan()
            EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_COMPLETED_SHARE_WHATSAPP", Bundle())
            EventLogAnalysis.logCustomSmartechEvent(
                this,
                "Listing_Completed_Clicks",
                hashMapOf("action" to "whatsapp")
            )

            // On API 33 and above hasStoragePermission is true, so sharing starts at once. Below
            // that, a missing grant only launches the request, and the user must tap the icon
            // again after granting, because the callback never retries the share.
            if (hasStoragePermission()) {
                val whatsAppPkg = HelperMethods.getWhatsAppPackageName(this)
                // The helper's "NA" result is treated as the app not being installed, which shows
                // a toast instead of sharing.
                if (whatsAppPkg.equals("NA").not()) {
                    shareUserProfile(whatsAppPkg)
                } else {
                    showErrorToast("WhatsApp not installed")
                }
            } else {
                requestPermission()
            }
        }

        binding.instaIcon.setSafeOnClickListener {
            it.pan()
            EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_COMPLETED_SHARE_INSTA", Bundle())
            EventLogAnalysis.logCustomSmartechEvent(
                this,
                "Listing_Completed_Clicks",
                hashMapOf("action" to "instagram")
            )

            if (hasStoragePermission()) {
                val instaPkg = HelperMethods.getInstagramPackageName(this)
                if (instaPkg.equals("NA").not()) {
                    shareUserProfile(instaPkg)
                } else {
                    showErrorToast("Instagram not installed")
                }
            } else {
                requestPermission()
            }
        }

        binding.facebookIcon.setSafeOnClickListener {
            it.pan()
            EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_COMPLETED_SHARE_FB", Bundle())
            EventLogAnalysis.logCustomSmartechEvent(
                this,
                "Listing_Completed_Clicks",
                hashMapOf("action" to "facebook")
            )
            if (hasStoragePermission()) {
                val fbPkg = HelperMethods.getFacebookPackageName(this)
                if (fbPkg.equals("NA").not()) {
                    shareUserProfile(fbPkg)
                } else {
                    showErrorToast("Facebook not installed")
                }
            } else {
                requestPermission()
            }
        }

        binding.listMore.setSafeOnClickListener {
            it.pan()
            EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_COMPLETED_LIST_MORE", Bundle())
            EventLogAnalysis.logCustomSmartechEvent(
                this,
                "Listing_Completed_Clicks",
                hashMapOf("action" to "upload_more")
            )

            // Builds a two-screen back stack so pressing back from the sell intro lands on home;
            // finish() then removes this confirmation screen from the task.
            TaskStackBuilder.create(this)
                .addNextIntent(Intent(this, NewHomeActivity::class.java))
                .addNextIntent(Intent(this, NewSellIntroActivity::class.java))
                .startActivities()
            finish()
        }

        binding.doneBtn.setSafeOnClickListener {
            it.pan()
            // Same stack pattern as "list more", but the top screen is the user's product list.
            TaskStackBuilder.create(this)
                .addNextIntent(Intent(this, NewHomeActivity::class.java))
                .addNextIntent(Intent(this, UserProductActivity::class.java))
                .startActivities()
            finish()
        }

        // Disables the RecyclerView's own vertical scrolling so the product list never scrolls
        // inside itself.
        val lManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.productListRecyclerView.layoutManager = lManager
    }


    private fun shareUserProfile(packageName: String) {
        // Message is the sharing string, the user name and two newlines; the profile URL is
        // appended when EXTRA_TEXT is set.
        val txt = getString(R.string.string_profile_sharing_text) + HelperMethods.get_user_name() + "\n\n"
        val url = this.profileUrl

        val waIntent = Intent(Intent.ACTION_SEND)
        waIntent.setPackage(packageName)

        waIntent.type = "text/plain"
        waIntent.putExtra(Intent.EXTRA_TEXT, txt + url)

        // The image URI comes from ShareUtil with index 0 and travels alongside the text in the
        // same intent.
        waIntent.putExtra(
            Intent.EXTRA_STREAM,
            ShareUtil.getShareImageUri(this, 0)
        )
        // Overwrites the earlier "text/plain", so the intent finally goes out typed as an image
        // with text attached.
        waIntent.type = "image/*"
        // Lets the receiving app read the content URI put in EXTRA_STREAM without holding storage
        // permission itself.
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // setPackage limits the chooser to activities of that one app.
        startActivity(Intent.createChooser(waIntent, "Share Via"))
    }

    private fun requestPermission() {
        // Guard keeps the system dialog from being launched when the permission is already held.
        if (!hasStoragePermission())
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
    }

    private fun hasStoragePermission(): Boolean {
        // WRITE_EXTERNAL_STORAGE is no longer granted on API 33+, so the check is skipped there
        // and treated as granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    }


    private fun setUpPermissionCallback() {
        this.setPermissionCallback {
            // The callback gets a permission-to-result map; it reacts only when the storage entry
            // is present and not true, and both rationale branches show the same toast.
            if (it.containsKey(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (it[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@ProductPlacedSuccessfullyActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        showToast("Please grant permission read External Storage")
                    } else {
                        showToast("Please grant permission read External Storage")
                    }
                }
            }
        }
    }

    private fun extractDataFromIntent() {
        // Both extras are optional: "data" feeds the lists and profile URL, "DYNAMIC_VIEWS" is a
        // JSON string for the name cards.
        val data = intent.getParcelableExtra<FinalData>("data")
        val dynamicViews = intent.getStringExtra("DYNAMIC_VIEWS")

        // setData is reached only for a non-null parcel; without it the lists stay without
        // adapters and profileUrl stays empty.
        data.let {
            if (data != null) {
                setData(data)
            }
        }

        // A null or empty JSON string hides both name layouts, so neither the card nor the saved
        // state appears.
        if (!dynamicViews.isNullOrEmpty()) {
            setNameViews(dynamicViews)
        }else{
            hideNameView()
        }
    }

    private fun setNameViews(views: String) {
        // A JSON null parses to null and is turned into an empty list. Parsing sits outside the
        // try below, so only the card building is guarded.
        val commonViewData: ArrayList<CommonViewData> = Gson().fromJson(
            views,
            object : TypeToken<ArrayList<CommonViewData>>() {}.type
        ) ?: ArrayList()
        // An empty array ends the same way as a missing extra: both name layouts hidden.
        if (commonViewData.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.nameViewLayout).show()
            try {
                val layout: LinearLayout? = findViewById(R.id.nameViewLayout)
                // Clears earlier cards so a repeat call does not stack duplicates.
                layout?.removeAllViews()


                // One card is inflated per viewData entry across every group; for example, two
                // groups holding one and two entries give three cards.
                commonViewData.forEach { commonViewData ->
                    commonViewData.viewData.forEach { viewData ->
                        val contentView = layoutInflater.inflate(R.layout.home_email_view_sell, null, false)
                        val displayTitle: TextView = contentView.findViewById(R.id.tvMainTitle)
                        val description: TextView = contentView.findViewById(R.id.tvFewDetails_edittext)
                        val error: TextView = contentView.findViewById(R.id.tvErrorMessage)
                        val displayIcon: ImageView = contentView.findViewById(R.id.displayIconImgVw2)
                        val hiddenIcon: ImageView = contentView.findViewById(R.id.placeHolderIcon)
                        val placeHolderIcon: ImageView = contentView.findViewById(R.id.placeholderIconImgVw)
                        val editText: EditText = contentView.findViewById(R.id.etFewDetails)
                        val hiddenText: TextView = contentView.findViewById(R.id.placeholderTv)
                        val skipButton: TextView = contentView.findViewById(R.id.skipBtn)
                        val saveButton: TextView = contentView.findViewById(R.id.saveAndContinue)

                        viewData.apply {
                            hiddenText.gone()
                            hiddenIcon.gone()
                            editText.hint = placeHolderText
                            // Prefills the field only with a non-blank server value; otherwise the
                            // hint shows.
                            if (HelperMethods.safeText(inputValue, "").isNotEmpty()) {
                                editText.setText(inputValue)
                            }
                            error.text = "Cannot be blank"
                            error.visibility = View.GONE
                            // The field cannot take focus, so the user cannot type in the card;
                            // save sends whatever prefilled text it holds.
                            editText.isFocusable = false
                            editText.inputType = InputType.TYPE_CLASS_TEXT
                            if (HelperMethods.safeText(displayBackgroundColor, "").isNotEmpty()) {
                            }
                            if (HelperMethods.safeText(borderColor, "").isNotEmpty()) {
                            }
                            displayTitle.text = HelperMethods.safeText(viewData.displayTitle, "")
                            val displayText = HelperMethods.safeText(viewData.displayText, "")
                            if (displayText.isNotEmpty()) {
                                description.visibility = View.VISIBLE
                                description.text = displayText
                            } else {
                                description.visibility = View.GONE
                            }
                            // The display icon is always requested, with an empty URL when the
                            // server sent none.
                            HelperMethods.downloadImage(
                                HelperMethods.safeText(viewData.displayIcon, ""),
                                this@ProductPlacedSuccessfullyActivity,
                                displayIcon
                            )
                            val placeHolderIconUrl = HelperMethods.safeText(viewData.placeHolderIcon, "")
                            if (placeHolderIconUrl.isNotEmpty()) {
                                placeHolderIcon.visibility = View.VISIBLE
                                placeHolderIcon.loadImage(
                                    viewData.placeHolderIcon,
                                    HelperMethods.getRandomDrawableColor()
                                )
                            } else {
                                placeHolderIcon.visibility = View.GONE
                            }
                            // The skip button is shown only when the server sent one. Its color
                            // falls back to #939393, and an unparsable color throws into the outer
                            // catch, which stops building any remaining cards.
                            viewData.skipButton?.let { skip ->
                                skipButton.visibility = View.VISIBLE
                                skipButton.text = skip.displayTitle
                                skipButton.setTextColor(
                                    Color.parseColor(
                                        HelperMethods.safeText(skip.color, "#939393")
                                    )
                                )
                                // Skipping from the card opens the dialog, which is where a name
                                // can actually be typed.
                                skipButton.setOnClickListener {
                                    showEnterNameDialog(skip.popUp)
                                }
                            } ?: kotlin.run {
                                skipButton.visibility = View.GONE
                            }


                            //Save Button
                            viewData.saveButton?.let { save ->
                                saveButton.visibility = View.VISIBLE
                                saveButton.text = save.displayTitle
                                // Fires the callback with the trimmed text and switches to the
                                // saved view at once; the request runs in the background and its
                                // result is not awaited.
                                saveButton.setOnClickListener {
                                    hitCallBackUrl(
                                        save.clickCallBackUrl,
                                        editText.text.toString().trim()
                                    )
                                    showNameSavedSuccessfullyView()
                                }
                            } ?: kotlin.run {
                                saveButton.visibility = View.GONE
                            }

                            // Needed because the card was inflated without a parent, so it has no
                            // params of its own.
                            contentView.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                            )
                            findViewById<LinearLayout>(R.id.nameViewLayout)?.addView(contentView)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }

        }else{
            hideNameView()
        }
    }

    private fun showEnterNameDialog(popUp: PopUp){

        // Built per tap, so each skip press creates a fresh dialog and fresh listeners.
        val dialog = Dialog(this)
        val view = layoutInflater.inflate(R.layout.enter_name_dialog, null)
        val titleTv = view.findViewById<TextView>(R.id.nameHeader)
        val errorTv = view.findViewById<TextView>(R.id.nameError)
        val mayBeLaterTv = view.findViewById<TextView>(R.id.mayBeLater)
        val yesTv = view.findViewById<TextView>(R.id.yesBtn)
        val editText = view.findViewById<EditText>(R.id.nameET)
        val crossBtn = view.findViewById<ImageView>(R.id.closeBtn)
        val imageView = view.findViewById<ImageView>(R.id.placeHolderIcon)

        errorTv.text = "Cannot be blank"
        titleTv.text = popUp.displayTitle
        // The popup's maybeLater and saveButton are read directly; their titles fill the two
        // actions.
        mayBeLaterTv.text = popUp.maybeLater.displayTitle
        yesTv.text = popUp.saveButton.displayTitle

        val placeHolder = popUp.placeHolderIcon

        // The placeholder image is shown only for a non-null, non-empty URL; otherwise its view is
        // removed from the layout.
        if (placeHolder.isNullOrEmpty().not()) {
            imageView.show()
            imageView.loadImage(placeHolder, HelperMethods.getRandomDrawableColor())
        } else {
            imageView.gone()
        }


        mayBeLaterTv.setSafeOnClickListener {
            // Passes an empty string so nothing is appended to the callback URL, then hides both
            // name layouts.
            hitCallBackUrl(popUp.maybeLater.clickCallBackUrl,"")
            hideNameView()
            dialog.dismiss()
        }

        yesTv.setSafeOnClickListener {
            // A blank or whitespace-only name keeps the dialog open and reveals the error text
            // instead.
            if (editText.text.toString().trim().isNotEmpty()) {
                errorTv.gone()
                dialog.dismiss()
                hitCallBackUrl(popUp.saveButton.clickCallBackUrl,editText.text.toString().trim())
                showNameSavedSuccessfullyView()
            } else {
                errorTv.show()
            }
        }


        // Closing only dismisses; no callback fires and the card behind stays visible.
        crossBtn.setSafeOnClickListener {
            dialog.dismiss()
        }


        dialog.setContentView(view)
        val window = dialog.window
        val layoutParams = window?.attributes
        // Sets the width on the window's attribute object before the dialog is shown.
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.show()
    }

    /**
     * Appends the raw text to the callback URL without encoding; for example, a URL ending in
     * "?name=" with text "abc" becomes "?name=abc". A null text makes the non-null assertion
     * throw, which the catch absorbs.
     */
    fun hitCallBackUrl(clickCallBackUrl: String?, editText: String?) {
        try {
            LogUtil.printObject("Callback Url....."+clickCallBackUrl)
            var finalUrl = clickCallBackUrl
            if(editText!!.isNotEmpty()){
                finalUrl += editText
                LogUtil.printObject("Callback Url after appending....."+finalUrl)
            }
            // Skips the request for a null or empty URL, or for one that is the literal text
            // "null".
            if(finalUrl != null && finalUrl.isNotEmpty() && finalUrl != "null"){
                // Only subscribeOn is set, so the observer callbacks run on an IO thread. Errors
                // are swallowed and the subscription is not stored.
                CallApi.getInstance().hitHomePageCallbackUrl(finalUrl)
                    .subscribeOn(Schedulers.io())
                    .subscribe(object: DisposableObserver<CommonResponse>(){
                        override fun onNext(t: CommonResponse) {
                            LogUtil.printObject("Success........")
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }
                    })
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideNameView() {
        // Both layouts gone leaves no name section at all.
        findViewById<LinearLayout>(R.id.nameViewLayout).gone()
        findViewById<ConstraintLayout>(R.id.nameSavedView).gone()
    }

    fun showNameSavedSuccessfullyView(){
        // Swaps the input card for the saved confirmation; both the card's save and the dialog's
        // yes lead here.
        findViewById<LinearLayout>(R.id.nameViewLayout).gone()
        findViewById<ConstraintLayout>(R.id.nameSavedView).show()
    }

    private fun setData(data: FinalData) {
        // A null profile URL becomes the text "null" through toString.
        this.profileUrl = data.profileUrl.toString()

        binding.flagRv.adapter = SubmitPageFlagAdapter(this, data.flags)

        // Analytics run before the product adapter is attached; both read the same products list.
        productsSellSmartechEvents(data.products)

        binding.productListRecyclerView.adapter = ProductSubmittedAdapter(this, data.products)
    }

    private fun productsSellSmartechEvents(products: List<ProductsItem?>?) {
        //product1_category,product1_variant,product1_color,product1_selling_price,product1_market_price
        val eventMap = HashMap<String, Any>()
        try {
            // Keys are numbered from 1 by position, for example product1_market_price and then
            // product2_market_price. A product with no variants, or any null field, throws. The
            // catch then leaves only the keys already written, and finally still logs that partial
            // map.
            products?.forEachIndexed { index, productsItem ->
                val varient = productsItem?.productDetails?.varients?.get(0)
                val productIndex = index + 1
                eventMap["product" + productIndex + "_market_price"] = varient?.labelPrice!!
                eventMap["product" + productIndex + "_selling_price"] = varient.listedPrice!!
                eventMap["product" + productIndex + "_color"] = varient.subvarient!!
                eventMap["product" + productIndex + "_variant"] = varient.varient!!
                // A missing category is stored as the text "null", not skipped.
                eventMap["product" + productIndex + "_category"] = productsItem?.productDetails?.categoryName.toString()
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            EventLogAnalysis.logCustomSmartechEvent(this, "Sell_Complete", eventMap)
        }
        // Logged after the try/finally, so it fires whether or not the map was filled completely.
        EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_COMPLETED", Bundle())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling has already started finishing this screen.
        HelperMethods.closeEverythingOpenHome(this)
    }
}
