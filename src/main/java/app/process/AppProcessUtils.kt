/*
 * Reads the current app's process details from the activity manager and the platform, locates a
 * repeating bar pattern in rows of a bit matrix, walks and extends a linked chain of nodes with
 * compare-and-set, and hands a finished task's result to a continuation. The pattern search is
 * layered: findPatternRows probes rows through findPatternInRow, which scores each candidate
 * window with patternVariance, and one counters array is reused across all of those calls.
 * currentProcess builds on runningProcesses and falls back to processName when its pid is absent.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.view.MotionEvent

import bp.h1_2

import com.alsabex.api.http.exception.HttpStatusDetailedException
import com.google.android.gms.common.util.ProcessUtils

import dl.k

import g3.e_2

import gp.c_2
import gp.f_2
import gp.p_2

import java.util.Arrays

import jo.j_2

import kl.b_2

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.i_2
import kotlinx.coroutines.internal.ThreadContextKt

import qk.n_2

import u3.d_2

/**
 * The only override returns the resource unchanged, so the options argument is ignored.
 */
class AppProcessUtils : d_2<Any, Any> {

    /** Returns the details of every running process that shares this app's uid. */
    fun runningProcesses(context: Context): List<n_2> {
        // Both values come from applicationInfo, so the filter keeps every process of this app,
        // and the last argument marks entries whose name equals the app's default process name.
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        val manager = context.getSystemService("activity") as? ActivityManager
        val list = manager?.runningAppProcesses
        // A missing ActivityManager or a null process list gives an empty result instead of an
        // error.
        return j_2.h0(list ?: emptyList())
            .filter { it.uid == uid }
            .map { info -> n_2(info.processName, info.pid, info.importance, info.processName == processName) }
    }

    /** Returns the details of the current process, falling back to its name alone. */
    fun currentProcess(context: Context): n_2 {
        val myPid = android.os.Process.myPid()
        // When no running entry has b equal to this pid, a fallback is built with importance 0 and
        // false for the name match.
        return runningProcesses(context).firstOrNull { it.b == myPid }
            ?: n_2(processName(), myPid, 0, false)
    }

    fun processName(): String {
        val sdk = Build.VERSION.SDK_INT
        // Tries the newest API first; below 28, or when Application.getProcessName gives null,
        // ProcessUtils is asked, and an empty string is returned if that also has no name.
        if (sdk >= 33) {
            return android.os.Process.myProcessName()
        }
        if (sdk >= 28) {
            Application.getProcessName()?.let { return it }
        }
        return ProcessUtils.getMyProcessName() ?: ""
    }

    override fun c(resource: i3.i_2<Any>, options: e_2): i3.i_2<Any> = resource

