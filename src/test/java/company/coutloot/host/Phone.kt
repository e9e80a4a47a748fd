/*
 * Drives the app under Robolectric as a person holding a phone would. It keeps its own stack of
 * activity controllers and starts the launcher, or a given intent, on it. After every action it
 * calls settle, which runs the main looper and advance until the app is quiet. advance turns the
 * activities the top one started into new stack entries, or records one outside the app in
 * outside; it also runs the app's services and removes finished activities, handing each result to
 * the activity that asked for it. Finger actions find views by id name or text across the top
 * activity's windows, topmost first, while answer, allow and openNotification play the part of
 * other apps, the permission dialog and the notification shade.
 */
package company.coutloot.host

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import standin.Backend
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/**
 * The host's part under Robolectric: the phone and the finger. It starts the app from the
 * manifest's launcher against the stand-in backend, runs the activities the app starts (and
 * finishes), and acts on the screen as a person would. It holds no app logic.
 */
class Phone {

    /**
     * The backend that settle waits on, and whose log and records the tests read.
     */
    val backend: Backend = Backend.shared()
    val app: Context = RuntimeEnvironment.getApplication()

    /**
     * requestCode is -1 for an activity not started for a result; parent is the entry whose
     * activity started this one, and it is the only entry given the result when this one finishes.
     */
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int, val parent: Entry?)

    /**
     * Ordered bottom first: the last entry is the activity in front, and an empty stack ends
     * settle.
     */
    private val stack = ArrayList<Entry>()

    /** An activity outside the app (gallery, camera, browser…) waiting for an answer. */
    var outside: Intent? = null
        private set
    /**
     * The entry that started the outside activity, which receives its answer, and the request code
     * it used, -1 when no answer is wanted.
     */
    private var outsideEntry: Entry? = null
    private var outsideRequest = -1
    /**
     * How many toasts screen() has already printed, so that each toast is printed once.
     */
    private var toastsSeen = 0

    /**
     * Throws when no activity is on the stack.
     */
    val activity: Activity get() = stack.last().controller.get()

    init {
        // the native runtime looks up its JNI classes (file descriptor, NIO buffers) on the first call that needs them,
        // through one JNIEnv that each caller sets: two threads making that first call at once (Glide's decoders reading
        // a gallery video's descriptor) use each other's, and the JVM aborts ("JniConstants: Class not found") or hangs.
        // A phone's runtime has them from its start; here the main thread looks them up before the app runs
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        // the system creates the manifest's content providers as the app's process starts;
        // Robolectric leaves that to its host
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        // A package that declares no providers gives null, hence orEmpty.
        for (p in providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
        }
        // a device has its ANDROID_ID from the first boot; Robolectric's settings start without one
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
            // Only set when absent, so a value stored earlier is kept.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c0a2b9d3e4f60")
        }
        // Fresco keeps images in native memory by default, through a library built for the phone's CPU that
        // the JVM can't load (each load then fails unseen); here its pipeline keeps them on the Java heap
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false)
        // a phone knows where it is (its GPS has a fix): in Mumbai, unless a test puts it elsewhere
        locate(19.0760, 72.8777)
    }

    /** The phone's GPS finds itself at this place (what the app's location calls then get). */
    fun locate(latitude: Double, longitude: Double): Phone {
        // A fix accurate to 10 m, stamped as taken now on both the wall clock and Robolectric's
        // elapsed-time clock.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // Posts the fix through Robolectric's location manager.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        return this
    }

    /** Starts the launcher activity and lets the app settle. */
    fun launch(): Phone {
        // The package's MAIN/LAUNCHER entry from the manifest.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        // No request code and no parent, so nothing receives a result when it finishes.
        open(intent, -1, null)
        settle()
        return this
    }

    /** Starts an activity of the app as another app or the system would. */
    fun start(intent: Intent): Phone {
        // Starts on top of whatever is already there, like launch.
        open(intent, -1, null)
        settle()
        return this
    }

    private fun open(intent: Intent, requestCode: Int, parent: Entry?) {
        val flags = intent.flags
        // CLEAR_TASK empties the stack, from the top down, before the new activity is built.
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) destroy(stack.removeAt(stack.size - 1))
        }
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // With CLEAR_TOP and an instance of the same class already on the stack, the highest
            // such instance is reused: the entries above it are destroyed, and it gets the intent
            // through onNewIntent and comes back to the front. With no match, the flag is ignored
            // and a new activity is pushed.
            val i = stack.indexOfLast { it.controller.get().javaClass.name == intent.component?.className }
            if (i >= 0) {
                while (stack.size > i + 1) destroy(stack.removeAt(stack.size - 1))
                val top = stack.last()
                top.controller.newIntent(intent)
                top.controller.restart().start().resume()
                return
            }
        }
        // The covered activity is paused and stopped; one already finishing is left as it is, for
        // advance to remove.
        stack.lastOrNull()?.let { if (!it.controller.get().isFinishing) it.controller.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(Entry(controller, requestCode, parent))
        // setup takes the new activity through create, start and resume and makes it visible.
        controller.setup()
    }

    private fun destroy(e: Entry) {
        // an outside activity that was to answer this activity goes with it (none is left to take the answer)
        if (e === outsideEntry && outsideRequest >= 0) { outside = null; outsideEntry = null }
        val c = e.controller
        val a = c.get()
        // An activity already destroyed is skipped; a resumed one is paused first, so its
        // lifecycle steps down in order.
        if (!a.isDestroyed) {
            if (a.lifecycleResumed()) c.pause()
            c.stop().destroy()
        }
    }

    /**
     * Only lifecycle owners, such as AndroidX activities, report a state; any other activity
     * counts as not resumed.
     */
    private fun Activity.lifecycleResumed(): Boolean =
        this is androidx.lifecycle.LifecycleOwner &&
            lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)

    /** Handles started and finished activities once; true when something changed. */
    private fun advance(): Boolean {
        var changed = false
        val top = stack.lastOrNull() ?: return false
        // activities started at once (TaskStackBuilder's) open in the order they were started; Robolectric hands them out last first
        val startedAll = generateSequence { shadowOf(top.controller.get()).nextStartedActivityForResult }.toList().asReversed()
        // nextStartedActivityForResult takes each started intent off the top activity's queue, and
        // gives null when none are left, which ends the sequence.
        for (started in startedAll) {
            changed = true
            val intent = started.intent
            // An intent is the app's own when its component names the app's package, or, when it
            // has no component, when it resolves to one of the app's activities.
            val own = intent.component?.packageName == app.packageName ||
                (intent.component == null && app.packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName == app.packageName)
            if (own) {
                if (intent.component == null) {
                    val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
                    // Makes the intent explicit, so that open can load the class.
                    intent.setClassName(info.packageName, info.name)
                }
                // The new entry's parent is the activity that started it.
                open(intent, started.requestCode, top)
            } else {
                // Anything else waits as outside; when several are started at once, only the last
                // is kept.
                outside = intent
                outsideEntry = top
                outsideRequest = started.requestCode
                // Prints a trace line for reading the test output.
                println("OUTSIDE ${describe(intent)}")
            }
        }
        // a service the app starts runs, as on a phone
        val service = shadowOf(app as android.app.Application).nextStartedService
        // Only one started service is taken per round, and a service of another package is taken
        // off the queue without being run.
        if (service?.component?.packageName == app.packageName) {
            changed = true
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(service!!.component!!.className) as Class<out android.app.Service>, service).create().startCommand(0, 1)
        }
        val last = stack.lastOrNull()
        // The top activity has finished: it leaves the stack, the one below restarts, receives the
        // result if it asked for one, and only then resumes, as Android delivers results before
        // onResume.
        if (last != null && last.controller.get().isFinishing) {
            changed = true
            val finished = last.controller.get()
            val sa = shadowOf(finished)
            stack.removeAt(stack.size - 1)
            destroy(last)
            val below = stack.lastOrNull()
            if (below != null) {
                below.controller.restart().start()
                if (last.requestCode >= 0 && last.parent === below) {
                    // The result code and data are the ones the finished activity set with
                    // setResult.
                    shadowOf(below.controller.get()).receiveResult(last.controller.intent, sa.resultCode, sa.resultIntent)
                }
                below.controller.resume()
            }
        }
        // an activity that finishes beneath another one (start the next, then finish) leaves as well
        for (e in stack.dropLast(1).filter { it.controller.get().isFinishing }) {
            changed = true
            // These leave without delivering any result.
            stack.remove(e)
            destroy(e)
        }
        return changed
    }

    private fun describe(intent: Intent) = listOfNotNull(intent.action, intent.dataString, intent.type,
        intent.extras?.keySet()?.joinToString(prefix = "extras=")).joinToString(" ")

    /**
     * Runs the app until it is quiet: the main looper's work (its clock goes on by at least three
     * seconds, in small steps, for delays such as a splash's), started and finished activities, and
     * the backend's requests. minMillis of real time pass too, for work timed off the main looper
     * (a coroutine's delay outside Dispatchers.Main runs on a thread of its own, on the real clock).
     */
    fun settle(maxMillis: Long = 20000, minMillis: Long = 0) {
        val begin = System.currentTimeMillis()
        val end = begin + maxMillis
        var quiet = 0
        var rounds = 0
        // Stops when maxMillis of real time have passed or the stack is empty; reaching the limit
        // simply returns.
        while (System.currentTimeMillis() < end && stack.isNotEmpty()) {
            val looper = shadowOf(Looper.getMainLooper())
            // Moves the looper's clock on by 100 ms and runs whatever falls due.
            looper.idleFor(Duration.ofMillis(100))
            rounds++
            val changed = advance()
            // A round counts as quiet only when nothing started or finished, the backend's
            // idle(200) is true and the looper has no work due; any busy round starts the count
            // over.
            quiet = if (!changed && backend.idle(200) && looper.isIdle) quiet + 1 else 0
            // Needs eight quiet rounds in a row, at least 30 rounds in all and minMillis of real
            // time; an app quiet from the start still runs 30 rounds, which is 30 × 100 ms, or 3
            // s, of looper time.
            if (quiet >= 8 && rounds >= 30 && System.currentTimeMillis() - begin >= minMillis) break
            // Lets real time pass for threads off the main looper.
            Thread.sleep(20)
        }
    }

    /** Every window of the top activity on screen, bottom first: the activity, then dialogs, sheets and pop-ups. */
    fun windows(): List<View> {
        val g = WindowManagerGlobal.getInstance()
        val top = activity
        // the activities beneath keep their windows under Robolectric; a phone shows only the top one's
        fun owner(v: View): Activity? {
            var c = v.context
            while (c is android.content.ContextWrapper && c !is Activity) c = c.baseContext
            return c as? Activity
        }
        // the activity's own window lies under its dialogs, even under those it showed before it was added
        return g.viewRootNames.mapNotNull { g.getRootView(it) }.filter { it.isShown && (it === top.window.decorView || owner(it) === top) }
            .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
    }

    /** The windows a finger reaches: the top one, and beneath it only while it is a pop-up that lets touches by. */
    private fun touchable(): List<View> {
        // Reversed, so the top window comes first.
        val all = windows().reversed()
        // Finds the first window, from the top, that does not let touches outside it pass; that
        // window and those above it are reachable. For a list of [pop-up letting touches by,
        // dialog, activity] this gives 1, so the pop-up and the dialog are reachable.
        val modal = all.indexOfFirst { ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL == 0 }
        return if (modal < 0) all else all.take(modal + 1)
    }

    private fun allViews(root: View): Sequence<View> = sequence {
        // A hidden view is skipped together with all its children.
        if (!root.isShown) return@sequence
        // Depth first: a parent comes before its children.
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(allViews(root.getChildAt(i)))
    }

    private fun idName(v: View): String =
        if (v.id == View.NO_ID || v.id < 0x7f000000) "-" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("-")

    /** The views matching target: an id name, or a text, hint or description (case ignored); top window first. */
    fun find(target: String): List<View> {
        // A target "name@n" skips the first n matches, so "Sub-category@1" gives every match but
        // the first; a missing or non-numeric index means 0.
        val (name, index) = target.split("@").let { it[0] to (it.getOrNull(1)?.toIntOrNull() ?: 0) }
        // A view matches by its id name exactly, or by a TextView's trimmed text or hint, or by
        // any view's content description, ignoring case.
        val hits = touchable().flatMap { w ->
            allViews(w).filter { v ->
                idName(v) == name || (v is TextView && (v.text?.toString()?.trim().equals(name, true) ||
                    v.hint?.toString()?.trim().equals(name, true))) ||
                    v.contentDescription?.toString().equals(name, true)
            }.toList()
        }
        // Hits come from the top window first, so one() takes a dialog's view over the activity's
        // view beneath it.
        return if (index > 0) hits.drop(index) else hits
    }

    /**
     * Fails the test, naming the target, when nothing matches.
     */
    private fun one(target: String): View = find(target).firstOrNull() ?: error("nothing on screen matches '$target'")

    /** Taps the view (or the nearest clickable view around it). */
    fun tap(target: String): Phone {
        var v: View? = one(target)
        // Climbs to the nearest clickable ancestor, since a touch on a child falls to the view
        // that handles clicks.
        while (v != null && !v.isClickable) {
            // a row of a list, pop-up menu or spinner's drop-down: its AdapterView takes the tap (a spinner's
            // own shown row opens the spinner)
            if (v.parent is AdapterView<*> && v.parent !is android.widget.AbsSpinner) return tapRow(target)
            v = v.parent as? View
        }
        // a finger's tap: the view is pressed while its click runs, released after
        (v ?: one(target)).apply { isPressed = true; performClick(); isPressed = false }
        settle()
        return this
    }

    /** Types text into a field, found by id name or hint. */
    fun type(target: String, text: String): Phone {
        val v = one(target)
        // The target may be a wrapper, such as a layout holding the field, in which case its first
        // EditText descendant is used.
        val field = (v as? EditText) ?: allViews(v).filterIsInstance<EditText>().firstOrNull() ?: error("'$target' is no text field")
        field.requestFocus()
        // setText runs the field's text watchers, as typing would.
        field.setText(text)
        field.setSelection(field.text.length)
        settle()
        return this
    }

    /** Presses the keyboard's action key (done, search, send…) in a field. */
    fun enter(target: String): Phone {
        // Throws ClassCastException when the match is not an EditText.
        val field = one(target) as EditText
        // Masking leaves only the action, so imeOptions that also carry flags still give
        // IME_ACTION_DONE to the field's editor action listener.
        field.onEditorAction(field.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
        settle()
        return this
    }

    /** Presses back: cancels an outside activity, else the top window (dialog, sheet, pop-up) takes it, else the activity. */
    fun back(): Phone {
        // A waiting outside activity is cancelled first, with RESULT_CANCELED and no data.
        if (outside != null) {
            answer(Activity.RESULT_CANCELED, null)
            return this
        }
        val w = windows().last()
        // The activity's own window gets onBackPressed; a dialog, sheet or pop-up gets a back key
        // press followed by its release.
        if (w === activity.window.decorView) activity.onBackPressed() else {
            val t = android.os.SystemClock.uptimeMillis()
            w.dispatchKeyEvent(android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0))
            w.dispatchKeyEvent(android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0))
        }
        settle()
        return this
    }

    /** Scrolls a list or scroll view (by id name; the first one on screen when none is given) one screen down. */
    fun scroll(target: String? = null): Phone {
        // Without a target, the first scrolling view is used, searching from the top window down.
        val v = if (target != null) one(target) else windows().reversed().flatMap { allViews(it).toList() }
            .firstOrNull { it is RecyclerView || it is ScrollView || it is NestedScrollView } ?: error("nothing to scroll")
        when (v) {
            is RecyclerView -> {
                val count = v.adapter?.itemCount ?: 0
                // A height of 0 still scrolls by 1 px.
                v.scrollBy(0, v.height.coerceAtLeast(1))
                // Then jumps to the last item and scrolls 1 px more, so the list ends up at its
                // end whatever its height.
                if (count > 0) v.scrollToPosition(count - 1)
                v.scrollBy(0, 1)
            }
            else -> v.scrollBy(0, v.height.coerceAtLeast(1))
        }
        settle()
        return this
    }

    /** Rubs a finger over the whole view, row by row, as a person scratches a scratch card. */
    fun rub(target: String): Phone {
        val v = one(target)
        // Every event shares the down time t, which makes them one gesture.
        val t = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) {
            val e = android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            v.dispatchTouchEvent(e)
            e.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN, 0f, 0f)
        var y = 0f
        while (y <= v.height) {
            var x = 0f
            // Moves over a 10 px grid: a 100 × 30 view gets 4 rows of 11 moves, 44 in all, between
            // the down at one corner and the up at the opposite one.
            while (x <= v.width) { send(android.view.MotionEvent.ACTION_MOVE, x, y); x += 10f }
            y += 10f
        }
        send(android.view.MotionEvent.ACTION_UP, v.width.toFloat(), v.height.toFloat())
        settle()
        return this
    }

    /** Answers the outside activity (gallery, camera, file picker…) with a file. */
    fun answer(file: File): Phone {
        // Throws when no outside activity is waiting.
        val request = outside ?: error("no outside activity is waiting")
        val out = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        // A capture that gave an output address gets the file written there, and an OK result
        // without data.
        if (out != null) {
            app.contentResolver.openOutputStream(out)!!.use { it.write(file.readBytes()) }
            answer(Activity.RESULT_OK, Intent())
        } else if (request.action == Intent.ACTION_PICK) {
            // a phone's gallery answers a pick with the picture's content:// address
            answer(Activity.RESULT_OK, Intent().setData(Gallery.picked(file)))
        } else {
            answer(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        return this
    }

    private fun answer(resultCode: Int, data: Intent?) {
        val entry = outsideEntry!!
        val request = outside!!
        // outside is cleared before the result is delivered, so an outside activity that the
        // result handler starts is kept.
        outside = null
        outsideEntry = null
        // A request started without a result code gets no answer; its entry just loses its outside
        // activity.
        if (outsideRequest >= 0) shadowOf(entry.controller.get()).receiveResult(request, resultCode, data)
        settle()
    }

    /** Answers the app's last permission request as a person tapping "Allow". */
    fun allow(): Phone {
        val a = activity
        val request = shadowOf(a).lastRequestedPermission ?: error("no permission was asked for")
        // Every permission in the request is granted.
        shadowOf(a.application).grantPermissions(*request.requestedPermissions)
        // A permission dialog recorded as outside no longer waits.
        if (outside?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { outside = null; outsideEntry = null }
        ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false)   // the answered request is over, as the system's answer ends it
        // The results array is all zeros, which is PackageManager.PERMISSION_GRANTED for each
        // permission.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        settle()
        return this
    }

    /** Opens the newest notification, as a tap on it in the notification shade. */
    fun openNotification(): Phone {
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val n = shadowOf(nm).allNotifications.lastOrNull() ?: error("no notification")
        // The intent saved in the notification's PendingIntent is opened with no parent, so
        // nothing receives a result from it.
        val intent = shadowOf(n.contentIntent).savedIntent
        open(intent, -1, null)
        settle()
        return this
    }

    /** The visible fragments of the current activity, nested ones after their parent. */
    fun fragments(): List<Fragment> {
        val a = activity as? FragmentActivity ?: return emptyList()
        // Keeps added fragments that are visible, and dialog fragments whatever isVisible says.
        fun walk(list: List<Fragment>): List<Fragment> = list.filter { it.isAdded && (it.isVisible || it is androidx.fragment.app.DialogFragment) }
            .flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(a.supportFragmentManager.fragments)
    }

    /** The texts on screen, one line each: "[Class #id] text". */
    fun texts(): List<String> = windows().flatMap { w ->
        allViews(w).filterIsInstance<TextView>().filter { it.text.isNotBlank() || (it is EditText && !it.hint.isNullOrBlank()) }
            .map { v ->
                val t = if (v.text.isBlank()) "(hint) ${v.hint}" else v.text.toString().replace('\n', ' ')
                "[${v.javaClass.simpleName} #${idName(v)}] $t"
            }.toList()
    }

    /** What the screen shows now, as printed after each step. */
    fun screen(): String = buildString {
        appendLine("ACTIVITY ${activity.javaClass.name}")
        val f = fragments()
        if (f.isNotEmpty()) appendLine("FRAGMENTS " + f.joinToString(", ") { it.javaClass.simpleName })
        outside?.let { appendLine("OUTSIDE ${describe(it)}") }
        texts().forEach { appendLine("TEXT $it") }
        // A toast is printed only when the toast count has grown since the last call.
        val toasts = ShadowToast.shownToastCount()
        if (toasts > toastsSeen) {
            appendLine("TOAST ${lastToast()}")
            toastsSeen = toasts
        }
    }

    /** Taps a row of a pop-up list or menu (its AdapterView takes the tap, not the row). */
    fun tapRow(text: String): Phone {
        var row = find(text).first()
        // Climbs to the row, the direct child of the AdapterView; throws ClassCastException when
        // no AdapterView holds the match.
        while (row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as AdapterView<*>
        val position = list.getPositionForView(row)
        // performItemClick runs the list's item click listener with the row's position and id, as
        // a tap on the row does.
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        settle()
        return this
    }

    /** Draws every window onto one picture of the screen. */
    fun screenshot(file: File) {
        val decor = activity.window.decorView
        // The picture has the size of the activity's window, at least 1 × 1.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Windows are drawn bottom first, so dialogs cover the activity.
        for (w in windows()) {
            val lp = w.layoutParams as? WindowManager.LayoutParams
            canvas.save()
            if (w !== decor && lp != null) {
                // A dialog window is placed by its gravity: across, at the left edge for LEFT and
                // centred otherwise; down, at the bottom, at the top or centred.
                val x = if (lp.gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.LEFT) 0 else (bitmap.width - w.width) / 2
                val y = when (lp.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.BOTTOM -> bitmap.height - w.height
                    Gravity.TOP -> 0
                    else -> (bitmap.height - w.height) / 2
                }
                if (lp.dimAmount > 0f && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    // The dim amount becomes the alpha of black drawn behind the dialog: 0.6 gives
                    // 153, which is 0x99000000.
                    canvas.drawColor((lp.dimAmount * 255).toInt() shl 24)
                }
                canvas.translate(x.toFloat(), y.toFloat())
            }
            // a screen shows its lists once their layout animations are over; the picture's clock never moves
            allViews(w).forEach { v -> v.clearAnimation(); if (v is ViewGroup) v.layoutAnimation = null }
            w.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Whether a text on screen reads exactly so (texts() lines are "[Class #id] text"). */
fun Phone.shows(text: String) = texts().any { it.substringAfter("] ") == text }

/** The text of the latest toast, also of the app's toasts that show a text view of their own. */
fun lastToast(): String? =
    (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
