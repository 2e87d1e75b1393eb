package start

import app.App
import java.security.Permission

/** The app ends its process to restart (Language.kt: System.exit(0)); here that ends the call instead of the JVM. */
class ExitCalled(val status: Int) : SecurityException("System.exit($status)")

/**
 * Runs the step; returns how the app asked to end its process during it, or null if it did not.
 * After an exit the app starts again as a new process: App.onCreate reads its stored state anew.
 */
@Suppress("DEPRECATION", "removal")
fun restartBy(step: () -> Unit): ExitCalled? {
    val before = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) = throw ExitCalled(status)
    })
    val exit = try {
        step()
        null
    } catch (e: Throwable) {
        var cause: Throwable? = e
        while (cause != null && cause !is ExitCalled) cause = cause.cause
        cause as? ExitCalled ?: throw e
    } finally {
        System.setSecurityManager(before)
    }
    exit?.let { (Phone.app as App).onCreate() }
    return exit
}
