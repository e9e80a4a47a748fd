/*
 * A TextureView that can be given an aspect ratio and then changes its measured size to keep that
 * ratio. It keeps one measured side and grows or shrinks the other to match. With no ratio set, it
 * uses the spec sizes as given.
 */
package company.coutloot.views

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import kotlin.math.roundToInt

class AutoFitViewFinder @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : TextureView(context,attrs,defStyleAttr) {

    /**
     * The value 0 means no ratio has been set, and onMeasure then keeps the spec sizes.
     */
    private var aspectRatio = 0f

    fun setAspectRatio(width:Int,height:Int){
        if( height > 0){
            aspectRatio = width.toFloat() / height.toFloat()
            requestLayout()
        }else{
            aspectRatio = width.toFloat() / height.toFloat()
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        if(aspectRatio == 0f) {
            setMeasuredDimension(width,height)
        }
        else{
            val newWidth : Int
            val newHeight : Int

            // The ratio is flipped for a portrait spec. With a ratio of 4/3 and a 1080x1920 spec,
            // actualRatio is 0.75.
            val actualRatio = if(width>height)aspectRatio else 1/aspectRatio

            // In the example, 1080 < 1920 × 0.75 = 1440, so the height stays 1920 and the width
            // becomes 1440, which is wider than the spec.
            if(width<height*actualRatio){
                newHeight = height
                newWidth = (height*actualRatio).roundToInt()
            }else {
                newWidth = width
                newHeight = (width / actualRatio).roundToInt()
            }

            setMeasuredDimension(newWidth,newHeight)
        }

    }
}
