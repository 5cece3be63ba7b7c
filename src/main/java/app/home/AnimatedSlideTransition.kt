/*
 * Supplies the enter and exit transition for integer-keyed animated content: a 560 ms horizontal
 * slide in paired with a 300 ms horizontal slide out.
 */
package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

object AnimatedSlideTransition : (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    /**
     * IntValueLambda uses the full width as the start offset and NegateIntLambda negates it for
     * the end offset. With a 1080 px width, the page enters from +1080 and leaves towards -1080.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
        // Slide in from the right, slide out to the left
        return slideInHorizontally(tween(560), IntValueLambda) togetherWith
            slideOutHorizontally(tween(300), NegateIntLambda)
    }
}
