/*
 * Lets the user pick English, Hindi or Gujarati as the app language and apply it. At start the
 * saved language code is read and its row is ticked. Each row tap stores a new code in
 * selectLanguage and moves the tick to that row. Save passes the held code to
 * HelperMethods.setAppLanguage and then calls HelperMethods.closeEverythingOpenHome.
 */
package company.coutloot.newProfile

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPreferences

class ChangeAppLanguageActivity : BaseActivity()
{
    /**
     * Holds "en", "hi" or "gu" after a row tap; until then it holds whatever
     * SharedPreferences.getLanguage returned.
     */
    private var selectLanguage = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_app_language)
        // Hiding all three ticks first leaves exactly one tick visible after the when block below.
        setDefault()
        selectLanguage = SharedPreferences.getLanguage(this)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        when(selectLanguage){
            "hi" -> {
                findViewById<ImageView>(R.id.hindiSelected).show()
            }
            "gu" -> {
                findViewById<ImageView>(R.id.gujratiSelected).show()
            }
            else -> {
                findViewById<ImageView>(R.id.englishSelected).show()
            }
        }

         findViewById<LinearLayout>(R.id.englishLayout).setOnClickListener {
            selectLanguage = "en"
            // setDefault clears the previous tick, so only the tapped row stays marked.
            setDefault()
            findViewById<ImageView>(R.id.englishSelected).show()
        }

        findViewById<LinearLayout>(R.id.hindiLayout).setOnClickListener {
            selectLanguage = "hi"
            setDefault()
            findViewById<ImageView>(R.id.hindiSelected).show()
        }

        findViewById<LinearLayout>(R.id.gujratiLayout).setOnClickListener {
            selectLanguage = "gu"
            setDefault()
            findViewById<ImageView>(R.id.gujratiSelected).show()
        }

        findViewById<TextView>(R.id.saveBtn).setOnClickListener {
            // Save does nothing while selectLanguage holds no code.
            if(selectLanguage.isNotEmpty()){
                HelperMethods.setAppLanguage(selectLanguage)
                HelperMethods.closeEverythingOpenHome(this)
            }
        }

    }

    private fun setDefault() {
        findViewById<ImageView>(R.id.englishSelected).gone()
        findViewById<ImageView>(R.id.hindiSelected).gone()
        findViewById<ImageView>(R.id.gujratiSelected).gone()
    }
}
