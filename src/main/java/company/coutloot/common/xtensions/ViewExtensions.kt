/*
 * Kotlin extensions for everyday view work: visibility toggles, click handling through
 * SafeClickListener, a shrink-and-restore press animation, hex colour strings, strike-through
 * text, image loading with Fresco or Glide, and saving a stream to a file. Nullable receivers are
 * guarded with ?., so a missing view is skipped without error. The press animations chain two
 * ScaleAnimations: the first shrinks the view to 80% around its centre, and its end callback
 * starts the reverse, so a caller's listener fires only once the view is back at full size.
 */
package company.coutloot.common.xtensions

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

import company.coutloot.R
import company.coutloot.Feed.adapter.CircleProgressBarDrawable
import company.coutloot.common.AnimUtils
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SafeClickListener

import java.io.File
import java.io.InputStream

fun View?.show(){
    this?.visibility = View.VISIBLE
}
fun View?.gone(){
    this?.visibility = View.GONE
}
fun View?.invisible(){
    this?.visibility = View.INVISIBLE
}
/**
 * When the static type is ViewGroup?, Kotlin picks these overloads over the View ones; they behave
 * the same.
 */
fun ViewGroup?.show(){
    this?.visibility = View.VISIBLE
}
fun ViewGroup?.gone(){
    this?.visibility = View.GONE
}

/**
 * Every click first goes through SafeClickListener, and onSafeClick runs only when that wrapper
 * calls it.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener {
        onSafeClick(it)
    })
}

/**
 * Pivots of 0.5f relative to self keep the scaling centred, and fillAfter holds the 80% size until
 * the reverse starts, so the view does not jump back in between; the whole press takes 140 ms, 70
 * ms each way.
 */
fun View?.panWithCallback(animationListener: AnimationListener) {
    val pan = ScaleAnimation(
            1f, 0.80f, 1f, 0.80f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
    )
    pan.fillAfter = true
    pan.duration = 70L
    pan.setAnimationListener(object : AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            val reverse = ScaleAnimation(
                    0.80f, 1f, 0.80f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            )
            reverse.fillAfter = true
            reverse.duration = 70L
            // The caller's listener is attached only to the reverse, so its onAnimationEnd means
            // the view is back at scale 1.
            reverse.setAnimationListener(animationListener)
            // this@panWithCallback names the extension receiver, because a plain this here would
            // be the anonymous listener.
            this@panWithCallback?.startAnimation(reverse)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    this?.startAnimation(pan)
}

/**
 * The press effect of panWithCallback, then onEnd once the view is back to full size.
 */
fun View?.panWithCallback(onEnd: () -> Unit) {
    // Adapts the lambda to a listener, so onEnd runs after the full 140 ms press-and-restore.
    panWithCallback(object : AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) = onEnd()
        override fun onAnimationRepeat(animation: Animation) {}
    })
}

/**
 * Same shrink-and-restore as panWithCallback, but 100 ms each way and with no completion callback,
 * for visual feedback only.
 */
fun  View?.pan() {
        val pan = ScaleAnimation(1f, 0.80f, 1f, 0.80f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f).apply {
            fillAfter = true
            duration = 100
        }

        pan.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(arg0: Animation) {}
            override fun onAnimationEnd(arg0: Animation) {
                //As start animation is ended, start a reverse scale animation(from previous state) now.

                val reverse = ScaleAnimation(0.80f, 1f, 0.80f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    fillAfter = true
                    duration = 100
                }

                this@pan?.startAnimation(reverse)
            }

            override fun onAnimationRepeat(arg0: Animation) {}
        })

        this?.startAnimation(pan)
    }

/**
 * The colour is applied only for a non-empty string starting with '#', such as "#FF0000"; any
 * other string leaves the current colour unchanged. This String overload sits beside the platform
 * Int setTextColor and is chosen by argument type.
 */
fun TextView.setTextColor(stringTextColor: String) {
    if (stringTextColor.isNotEmpty() && stringTextColor.startsWith("#")) {
        this.setTextColor(Color.parseColor(stringTextColor))
    }
}

