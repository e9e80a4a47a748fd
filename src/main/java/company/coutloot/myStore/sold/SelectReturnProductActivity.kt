/*
 * Lists the returnable products passed in the "DATA" parcelable array list extra, using
 * SelectReturnProductAdapter, after setting up the gradient status bar and the top bar.
 */
package company.coutloot.myStore.sold

import android.os.Bundle

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.webapi.response.sold.pojos.ReturnData
import kotlinx.android.synthetic.main.activity_select_return_product.*

class SelectReturnProductActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_return_product)
        setGradientStatusBar(this, true)
        CommonTopbarView().setup(this, "Select Product")
        // The !! makes onCreate throw if the extra is absent.
        val data = intent.getParcelableArrayListExtra<ReturnData>("DATA")!!
        productListRecyclerView.adapter = SelectReturnProductAdapter(context,data)
    }
}
