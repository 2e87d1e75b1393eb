/*
 * Three difficulty levels, with ordinals from 0 for Easy to 2 for Hard.
 */
package app.ui.home.map

enum class Difficulty { Easy, Medium, Hard }
