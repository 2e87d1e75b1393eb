/*
 * Declares a single shared instance with no members.
 */
package app

object UserLoginZoom
