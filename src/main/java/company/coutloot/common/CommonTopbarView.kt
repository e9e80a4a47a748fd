/*
 * Wires the shared top bar inside an activity's layout. It finds the back button and title views
 * by id, sets the title text, optionally tints the back icon, and makes back finish the activity
 * or call a caller-supplied listener. A setup overload must run before changeToolBarTitle, which
 * updates whichever title view ended up visible.
 */
package company.coutloot.common

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show

class CommonTopbarView {
    private var commonBack: ImageView?=null
    private var commonTitle: TextView?=null
    private lateinit var centerCommonTitle: TextView

    /**
     * Main overload; every other setup overload delegates here.
     */
    fun setup(
        activity: BaseActivity,
        title: String,
        centerText: Boolean? = null,
        tintColorID: Int? = null
    ) {
        commonBack = activity.findViewById<ImageView>(R.id.commonBack)
        commonTitle = activity.findViewById<TextView>(R.id.commonTitle)

        commonBack?.apply {
            setSafeOnClickListener {
                activity.finish()
            }
        }
        // Only an explicit true centres the title; null and false both use the left-aligned title.
        // centerCommonTitle is assigned only in this branch.
        if (centerText != null && centerText){
            centerCommonTitle = activity.findViewById<TextView>(R.id.centerCommonTitle)
            commonTitle?.gone()
            centerCommonTitle.show()
            centerCommonTitle.text = title
        }else{
            commonTitle?.text = title
        }
        // -1 is treated like null: the back icon keeps its own colour.
        if (tintColorID!=null && tintColorID!=-1){
            commonBack?.setColorFilter( ContextCompat.getColor(activity, tintColorID), PorterDuff.Mode.SRC_IN)
        }
    }

    fun setup(
        activity: BaseActivity
    ) {
        setup(activity, "", null, null)
    }

    fun changeToolBarTitle(newTitle: String) {
       // If neither title is visible and the centred one was never looked up, the call does
       // nothing.
       if (commonTitle?.visibility == View.VISIBLE){
           commonTitle?.text = newTitle
       }else{
           if (::centerCommonTitle.isInitialized) {
               centerCommonTitle.text = newTitle
           }
       }
    }

    fun setup(
        activity: BaseActivity,
        title: String
    ) {
        setup(activity, title, null, null)
    }

    fun setup(
        activity: BaseActivity,
        title: String,
        listener: OnBackPress,
        centerText: Boolean?=null
    ) {
        // The base setup first installs the finish-activity click handler. The listener below is
        // then set after it, making it the last click listener set on the back button.
        setup(activity, title, centerText)
        commonBack?.apply {
            setSafeOnClickListener {
                listener.onBack()
            }
        }
    }

    interface OnBackPress {
        fun onBack()
    }

}
