/*
 * Drives the app by hand from a list of text steps and records what the screen shows after each
 * one. The steps come from a file or a system property and are split into verb and argument. Each
 * verb maps onto one Phone action, and the OTP placeholder is filled in just before the step runs.
 * A failing step is printed and the run moves on, so later steps and screenshots are still
 * produced. The screen after launch is numbered 0, and the screen after step n is numbered n.
 */
package company.coutloot.host

import android.app.Service
import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the app from the manifest's launcher against the stand-in
 * backend and carries out the steps given in -Dsteps (separated by ';' or new lines) or in the file
 * -Dsteps.file, printing the screen and writing a screenshot after each one (target/start/NN.png,
 * or -Dstart.dir). Steps:
 *   tap:TARGET          tap a view: an id name or a text/hint on screen (TARGET@N: the N-th match)
 *   type:TARGET=TEXT    type into a field ({otp} stands for the last one-time password the backend sent)
 *   enter:TARGET        the keyboard's action key in a field
 *   back                the back key
 *   scroll[:TARGET]     scroll a list one screen down
 *   rub:TARGET          rub a finger over the whole view (a scratch card)
 *   answer:FILE         answer the outside activity (gallery, camera…) with a file
 *   allow               allow what the app's last permission request asks for
 *   gallery:FILE[,FILE] the phone's gallery (MediaStore) holds these pictures and videos
 *   notification        open the newest notification
 *   push:JSON           a push message from the messaging server: the manifest's MESSAGING_EVENT service gets it as "message"
 *   open:CLASS          start an activity of the app by its class name (a job the launcher can't reach)
 *   wait                let the app run on a while (three seconds, of the looper's clock and of real time)
 * Not a test: Surefire leaves it out unless asked for with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [DecodedMediaBitmap::class])
class Start {

    @Test
    fun start() {
        val dir = File(System.getProperty("start.dir", "target/start"))
        // A steps file takes precedence over -Dsteps, and blank entries and entries starting with
        // '#' are dropped, so "tap:Login; ;#note\nback" yields two steps.
        val steps = (System.getProperty("steps.file")?.let { File(it).readText() } ?: System.getProperty("steps", ""))
            .split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        val phone = Phone()
        println("BACKEND ${phone.backend.host()}")
        phone.launch()
        show(phone, dir, 0, "start")
        steps.forEachIndexed { i, step ->
            val verb = step.substringBefore(':')
            // The argument is everything after the first ':', or empty when there is none, as with
            // "back". {otp} is filled in when the step runs, so it takes the code sent by an
            // earlier step.
            val arg = step.substringAfter(':', "").replace("{otp}", phone.backend.lastOtp)
            // The type step splits at the first '=', so the typed text may itself contain '='. An
            // empty scroll argument becomes null.
            try {
                when (verb) {
                    "tap" -> phone.tap(arg)
                    "type" -> phone.type(arg.substringBefore('='), arg.substringAfter('='))
                    "enter" -> phone.enter(arg)
                    "back" -> phone.back()
                    "scroll" -> phone.scroll(arg.ifEmpty { null })
                    "rub" -> phone.rub(arg)
                    "answer" -> phone.answer(File(arg))
                    "allow" -> phone.allow()
                    "gallery" -> Gallery.holding(*arg.split(',').map { File(it) }.toTypedArray())
                    "notification" -> phone.openNotification()
                    "push" -> push(phone, arg)
                    "open" -> phone.start(android.content.Intent().setClassName(phone.app, arg))
                    "wait" -> phone.settle(minMillis = 3000)
                    else -> error("unknown step '$step'")
                }
            } catch (e: Exception) {
                // Failures are only printed, so one failing step does not stop the run, and its
                // screenshot still shows the screen it left behind.
                println("STEP FAILED: ${e.message}")
                e.printStackTrace(System.out)
            }
            // Numbered i + 1 because 0 is taken by the screen shown right after launch.
            show(phone, dir, i + 1, step)
        }
    }

    /**
     * Resolves the app's MESSAGING_EVENT service inside its own package and runs it once with the
     * message as an extra, then lets the app settle. The !! throws when the manifest declares no
     * such service.
     */
    private fun push(phone: Phone, message: String) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(phone.app.packageName).putExtra("message", message)
        val service = phone.app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service) as Class<out Service>, intent).create().startCommand(0, 1)
        phone.settle()
    }

    /**
     * The "%02d" pattern pads numbers to two digits, so the screens are written as 00.png, 01.png
     * and so on, and step 100 becomes 100.png.
     */
    private fun show(phone: Phone, dir: File, n: Int, step: String) {
        println("== STEP $n: $step")
        print(phone.screen())
        val png = File(dir, "%02d.png".format(n))
        phone.screenshot(png)
        println("SCREENSHOT $png")
    }
}
