/*
 * Holds five integer flags, and unlike the other classes here it isn't Serializable.
 */
package company.coutloot.webapi.response.home

data class Flags(
    val callPopUpApi: Int,
    val callCountApi: Int,
    val isUserBlocked: Int,
    val isAutoLogOut: Int,
    val crossBorder: Int
)
