/*
 * Runs the add-product step of the sell flow. On creation it copies limits and cached data from
 * shared preferences into the SellViewModel, then stores the media picked on the previous screen
 * as the primary variant's media, but only when no sub-variant is set. It then observes the view
 * model's upload LiveData, which drives a progress dialog with an "n/N" counter. The success or
 * error observers end each upload. The isUploadInProgress flag is set when an upload starts and
 * cleared on completion or error, and it blocks back navigation. When final upload data arrives,
 * the activity opens the success screen and finishes itself.
 */
package company.coutloot.sell_revamp.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityAddProductBinding
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.model.SellProduct
import company.coutloot.sell_revamp.model.SubVariantInfo
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.HelperMethodsKotlin.convertToJsonString
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.sellRevamp.DataS
import company.coutloot.webapi.response.sellRevamp.SellBannerData
import timber.log.Timber

class SellAddProductActivity : BaseActivity() {

    /*MEMBER VARIABLES*/
    lateinit var binding: ActivityAddProductBinding

    /**
     * True from a positive productUploadStarted count until the last product is reported or an
     * error arrives; onBackPressed refuses to leave while it is set.
     */
    var isUploadInProgress = false
    private var selectedMediaList: ArrayList<MediaItem> = arrayListOf()
    private val viewModel: SellViewModel by viewModels()
    private var uploadedProducts: ArrayList<SellProduct> = arrayListOf()
    private var failedProducts: ArrayList<SellProduct> = arrayListOf()

    /*MEMBER VARIABLES ENDS*/

    /*CALLBACK METHODS*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getDataFromSP()

        if (intent != null) {
            // Media from the intent is used only when the primary variant has no sub-variant yet.
            if (viewModel.primaryVariant.subVariant.isBlank()) {
                intent.getParcelableArrayListExtra<MediaItem>("selectedItems")?.let {
                    // The video analytics event is logged once per batch, however many videos were
                    // picked.
                    if (it.any { media ->
                        media.isVideo
                    }) {
                        EventLogAnalysis.logCustomNewEvent(
                            "ANDROID_SELL_VIDEO_ADDED", Bundle()
                        )
                    }
                    // A blank value such as whitespace becomes exactly "", matching the "" key
                    // under which the single SubVariantInfo holding the picked media is stored.
                    viewModel.primaryVariant.subVariant = ""
                    viewModel.setSubVariantInfoValue(
                        hashMapOf<String, SubVariantInfo>("" to SubVariantInfo(media = it)))
                }
            }
        }
        binding.closeBtn.setSafeOnClickListener {
            onBackPressed()
        }

        setUpObservers()
    }

    private fun setUpObservers() {
        viewModel.productUploadStarted.observe(this){
            // A positive value is the number of products to upload, so the counter starts at
            // "1/N". Zero or less hides the dialog.
            if (it > 0){
                isUploadInProgress = true
                binding.progressBar.max = it
                binding.progressBar.progress=0
                binding.counter.text= 1.toString()+"/"+it
                binding.uploadDialog.show()
            }
            else binding.uploadDialog.gone()
        }
        // The pair is (products done, total). With total 5, (2,5) shows "3/5" at progress 2, while
        // (5,5) clears the flag and hides the dialog. A total of zero or less is ignored.
        viewModel.productUploaded.observe(this){
            if(it.second>0){
                val max = it.second
                binding.progressBar.max = max

                if (it.first<max ) {
                    val counterText = it.first.plus(1).toString()+"/"+max
                    binding.counter.text= counterText
                    binding.progressBar.progress=it.first
                }
                else {
                    isUploadInProgress = false
                    binding.uploadDialog.gone()
                }
            }
        }
        viewModel.finalUploadedData.observe(this){
            // Nothing happens until finalData is present. The dynamic views are passed on as a
            // JSON string, which stays empty when they are null.
            if (it.finalData != null) {
                val intent =
                    Intent(this, ProductPlacedSuccessfullyActivity::class.java)
                intent.putExtra("data", it.finalData)
                var json = ""
                if(it.dynamicViews!=null){
                    json = Gson().convertToJsonString(it.dynamicViews)
                }
                LogUtil.printObject("dynamic views in sell upload....."+json)
                intent.putExtra("DYNAMIC_VIEWS",json)
                gotoActivity(intent)
                finish()
            }
        }
        viewModel.oneTimeErrorLiveData.observe(this){
            // Any delivered message is toasted. If an upload was running, the dialog is also
            // hidden and the flag cleared so that back navigation works again.
            it.getContentIfNotHandled()?.let {
                showToast(it)
                if (isUploadInProgress) {
                    isUploadInProgress = false
                    binding.uploadDialog.gone()
                }
            }
        }

    }



    /*CALLBACK METHODS ENDS*/

