/*
 * Callbacks a splash view receives when app-init data loads or its request fails.
 */
package company.coutloot.SplashandIntro.activity

import company.coutloot.common.BaseView
import company.coutloot.webapi.response.appInit.AppInit

interface SplashContract {
    interface View : BaseView {
        fun onAppInitLoaded(appInit: AppInit)

        fun onErrorResponse()
    }
}
