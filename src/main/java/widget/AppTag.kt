package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.AppTextStyles

/** One tag: its text on the accent colour, in the size and shape the caller gives. */
@Composable
fun AppTag(tag: String, modifier: Modifier) {
    Box(modifier.background(Color(0xFFEF6582)), contentAlignment = Alignment.Center) {
        Text(tag, style = AppTextStyles.label)
    }
}
