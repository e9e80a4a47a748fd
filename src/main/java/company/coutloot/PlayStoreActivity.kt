/*
 * Calls HelperMethodsKotlin.openStoreDirectly with this activity, then finishes inside onCreate,
 * so its own layout is barely shown, if at all.
 */
package company.coutloot

import android.os.Bundle

import company.coutloot.common.BaseActivity
import company.coutloot.utils.HelperMethodsKotlin

class PlayStoreActivity :  BaseActivity()  {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_store)
        HelperMethodsKotlin.openStoreDirectly(this)
        finish()
    }





}
