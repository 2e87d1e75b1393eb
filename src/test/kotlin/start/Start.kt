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
        val screen = Phone.start()
        println("Screen: ${screen.javaClass.name}")
        Phone.texts(screen).forEach { println("  $it") }
        val png = File("target/screens/start.png")
        Phone.savePng(screen, png)
        println("Picture: ${png.absolutePath}")
    }
}
