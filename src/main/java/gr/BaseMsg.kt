package gr

/**
 * What the app's message channel carries: the app's Msg and the framework's own messages.
 */
interface BaseMsg
