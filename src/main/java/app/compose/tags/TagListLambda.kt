/*
 * Holds a fixed tag list and renders it through TagList when invoked.
 */
package app.compose.tags

import androidx.compose.runtime.Composable

class TagListLambda(
    private val tags: List<String>
) {
    @Composable
    operator fun invoke() {
        TagList(tags)
    }
}
