package ui.home

/**
 * No-op click handler.
 */
internal val bottomNavigationBarEmptyAction: () -> Unit = {}