    /*MEMBER FUNCTIONS*/


    fun fillUpProgress(progress: Int) {
        binding.sellUploadProductProgress.progress = progress
    }

    private fun getDataFromSP() {

        // The third argument of each lookup is the fallback value passed for that key, for example
        // 150 as the minimum selling price.
        viewModel.minSellingPrice =
            SharedPreferences.getIntDataFromSP(this, "min_selling_price", 150)
        viewModel.maxSellingPrice =
            SharedPreferences.getIntDataFromSP(this, "max_selling_price", 300000)

        viewModel.maxProducts =
            SharedPreferences.getIntDataFromSP(this, "MAX_UPLOAD_COUNT", 50)
        viewModel.maxQuantityPerProduct =
            SharedPreferences.getIntDataFromSP(this, "max_quantity_per_product", 100)
        viewModel.maxImagesPerProduct =
            SharedPreferences.getIntDataFromSP(this, "max_images_per_product", 4)
        viewModel.maxVideosPerProduct =
            SharedPreferences.getIntDataFromSP(this, "max_videos_per_product", 1)
        // With the fallback limits this is 4 images + 1 video = 5 selectable items.
        viewModel.maxSelection = viewModel.maxImagesPerProduct+viewModel.maxVideosPerProduct
        // Calling toString() on a null lookup result gives the text "null" rather than a null
        // session id.
        viewModel.sessionId = SharedPreferences.getStringDataFromSP(this, "session_id").toString()
        Timber.d("session id......"+viewModel.sessionId)
        SharedPreferences.getStringDataFromSP(this,"final_prods_list")?.let {
            if(it.isNotBlank()) {
                // Building the list type at runtime keeps SellProduct as the element type despite
                // generic erasure. The registered adapter decodes the MediaItem values inside each
                // product.
                val listType = TypeToken.getParameterized(MutableList::class.java, SellProduct::class.java).type
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(MediaItem::class.java, MediaItem.gsonDeserializer)
                val gson = gsonBuilder.create()
                gson.fromJson<List<SellProduct>>(it, listType)?.let { finalData->
                    viewModel.refreshFinalProductList(finalData)
                }
            }
        }
        // Free-shipping values land on currentProduct, with 0 and 50 passed as fallbacks.
        viewModel.currentProduct.freeShipping = SharedPreferences.getIntDataFromSP(this,"FREE_SHIP",0)
        viewModel.currentProduct.freeShippingAmount = SharedPreferences.getIntDataFromSP(this,"FREE_SHIP_AMOUNT",50)
        val savedData = SharedPreferences.getSavedData(this)
        Timber.d("saved data sell add product activity..."+savedData)
        savedData?.let {
            // The saved service data is parsed only when the stored string is non-blank; otherwise
            // the existing value is left untouched.
            if(it.isNotBlank()) {
                viewModel.currentProduct.sellingInfo.savedAddServiceData = Gson().fromJson(it, DataS::class.java)
            }

        }
        val sellBannerData = SharedPreferences.getSellBannerData(this)
        Timber.d("Sell banner data.........."+sellBannerData)
        sellBannerData?.let {
            // Banner data is parsed only when non-empty, so sellBannerDataObj keeps its previous
            // value when nothing is stored.
            if(it.isNotEmpty()) {
                viewModel.sellBannerDataObj= Gson().fromJson(it, SellBannerData::class.java)
            }
        }
    }

    /*MEMBER FUNCTIONS ENDS*/
    override fun onBackPressed() {
        // While an upload runs, back presses only show a toast.
        if (isUploadInProgress) showToast("Please wait...")
        else
            super.onBackPressed()
    }
}
