/*
 * Holds fixed composable lambdas as singleton values, grouped by screen, each drawing one icon,
 * spacer or hint text with no parameters or state. Because every lambda is a stored property,
 * callers reuse the same instance rather than building a new one. The hint text is hard-coded
 * rather than loaded from resources.
 */
package app.ui.home.resort

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose.HintText
import sk.welriro.R

internal object ComposableSingletons {
  internal object ResortsListScreenKt {
    /**
     * Color.Unspecified turns off tinting, so the filter drawable keeps its own colors.
     */
    internal val `lambda-1`: @Composable() () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_resorts_filter), contentDescription = null,
          tint = Color.Unspecified)
    }

    /**
     * The LazyItemScope receiver lets this be passed as lazy list item content, adding a 16dp
     * vertical gap.
     */
    internal val `lambda-2`: @Composable() LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(16.dp))
    }

    internal val `lambda-3`: @Composable() LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(16.dp))
    }

    /**
     * With no tint argument, Icon uses its default content-color tint, unlike lambda-1.
     */
    internal val `lambda-4`: @Composable() () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_resorts_filter), contentDescription = null,
          modifier = Modifier)
    }
  }

  internal object ResortsSearchDialogKt {
    internal val `lambda-1`: @Composable() () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_circle_backward), contentDescription = null,
          modifier = Modifier)
    }

    internal val `lambda-2`: @Composable() () -> Unit = {
      HintText(text = "Hľadať destináciu")
    }

    internal val `lambda-3`: @Composable() () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null,
          tint = Color.Unspecified)
    }

    internal val `lambda-4`: @Composable() () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null,
          tint = Color.Unspecified)
    }
  }
}
