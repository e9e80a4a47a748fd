/*
 * Wraps a result with a SUCCESS, ERROR or LOADING status; the three factories fill in the status,
 * and only error sets a message.
 */
package company.coutloot.network

data class Response<T>(val status: ResponseStatus, val response: T?, val message: String?) {
    companion object {
        fun <T> success(response: T?): Response<T> {
            return Response(ResponseStatus.SUCCESS, response, message = null)
        }

        /**
         * The response may still be non-null here, so callers can read data alongside the error
         * message.
         */
        fun <T> error(message: String, response: T?): Response<T> {
            return Response(ResponseStatus.ERROR, response, message)
        }

        fun <T> loading(data: T?): Response<T> {
            return Response(ResponseStatus.LOADING, data, message = null)
        }
    }
}
