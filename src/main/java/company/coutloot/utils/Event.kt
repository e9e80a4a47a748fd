package company.coutloot.utils

/**
 * Wraps data whose content should be consumed only once.
 */
open class Event<out T>(private val data: T) {

    private var hasBeenHandled = false


    /**
     * Returns the data on the first call only; every later call returns null, even for different
     * observers.
     */
    fun getContentIfNotHandled(): T? =
        when {
            hasBeenHandled -> null
            else -> {
                hasBeenHandled = true
                data
            }
        }

}
