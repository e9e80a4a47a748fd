/*
 * Request body with address, service type, return status and max return days, defaulting to empty
 * strings and zero.
 */
package company.coutloot.webapi.response.sellRevamp

data class DefaultDataRequest(private var addressId:String="",
                              private var serviceType:String="" ,
                              private var returnStatus:Int=0,
                              private var  maxReturnDays:Int=0)
