/*
 * Declares the sell view, which its presenter calls once a category's template arrives.
 */
package company.coutloot.newSell

import company.coutloot.common.BaseView

interface SellContract {

    interface View : BaseView {
        /**
         * The category's attribute template as the server sent it (JSON text).
         */
        fun onTemplateReceived(templateJson: String)
    }
}
