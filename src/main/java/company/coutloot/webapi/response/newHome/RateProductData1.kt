/*
 * A one-button prompt of display texts around one product's Data, including its seller.
 */
package company.coutloot.webapi.response.newHome

data class RateProductData1(
    private var buttonText: String,
    private var data: Data,
    private var displayImage: String,
    private var displayText: String,
    private var displayTitle: String
)
