/*
 * Top-level functions that take the receiver as their first parameter and call the extension of
 * the same name on it, returning whatever that extension returns. Nullable views are passed on
 * unchanged, so null handling is left to the extension.
 */
package company.coutloot.common.xtensions

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation.AnimationListener
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.facebook.drawee.view.SimpleDraweeView
import company.coutloot.utils.HelperMethods
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

// The extension helpers of this package in the form many screens call them: with the view (or
// stream, or flow) as the first argument, e.g. show(view) for view.show().

fun show(view: View?) = view.show()

fun gone(view: View?) = view.gone()

fun pan(view: View?) = view.pan()

fun panWithCallback(view: View?, animationListener: AnimationListener) = view.panWithCallback(animationListener)

fun setTextColor(textView: TextView, stringTextColor: String) = textView.setTextColor(stringTextColor)

/**
 * Both flags default to false when the caller omits them.
 */
fun loadImage(view: SimpleDraweeView?, imageUrl: String, tapToRetry: Boolean = false, placeholder: Boolean = false) =
    view.loadImage(imageUrl, tapToRetry, placeholder)

/**
 * The placeholder default is built anew on every call that omits it. It comes from the view's
 * context, which is null when the view is null.
 */
fun loadImage(view: ImageView?, imageUrl: String, placeholder: Drawable = HelperMethods.getGreyDrawable(view?.context)) =
    view.loadImage(imageUrl, placeholder)

fun saveToFile(stream: InputStream, filePath: String, fileName: String) = stream.saveToFile(filePath, fileName)

fun <T> collectWhenStarted(flow: Flow<T>, lifecycle: Lifecycle, action: suspend (value: T) -> Unit) =
    flow.collectWhenStarted(lifecycle, action)