fun View.setBackgroundColor(stringTextColor: String) {
    if (stringTextColor.isNotEmpty() && stringTextColor.startsWith("#")) {
        this.setBackgroundColor(Color.parseColor(stringTextColor))
    }
}

/**
 * SRC_IN keeps the drawable's shape and paints its visible pixels in the given colour.
 */
fun ImageView.setSvgColor(stringTextColor: String) {
    setColorFilter(Color.parseColor(stringTextColor), PorterDuff.Mode.SRC_IN)
}

/**
 * ViewGroup variant of panWithCallback, with 100 ms per direction instead of 70 ms.
 */
fun ViewGroup?.panWithCallback(animationListener: AnimationListener) {
    val pan = ScaleAnimation(
            1f, 0.80f, 1f, 0.80f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
    )
    pan.fillAfter = true
    pan.duration = 100L
    pan.setAnimationListener(object : AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            val reverse = ScaleAnimation(
                    0.80f, 1f, 0.80f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            )
            reverse.fillAfter = true
            reverse.duration = 100L
            reverse.setAnimationListener(animationListener)
            this@panWithCallback?.startAnimation(reverse)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    this?.startAnimation(pan)
}

/**
 * Only the strike-through bit changes: 'or' sets it and 'and' with its inverse clears it, leaving
 * every other paint flag as it was.
 */
inline fun TextView.showStrikeThrough(doesIt: Boolean) {
        paintFlags = if (doesIt) {
            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
}

/**
 * The current controller is passed as the old one so Fresco can reuse it, and a circular progress
 * drawable shows while the image loads.
 */
fun SimpleDraweeView?.loadImage(imageUrl: String, tapToRetry: Boolean = false, placeholder : Boolean = false) {
    val controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse(HelperMethods.safeText((imageUrl), "NA")))
            .setOldController(this?.controller)
            .setTapToRetryEnabled(tapToRetry)
            .setAutoPlayAnimations(true)
            .build()
    if(placeholder) {
        this?.hierarchy?.setPlaceholderImage(HelperMethods.getRandomDrawableColor())
    }
    this?.hierarchy?.setProgressBarImage(CircleProgressBarDrawable())
    // The hierarchy is set up before the controller is assigned.
    this?.controller = controller
}

/**
 * The default placeholder is built from this?.context when the call is made, even if the receiver
 * turns out to be null. AUTOMATIC lets Glide choose which forms of the image to keep in its disk
 * cache.
 */
fun ImageView?.loadImage(imageUrl: String,  placeholder: Drawable = HelperMethods.getGreyDrawable(this?.context)) {
    this?.let {
        Glide.with(it)
                .load(HelperMethods.safeText(imageUrl, "NA"))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeholder)
                .into(it)
    }
}

/**
 * Uses a touch listener instead of a click listener. ACTION_DOWN calls AnimUtils.touchStart and
 * ACTION_UP passes onClickListener to AnimUtils.touchEnd. Both return true to consume the event,
 * while other actions such as MOVE or CANCEL return false.
 */
fun onclickPanOnTouch(view: View? , onClickListener: View.OnClickListener){
    view?.setOnTouchListener { v, event ->
        when(event.actionMasked){
            MotionEvent.ACTION_DOWN -> {
                AnimUtils.touchStart(view)
                true
            }
            MotionEvent.ACTION_UP -> {
                AnimUtils.touchEnd(view , onClickListener)
                true
            }
            else -> {
                return@setOnTouchListener false
            }
        }
    }
}

/**
 * Does nothing on a null RecyclerView; otherwise the animation resource and the view's own context
 * go to HelperMethods.setRecyclerAnim.
 */
fun RecyclerView?.setLayAnimation(resourceId: Int = R.anim.layout_animation_falldown){
    this?.let {
        HelperMethods.setRecyclerAnim(it, it.context, resourceId)
    }
}

/**
 * The outer use closes this stream and the inner one closes the output stream. File.outputStream
 * overwrites any existing file named fileName in filePath, I/O exceptions reach the caller, and
 * the written File is returned.
 */
fun InputStream.saveToFile(filePath: String, fileName: String) = use {
    val file = File(filePath, fileName)
    file.outputStream().use { outputStream -> this.copyTo(outputStream) }
    close()
    file
}