    companion object {
        /**
         * Volatile, so a write from one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var detailedException: HttpStatusDetailedException? = null

        @JvmField
        val START_PATTERN_INDEXES = intArrayOf(0, 4, 1, 5)

        @JvmField
        val STOP_PATTERN_INDEXES = intArrayOf(6, 2, 7, 3)

        @JvmField
        val START_PATTERN = intArrayOf(8, 1, 1, 1, 1, 1, 1, 3)

        @JvmField
        val STOP_PATTERN = intArrayOf(7, 1, 1, 3, 1, 1, 1, 2, 1)

        @JvmField
        val ROTATIONS = intArrayOf(0, 180, 270, 90)

        /**
         * Sentinel compared by identity in findOrCreateNode to detect a closed chain.
         */
        @JvmField
        val CLOSED = w2.a_2("CLOSED", 3)

        /**
         * The class has no fields, so INSTANCE and SHARED behave alike.
         */
        @JvmField
        val INSTANCE = AppProcessUtils()

        @JvmField
        val SHARED = AppProcessUtils()

        /**
         * Looks for [pattern] in [row] starting near [column] and returns its start and end
         * columns, or null if it is not found before [width].
         */
        @JvmStatic
        fun findPatternInRow(
            matrix: b_2,
            column: Int,
            row: Int,
            width: Int,
            pattern: IntArray,
            counters: IntArray
        ): IntArray? {
            // The caller reuses one counters array for many rows, so stale run lengths must be
            // cleared before each scan.
            Arrays.fill(counters, 0, counters.size, 0)
            var x = column
            var steps = 0
            // Step back over at most three set pixels to find the start of the pattern.
            while (matrix.b(x, row) && x > 0) {
                val next = steps + 1
                if (steps >= 3) {
                    break
                }
                x--
                steps = next
            }
            val length = pattern.size
            var patternStart = x
            var counterPosition = 0
            // Runs alternate colour starting with set pixels, so counters[0] always holds a set
            // run.
            var isWhite = false
            while (x < width) {
                if (matrix.b(x, row) != isWhite) {
                    counters[counterPosition]++
                } else {
                    // With all runs filled, a window scoring under 0.42 is accepted; otherwise the
                    // first two runs are dropped so the colour order is kept.
                    if (counterPosition == length - 1) {
                        if (patternVariance(counters, pattern) < 0.42f) {
                            return intArrayOf(patternStart, x)
                        }
                        patternStart += counters[0] + counters[1]
                        val shifted = counterPosition - 1
                        System.arraycopy(counters, 2, counters, 0, shifted)
                        counters[shifted] = 0
                        counters[counterPosition] = 0
                        counterPosition = shifted
                    } else {
                        counterPosition++
                    }
                    counters[counterPosition] = 1
                    isWhite = !isWhite
                }
                x++
            }
            // A pattern touching the right edge never sees a closing colour change, so it is
            // tested here and ends at the last column read.
            if (counterPosition == length - 1 && patternVariance(counters, pattern) < 0.42f) {
                return intArrayOf(patternStart, x - 1)
            }
            return null
        }

        /**
         * Finds the first and last rows holding [pattern] and returns their corner points;
         * all four are null when fewer than ten rows match.
         */
        @JvmStatic
        fun findPatternRows(
            matrix: b_2,
            height: Int,
            width: Int,
            startRow: Int,
            startColumn: Int,
            pattern: IntArray
        ): Array<k?> {
            val result = arrayOfNulls<k>(4)
            val counters = IntArray(pattern.size)
            var row = startRow
            var found = false
            // Rows are probed five apart until one matches; a row past height leaves found false.
            while (row < height) {
                var loc = findPatternInRow(matrix, startColumn, row, width, pattern, counters)
                if (loc != null) {
                    // Climbs up one row at a time while the pattern still matches, then steps back
                    // down to the topmost matching row.
                    while (row > 0) {
                        row--
                        val previous = findPatternInRow(matrix, startColumn, row, width, pattern, counters)
                        if (previous == null) {
                            row++
                            break
                        }
                        loc = previous
                    }
                    result[0] = k(loc[0].toFloat(), row.toFloat())
                    result[1] = k(loc[1].toFloat(), row.toFloat())
                    found = true
                    break
                }
                row += 5
            }
            var stopRow = row + 1
            if (found) {
                var previousLoc = intArrayOf(result[0]!!.a.toInt(), result[1]!!.a.toInt())
                var skippedRows = 0
                while (stopRow < height) {
                    val loc = findPatternInRow(matrix, previousLoc[0], stopRow, width, pattern, counters)
                    // A row only extends the run when both ends lie within five columns of the
                    // previous match, which keeps tracking on the same column band.
                    if (loc != null && Math.abs(previousLoc[0] - loc[0]) < 5 && Math.abs(previousLoc[1] - loc[1]) < 5) {
                        previousLoc = loc
                        skippedRows = 0
                    } else {
                        // Tracking ends after more than 25 consecutive misses or at the last row.
                        if (skippedRows > 25) {
                            break
                        }
                        skippedRows++
                    }
                    stopRow++
                }
                // Removes the trailing misses and the final increment: last match at 50 with
                // misses 51 to 76 leaves stopRow 77 and skippedRows 26, so 77 minus 27 gives 50.
                stopRow -= skippedRows + 1
                result[2] = k(previousLoc[0].toFloat(), stopRow.toFloat())
                result[3] = k(previousLoc[1].toFloat(), stopRow.toFloat())
            }
            // Spans under ten rows are rejected; when nothing was found stopRow is only one past
            // row, so this also keeps the all-null result.
            if (stopRow - row < 10) {
                Arrays.fill(result, null)
            }
            return result
        }

        /**
         * Walks the linked nodes from [start] until one with an id of at least [id] that is
         * not removed, appending new nodes as needed; returns [CLOSED] once the list is closed.
         */
        @JvmStatic
        fun findOrCreateNode(start: p_2, id: Long, createNode: (Long, p_2) -> p_2): Any {
            var current = start
            // Moves forward while the node's g is below id or its e() is true, creating missing
            // links on the way.
            while (current.g < id || current.e()) {
                val updater = c_2.e
                val next = updater.get(current)
                if (next === CLOSED) {
                    return CLOSED
                }
                var nextNode = next as p_2?
                if (nextNode == null) {
                    nextNode = createNode(current.g + 1L, current)
                    var installed = false
                    // Retries only while the link is still null; if another thread installed a
                    // node first, the loop re-reads that link through continue.
                    while (true) {
                        if (updater.compareAndSet(current, null, nextNode)) {
                            installed = true
                            break
                        }
                        if (updater.get(current) != null) {
                            break
                        }
                    }
                    if (!installed) {
                        continue
                    }
                    // After linking, a current node whose e() holds gets g() called on it.
                    if (current.e()) {
                        current.g()
                    }
                }
                current = nextNode
            }
            return current
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // True only when every bit of source is set in the event's source, so a combined mask
            // needs all of its parts.
            return (event.source and source) == source
        }

        /** Returns the average deviation of [counters] from [pattern], or infinity if too large. */
        @JvmStatic
        fun patternVariance(counters: IntArray, pattern: IntArray): Float {
            // The length comes from counters, so pattern must be at least as long.
            val length = counters.size
            var total = 0
            var patternLength = 0
            for (index in 0 until length) {
                total += counters[index]
                patternLength += pattern[index]
            }
            // Fewer pixels than pattern units would make a unit bar narrower than one pixel.
            // Example: pattern sum 17 and total 34 give unit 2 and a per-run limit of 1.6, so a
            // run of 17 against weight 8 deviates by 1 and passes.
            if (total < patternLength) {
                return Float.POSITIVE_INFINITY
            }
            val totalFloat = total.toFloat()
            val unitBarWidth = totalFloat / patternLength
            val maxIndividualVariance = 0.8f * unitBarWidth
            var totalVariance = 0.0f
            for (index in 0 until length) {
                val counter = counters[index].toFloat()
                val scaled = pattern[index] * unitBarWidth
                val variance = if (counter > scaled) counter - scaled else scaled - counter
                if (variance > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY
                }
                totalVariance += variance
            }
            // Dividing by the pixel count makes the score independent of the bar width.
            return totalVariance / totalFloat
        }

        /**
         * Delivers the result of [task] to [delegate]; when [undispatched], the thread context
         * is updated around the call and restored afterwards.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> resume(task: i_2<T>, delegate: Continuation<T>, undispatched: Boolean) {
            val state = task.i()
            val exception = task.c(state)
            // A failure from c wins over the value read by f.
            val result = if (exception != null) Result.failure(exception) else Result.success<T>(task.f(state))
            if (undispatched) {
                val dispatched = delegate as f_2<T>
                val continuation = dispatched.i
                val countOrElement = dispatched.k
                val context = continuation.context
                // The value from ThreadContextKt.c is passed back to ThreadContextKt.a in the
                // finally block, so the two calls stay paired even when resumeWith throws.
                val oldValue = ThreadContextKt.c(context, countOrElement)
                val undispatchedCompletion: h1_2? = if (oldValue !== ThreadContextKt.a) {
                    CoroutineContextKt.d(continuation, context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.i.resumeWith(result)
                } finally {
                    // The context is restored when no h1_2 was obtained or when its B0() returns
                    // true.
                    if (undispatchedCompletion == null || undispatchedCompletion.B0()) {
                        ThreadContextKt.a(context, oldValue)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        @JvmStatic
        fun isModeOneOrTwo(mode: Int): Boolean {
            // Any other value, including 0 and negatives, gives false.
            return mode == 1 || mode == 2
        }
    }
}
