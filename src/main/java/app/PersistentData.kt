package app

import app.models.Banner

/**
 * Represents data to persist
 *
 */
data class PersistentData(val appLanguage: String = "",
                          val firstAppStart: Boolean = false,
                          val selectedResort: SelectedResort? = null,
                          val overrideBanner: Map<Int, Banner?> = mapOf(),
                          val showChooseResort: Boolean = true,
                          val showWelcomeText: Boolean = true,
                          val investDialogCloseTime: Long = 0,
                          val selectedTempResort: SelectedResort? = null,
                          val seenNewsIds: Set<String> = setOf())
