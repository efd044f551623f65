/*
 * Gathers unrelated helpers behind one class: static argument, state and index checks that build
 * their messages through c_2.A only on failure, parsers that turn JSON into bill and add-on
 * models, Glide request-manager lookups, numeric clamps, and small view and backend utilities. The
 * instance side implements several interfaces at once: a Gson object constructor that yields a
 * fresh ArrayDeque, an encoding step that reads and advances an EncoderContext, and view callbacks
 * that ignore their events. The static helpers share no state. The encoding step changes only the
 * context passed in, so its position, codewords and newEncoding are everything it hands back to
 * the caller.
 */
package app.support2

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.c_2
import app.functional.Callback0
import backend.Backend
import backend.DefaultBackend
import com.bumptech.glide.Glide
import com.bumptech.glide.manager.a_2
import com.bumptech.glide.manager.m_2
import com.alsabex.api.model.account.AddonType
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.account.BillType
import com.alsabex.api.model.account.ExtraAddonModel
import com.alsabex.api.model.account.PaymentType
import com.alsabex.api.model.account.PriceModel
import com.alsabex.api.model.account.UnitType
import com.google.gson.internal.ObjectConstructor
import common.Token
import datamatrix.Encoder
import datamatrix.EncoderContext
import dispatch.DispatcherExecutor
import images.ImageRequestManager
import instrumentation.ObInstrumentation
import java.util.ArrayDeque
import java.util.Date
import java.util.concurrent.Executor
import org.json.JSONObject
import pk.com.onic.R
import response.ModelJson.parsePrice
import ui.ViewEventListener

/**
 * One object fills five roles; the interface methods below are independent of each other, and an
 * instance holds no fields of its own.
 */
open class BaseInstrumentationImpl : m_2, Encoder, ObjectConstructor<Any>, ObInstrumentation, ViewEventListener {

