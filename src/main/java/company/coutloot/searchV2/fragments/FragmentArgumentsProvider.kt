/*
 * When invoked, returns the fragment's arguments Bundle, or throws IllegalStateException naming
 * the fragment if none were set.
 */
package company.coutloot.searchV2.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
