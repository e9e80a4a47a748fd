/*
 * Wraps the platform's view animations behind static calls that Java and Kotlin share. Each call
 * builds a fresh animation, starts it on the view and, where asked, reports the end through a
 * listener. Most calls use View.startAnimation, which moves only the drawn image, so a view is
 * back in its real place when the animation stops unless fillAfter holds it. slideUp and slideDown
 * instead change translationY, so the view stays where they leave it. The only shared state is the
 * spinning view, so infiniteRotate and cancelInfiniteRotate work as a pair, and like all view work
 * they belong on the main thread.
 */
package company.coutloot.common

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.BounceInterpolator
import android.view.animation.CycleInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.panWithCallback

/**
 * The app's small view animations, built in code. A null view does nothing.
 */
object AnimUtils {

    /** The view spinning under infiniteRotate, so cancelInfiniteRotate can stop it. */
    private var rotatingView: View? = null

    /** Press effect: shrinks to 80% and back. */
    @JvmStatic
    fun pan(view: View?) {
        view.pan()
    }

    /** Press effect, then the listener's onAnimationEnd once the view is back to full size. */
    @JvmStatic
    fun panWithCallback(view: View?, animationListener: Animation.AnimationListener) {
        view.panWithCallback(animationListener)
    }

    /**
     * Kotlin-friendly overload: the same press effect, with a plain function run at the end
     * instead of a full AnimationListener.
     */
    @JvmStatic
    fun panWithCallback(view: View?, onEnd: () -> Unit) {
        view.panWithCallback(onEnd)
    }

    /** Shakes sideways, to point at a field that needs attention. */
    @JvmStatic
    fun shake(view: View?) {
        // The 12 is in pixels, not dp, so the swing looks smaller on denser screens;
        // CycleInterpolator(5) turns the 500 ms into five back-and-forth swings of 100 ms each, up
        // to 12 px either side, ending where it began.
        val shake = TranslateAnimation(0f, 12f, 0f, 0f)
        shake.duration = 500
        shake.interpolator = CycleInterpolator(5f)
        view?.startAnimation(shake)
    }

