/*
 * Message carrying a suspending action that receives the Atom holding AppState.
 */
package gr

import app.AppState

class RunOnStateThread(val action: suspend (Atom<AppState>) -> Unit) : BaseMsg
