/*
 * Timber tree whose log body is empty, so every message is dropped.
 */
package company.coutloot.utils

import timber.log.Timber

class ReleaseTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
