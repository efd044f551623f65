/*
 * Turns a Money value into display text for the en-CL locale. CurrencyFormatter.apply builds a
 * currency NumberFormat for the amount's currency code and hands it to a subclass hook; it uses
 * ICU classes from API 24 and java.text classes below that. PatternFormatter strips the currency
 * sign from the pattern, while PlainFormatter keeps the pattern unchanged. Any exception falls
 * back to a plain default-locale number, and failing that to "-".
 */
package com.alsabex.selfcare.v2.sphere.service.mapper

import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.icu.util.ULocale
import android.os.Build
import io.reactivex.functions.Function
import model.Money
import java.text.DecimalFormat
import java.util.Locale
import timber.log.Timber

abstract class CurrencyMappers {
    companion object {
        /**
         * Created once on first use and shared by every formatter; this one serves the pre-API-24
         * path, and uLocale serves the ICU path.
         */
        private val locale by lazy {
            Locale("en", "cl".uppercase())
        }
        private val uLocale by lazy {
            ULocale("en", "cl".uppercase())
        }
    }

    abstract class CurrencyFormatter : Function<Money, String> {

        override fun apply(c: Money): String {
            return try {
                // android.icu only exists from API 24 (N), so older devices repeat the same steps
                // with java.util and java.text types.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // An unknown currency code makes getInstance throw, which is caught below and
                    // leads to the fallback.
                    val icuc = Currency.getInstance(c.currencyCode)
                    val nf = NumberFormat.getCurrencyInstance(uLocale).apply {
                        // Caps decimals at the currency's usual precision, e.g. 2 for USD and 0
                        // for CLP, so CLP amounts show whole units.
                        maximumFractionDigits = icuc.defaultFractionDigits
                        currency = icuc
                    }
                    formatIcu(nf, icuc, c)
                } else {
                    val icuc = java.util.Currency.getInstance(c.currencyCode)
                    val nf = java.text.NumberFormat.getCurrencyInstance(locale).apply {
                        maximumFractionDigits = icuc.defaultFractionDigits
                        currency = icuc
                    }
                    formatJdk(nf, icuc, c)
                }
            } catch (e: Exception) {
                // Fall back to a plain number, or "-" if even that fails
                try {
                    // Uses the device default locale rather than en-CL, so separators here may
                    // differ from the normal path.
                    val nf = java.text.NumberFormat.getInstance()
                    nf.maximumFractionDigits = 2
                    nf.format(c.amount)
                } catch (e: Exception) {
                    "-"
                }
            }
        }

        /**
         * Each hook gets a formatter already set to the currency and its fraction digits, and
         * returns the final text.
         */
        abstract fun formatIcu(nf: android.icu.text.NumberFormat, icuc: android.icu.util.Currency, money: Money): String
        abstract fun formatJdk(nf: java.text.NumberFormat, icuc: java.util.Currency, money: Money): String
    }

    class PatternFormatter : CurrencyFormatter() {
        // Removes the currency sign from the pattern before formatting
        override fun formatIcu(nf: android.icu.text.NumberFormat, icuc: android.icu.util.Currency, money: Money): String =
                with(nf as android.icu.text.DecimalFormat) {
                    // ¤ marks where the currency sign goes, so a pattern such as ¤#,##0.00 becomes
                    // #,##0.00. A formatter that is not a DecimalFormat fails the cast above and
                    // ends in apply's fallback.
                    val pattern = toPattern()
                    val editedPattern = pattern.replace("¤", "")
                    applyPattern(editedPattern)
                    nf.format(money.amount)
                        .also { formatResult ->
                            Timber.tag("apply24")
                                .i("fmt: %s | frac: %d | sym: %s", formatResult,
                                        icuc.defaultFractionDigits, icuc.symbol)
                        }
                }

        override fun formatJdk(nf: java.text.NumberFormat, icuc: java.util.Currency, money: Money): String =
                with(nf as DecimalFormat) {
                    // Same steps as the ICU hook; the edited pattern only affects this nf, which
                    // apply creates anew on each call.
                    val pattern = toPattern()
                    val editedPattern = pattern.replace("¤", "")
                    applyPattern(editedPattern)
                    nf.format(money.amount)
                        .also { formatResult ->
                            Timber.tag("applyNormal")
                                .i("fmt: %s | frac: %d | sym: %s", formatResult,
                                        icuc.defaultFractionDigits, icuc.symbol)
                        }
                }
    }

    /**
     * Formats with the formatter exactly as apply set it up, so the currency sign stays in the
     * output.
     */
    class PlainFormatter : CurrencyFormatter() {
        override fun formatIcu(nf: android.icu.text.NumberFormat, icuc: android.icu.util.Currency, money: Money): String =
                nf.format(money.amount)
                    .also { formatResult ->
                        Timber.tag("apply24")
                            .i("fmt: %s | frac: %d | sym: %s", formatResult,
                                    icuc.defaultFractionDigits, icuc.symbol)
                    }

        override fun formatJdk(nf: java.text.NumberFormat, icuc: java.util.Currency, money: Money): String =
                nf.format(money.amount)
                    .also { formatResult ->
                        Timber.tag("applyNormal")
                            .i("fmt: %s | frac: %d | sym: %s", formatResult,
                                    icuc.defaultFractionDigits, icuc.symbol)
                    }
    }
}
