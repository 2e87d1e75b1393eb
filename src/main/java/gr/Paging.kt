package gr

import androidx.compose.runtime.Stable

/**
 * Pairs the loaded data with the state of the page after it.
 */
@Stable
data class Paging<A>(
        val data: A,
        val next: NextPage
)
