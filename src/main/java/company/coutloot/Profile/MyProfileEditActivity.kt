/*
 * Lets the user edit their profile (name, username, email, city, birth date and photo) and send
 * the edits to the server in one request. A single AccountDetailsUpdate object collects the edits:
 * text watchers, the date picker, the city screen result and the photo picker result each write
 * into it. A field that is empty or matches the stored value is written as "NA". manageSaveBtn
 * shows the save button only while some field is not "NA", and onBackPressed uses that visibility
 * to decide whether to warn about unsaved changes. After a successful update, updateData copies
 * the changed values into local storage and closes the screen with RESULT_OK.
 */
package company.coutloot.Profile

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.Glide
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.ezphotopicker.api.EZPhotoPick
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig
import company.coutloot.ezphotopicker.api.models.PhotoSource
import company.coutloot.newOnboarding.CitySelection.SelectCityActivity
import company.coutloot.utils.EscapeInputFilter
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPrefsUtils
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.request.AccountDetailsUpdate
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_edit_profile.*
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class MyProfileEditActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * Created in initializeViews as non-cancelable, so it blocks the screen while updateDetails is
     * in flight.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Shared by every input path and sent as a whole by updateDetails, so it must always hold
     * either a new value or "NA" for each field.
     */
    private val requestObject = AccountDetailsUpdate()
    
    /**
     * The name and username loaded in setData; the watchers compare against these to tell an edit
     * from the original text.
     */
    private var name : String = ""
    private var userName : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        // setListeners must run before setData: the setText calls in setData then pass through the
        // watchers, which see the loaded values as unchanged, write "NA" and hide the save button.
        initializeViews()
        setListeners()
        setData()
    }

    private fun setListeners() {

        // Replaces any filters already on the field with this single one, which is built with "@".
        val editTextFilter = EscapeInputFilter("@")
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = editTextFilter
        userNameEt.filters = filterArray

        userNameEt?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The name and username checks are case-sensitive, so changing only letter
                    // case counts as an edit. Blank text or the original text resets the field to
                    // "NA".
                    if (it.trim().isNotEmpty() && !userName.equals(it.toString(), false)) {
                        requestObject.userName = it.toString()
                    } else requestObject.userName = "NA"
                    manageSaveBtn()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        nameEt?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.trim().isNotEmpty() && !name.equals(it.toString(),false)) {
                        requestObject.name = it.toString()
                    } else requestObject.name = "NA"
                    manageSaveBtn()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        emailEt?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Only a full match of the email pattern that differs, ignoring case and
                    // surrounding spaces, from the stored email is accepted. Anything else,
                    // including a half-typed address, becomes "NA".
                    if (it.matches(Patterns.EMAIL_ADDRESS.toRegex()) && !it.trim().toString().equals(HelperMethods.get_user_email(), true)) {
                        requestObject.email = emailEt.text.toString()
                    } else requestObject.email = "NA"
                    manageSaveBtn()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        saveBtnNew?.setOnClickListener {
            // Stops here with a toast when there is no connection, before validation or any
            // request.
            if (!HelperMethods.checkInternetToast(context)) return@setOnClickListener
            if (validate()) {
                updateDetails(requestObject)
            }
        }


        dobLayout?.setOnClickListener {
            showDatePicker()
        }

        cityEditLayout?.setOnClickListener {
            // 144 is the request code that onActivityResult checks to read the chosen city back.
            startActivityForResult(SelectCityActivity.getIntent(context), 144)
        }

    }

    /**
     * Checks the visible text rather than requestObject, so an untouched but filled field passes.
     * An empty email passes too, because only non-empty text is checked against the pattern.
     */
    private fun validate():Boolean{
        if (userNameEt.text.toString().trim().isEmpty()){
            showToast("Username cannot be blank")
            return false
        }
        else if (nameEt.text.toString().trim().isEmpty()){
            showToast("Name cannot be blank")
            return false
        }
        else if (emailEt.text.toString().isNotEmpty() && emailEt.text.toString()!="NA" && !Patterns.EMAIL_ADDRESS.matcher(emailEt.text.toString()).matches()){
            showToast("Please enter valid email id")
            return false
        }
        return true
    }

    private fun initializeViews() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setCancelable(false)


        back.setSafeOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The button shakes only when it changes from hidden to visible, so further edits while it is
     * showing don't shake it again.
     */
    fun manageSaveBtn(){
        if (requestObject.name=="NA" &&
            requestObject.userName=="NA" &&
            requestObject.email=="NA" &&
            requestObject.cityName=="NA" &&
            requestObject.dob=="NA" &&
            requestObject.image=="NA")
        {
            saveBtnNew?.gone()
        }else{
            if (saveBtnNew?.visibility != View.VISIBLE)  {
                saveBtnNew?.show()
                AnimUtils.shake(saveBtnNew)
            }
        }
    }
    internal fun setData() {

        // Saved before setText so the name watcher, which fires during setText, compares against
        // the loaded value.
        name = HelperMethods.get_user_name()
        nameEt?.setText(name)

        userName = HelperMethods.getPersonUserName()
        userNameEt?.setText(userName)

        var imageUrl: String = HelperMethods.getUserProfilePicUrl()
        // An empty stored URL is replaced by "no image" before it is passed to downloadImage.
        if (imageUrl.isEmpty()) {
            imageUrl = "no image"
        }

        HelperMethods.downloadImage(imageUrl, this, profileImage)

        // The background image loads only when this preference holds a non-empty URL.
        val url = SharedPrefsUtils.getStringPreference(context, "first_time_backg_image", "")
        if (url.isNotEmpty()){
            HelperMethods.downloadImage(SharedPrefsUtils.getStringPreference(context, "first_time_backg_image", ""), this, backgroundImage)
        }

        numberEt?.setText(HelperMethods.get_user_mobile_number())
        // Email is loaded without saving a copy, because its watcher reads the stored email
        // directly.
        emailEt?.setText(HelperMethods.get_user_email())
        genderEt?.setText(HelperMethods.get_user_gender())
        cityEt?.text = HelperMethods.get_user_city_name()
        dobEt?.text = HelperMethods.get_user_dob()


        imageLay?.setOnClickListener {
            val popup = PopupMenu(this,profileImage)
            popup.inflate(R.menu.images)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_item_camera -> try {
                        val config = EZPhotoPickConfig()
                        config.photoSource = PhotoSource.CAMERA
                        // The later assignment to false wins, so the picker always returns a
                        // single photo.
                        config.isAllowMultipleSelect = true
                        config.exportingSize = 1000
                        config.exportingThumbSize = 200
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            config.isAndroid13andAbove = true
                        }
                        // A thumbnail must be exported, because onActivityResult loads the latest
                        // stored thumbnail rather than the full-size photo.
                        config.needToExportThumbnail = true
                        config.needToAddToGallery = true
                        config.isAllowMultipleSelect = false
                        config.needToRotateByExif = true
                        config.isGenerateUniqueName = true

                        config.storageDir = "coutloot"
                        EZPhotoPick.startPhotoPickActivity(this, config)
                    } catch (e: Exception) {
                    }
                    R.id.menu_item_gallery -> try {
                        val config = EZPhotoPickConfig()
                        config.photoSource = PhotoSource.GALLERY
                        config.isAllowMultipleSelect = true
                        config.exportingSize = 1000
                        config.exportingThumbSize = 200
                        config.needToExportThumbnail = true
                        config.needToAddToGallery = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            config.isAndroid13andAbove = true
                        }
                        config.isAllowMultipleSelect = false
                        config.needToRotateByExif = true
                        config.isGenerateUniqueName = true

                        config.storageDir = "coutloot"
                        EZPhotoPick.startPhotoPickActivity(this, config)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // Returns false for every item, reporting the click as not consumed.
                false
            }
            popup.show()
        }




    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception from either branch is caught silently here. For example, a null data
        // Intent on the city result throws at data!! and leaves the city unchanged.
        try {
            // photo picker results (camera / gallery)
            if ((requestCode == 9067 || requestCode == 9068) && resultCode == Activity.RESULT_OK) {

                try {
                    //this will return latest copied thumbnail - Bitmap
                    val loadedBitmap = EZPhotoPickStorage(this).loadLatestStoredPhotoBitmapThumbnail()
                    // The thumbnail is stored as Base64 JPEG text in the request, and the same
                    // bitmap is shown in profileImage, so the preview matches what will be
                    // uploaded.
                    requestObject.image = compressImage(loadedBitmap)
                    Glide.with(this).load(loadedBitmap).dontAnimate().into(profileImage)
                    manageSaveBtn()

                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    mToast("Can't pick image, try again", 0)
                }
            }

            if (requestCode == 144 && resultCode == Activity.RESULT_OK){
                // Both extras go through toString, so a missing extra becomes the text "null"
                // rather than "NA", and the save button appears.
                requestObject.cityId = data!!.getStringExtra("city_id").toString()
                requestObject.cityName = data.getStringExtra("city_name").toString()
                cityEt?.text = requestObject.cityName
                manageSaveBtn()
            }
        } catch (e: Exception) {
        }
    }

	
	/**
	 * Encodes the bitmap as JPEG at quality 100 and returns the Base64 text. If anything throws,
	 * it returns "NA", so that field counts as unchanged.
	 */
	private fun compressImage(bitmap: Bitmap): String {
		try {

			val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ALPHA_8
			val bos = ByteArrayOutputStream()
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
			return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)

		} catch (e: Exception) {
			return "NA"
		}

	}

    /**
     * Sends six fields (cityId is not among them) on the io scheduler and handles the reply on the
     * main thread. Each callback dismisses the progress dialog first.
     */
    private fun updateDetails(req: AccountDetailsUpdate){


        showProgressDialog()

        CallApi.getInstance()
            .updateProfileDetails(req.userName, req.name, req.email, req.cityName, req.dob, req.image)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(commonResponse: CommonResponse) {
                    dismissProgressDialog()
                    // Only success == 1 counts as saved. Any other value, or null, shows the
                    // server message and keeps the screen open with the edits still in
                    // requestObject.
                    if (commonResponse.success != null && commonResponse.success ==1) {
                        mToast(commonResponse.message, SUCCESS)
                        updateData(req)
                    }
                    else showToast(commonResponse.message)
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showToast(getString(R.string.string_common_error_message))
                }

                override fun onComplete() {

                }
            })

    }

    /**
     * Writes each field that is not "NA" (ignoring case) into the stored profile, then returns
     * RESULT_OK with isSuccess=true and closes the screen.
     */
    private fun updateData(req: AccountDetailsUpdate) {
        val requestData = HashMap<String, String>()
        if (!req.userName.equals("NA", true)) {
            HelperMethods.setPersonUserName(req.userName)
        }
        if (!req.name.equals("NA", true)) {
            requestData["USERNAME"] = req.name
            HelperMethods.set_user_name(req.name)
        }
        if (!req.cityName.equals("NA", true)) {
            requestData["CITY"] = req.cityName
            HelperMethods.set_user_city_id(req.cityId)
            HelperMethods.set_user_city_name(req.cityName)
        }

        if (!req.email.equals("NA", true)) {
            requestData["EMAIL"] = req.email
            HelperMethods.set_user_email(req.email)
        }
        if (!req.dob.equals("NA", true)) {
            // Stores the displayed text from dobEt, such as the ordinal form built in onDateSet,
            // not the yyyy-MM-dd value that was sent.
            HelperMethods.set_user_dob(dobEt.text.toString())
        }
        if (!req.image.equals("NA", true)) {
        }
        requestData["LANGUAGE"] = HelperMethods.getAppLanguage()
        requestData["DEVICE"] = HelperMethods.getDeviceName()
        if (!requestData.isEmpty()){

        }
        val intent = Intent()
        intent.putExtra("isSuccess", true)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    private fun showDatePicker(){
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val month = c.get(Calendar.MONTH)
        // The picker opens on today's date. The max date is one second before now, so no future
        // date can be chosen.
        val datePickDialog = DatePickerDialog(this, this, year, month, day)
        val datePicker = datePickDialog.datePicker
        datePicker.maxDate = System.currentTimeMillis() - 1000
        datePickDialog.show()
    }

    /**
     * Builds two forms of the date. Example: year 1995, month 2 (zero-based, March), day 7 gives
     * month 3, so requestObject.dob = "1995-03-07". The display text is getOrdinal(7), a space,
     * then "03 1995" parsed as "MM yyyy" and formatted as "MMM, yyyy" (for example "Mar, 1995" in
     * an English locale).
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        var month = month
        var day = "" + day
        month = month + 1
        var paddedMonth = ""
        paddedMonth = if (month < 10) {
            "0$month"
        } else {
            "" + month
        }

        if (day.toInt() < 10) {
            day = "0$day"
        }
        val birthDate: String = year.toString() + "-" + paddedMonth + "-" + day
        requestObject.dob = birthDate
        val inputFormat: DateFormat = SimpleDateFormat("MM yyyy")
        val outputFormat: DateFormat = SimpleDateFormat("MMM, yyyy")
        val finalString = StringBuilder()
        try {
            val date: Date = inputFormat.parse("$paddedMonth $year")
            val ordinalDay: String = HelperMethods.getOrdinal(day.toInt())
            val monthAndYear: String = outputFormat.format(date)
            finalString.append(ordinalDay).append(" ").append(monthAndYear)
        }catch (e: Exception){

        }
        // If parsing threw, finalString is empty, so the field is cleared while requestObject.dob
        // still holds the new date.
        dobEt?.setText(finalString)
        manageSaveBtn()
    }

    override fun onBackPressed() {
        // A visible save button is the only sign of unsaved changes here.
        if (saveBtnNew.visibility == View.VISIBLE) {
            AlertDialog.Builder(context)
                .setTitle("Are you Sure ?")
                .setMessage("There are unsaved changes, you will loose them if you go back")
                .setPositiveButton("Save") { dialog, _ ->
                    updateDetails(requestObject)
                    dialog.dismiss()
                }
                .setNegativeButton("Go Back") { _, _ ->
                    finish()
                }
                .show()
        }
        else super.onBackPressed()
    }
}
