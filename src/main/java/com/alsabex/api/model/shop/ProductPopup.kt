/*
 * Describes a product popup payload as a tree of Gson-mapped classes. Each property carries a
 * @SerializedName that ties it to a JSON key, and several keys differ from the Kotlin name, such
 * as "logo" to logoUrl, "tnc" to terms and "learn_more" to learnMore. The top-level data class
 * holds plain strings plus references to nested section classes, and some sections nest further:
 * Payment holds SavedCardDetail, Button holds Button.Meta and Button.Type, and ExpiryInfo holds
 * DateInfo. The top-level class and the plain nested classes write equals, hashCode and toString
 * by hand, while the small nested data classes use the generated ones, so two parsed trees compare
 * by content.
 */
package com.alsabex.api.model.shop

import androidx.annotation.Keep
import analytics2.AbstractAnalyticsAware
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
@Suppress("EqualsOrHashCode")
data class ProductPopup(
    @SerializedName("title") val title: String? = null,
    @SerializedName("logo") val logoUrl: String? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("features") val features: List<Features>? = null,
    @SerializedName("description") val description: String?,
    @SerializedName("validityDesc") val validityField: String? = null,
    @SerializedName("benefits") val benefits: String? = null,
    @SerializedName("loyaltyBanner") val loyaltyBanner: LoyaltyBanner? = null,
    @SerializedName("allowance") val allowance: List<Allowance>?,
    @SerializedName("payment") val payment: Payment?,
    @SerializedName("validity") val validity: ValidityInfo?,
    @SerializedName("promo") val promo: PromoInfo?,
    @SerializedName("amount") val amount: AmountInfo?,
    @SerializedName("tnc") val terms: TermsInfo?,
    @SerializedName("productTnc") val productTnC: ProductTermsInfo? = null,
    @SerializedName("learn_more") val learnMore: LearnMore?,
    @SerializedName("note") val note: Note?,
    @SerializedName("activationButtons") val activationButtons: ActivationButton?,
    @SerializedName("startInfo") val startInfo: DateInfo?,
    @SerializedName("expiryInfo") val expiryInfo: ExpiryInfo?,
    @SerializedName("button") val button: Button?,
    @SerializedName("buttonv2") val buttonv2: Button?,
    @SerializedName("footnote") val footnote: String?,
    @SerializedName("autorenewal") val autoRenewal: AutoRenewal?,
    @SerializedName("price") val price: String? = null,
    @SerializedName("discountedPrice") val discountedPrice: String? = null,
    @SerializedName("groupProducts") val groupProducts: List<GroupProducts>? = null,
    @SerializedName("loyaltyPoints") val loyaltyPoints: String?,
    @SerializedName("exploreDeal") val exploreDeal: ExploreDeal?,
    @SerializedName("productLabel") val productLabel: List<ProductLabel>? = null
) : AbstractAnalyticsAware(), Serializable {

    // A label entry used both by the popup and by each GroupProducts item. As a data class, its
    // equals and hashCode are generated from id, displayTitle and colour, and all three are
    // declared non-null.
    @Keep
    data class ProductLabel(
        @SerializedName("id") val id: String,
        @SerializedName("displayTitle") val displayTitle: String,
        @SerializedName("colour") val colour: String
    ) : Serializable

    // A title-and-logo pair used for both the top-level features list and
    // GroupProducts.featuresItem, so changing it reshapes both JSON arrays.
    @Keep
    data class Features(
        @SerializedName("title") val title: String?,
        @SerializedName("logo") val logo: String?
    ) : Serializable

    // action is a var, unlike the other three properties, so it can be replaced after parsing.
    // Because action is part of the generated equals and hashCode, replacing it changes the hash
    // of this deal and of any ProductPopup or GroupProducts that holds it.
    @Keep
    data class ExploreDeal(
        @SerializedName("exploreIconUrl") val exploreIconUrl: String?,
        @SerializedName("exploreText") val exploreText: String?,
        @SerializedName("navigateIconUrl") val navigateIconUrl: String?,
        @SerializedName("action") var action: Action? = null
    ) : Serializable

    // One selectable variant of a grouped product, with its own id, prices and colours.
    // defaultSelection is its only var, so it can be flipped after parsing. The generated equals
    // and hashCode include it, so a flip also changes the hash of the groupProducts list and of
    // the owning ProductPopup; do not mutate an instance while it is a key in a hashed collection.
    // Here the JSON key validityDesc maps to validity, while the top-level class maps the same key
    // to validityField.
    @Keep
    @Suppress("EqualsOrHashCode")
    data class GroupProducts(
        @SerializedName("title") val title: String?,
        @SerializedName("tag") val tag: String?,
        @SerializedName("id") val id: String,
        @SerializedName("price") val price: String?,
        @SerializedName("discountedPrice") val discountedPrice: String?,
        @SerializedName("unit") val unit: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("defaultSelection") var defaultSelection: Boolean,
        @SerializedName("defaultBackgroundColor") val defaultBackgroundColor: String,
        @SerializedName("selectedBackgroundColor") val selectedBackgroundColor: String,
        @SerializedName("description") val description: String?,
        @SerializedName("banner") val banner: String?,
        @SerializedName("loyaltyPoints") val loyaltyPoints: String?,
        @SerializedName("validityDesc") val validity: String?,
        @SerializedName("benefits") val benefits: String?,
        @SerializedName("featuresItem") val featuresItem: List<Features>?,
        @SerializedName("secondaryDescription") val secondaryDescription: String?,
        @SerializedName("productLabel") val productLabel: List<ProductLabel>? = null,
        @SerializedName("finalPrice") val finalPrice: String?,
        @SerializedName("finalDiscountedPrice") val finalDiscountedPrice: String? = null,
        @SerializedName("exploreDeal") val exploreDeal: ExploreDeal?
    ) : Serializable


    // The payment section of the popup. title, listOfPayment and action are public vars. iconUrl,
    // editIconUrl and cardDetails are private, so no Kotlin code outside Payment can read them; in
    // this class they appear only in equals, hashCode and toString. Kotlin classes are final by
    // default, so the is-check in equals amounts to an exact type match.
    class Payment : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("paymentIconUrl")
        private var iconUrl: String? = null

        @SerializedName("editIconUrl")
        private var editIconUrl: String? = null

        @SerializedName("cardDetails")
        private var cardDetails: String? = null

        /**
         * Saved payment instruments, read from a snake_case key unlike most keys here. A null list
         * and an empty list are unequal and hash differently: null adds 0, while an empty list's
         * hash is 1 under the List contract.
         */
        @SerializedName("list_of_payment")
        var listOfPayment: List<SavedCardDetail>? = null

        @SerializedName("action")
        var action: Action? = null


        /**
         * Compares the six fields one by one and returns false at the first mismatch; it returns
         * true only if all six match, including the private ones.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payment) return false

            if (title != other.title) return false
            if (iconUrl != other.iconUrl) return false
            if (editIconUrl != other.editIconUrl) return false
            if (cardDetails != other.cardDetails) return false
            if (listOfPayment != other.listOfPayment) return false
            if (action != other.action) return false

            return true
        }

        /**
         * Folds each field into result in declaration order, multiplying by 31 at each step and
         * counting null as 0. With only title set to "a" (hash 97), the result is 97 times 31 to
         * the fifth, which is 2777027647 and wraps in Int to -1517939649. The fields must stay the
         * same set as in equals so that equal objects hash equally.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (iconUrl?.hashCode() ?: 0)
            result = 31 * result + (editIconUrl?.hashCode() ?: 0)
            result = 31 * result + (cardDetails?.hashCode() ?: 0)
            result = 31 * result + (listOfPayment?.hashCode() ?: 0)
            result = 31 * result + (action?.hashCode() ?: 0)
            return result
        }

        /**
         * Includes the private fields, so the string shows iconUrl, editIconUrl and cardDetails
         * even though they have no public getter.
         */
        override fun toString(): String {
            return "Payment(title=$title, iconUrl=$iconUrl, editIconUrl=$editIconUrl, cardDetails=$cardDetails, listOfPayment=$listOfPayment, action=$action)"
        }
    }

    // One saved payment instrument. Every property has an initializer, so the class has a no-arg
    // constructor. As a result, both Boolean flags read as false when their JSON keys are absent,
    // and the string fields read as null.
    class SavedCardDetail : Serializable {
        @SerializedName("card_details")
        var cardDetails: String? = null

        @SerializedName("payment_icon_url")
        var cardIcon: String? = null

        @SerializedName("default_selected")
        var defaultSelected: Boolean = false

        @SerializedName("instrument_id")
        var instrumentId: String? = null

        @SerializedName("payment_method_id")
        var paymentMethodId: String? = null

        @SerializedName("payment_type")
        var paymentType: String? = null

        @SerializedName("payment_partner")
        var partnerPayment: String? = null

        @SerializedName("card_type")
        var cardType: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("disablePayment")
        var disablePayment: Boolean = false

        /**
         * Checks fields in a different order from their declaration, starting with cardIcon; the
         * order does not change the result, and all ten fields are compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedCardDetail) return false

            if (cardIcon != other.cardIcon) return false
            if (cardDetails != other.cardDetails) return false
            if (defaultSelected != other.defaultSelected) return false
            if (paymentMethodId != other.paymentMethodId) return false
            if (instrumentId != other.instrumentId) return false
            if (paymentType != other.paymentType) return false
            if (partnerPayment != other.partnerPayment) return false
            if (cardType != other.cardType) return false
            if (description != other.description) return false
            if (disablePayment != other.disablePayment) return false

            return true
        }

        /**
         * Each Boolean adds 1 for true and 0 for false. With every field null or false the result
         * is 0. Setting only defaultSelected to true gives 1 times 31 to the seventh, because
         * seven fields fold in after it; that is 27512614111, which wraps in Int to 1742810335.
         */
        override fun hashCode(): Int {
            var result = cardIcon?.hashCode() ?: 0
            result = 31 * result + (cardDetails?.hashCode() ?: 0)
            result = 31 * result + (if (defaultSelected) 1 else 0)
            result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
            result = 31 * result + (instrumentId?.hashCode() ?: 0)
            result = 31 * result + (paymentType?.hashCode() ?: 0)
            result = 31 * result + (partnerPayment?.hashCode() ?: 0)
            result = 31 * result + (cardType?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (if (disablePayment) 1 else 0)
            return result
        }


        override fun toString(): String {
            return "SavedCardDetail(cardIcon=$cardIcon, cardDetails=$cardDetails, defaultSelected=$defaultSelected, " +
                    "paymentMethodId=$paymentMethodId, instrumentId=$instrumentId, paymentType=$paymentType, " +
                    "partnerPayment=$partnerPayment, cardType=$cardType, description=$description, " +
                    "disablePayment=$disablePayment)"
        }
    }


    // An allowance row. title is public and subtitle is private, so callers can read only the
    // title, yet two rows with equal titles and different subtitles are still unequal.
    class Allowance : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("subtitle")
        private var subtitle: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Allowance) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false

            return true
        }

        /**
         * With title "a" (hash 97) and subtitle null, this gives 97 * 31 + 0 = 3007.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return "Allowance(title=$title, subtitle=$subtitle)"
        }
    }

    // Both fields are private, so no Kotlin code outside this class can read the note text; it is
    // still compared, hashed and printed.
    class Note : Serializable {
        @SerializedName("title")
        private var title: String? = null

        @SerializedName("description")
        private var description: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Note) return false

            if (title != other.title) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Note(title=$title, description=$description)"
        }
    }

    // Pairs the start-later and start-now choices with a private Meta. equals and hashCode rely on
    // StartNowLater's own equality for the first two fields and on ActivationButton.Meta for the
    // third.
    class ActivationButton : Serializable {
        @SerializedName("startLater")
        var startLater: StartNowLater? = null

        @SerializedName("startNow")
        var startNow: StartNowLater? = null

        @SerializedName("meta")
        private var meta: Meta? = null

        /**
         * A different class from Button.Meta despite the same simple name; it holds only the
         * product id and purchase type, both private. The class itself is public, but the meta
         * field that uses it is private.
         */
        class Meta : Serializable {
            @SerializedName("productId")
            private var productId: String? = null

            @SerializedName("purchaseType")
            private var purchaseType: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Meta) return false

                if (productId != other.productId) return false
                if (purchaseType != other.purchaseType) return false

                return true
            }


            override fun hashCode(): Int {
                var result = productId?.hashCode() ?: 0
                result = 31 * result + (purchaseType?.hashCode() ?: 0)
                return result
            }


            override fun toString(): String {
                return "Meta(productId=$productId, purchaseType=$purchaseType)"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActivationButton) return false

            if (startLater != other.startLater) return false
            if (startNow != other.startNow) return false
            if (meta != other.meta) return false

            return true
        }

        override fun hashCode(): Int {
            var result = startLater?.hashCode() ?: 0
            result = 31 * result + (startNow?.hashCode() ?: 0)
            result = 31 * result + (meta?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return "ActivationButton(startLater=$startLater, startNow=$startNow, meta=$meta)"
        }
    }

    // The action button type, used for both button and buttonv2. Its four properties are vals
    // initialised to null, so Kotlin code cannot assign them after construction; non-null values
    // come from deserialization, which writes the fields reflectively.
    class Button : AbstractAnalyticsAware(), Serializable {
        @SerializedName("buttonType")
        val type: Type? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("meta")
        val meta: Meta? = null

        @SerializedName("action")
        val action: Action? = null

        /**
         * Compares only the four declared properties and does not call super.equals, so state
         * inherited from AbstractAnalyticsAware never affects the result. meta is compared through
         * Button.Meta.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Button) return false

            if (type != other.type) return false
            if (title != other.title) return false
            if (meta != other.meta) return false
            if (action != other.action) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (meta?.hashCode() ?: 0)
            result = 31 * result + (action?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Button(type=$type, title=$title, meta=$meta, action=$action)"
        }

        /**
         * Holds an optional web view URL plus purchase and payment identifiers. The three payment
         * identifiers are private, so they count toward equality, the hash and the string form but
         * cannot be read from Kotlin outside this class.
         */
        class Meta : Serializable {
            @SerializedName("webViewUrl")
            var webViewUrl: String? = null

            @SerializedName("purchaseType")
            var purchaseType: String? = null

            @SerializedName("productId")
            var productId: String? = null

            @SerializedName("payment_method_id")
            private var paymentMethodId: String? = null

            @SerializedName("instrument_id")
            private var instrumentId: String? = null

            @SerializedName("payment_type")
            private var paymentType: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Meta) return false

                if (webViewUrl != other.webViewUrl) return false
                if (purchaseType != other.purchaseType) return false
                if (productId != other.productId) return false
                if (paymentMethodId != other.paymentMethodId) return false
                if (instrumentId != other.instrumentId) return false
                if (paymentType != other.paymentType) return false

                return true
            }

            override fun hashCode(): Int {
                var result = webViewUrl?.hashCode() ?: 0
                result = 31 * result + (purchaseType?.hashCode() ?: 0)
                result = 31 * result + (productId?.hashCode() ?: 0)
                result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
                result = 31 * result + (instrumentId?.hashCode() ?: 0)
                result = 31 * result + (paymentType?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Meta(webViewUrl=$webViewUrl, purchaseType=$purchaseType, productId=$productId, " +
                        "paymentMethodId=$paymentMethodId, instrumentId=$instrumentId, paymentType=$paymentType)"
            }
        }

        enum class Type {
            @SerializedName("subscribe_redirect")
            SUBSCRIBE_AND_REDIRECT,

            @SerializedName("subscribe")
            SUBSCRIBE,

            @SerializedName("unsubscribe")
            UNSUBSCRIBE,

            @SerializedName("quit")
            QUIT,

            /**
             * Has no annotation, so it matches only the literal JSON string UNDEFINED. Gson's enum
             * adapter yields null for any other unknown string, so Button.type becomes null rather
             * than UNDEFINED.
             */
            UNDEFINED
        }
    }

    // Holds end and start DateInfo, with end declared first. equals and hashCode follow that
    // order: with start null and an end hash of h, the result is 31 * h.
    class ExpiryInfo : Serializable {
        @SerializedName("end")
        val endInfo: DateInfo? = null

        @SerializedName("start")
        val startInfo: DateInfo? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpiryInfo) return false

            if (endInfo != other.endInfo) return false
            if (startInfo != other.startInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = endInfo?.hashCode() ?: 0
            result = 31 * result + (startInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ExpiryInfo(endInfo=$endInfo, startInfo=$startInfo)"
        }
    }

    // Keeps the label and date as raw strings. Nothing here parses the date, so equality is
    // textual, and two spellings of the same day are unequal.
    class DateInfo : Serializable {
        @SerializedName("label")
        var label: String? = null

        @SerializedName("date")
        var date: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateInfo) return false

            if (label != other.label) return false
            if (date != other.date) return false

            return true
        }

        /**
         * With label "a" (hash 97) and date null, this gives 97 * 31 = 3007.
         */
        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + (date?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DateInfo(label=$label, date=$date)"
        }
    }

    // Terms text with an action. equals and hashCode take text before action even though action is
    // declared first; this affects only the hash value, not which objects match.
    class TermsInfo : Serializable {
        @SerializedName("action")
        var action: Action? = null

        @SerializedName("text")
        var text: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TermsInfo) return false

            if (text != other.text) return false
            if (action != other.action) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text?.hashCode() ?: 0
            result = 31 * result + (action?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TermsInfo(text=$text, action=$action)"
        }
    }

    // Has the same shape as TermsInfo but reads the JSON key title instead of text. An instance
    // never equals a TermsInfo, because each equals checks its own type first.
    class ProductTermsInfo : Serializable {
        @SerializedName("action")
        var action: Action? = null

        @SerializedName("title")
        var title: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductTermsInfo) return false

            if (title != other.title) return false
            if (action != other.action) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (action?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ProductTermsInfo(title=$title, action=$action)"
        }
    }

    // An amount with display prefix and suffix around a numeric price. price is a boxed Float?
    // initialised to null, so an absent price stays null rather than reading as 0.
    class AmountInfo : Serializable {
        @SerializedName("label")
        var label: String? = null

        @SerializedName("price")
        var price: Float? = null

        @SerializedName("prefix")
        var prefix: String? = null

        @SerializedName("suffix")
        var suffix: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AmountInfo) return false

            if (label != other.label) return false
            // Object equality, not IEEE comparison
            if ((price as Any?) != other.price) return false
            if (prefix != other.prefix) return false
            if (suffix != other.suffix) return false

            return true
        }

        /**
         * Float.hashCode works from the float's bit pattern, so 0.0f and -0.0f hash differently,
         * matching the equality rule above.
         */
        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + (price?.hashCode() ?: 0)
            result = 31 * result + (prefix?.hashCode() ?: 0)
            result = 31 * result + (suffix?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AmountInfo(label=$label, price=$price, prefix=$prefix, suffix=$suffix)"
        }
    }

    // Holds only a private title, so the promo can be compared and printed but its text is not
    // exposed. hashCode is just the title's hash, or 0 when the title is absent.
    class PromoInfo : Serializable {
        @SerializedName("title")
        private var title: String? = null


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromoInfo) return false

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PromoInfo(title=$title)"
        }
    }

    // An auto-renewal option. Because of its initializer, defaultToggle reads as false when the
    // JSON omits it.
    class AutoRenewal : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("icon")
        private var icon: String? = null

        @SerializedName("description")
        var description: String? = null

        /**
         * The JSON key must keep its exact spelling "termsAndConditon" to match incoming data.
         * Renaming the Kotlin property alone is harmless as long as this annotation string stays
         * the same.
         */
        @SerializedName("termsAndConditonLink")
        var termsAndConditonLink: String? = null

        @SerializedName("defaultToggle")
        var defaultToggle: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AutoRenewal) return false

            if (title != other.title) return false
            if (icon != other.icon) return false
            if (description != other.description) return false
            if (termsAndConditonLink != other.termsAndConditonLink) return false
            if (defaultToggle != other.defaultToggle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (termsAndConditonLink?.hashCode() ?: 0)
            result = 31 * result + (if (defaultToggle) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "AutoRenewal(title=$title, icon=$icon, description=$description, " +
                    "termsAndConditonLink=$termsAndConditonLink, defaultToggle=$defaultToggle)"
        }
    }

    // range is a primitive Int defaulting to 0. canExceedMonth is a nullable Boolean, so it has
    // three states: true, false, or null when the key is absent.
    class ValidityInfo : Serializable {
        @SerializedName("range")
        var range: Int = 0

        @SerializedName("canExceedMonth")
        var canExceedMonth: Boolean? = null

        @SerializedName("warningText")
        var warningText: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValidityInfo) return false

            if (range != other.range) return false
            if (canExceedMonth != other.canExceedMonth) return false
            if (warningText != other.warningText) return false

            return true
        }

        /**
         * Starts from range itself rather than from a hash. With range 7 and both other fields
         * null, this gives 7 * 31 = 217 and then 217 * 31 = 6727.
         */
        override fun hashCode(): Int {
            var result = range
            result = 31 * result + (canExceedMonth?.hashCode() ?: 0)
            result = 31 * result + (warningText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ValidityInfo(range=$range, canExceedMonth=$canExceedMonth, warningText=$warningText)"
        }
    }

    // A title with an action, filled from the learn_more key of the popup; equals and hashCode
    // take the fields in that order.
    class LearnMore : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("action")
        var action: Action? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LearnMore) return false

            if (title != other.title) return false
            if (action != other.action) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (action?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LearnMore(title=$title, action=$action)"
        }
    }

    // A single content string; hashCode is the content's hash, or 0 when content is null.
    class LoyaltyBanner : Serializable {
        @SerializedName("content")
        var content: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoyaltyBanner) return false

            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            return content?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "LoyaltyBanner(content=$content)"
        }
    }


    // Compares all 30 constructor properties in declaration order and does not call super.equals,
    // so state from AbstractAnalyticsAware never makes two popups unequal. Nested sections compare
    // by their own equals, and lists compare element by element, so a null list differs from an
    // empty one.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPopup) return false

        if (title != other.title) return false
        if (logoUrl != other.logoUrl) return false
        if (productType != other.productType) return false
        if (features != other.features) return false
        if (description != other.description) return false
        if (validityField != other.validityField) return false
        if (benefits != other.benefits) return false
        if (loyaltyBanner != other.loyaltyBanner) return false
        if (allowance != other.allowance) return false
        if (payment != other.payment) return false
        if (validity != other.validity) return false
        if (promo != other.promo) return false
        if (amount != other.amount) return false
        if (terms != other.terms) return false
        if (productTnC != other.productTnC) return false
        if (learnMore != other.learnMore) return false
        if (note != other.note) return false
        if (activationButtons != other.activationButtons) return false
        if (startInfo != other.startInfo) return false
        if (expiryInfo != other.expiryInfo) return false
        if (button != other.button) return false
        if (buttonv2 != other.buttonv2) return false
        if (footnote != other.footnote) return false
        if (autoRenewal != other.autoRenewal) return false
        if (price != other.price) return false
        if (discountedPrice != other.discountedPrice) return false
        if (groupProducts != other.groupProducts) return false
        if (loyaltyPoints != other.loyaltyPoints) return false
        if (exploreDeal != other.exploreDeal) return false
        if (productLabel != other.productLabel) return false

        return true
    }

    // Uses the same 30 properties in the same order as equals, so equal popups hash equally. A
    // null property adds 0, and the arithmetic wraps on Int overflow. Because
    // GroupProducts.defaultSelection and ExploreDeal.action are vars, changing either after
    // parsing also changes this hash.
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (validityField?.hashCode() ?: 0)
        result = 31 * result + (benefits?.hashCode() ?: 0)
        result = 31 * result + (loyaltyBanner?.hashCode() ?: 0)
        result = 31 * result + (allowance?.hashCode() ?: 0)
        result = 31 * result + (payment?.hashCode() ?: 0)
        result = 31 * result + (validity?.hashCode() ?: 0)
        result = 31 * result + (promo?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (terms?.hashCode() ?: 0)
        result = 31 * result + (productTnC?.hashCode() ?: 0)
        result = 31 * result + (learnMore?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (activationButtons?.hashCode() ?: 0)
        result = 31 * result + (startInfo?.hashCode() ?: 0)
        result = 31 * result + (expiryInfo?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (buttonv2?.hashCode() ?: 0)
        result = 31 * result + (footnote?.hashCode() ?: 0)
        result = 31 * result + (autoRenewal?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (discountedPrice?.hashCode() ?: 0)
        result = 31 * result + (groupProducts?.hashCode() ?: 0)
        result = 31 * result + (loyaltyPoints?.hashCode() ?: 0)
        result = 31 * result + (exploreDeal?.hashCode() ?: 0)
        result = 31 * result + (productLabel?.hashCode() ?: 0)
        return result
    }

    // Prints every property and recurses into each nested toString, so one popup's string includes
    // its full payment list, buttons and group products.
    override fun toString(): String {
        return "ProductPopup(title=$title, logoUrl=$logoUrl, productType=$productType, features=$features, " +
                "description=$description, validityField=$validityField, benefits=$benefits, loyaltyBanner=$loyaltyBanner, " +
                "allowance=$allowance, payment=$payment, validity=$validity, promo=$promo, amount=$amount, " +
                "terms=$terms, productTnC=$productTnC, learnMore=$learnMore, note=$note, activationButtons=$activationButtons, " +
                "startInfo=$startInfo, expiryInfo=$expiryInfo, button=$button, buttonv2=$buttonv2, footnote=$footnote, " +
                "autoRenewal=$autoRenewal, price=$price, discountedPrice=$discountedPrice, groupProducts=$groupProducts, " +
                "loyaltyPoints=$loyaltyPoints, exploreDeal=$exploreDeal, " +
                "productLabel=$productLabel)"
    }
}
