package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object AppTextStyles {
    /** Small white text on the dark broadcast strip and tags. */
    val label = TextStyle(color = Color.White, fontSize = 12.sp)
}
