package company.coutloot.webapi.request

/**
 * The body of a listing upload; the sell presenter keeps one but fills in nothing yet.
 */
class SellUploadListingRequest