    companion object {

        /**
         * Mutable static slot exposed to Java as a plain field; nothing in this class reads or
         * writes it.
         */
        @JvmField
        var instance: BaseInstrumentationImpl? = null

        /**
         * Created once with the companion, so every caller sees the same object and can compare it
         * by reference.
         */
        @JvmField
        val conditionFalseToken: Any = Token("CONDITION_FALSE", 3)

        /**
         * Returns the first [TextView] child of the toolbar whose text equals [text], or null.
         */
        @JvmStatic
        fun findTextViewWithText(toolbar: Toolbar, text: CharSequence?): TextView? {
            // Walks direct children only, in index order, so nested TextViews are not found and
            // the first match wins.
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView) {
                    // TextUtils.equals compares characters, so a styled span with the same text
                    // matches a plain String.
                    if (TextUtils.equals(child.text, text)) {
                        return child
                    }
                }
            }
            return null
        }

        /**
         * Runs [block] and returns its result with the elapsed time in milliseconds.
         */
        @JvmStatic
        fun <R> measureTime(block: Callback0<R>): Pair<R, Double> {
            val start = System.nanoTime()
            val result = block.invoke()
            val end = System.nanoTime()

            // nanoTime is monotonic, so wall-clock changes do not affect the difference; for
            // example, 2,500,000 ns elapsed gives 2.5 ms.
            return Pair(result, (end - start).toDouble() / 1000000)
        }

        @JvmStatic
        fun parseBillHistory(json: JSONObject?): BillHistoryModel? {
            // A null object yields null; any non-null object yields a model even when every key is
            // missing, because the opt getters return defaults instead of throwing.
            if (json != null) {
                val price = parsePrice(json.optJSONObject("price"))
                val paid = parsePrice(json.optJSONObject("paid"))
                var date = json.optString("date")
                val id = json.optString("id")
                val paidStatus = json.optBoolean("view")
                val type = json.optString("type")
                // Starts as regular so that an empty or unrecognised type keeps that default;
                // matching ignores case, so "PENDING" becomes pending and "Sales Invoice" stays
                // regular.
                var billType = BillType.regular
                if (type != null && (type.equals("regular", ignoreCase = true) || type.equals("Regular Invoice", ignoreCase = true))) {
                    billType = BillType.regular
                } else if (type.equals("sales", ignoreCase = true)) {
                    billType = BillType.sales
                } else if (type.equals("Pending Invoice", ignoreCase = true) || type.equals("pending", ignoreCase = true)) {
                    billType = BillType.pending
                }
                val label = json.optString("label")
                val showPrice = json.optBoolean("show_price")
                json.optBoolean("paid")
                // optString gives an empty string for a missing key, so paid_date is read only
                // when date is absent or empty.
                if (TextUtils.isEmpty(date)) date = json.optString("paid_date")
                json.optBoolean("upcoming")
                val billDate: Date? = c_2.r(date)
                val correctedPrice = parsePrice(json.optJSONObject("correctedPrice"))
                val adjustFrom = parsePrice(json.optJSONObject("adjustedFrom"))
                val adjustTo = parsePrice(json.optJSONObject("adjustedTo"))
                val payNow = parsePrice(json.optJSONObject("payNow"))
                val billStartDate: Date? = c_2.r(json.optString("bill_start_utc"))
                val billEndDate: Date? = c_2.r(json.optString("bill_end_utc"))

                // Arguments are positional and must keep the constructor's order; price and paid
                // both come from parsePrice, so swapping them would still compile.
                return BillHistoryModel(
                    price,
                    billDate,
                    id,
                    paid,
                    paidStatus,
                    billType,
                    label,
                    correctedPrice,
                    adjustFrom,
                    adjustTo,
                    showPrice,
                    payNow,
                    billStartDate,
                    billEndDate
                )
            }
            return null
        }

        @JvmStatic
        fun parseExtraAddon(json: JSONObject): ExtraAddonModel {
            val id = json.optString("id")
            // optDouble returns NaN when value is missing or not numeric, and that NaN is passed
            // into the model unchanged.
            val optDouble = json.optDouble("value")
            var unit = json.optString("unit")
            // unit_type is the fallback key, read only when unit is missing or empty.
            if (TextUtils.isEmpty(unit)) {
                unit = json.optString("unit_type")
            }
            val price = parsePrice(json.optJSONObject("price"))
            val payment = json.optString("payment")
            val type = json.optString("type")
            val date = json.optString("date")
            val recurrent = json.optBoolean("recurrent")
            val addonDate: Date? = c_2.r(date)
            val addonType: AddonType? = c_2.p(type)
            val unitType: UnitType? = c_2.v(unit)
            val paymentType: PaymentType? = c_2.t(payment)

            return ExtraAddonModel(
                id,
                addonType,
                optDouble,
                unitType,
                price,
                addonDate,
                paymentType,
                recurrent
            )
        }

        @JvmStatic
        fun View.setOnBackPressedDispatcherOwner(lifecycleOwner: OnBackPressedDispatcherOwner) {
            val id = R.id.view_tree_on_back_pressed_dispatcher_owner
            // Stored as a keyed tag, so it leaves the view's plain tag alone, and a second call on
            // the same view replaces the earlier owner.
            this.setTag(id, lifecycleOwner)
        }

        /**
         * Rethrows errors the application should never swallow.
         */
        @JvmStatic
        fun rethrowIfFatal(t: Throwable) {
            // Returns normally for every other throwable, so a caller can catch broadly, call this
            // first, and then handle whatever remains.
            when (t) {
                is VirtualMachineError -> throw t
                is ThreadDeath -> throw t
                is LinkageError -> throw t
            }
        }

        @JvmStatic
        fun getRequestManagerForContext(ctx: Context): ImageRequestManager {
            // The cast throws ClassCastException if the manager Glide returns is not an
            // ImageRequestManager.
            return Glide.with(ctx) as ImageRequestManager
        }

        @JvmStatic
        fun getRequestManagerForView(view: View): ImageRequestManager {
            return Glide.with(view) as ImageRequestManager
        }

        @JvmStatic
        fun getRequestManagerForFragment(fragment: Fragment): ImageRequestManager {
            // Goes through the retriever with the fragment's context and keys the lookup on the
            // fragment itself.
            return Glide.getRetriever(fragment.context).get(fragment) as ImageRequestManager
        }

        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            // Meant for an index already known to be out of range. A negative index is reported
            // first, a negative size then throws IllegalArgumentException, and otherwise the
            // greater-than-size template is used; for example, index 7 with size 5 takes that last
            // template.
            if (index < 0) {
                return c_2.A("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(TextConcat.withCapacity(26, "negative size: ", size))
            }
            return c_2.A("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            // The overloads below differ only in their message. Each builds its text only on
            // failure, and the primitive ones box the argument inside the failure branch, so the
            // passing path creates no message or boxed value.
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessage: Any?) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, template: String, arg: Char) {
            if (!expression) {
                throw IllegalArgumentException(c_2.A(template, Character.valueOf(arg)))
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, template: String, arg: Int) {
            if (!expression) {
                throw IllegalArgumentException(c_2.A(template, Integer.valueOf(arg)))
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, template: String, arg: Long) {
            if (!expression) {
                throw IllegalArgumentException(c_2.A(template, java.lang.Long.valueOf(arg)))
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, template: String, arg: Any?) {
            if (!expression) {
                throw IllegalArgumentException(c_2.A(template, arg))
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, template: String, arg1: Any?, arg2: Any?) {
            if (!expression) {
                throw IllegalArgumentException(c_2.A(template, arg1, arg2))
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int): Int {
            // Accepts 0 to size-1. Index 5 with size 5 fails and takes the less-than-size
            // template, and index -1 takes the negative template. A negative size with a
            // non-negative index throws IllegalArgumentException instead.
            if (index >= 0 && index < size) {
                return index
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage = TextConcat.withCapacity(26, "negative size: ", size)
                    throw IllegalArgumentException(sizeMessage)
                }
                message = c_2.A("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = c_2.A("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: Any?): Any {
            // Returns the reference typed as non-null Any, so a call can check and pass on a value
            // in one expression; a null errorMessage becomes the text "null" through Kotlin's
            // nullable toString.
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
            return reference
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, template: String, arg: Any?): Any {
            if (reference == null) {
                throw NullPointerException(c_2.A(template, arg))
            }
            return reference
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int): Int {
            // Position indexes may equal size, the slot after the last element, unlike element
            // indexes; index 5 with size 5 passes here.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
            return index
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // The message picks the first bad bound: start outside 0..size, then end outside
            // 0..size, then end before start. For example, start 3, end 2, size 5 reaches the
            // end-less-than-start template.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            c_2.A(
                                "end index (%s) must not be less than start index (%s)",
                                Integer.valueOf(end), Integer.valueOf(start)
                            )
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            // Same pattern as checkArgument, but every overload throws IllegalStateException and
            // builds its message only on failure.
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean, errorMessage: Any?) {
            if (!expression) {
                throw IllegalStateException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean, template: String, arg: Int) {
            if (!expression) {
                throw IllegalStateException(c_2.A(template, Integer.valueOf(arg)))
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean, template: String, arg: Any?) {
            if (!expression) {
                throw IllegalStateException(c_2.A(template, arg))
            }
        }

        @JvmStatic
        fun constrainToRange(value: Int, min: Int, max: Int): Int {
            // Rejects an inverted range before clamping; for example, value 12 in 0..10 becomes 10
            // and -3 becomes 0.
            if (min > max) {
                throw IllegalArgumentException(
                    c_2.A(
                        "min (%s) must be less than or equal to max (%s)",
                        Integer.valueOf(min), Integer.valueOf(max)
                    )
                )
            }
            return Math.min(Math.max(value, min), max)
        }

        @JvmStatic
        fun createBackend(): Backend {
            // A new DefaultBackend is built only while DefaultBackend.instance is null; otherwise
            // a Token is returned as the Backend.
            if (DefaultBackend.instance == null) {
                return DefaultBackend()
            }
            return Token(2)
        }

        @JvmStatic
        fun asCoroutineDispatcher(executor: Executor): kotlinx.coroutines.d_2 {
            if (executor is DispatcherExecutor) {
                val dispatcherExecutor = executor
            }
            return kotlinx.coroutines.m_2(executor)
        }

        @JvmStatic
        fun newEmptyIntent(context: Context): Intent {
            return Intent()
        }

        /**
         * Clamps [value] to the int range.
         */
        @JvmStatic
        fun saturatedCast(value: Long): Int {
            // Compares before narrowing because toInt keeps only the low 32 bits; 3,000,000,000
            // would wrap to a negative number but here gives Int.MAX_VALUE.
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }
    }

    /**
     * Returns a new deque on every call, so no two constructed objects share storage.
     */
    override fun construct(): Any = ArrayDeque<Any>()

    /**
     * Encodes two leading digits as one codeword; otherwise switches mode or encodes a single character.
     */
    override fun encode(context: EncoderContext) {
        // Counts the run of characters accepted by a_2.G, starting at the current position and
        // stopping at the end of the message; only the run's length is used below.
        val message = context.message
        val start = context.position
        val length = message.length
        var end = start
        while (end < length && a_2.G(message[end])) {
            end++
        }

        // A run of at least two lets both characters go into one codeword and moves position on by
        // two.
        if (end - start >= 2) {
            var first = context.message[context.position].code
            var second = context.message[context.position + 1].code
            if (!a_2.G(first.toChar()) || !a_2.G(second.toChar())) {
                throw IllegalArgumentException("not digits: " + first.toChar() + second.toChar())
            }
            // Subtracting 48 turns each character code into its digit value; '4' and '7' give 4
            // and 7, so the appended codeword is 7 + 40 + 130 = 177.
            first -= 48
            second -= 48
            context.codewords.append((second + first * 10 + 130).toChar())
            context.position += 2
        } else {
            // With a shorter run, a nonzero result from a_2.N selects a new encoding; zero falls
            // through to encode the current character here.
            val c = context.currentChar
            val mode = a_2.N(context.message, context.position, 0)
            if (mode != 0) {
                // Each case appends its own switch codeword and sets newEncoding without advancing
                // position; any value outside 1 to 5 throws IllegalStateException.
                when (mode) {
                    1 -> {
                        context.codewords.append('\u00e6')
                        context.newEncoding = 1
                        return
                    }
                    2 -> {
                        context.codewords.append('\u00ef')
                        context.newEncoding = 2
                    }
                    3 -> {
                        context.codewords.append('\u00ee')
                        context.newEncoding = 3
                    }
                    4 -> {
                        context.codewords.append('\u00f0')
                        context.newEncoding = 4
                    }
                    5 -> {
                        context.codewords.append('\u00e7')
                        context.newEncoding = 5
                        return
                    }
                    else -> throw IllegalStateException(TextConcat.concat("Illegal mode: ", mode))
                }
            } else if (a_2.H(c)) {
                // Upper shift followed by the shifted character
                val shifted = CharCodec.appendAndEncode(context.codewords, '\u00eb', c, -128, 1).toChar()
                // Appends the value returned by appendAndEncode and consumes exactly one input
                // character.
                context.codewords.append(shifted)
                context.position++
            } else {
                // Other characters map to their code plus one; 'A' (65) becomes 66.
                context.codewords.append((c.code + 1).toChar())
                context.position++
            }
        }
    }

    /**
     * View events are accepted and ignored; onCancel below does the same.
     */
    override fun onStart(view: View) {}

    override fun onCancel(view: View) {}
}
