/*
 * Maps numeric reference codes onto a fixed set of status types and gives each type a drawable
 * resource id. get turns a possibly null code into an entry, and getDrawableResource then turns
 * that entry into its drawable.
 */
package app.models

import sk.welriro.R

enum class StatusType(val ref: Int) {
    ZJAZDOVKA(1),
    TRAVERZ(2),
    VLEK(4),
    SEDACKOVA_LANOVKA(5),
    KABINOVA_LANOVKA(6),
    VISUTA_LANOVA_DRAHA(7),
    POZEMNA_LANOVA_DRAHA(8),
    PASOVY_PREPRAVNIK(9),
    ZJAZDOVKA_2(21),
    TWINLINER(10),
    UNKNOWN(1000);

    companion object {
        fun get(ref: Int?): StatusType {
            // A null code, or one that no entry carries such as 3, falls back to UNKNOWN (1000).
            return values().firstOrNull { ref != null && it.ref == ref } ?: UNKNOWN
        }

        fun getDrawableResource(statusType: StatusType): Int {
            return when (statusType) {
                ZJAZDOVKA -> R.drawable.ic_slope
                ZJAZDOVKA_2 -> R.drawable.ic_slope
                TRAVERZ -> R.drawable.ic_slope
                SEDACKOVA_LANOVKA -> R.drawable.ic_lift
                KABINOVA_LANOVKA -> R.drawable.ic_skilift
                VISUTA_LANOVA_DRAHA -> R.drawable.ic_skilift
                TWINLINER -> R.drawable.ic_skilift
                VLEK -> R.drawable.ic_chairlift
                PASOVY_PREPRAVNIK -> R.drawable.ic_chairlift
                POZEMNA_LANOVA_DRAHA -> R.drawable.ic_overland_cableway
                UNKNOWN -> R.drawable.ic_unknown
            }
        }
    }
}
