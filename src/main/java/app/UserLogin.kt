/*
 * Pairs a login token with a user id, compared by value.
 */
package app

data class UserLogin(val userToken: String, val userId: String)
