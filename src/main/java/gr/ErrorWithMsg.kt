/*
 * Pairs an ApiError with the message that caused it, when that message is known.
 */
package gr

data class ErrorWithMsg(val msg: BaseMsg?, val error: ApiError)
