/*
 * Replays a scripted session and prints each screen. stack is the app's own back stack: each
 * started intent of an app class becomes a new resumed controller on top, the one below is paused,
 * and finished tops are popped. Intents for classes outside the test classpath stand for system
 * pages and only pause the top. While the top is paused, away is true: back, allow, deny and grant
 * steps then resume it, as if the system page had been closed. Every step ends with settle, which
 * idles and pumps started intents, then report, which reads the texts and draws every window.
 */
package com.jallenia.power

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.jallenia.power.ui.activity.PowerSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app under Robolectric as a user would: the launcher activity on fresh app data, in a plain device
 * (see [Device]) with a common phone screen. Options (-D): level, charging, grant (usage,storage,listener), taps
 * (view id names, the app's or android's, `name:N` for the N-th such view, `back`, `allow`/`deny` for the latest
 * permission request, `grant:usage|storage|listener` on a settings page). After each step it prints the foreground
 * screen, its texts and the step's toast, and writes a PNG under target/screens.
 * Run: mvn -B test -Dtest=StartRunner -Dtaps="tv_agree tab_battery"
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartRunner {
    /**
     * The first controller is the launcher screen; popping in settle never removes it.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()
    /** A page outside the app (a settings page, the permission dialog) is in front: the top screen is paused. */
    private val away get() = !(top as ComponentActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * One test method runs the whole script, so every step shares one app process and back stack.
     */
    @Test
    fun run() {
        // Without options, the battery level is 85 and the device is not charging.
        Device.setUp(System.getProperty("level", "85").toInt(), System.getProperty("charging", "false").toBoolean())
        // An empty grant option splits into one empty name, which grant ignores.
        System.getProperty("grant", "").split(',').forEach { grant(it) }
        Device.postThree()
        // The launcher intent's component is set explicitly, because open loads the class from it.
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(Device.context, PowerSplashActivity::class.java))
        settle()
        report(0, "start")
        // Steps may be separated by spaces or commas; blank pieces are dropped.
        System.getProperty("taps", "").split(' ', ',').filter { it.isNotBlank() }.forEachIndexed { i, tap ->
            val toasts = ShadowToast.shownToastCount()
            when {
                // With a system page in front, back just returns to the paused top screen.
                tap == "back" && away -> stack.last().resume()
                tap == "back" -> {
                    // The key goes to the front window: a shown dialog, else the screen.
                    val dialog = dialogs().lastOrNull()
                    // The key is sent as a down and an up event, because back handling acts on the
                    // pair rather than on one event.
                    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                        val key = KeyEvent(action, KeyEvent.KEYCODE_BACK)
                        if (dialog != null) dialog.dispatchKeyEvent(key) else top.dispatchKeyEvent(key)
                    }
                }
                // An answer resumes the top screen too when the request left it paused.
                tap == "allow" || tap == "deny" -> answer(tap == "allow")
                // A grant step changes access on the device; the screen notices it when it is next
                // resumed.
                tap.startsWith("grant:") -> grant(tap.substringAfter(':'))
                else -> click(tap)
            }
            settle()
            // Step numbers start at 1, because step 0 is the start report.
            report(i + 1, tap, if (ShadowToast.shownToastCount() > toasts) Device.toastText() else null)
        }
    }

    /**
     * Unknown access names do nothing, so a mistyped grant is silently skipped.
     */
    private fun grant(access: String) = when (access) {
        "usage" -> Device.grantUsage()
        "storage" -> Device.grantStorage()
        "listener" -> Device.grantListener()
        else -> Unit
    }

    /**
     * The current top is paused only when it is still resumed, so a screen already behind a system
     * page is not paused twice.
     */
    private fun open(intent: Intent) {
        if (stack.isNotEmpty() && !away) stack.last().pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup takes the new screen through create, start and resume.
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Answers the top screen's latest permission request as the user does in the system's dialog. */
    private fun answer(allow: Boolean) {
        // A tap of allow or deny with no pending request stops the run and names the screen.
        val request = shadowOf(top).lastRequestedPermission ?: error("no permission request on ${top.javaClass.simpleName}")
        val perms = request.requestedPermissions
        // Permissions are granted to the application before the callback, so the screen's own
        // checks see them as granted.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        top.onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { if (allow) 0 else -1 })
        if (away) stack.last().resume()
    }

    /** Lets the app run for 30 s, opening the screens it starts and closing those it finishes. */
    private fun settle() {
        // Each round idles, forwards the app's own notifications and pumps the intents started
        // during that round.
        repeat(60) {
            Thread.sleep(10) // lets the background work that the screens start finish
            Device.idle(500)
            // Forwarding lets the listener service see notifications the app posts, as in the
            // notification tests.
            Device.forwardOwnNotifications()
            // The latest comes first: open them in the order started.
            for (intent in generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().asReversed()) {
                val name = intent.component?.className
                // An intent whose class loads is an app screen. An action-only intent, or one
                // whose class cannot load, stands for an outside page.
                if (name != null && runCatching { Class.forName(name) }.isSuccess) open(intent)
                else {
                    println("   (outside the app: ${intent.action} ${intent.data ?: ""})")
                    // An outside page only pauses the top and adds nothing to the stack, so a
                    // later back resumes it.
                    if (!away) stack.last().pause()
                }
            }
            // Finished screens are popped and destroyed, and the one below is resumed. Several can
            // close in one round, for example a result screen and the screen that opened it.
            while (stack.size > 1 && top.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().resume()
            }
        }
    }

    /** The dialogs shown over the foreground screen. */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity.let { o -> o == null || o == top } }

    /**
     * The screen's window comes first, followed by every dialog shown over it, in showing order.
     */
    private fun roots(): List<View> = listOf(top.window.decorView) + dialogs().map { it.window!!.decorView }

    /**
     * A tap names a view id, optionally with an index, and clicks the nearest clickable view at or
     * above it.
     */
    private fun click(tap: String) {
        // In "tv_name:2" the part before the colon is the id name and the part after it selects
        // the third match.
        val name = tap.substringBefore(':')
        // The app's id of that name, else android's (an AlertDialog's button1, button2).
        val id = Device.context.resources.getIdentifier(name, "id", Device.context.packageName)
            .takeIf { it != 0 } ?: Device.context.resources.getIdentifier(name, "id", "android")
        // A shown dialog is modal: only its views take taps.
        val found = (dialogs().lastOrNull()?.let { listOf(it.window!!.decorView) } ?: roots()).flatMap { views(it) }
            .filter { it.id == id && it.isShown }
        // Without an index, the first match is tapped. An index beyond the matches stops the run
        // and names the step.
        var view: View? = found.getOrNull(tap.substringAfter(':', "0").toInt()) ?: error("no view $tap on ${top.javaClass.simpleName}")
        // The walk climbs to the nearest ancestor with a click listener, because an id often sits
        // on a child of a clickable row.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: found.first()).performClick()
    }

    /**
     * Views are listed depth first with each parent before its children, which sets the order of
     * both the index matches and the printed texts.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Prints the foreground class, the shown texts of every window joined by " | ", and the toast
     * when there is one, then saves a screenshot.
     */
    private fun report(step: Int, tap: String, toast: String? = null) {
        // Texts from dialogs are included, and line breaks become spaces so each step prints on
        // one line.
        val texts = roots().flatMap { views(it) }.filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .map { (it as TextView).text.toString().replace('\n', ' ') }
        println("== [$step] $tap -> ${top.javaClass.name}")
        println("   " + texts.joinToString(" | "))
        if (toast != null) println("   toast: $toast")
        val decor = top.window.decorView
        // The size is at least 1 by 1, because createBitmap rejects a zero dimension before the
        // first layout.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots().forEach { root ->
            canvas.save()
            // Each window is centered on the screen; for a 1080 px screen and a 960 px dialog, the
            // dialog is drawn 60 px in from the left.
            canvas.translate((decor.width - root.width) / 2f, (decor.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        // The file name is the step number in two digits plus the tap, with ':' replaced, so step
        // 3 "tv_name:2" gives 03-tv_name_2.png.
        val file = File("target/screens/%02d-%s.png".format(step, tap.replace(':', '_'))).apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality argument has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
