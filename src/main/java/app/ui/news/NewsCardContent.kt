// helpersHashCode and reset() are library-internal members of the ConstraintLayout scope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.ui.compose.WelriroTypography
import sk.welriro.R
import java.util.Date

/**
 * Lays out one news card inside a caller-supplied ConstraintLayout scope: an image pinned
 * top-start, a dot box pinned top-end, and between them a packed vertical chain of title,
 * description, a label-and-date row and an optional call-to-action. Each invocation reads the
 * scope's helper hash, resets the scope, creates fresh refs, barriers and the chain, then composes
 * every child constrained to them. Title, description, date and call-to-action appear only when
 * their value is non-null or the flag is set. After composing, a changed helper hash triggers
 * onHelpersChanged.
 */
class NewsCardContent(
  private val scope: ConstraintLayoutScope,
  private val onHelpersChanged: () -> Unit,
  private val imageUrl: String,
  private val placeholderResource: Int,
  private val notificationTitle: String?,
  private val notificationDescription: String?,
  private val isDetailAvailable: Boolean,
  private val additionalLabel: @Composable () -> Unit,
  private val notificationDate: Date?,
  private val hasBeenViewed: Boolean
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Remember the helper state so a change in barriers or chains can be reported afterwards.
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
      // All six refs are created on every pass, even when the title, description or call-to-action
      // is not composed.
      val (imageRef, titleRef, descriptionRef, rowRef, dotRef, ctaRef) = createRefs()
      // The text column sits between the image and the unread dot.
      val displayContentEndBarrier = createEndBarrier(imageRef)
      // Each padding comes before constrainAs, so it belongs to the constrained child: the image's
      // 12dp end gap and the dot's 12dp start gap sit inside these barriers.
      val fullWidthStartBarrier = createStartBarrier(dotRef)

      // Packed keeps the four items together as one block, and the constraints below centre that
      // block vertically within the parent.
      val verticalChain = createVerticalChain(
        titleRef, descriptionRef, rowRef, ctaRef,
        chainStyle = ChainStyle.Packed
      )
      constrain(verticalChain) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
      }

      // Only the image and the dot box are pinned to the parent's top; the text items take their
      // vertical position from the chain.
      EventImage(
        Modifier
          .padding(end = 12.dp)
          .constrainAs(imageRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
          },
        imageUrl,
        placeholderResource
      )
      notificationTitle?.let {
        Text(
          modifier = Modifier.constrainAs(titleRef) {
            start.linkTo(displayContentEndBarrier)
            end.linkTo(fullWidthStartBarrier)
            // fillToConstraints stretches the width from one barrier to the other, so long text
            // wraps within the column instead of running under the dot.
            width = Dimension.fillToConstraints
          },
          text = notificationTitle,
          style = TextStyle(
            color = Color(0xFF393562),
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.poppins_bold)),
            lineHeight = 20.sp
          )
        )
      }
      // Limited to two lines, with an ellipsis when the text is longer.
      notificationDescription?.let {
        Text(
          modifier = Modifier
            .padding(top = 4.dp)
            .constrainAs(descriptionRef) {
              start.linkTo(displayContentEndBarrier)
              end.linkTo(fullWidthStartBarrier)
              width = Dimension.fillToConstraints
            },
          text = notificationDescription,
          style = WelriroTypography.bodyMedium,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2
        )
      }
      // The caller's label comes first, then the date when one is given, with 8dp between them.
      Row(
        modifier = Modifier
          .padding(top = 7.dp)
          .constrainAs(rowRef) {
            start.linkTo(displayContentEndBarrier)
            end.linkTo(fullWidthStartBarrier)
            width = Dimension.fillToConstraints
          },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
      ) {
        additionalLabel()
        notificationDate?.let { date -> TimeLabel(date) }
      }
      // Without detail, ctaRef stays in the chain but no composable is bound to it.
      if (isDetailAvailable) {
        CallToActionLabel(
          modifier = Modifier.constrainAs(ctaRef) {
            start.linkTo(displayContentEndBarrier)
            end.linkTo(fullWidthStartBarrier)
            width = Dimension.fillToConstraints
          }
        )
      }
      // This box is composed even for viewed items, so the barrier always has a position; with no
      // circle inside, the box is only its 12dp padding wide.
      Box(
        modifier = Modifier
          .padding(start = 12.dp)
          .constrainAs(dotRef) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
          }
      ) {
        if (!hasBeenViewed) {
          Box(
            modifier = Modifier
              .size(10.dp)
              .clip(CircleShape)
              .background(colorResource(R.color.blue_pale))
          )
        }
      }
    }
    // The callback fires only when this pass changed the helpers, not on every recomposition.
    if (scope.helpersHashCode != helpersHashCode) onHelpersChanged()
  }
}
