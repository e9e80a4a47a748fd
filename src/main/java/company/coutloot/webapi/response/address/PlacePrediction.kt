/*
 * Wraps a nullable list of PredictionsItem, whose entries may be null, plus status.
 */
package company.coutloot.webapi.response.address

data class PlacePrediction(

	val predictions: List<PredictionsItem?>? = null,
	val status: String? = null
)
