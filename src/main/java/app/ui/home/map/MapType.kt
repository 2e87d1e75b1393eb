/*
 * Lists three map display modes as plain constants with no fields or behavior.
 */
package app.ui.home.map

enum class MapType {
  Interactive, Illustrated, IllustratedOnly
}
