/*
 * Keeps one value behind a lock and passes each changed value to the registered listeners.
 * Updates, watching, unwatching and reads all synchronize on the same lock, so listeners run while
 * it is held.
 */
package gr

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds a value and notifies watchers when it changes.
 */
class Atom<A: Any>(init: A) {
  private var value = init
  /**
   * As a set, this keeps a listener only once even if it is added twice.
   */
  private val watchers = CopyOnWriteArraySet<(A) -> Unit>()
  private val lock = Any()

  /**
   * The change is skipped when onlyIf rejects the current value. Listeners fire only when the
   * result differs by equals, so an equal copy notifies no one.
   */
  fun update(change: (A) -> A, onlyIf: (A) -> Boolean) = synchronized(lock) {
    if (onlyIf(value)) {
      val newValue = change(value)
      if (newValue != value) {
        value = newValue
        watchers.forEach { it(value) }
      }
    }
  }

  fun update(change: (A) -> A) = update(change = change, onlyIf = { true })

  /**
   * Add an observer
   */
  fun watch(listener: (A) -> Unit) = synchronized(lock) {
    watchers.add(listener)
    // The listener gets the current value at once instead of waiting for the next change.
    listener(value)
  }

  /**
   * Remove an observer
   */
  fun unwatch(listener: (A) -> Unit) {
    synchronized(lock) {
      watchers.remove(listener)
    }
  }

  fun state() = synchronized(lock) { value }
}
