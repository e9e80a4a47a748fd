/*
 * Provides the fragment's arguments Bundle on demand, failing with IllegalStateException naming
 * the fragment when none were set.
 */
package company.coutloot.sell_revamp.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
        private val fragment: Fragment
) : () -> Bundle {

    override operator fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
