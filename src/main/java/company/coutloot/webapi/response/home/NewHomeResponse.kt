/*
 * Home-screen response adding template data, flags and location to the CommonResponse fields.
 */
package company.coutloot.webapi.response.home

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class NewHomeResponse(
    val templateData: TemplateData,
    val flags: Flags,
    val locationData: LocationData
) : CommonResponse()
