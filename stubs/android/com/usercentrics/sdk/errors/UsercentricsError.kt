// Stand-in for the Usercentrics consent SDK, not the real SDK.
package com.usercentrics.sdk.errors

class UsercentricsError(message: String, cause: Throwable? = null) : Exception(message, cause)
