package app.ui.home.resort

/**
 * Closed set of two singleton cases naming a dialog kind.
 */
sealed class DialogType {
  internal object FILTER : DialogType()

  internal object SEARCH : DialogType()
}
