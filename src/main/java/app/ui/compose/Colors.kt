/*
 * Defines the app's Compose color palette as top-level Color constants, each an ARGB hex literal
 * whose top byte is alpha, so 0xFF is opaque. The constants hold no state and are read directly by
 * composables; the theme in Theme.kt maps brand_primary, brand_secondary,
 * color_light_blue_background and red_500 onto Material color roles.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color

val colorAccent = Color(0xFF4D7CFC)
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
val whiteGrey = Color(0xFFFEFFFF)
val blueGrey = Color(0xFFEBF1FD)
val blue_pale = Color(0xFF4D7CFC)
// Color(Long) keeps only the low 32 bits (ARGB) of these wider literals
val blue_pale_80 = Color(0xFFCD4D7CFF)
/**
 * Only 0x4D4D7CFF survives, so alpha is 0x4D = 77 of 255, about 30 percent, over the 0x4D7CFF
 * blue.
 */
val blue_pale_30 = Color(0xFF4D4D7CFF)
/**
 * Low 32 bits 0x1A4D7CFF: alpha 0x1A = 26 of 255, about 10 percent of the same blue.
 */
val blue_pale_10 = Color(0xFF1A4D7CFF)
val greyNotActive = Color(0xFFC6CCE3)
val border_light_gray = Color(0xFFECF1FE)
val border_more_option = Color(0xFFE1EAFF)
val background_empty_placeholder = Color(0xFFF4F6FE)
val background_detail = Color(0xFFF8FAFF)
val colorGreenOpened = Color(0xFF45C697)
val colorRedDark = Color(0xFFCC1F48)
val colorRedButton = Color(0xFFFFE9E9)
val colorRedIndicator = Color(0xFFFF8A8A)
val color_light_blue_background = Color(0xFFECF1FE)
/**
 * Also a wider literal: the low 32 bits 0x668B8BB1 give alpha 0x66 = 102 of 255, 40 percent.
 */
val colorTextGrey_40 = Color(0xFF668B8BB1)
/**
 * Low 32 bits 0xCD8B8BB1: alpha 0xCD = 205 of 255, about 80 percent of the same grey.
 */
val colorTextGrey_80 = Color(0xFFCD8B8BB1)
val colorTextGreyDark = Color(0xFF70709B)
val colorTextBlue = Color(0xFF4D7CFC)
val colorTextWhite = Color(0xFFFBFBFB)
val colorActiveLayer = Color(0xFF4D7CFF)
val avalanch0 = Color(0xFFC4D7E4)
val avalanch1 = Color(0xFFBAD37C)
val avalanch2 = Color(0xFFFFFF00)
val avalanch3 = Color(0xFFFE9800)
val avalanch4 = Color(0xFFFE0000)
val avalanch5 = Color(0xFFFE0000)
val skialp = Color(0xFFCDB8E5)
val newsShowMore = Color(0xFF4D7CFF)
val newsBadge = Color(0xFF4C497D)
val newsStripImportant = Color(0xFFFFC107)
val newsStripEvents = Color(0xFF4D7CFF)
val newsStripStatus = Color(0xFF38365F)
val newsInOrder = Color(0xFF11A683)
val newsOutOfOrder = Color(0xFFE46B62)
/**
 * Low 32 bits 0x66FFFFFF, white at 40 percent alpha.
 */
val white_40 = Color(0xFF66FFFFFF)
val green_500 = Color(0xFF56BF82)
val brand_primary = Color(0xFF393562)
val brand_secondary = Color(0xFF4D7CFC)
val brand_primary_300 = Color(0xFFB1B0CF)
val brand_primary_500 = Color(0xFFB1B0CF)
val brand_primary_200 = Color(0xFFE4E4EB)
val brand_secondary_300 = Color(0xFF93B0FF)
val brand_primary_100 = Color(0xFFF2F4FF)
/**
 * brand_primary at alpha 0x80, half opacity.
 */
val brand_primary_50 = Color(0x80393562)
val text_secondary = Color(0xFF8E8E93)
val red_500 = Color(0xFFF73759)
val red_badge = Color(0xFFF44336)
val bank_365 = Color(0xFF45DBCC)
val background_page_light = Color(0xFFF2F4FF)
/**
 * Low 32 bits 0xB3FFFFFF, white at alpha 179 of 255, about 70 percent.
 */
val white_70 = Color(0xFFB3FFFFFF)
val green_700 = Color(0xFFD5EFDF)
val red_700 = Color(0xFFFFC5C5)
val login_background = Color(0xFF022964)
val disabled_button = Color(0xFFC2C2C2)
val brand_primary_700 = Color(0xFF292949)
val login_ligh_background = Color(0xFFF4F6FC)
val header_separator_color = Color(0xFFE0DEFC)
val credit_header_text = Color(0xFF757398)
val filter_chip_selected = Color(0xFFD1D2E7)
val family_account_tag = Color(0xFF57547D)
val not_active_account_tag = Color(0xFFF44336)
val page_title_header_background = Color(0xFF1E293B)
/**
 * Alpha 0xE5 = 229 of 255, about 90 percent black, so content underneath stays faintly visible.
 */
val transparent_black_overlay_background = Color(0xE5000000)
val gray_outline_card = Color(0xFFD9D9D9)
val dash_indicator_default_color = Color(0xFF757576)
val resortTopBarSelected = Color(0xFF1B1B35)
val resortTopBarUnselected = Color(0xFF393562)
