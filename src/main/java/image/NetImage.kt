/*
 * A Composable that hosts an ImageView filled by Glide. The view is created once, centre-cropping.
 * update loads the current url with the placeholder each time it runs.
 */
package image

import android.widget.ImageView
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.zentanex.social.youpu.R

/** A network image (Glide) with rounded corners; [placeholder] 0 shows nothing while loading. */
@Composable
fun NetImage(url: String?, modifier: Modifier, cornerRadius: Dp = 0.dp, placeholder: Int = R.drawable.net_image_placeholder) {
    // Corners are clipped on the Compose side through the modifier, so the ImageView itself only
    // centre-crops.
    AndroidView(
        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier = modifier.clip(RoundedCornerShape(cornerRadius)),
        update = { view -> Glide.with(view).load(url).placeholder(placeholder).into(view) }
    )
}
