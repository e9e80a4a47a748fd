/*
 * Lists the three states a Response can carry.
 */
package company.coutloot.network

enum class ResponseStatus {
    SUCCESS,
    ERROR,
    LOADING
}
