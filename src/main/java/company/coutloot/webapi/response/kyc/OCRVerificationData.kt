/*
 * Response wrapping one KycData record with its message, error code and success value.
 */
package company.coutloot.webapi.response.kyc

data class OCRVerificationData(
    val kycData: KycData,
    val message: String,
    val errorCode: String,
    val success: Int
)
