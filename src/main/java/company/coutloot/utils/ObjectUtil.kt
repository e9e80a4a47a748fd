/*
 * Gives Java callers a static null test through @JvmStatic.
 */
package company.coutloot.utils

object ObjectUtil {

    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null
}
