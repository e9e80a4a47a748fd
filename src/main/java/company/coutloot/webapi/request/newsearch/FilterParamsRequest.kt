/*
 * Holds six search and filter strings as private constructor properties, with no accessors or
 * other members.
 */
package company.coutloot.webapi.request.newsearch

class FilterParamsRequest(private var searchText:String,private var searchType:String,
                          private var filterParam:String,private var filterData:String,
                          private var productType:String,private var extraParam:String)
