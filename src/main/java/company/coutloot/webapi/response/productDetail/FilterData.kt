package company.coutloot.webapi.response.productDetail

/**
 * Empty class with no fields or members.
 */
class FilterData
