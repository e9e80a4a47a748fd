/*
 * Plants the log-dropping ReleaseTree only when no tree is planted yet, so repeated calls add
 * nothing.
 */
package company.coutloot.utils

import timber.log.Timber

class TimberLogImplementation {
    companion object {
        fun initLogging() {
            if (Timber.treeCount() == 0) {
                Timber.plant(ReleaseTree())
            }
        }
    }
}
