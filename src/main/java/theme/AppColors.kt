package theme

import androidx.compose.ui.graphics.Color

object AppColors {
    /** Names and amounts inside the home broadcasts. */
    val highlight = Color(0xFFFFE37A)
}
