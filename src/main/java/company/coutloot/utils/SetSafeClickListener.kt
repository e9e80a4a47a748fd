/*
 * Adapts SafeClickListener, which takes a function, to an abstract class, so subclasses implement
 * onSingleClick and receive only the clicks it passes on.
 */
package company.coutloot.utils

import android.view.View

/**
 * Listener for Java and anonymous-object callers: repeated taps are filtered by
 * [SafeClickListener] and the accepted ones reach [onSingleClick].
 */
abstract class SetSafeClickListener : View.OnClickListener {

    private val safeClickListener = SafeClickListener { onSingleClick(it) }

    /**
     * Subclasses override onSingleClick, not onClick, so every click keeps going through the
     * filter.
     */
    override fun onClick(v: View) = safeClickListener.onClick(v)

    abstract fun onSingleClick(v: View)
}
