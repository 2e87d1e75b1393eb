/*
 * Gender choices, each pairing a label resource with numeric value 1 or 2.
 */
package app.ui.register

import sk.welriro.R

enum class Gender(val title: Int, val value: Int) {
    Male(R.string.register_gender_mr, 1),
    Female(R.string.register_gender_mrs, 2)
}
