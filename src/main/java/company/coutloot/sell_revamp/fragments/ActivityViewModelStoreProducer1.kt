/*
 * Returns the host activity's ViewModelStore, letting ViewModels fetched with it be shared at
 * activity scope.
 */
package company.coutloot.sell_revamp.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer1(
        private val fragment: Fragment
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
