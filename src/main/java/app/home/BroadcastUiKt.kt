/*
 * Renders a floating broadcast banner and animates through a list of them. BroadcastItem turns one
 * HomeBroadcast into a dark gradient strip of styled text, with a round avatar overlapping its
 * left end and, for some types, an icon overlapping its right end. The numeric type code picks
 * both the sentence and the icon. CountBadge reads BroadcastViewModel's count as an index into its
 * broadcasts list and slides in one item per change, showing nothing while the index is out of
 * range.
 */
package app.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.zentanex.social.bean.HomeBroadcast
import com.zentanex.social.youpu.R

import image.NetImage

import imageutil.ImageUrl

import theme.AppColors
import theme.AppTextStyles

@Composable
fun BroadcastItem(broadcast : HomeBroadcast) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The inner Box takes the width of its widest child, so the strip is as wide as its text
        // plus paddings. A type that is missing or not numeric becomes 0 and reaches the else
        // branches, giving an empty strip with only the avatar.
        Box(
            modifier = Modifier
                .padding(start = 12.dp)
                .width(IntrinsicSize.Max)
        ) {
            // 1: gift, 2 and 3: recharge, 4: host online, 5: SVIP online
            val type = broadcast.type.toIntOrNull() ?: 0
            // The outer padding keeps the gradient 21dp in from each edge, so the 42dp avatar at
            // BottomStart covers its first 21dp. The inner padding starts the text at 21+29=50dp,
            // past the avatar's 42dp edge, and ends it 21+40=61dp from the end, clear of the 47dp
            // icon. The gradient fades from mostly opaque black to transparent.
            Row (
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 21.dp, end = 21.dp)
                    .height(32.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(Color(0xCC000000), Color(0x00000000))
                        )
                    )
                    .padding(start = 29.dp, end = 40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Highlighted spans mark the variable parts (names, gift, amount), while the fixed
                // words between them keep the label style's color.
                val text = buildAnnotatedString {
                    when(type) {
                        1 -> {
                            withStyle(SpanStyle(color = AppColors.highlight)) {
                                // Sender and receiver names go through truncate, but the gift name
                                // is appended in full.
                                append(broadcast.sourcename.truncate())
                            }
                            append("送给")
                            withStyle(SpanStyle(color = AppColors.highlight)) {
                                append(broadcast.dstname.truncate())
                            }
                            append("一个")
                            withStyle(SpanStyle(color = AppColors.highlight)) {
                                append(broadcast.giftname)
                            }
                        }
                        2 -> {
                            withStyle(SpanStyle(color = AppColors.highlight)) {
                                append(broadcast.sourcename.truncate())
                            }
                            append("充值了 ")
                            withStyle(SpanStyle(color = AppColors.highlight)) {
                                // num is appended untruncated; type 2 adds a trailing unit word
                                // after it, type 3 ends with the number.
                                append(broadcast.num)
                            }
                            append(" 钻石")
                        }
                        3 -> {
                            withStyle(SpanStyle(color = AppColors.highlight)) {
                                append(broadcast.sourcename.truncate())
                            }
                            append("充值了 ")
                            withStyle(SpanStyle(color = AppColors.highlight)) {
                                append(broadcast.num)
                            }
                        }
                        // Types 4 and 5 put a fixed prefix before the name rather than text
                        // between two names.
                        4 -> {
                            append("主播 ")
                            withStyle(SpanStyle(color = AppColors.highlight)) {
                                append(broadcast.sourcename.truncate())
                            }
                            append(" 上线了")
                        }
                        5 -> {
                            append("超级SVIP ")
                            withStyle(SpanStyle(color = AppColors.highlight)) {
                                append(broadcast.sourcename.truncate())
                            }
                            append(" 上线了")
                        }
                        else -> {}
                    }
                }
                Text(
                    text = text,
                    style = AppTextStyles.label
                )
            }

            // The avatar is declared after the Row, so it is drawn on top of the strip; its URL is
            // requested cropped to the same 42dp it is shown at.
            NetImage(
                ImageUrl.cropDp(broadcast.avatar, 42),
                Modifier
                    .align(Alignment.BottomStart)
                    .size(42.dp),
                22.dp
            )
            // Shared by every icon branch, so each icon sits at the bottom-right corner at 47dp
            // and overlaps the last 26dp of the gradient (47 minus the 21dp end padding).
            val iconModifier = Modifier
                .align(Alignment.BottomEnd)
                .size(47.dp)
            when (type) {
                // Only gift broadcasts load a remote icon, requested at its 47dp display size.
                1 -> NetImage(
                    ImageUrl.cropDp(broadcast.gifturl, 47),
                    iconModifier,
                    placeholder = 0
                )
                2 -> Image(
                    painter = painterResource(id = R.drawable.float_diamonds),
                    null,
                    modifier = iconModifier
                )
                // Types 3 and 5 share one local drawable; type 4 shows no icon.
                3, 5 -> Image(
                    painter = painterResource(id = R.drawable.float_svip),
                    null,
                    modifier = iconModifier
                )
                4 -> {}
                else -> {}
            }
        }
    }
}

/**
 * AnimatedContent keys on count, so each increment slides the new item up from below (offset
 * +height) while the old one leaves upward (offset -height). Because of getOrNull, the starting
 * count of -1 and a final count equal to the list size render nothing.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CountBadge(
    viewModel : BroadcastViewModel
) {
    AnimatedContent(viewModel.count,
        transitionSpec = { slideInVertically { it } with slideOutVertically { -it } }
    ) { index ->
        viewModel.broadcasts.getOrNull(index)?.let { BroadcastItem(it) }
    }
}

/**
 * Null gives "". A string longer than limit keeps its first limit characters plus "...", so a
 * 12-character name becomes 10 characters followed by "...", and one of exactly 10 is returned
 * unchanged.
 */
fun String?.truncate(limit : Int = 10) : String = (if ((this?.length ?: 0) > limit)(this?.take(limit)+"...")else this) ?: ""
