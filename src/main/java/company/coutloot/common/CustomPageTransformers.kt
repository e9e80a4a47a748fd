/*
 * Groups page transformers for ViewPager. The one here shifts registered child views sideways in
 * proportion to the page's offset, reading its list of views on every scroll frame.
 */
package company.coutloot.common

import android.view.View
import androidx.viewpager.widget.ViewPager

object CustomPageTransformers {

    /**
     * Moves chosen views of each page at their own speed while the page slides, so they seem to
     * lie at different depths. An effect of 0.3 holds the view back by 30% of the page's travel.
     */
    class ParallaxPageTransformer : ViewPager.PageTransformer {

        private val views = ArrayList<ParallaxTransformInformation>()

        /**
         * Returns the transformer itself so several views can be registered in one chained
         * expression.
         */
        fun addViewToParallax(info: ParallaxTransformInformation): ParallaxPageTransformer {
            views.add(info)
            return this
        }

        override fun transformPage(page: View, position: Float) {
            // Pages further than one screen away are off screen and keep their views in place.
            if (position <= -1f || position >= 1f) return
            for (info in views) {
                val view = page.findViewById<View>(info.resource) ?: continue
                // Position is positive for a page to the right of centre: with the page halfway in
                // from the right (0.5), a width of 1000 px and an enter effect of 0.3, the view
                // shifts 150 px further right than its page, so it lags behind.
                val effect = if (position > 0) info.parallaxEnterEffect else info.parallaxExitEffect
                view.translationX = position * page.width * effect
            }
        }

        class ParallaxTransformInformation(
            val resource: Int,
            val parallaxEnterEffect: Float,
            val parallaxExitEffect: Float
        )
    }
}
