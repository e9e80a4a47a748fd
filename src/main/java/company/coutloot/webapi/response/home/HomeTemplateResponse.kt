/*
 * Response listing home templates, which start empty, plus a language-popup flag that defaults to
 * 0.
 */
package company.coutloot.webapi.response.home

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

class HomeTemplateResponse : CommonResponse() {

    val data: ArrayList<HomeTemplateData> = ArrayList()
    val showLanguagePopup: Int = 0

}
