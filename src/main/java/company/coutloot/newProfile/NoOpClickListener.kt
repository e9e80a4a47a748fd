package company.coutloot.newProfile

import android.view.View

/** Click handler that does nothing. */
internal val emptyClickListener = (object : (View) -> Unit {
    // Used where a view needs a listener but a tap should have no effect.
    override fun invoke(view: View) {
        // Intentionally empty.
    }
})
