package start

import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start as the phone would: Robolectric creates App, launches SplashActivity and follows
 * each activity the app starts; the last screen's texts are printed and its picture saved to
 * target/screens/start.png. Run by `mvn -B -Pstart -DskipTests verify` (README.md).
 *
 * -Dsteps="tap:Log in;type:emailEditText=a@b.c;back" then acts as a user would, one step at a time:
 * tap a text shown on the screen, type into a field (view id name, or a Compose field's label),
 * press back; each step's screen is printed and saved as target/screens/step-N.png. When the app
 * ends its process to restart, the phone starts it again and the steps go on; when back closes the
 * app's last screen, the run ends there.
 */
fun main() {
    val result = JUnitCore.runClasses(StartRun::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartRun {
    @Test
    fun start() {
        Phone.prepare()
        show(Phone.start(), "start")
        for ((n, step) in System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.withIndex()) {
            println("> $step")
            val (action, argument) = (step.split(':', limit = 2) + "").let { it[0].trim() to it[1] }
            val exit = restartBy {
                when (action) {
                    "tap" -> Phone.tap(argument)
                    "type" -> Phone.type(argument.substringBefore('='), argument.substringAfter('='))
                    "back" -> Phone.back()
                    else -> error("Unknown step $step")
                }
            }
            if (exit != null) {
                println("(the app ends its process and starts again)")
                Phone.follow(Phone.screen)
            }
            if (Phone.closed) {
                println("(the app is closed)")
                return
            }
            show(Phone.screen, "step-${n + 1}")
        }
    }

    private fun show(screen: android.app.Activity, name: String) {
        println("Screen: ${screen.javaClass.name}")
        Phone.texts().forEach { println("  $it") }
        val png = File("target/screens/$name.png")
        Phone.savePng(screen, png)
        println("Picture: ${png.absolutePath}")
    }
}
