/*
 * Lays out tags in a Row spaced 6dp apart, passing each string to AppTag with a 32dp size and a
 * 6dp rounded-corner clip.
 */
package app.compose.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import widget.AppTag

@Composable
fun TagList(tags: List<String>?) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // At most four entries are shown.
        tags?.take(4)?.forEach {
            AppTag(
                it,
                Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(6.dp))
            )
        }
    }
}
