/*
 * Adds nothing to ContextWrapper; loadAppLocal wraps its localized context in it.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper

class LocalizedContextWrapper(context: Context) : ContextWrapper(context)