    /** The view falls out of its parent; the listener hears when it is gone. */
    @JvmStatic
    fun drop(view: View?, animationListener: Animation.AnimationListener) {
        // An end Y of 1.0 relative to the parent moves the view down by the parent's whole height,
        // enough to leave it; no fillAfter is set, so the view jumps back when the animation ends,
        // and onAnimationEnd is where the listener should hide or remove it.
        val drop = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, 1f
        )
        drop.duration = 400
        drop.interpolator = AccelerateInterpolator()
        drop.setAnimationListener(animationListener)
        view?.startAnimation(drop)
    }

    /** Pops the view in from nothing, overshooting a little. */
    @JvmStatic
    fun pop(view: View?, animationListener: Animation.AnimationListener) {
        // Scales from 0 to full size around the view's centre (pivot 0.5, 0.5 of its own size);
        // OvershootInterpolator passes full size briefly before settling, so the listener fires
        // with the view at its normal size.
        val pop = ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        pop.duration = 400
        pop.interpolator = OvershootInterpolator()
        pop.setAnimationListener(animationListener)
        view?.startAnimation(pop)
    }

    /** A short swell to 130% and back, e.g. for a badge whose count changed. */
    @JvmStatic
    fun scaleUp(view: View?) {
        val scale = ScaleAnimation(
            1f, 1.3f, 1f, 1.3f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 150
        // One repeat in REVERSE plays the swell back down: 150 ms up plus 150 ms down, 300 ms in
        // all, ending at normal size.
        scale.repeatCount = 1
        scale.repeatMode = Animation.REVERSE
        view?.startAnimation(scale)
    }

    /** Grows to 110% and back once. */
    @JvmStatic
    fun zoomInZoomOut(view: View?, animationListener: Animation.AnimationListener) {
        val zoom = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        zoom.duration = 300
        // As in scaleUp, the reversed repeat brings the view back; onAnimationEnd comes only after
        // both halves, about 600 ms after the start.
        zoom.repeatCount = 1
        zoom.repeatMode = Animation.REVERSE
        zoom.setAnimationListener(animationListener)
        view?.startAnimation(zoom)
    }

    /** Drops in from above its place and bounces to rest over the given time. */
    @JvmStatic
    fun bounceAnimation(view: View?, duration: Int) {
        // Starts half the view's own height above its place, e.g. 50 px up for a 100 px view, and
        // ends at its place; the caller's duration is in milliseconds.
        val bounce = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0f
        )
        bounce.duration = duration.toLong()
        bounce.interpolator = BounceInterpolator()
        view?.startAnimation(bounce)
    }

    /** Spins the view until cancelInfiniteRotate; a second call moves the spin to the new view. */
    @JvmStatic
    fun infiniteRotate(view: View?) {
        // Clearing first keeps a single spinner: without it the previous view would go on turning
        // with no reference left to stop it.
        cancelInfiniteRotate()
        val rotate = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 1000
        // INFINITE repeats on a linear curve, so each 1000 ms turn joins the next without slowing
        // near 360°.
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        // Stored even when null, so a later cancel then finds nothing to clear.
        rotatingView = view
        view?.startAnimation(rotate)
    }

    /**
     * Stops whichever view infiniteRotate last started and forgets it; with nothing spinning it
     * does nothing.
     */
    @JvmStatic
    fun cancelInfiniteRotate() {
        rotatingView?.clearAnimation()
        rotatingView = null
    }

    /** Rows fall into place one after another when the list is laid out. */
    @JvmStatic
    fun setRecyclerAnim(recyclerView: RecyclerView?) {
        // Passing true makes the set's interpolator apply to both children, and the 300 ms set on
        // the set covers both the slide from 20% of a row's height above and the fade in.
        val fall = AnimationSet(true)
        fall.addAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.2f, Animation.RELATIVE_TO_SELF, 0f
            )
        )
        fall.addAnimation(AlphaAnimation(0f, 1f))
        fall.duration = 300
        // The 0.15 delay staggers rows by 15% of the 300 ms: row 2 starts 45 ms after row 1, and
        // row 3 starts at 90 ms.
        recyclerView?.layoutAnimation = LayoutAnimationController(fall, 0.15f)
    }

    /** Moves the view back into place from below, e.g. the bottom bar when scrolling stops. */
    @JvmStatic
    fun slideUp(view: View?) {
        // Animates the translationY property itself, so unlike the startAnimation calls the view
        // really stays where it ends; 0 is its laid-out place.
        view?.animate()?.translationY(0f)?.setDuration(200)?.start()
    }

    /** Moves the view down by its own height, out of sight at the bottom of the screen. */
    @JvmStatic
    fun slideDown(view: View?) {
        // Uses the height at call time: a view not yet measured has height 0 and does not move.
        view?.animate()?.translationY(view.height.toFloat())?.setDuration(200)?.start()
    }

    /** Finger down: the view shrinks and stays small until touchEnd. */
    @JvmStatic
    fun touchStart(view: View?) {
        // Pivot at the centre; fillAfter keeps the 80% size after the 100 ms, so the view looks
        // pressed while the finger stays down.
        val press = ScaleAnimation(
            1f, 0.8f, 1f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        press.duration = 100
        press.fillAfter = true
        view?.startAnimation(press)
    }

    /** Finger up: the view grows back, then the click listener runs. */
    @JvmStatic
    fun touchEnd(view: View?, onClickListener: View.OnClickListener) {
        // Starts at 0.8, where touchStart left off, so pairing the two shows no jump; the click
        // runs from onAnimationEnd with the same view, and if the view is null no animation starts
        // and the click never runs.
        val release = ScaleAnimation(
            0.8f, 1f, 0.8f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        release.duration = 100
        release.fillAfter = true
        release.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) = onClickListener.onClick(view)
            override fun onAnimationRepeat(animation: Animation) {}
        })
        view?.startAnimation(release)
    }
}
