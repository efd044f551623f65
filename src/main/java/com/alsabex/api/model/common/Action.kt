/*
 * Models actions as Gson-mapped data classes, where an Action pairs a type string with a Data
 * payload that holds one nullable field per JSON key. Payloads can hold further actions through
 * Button, FullScreenBanner, QuitAndNextAction and the CdPolicyUpdate chain, so one action can lead
 * to more. Every class is Serializable, so a whole action tree can be passed by Java
 * serialization, and any new field type must also be Serializable. OTTSubscriptionAction is also
 * Parcelable, with a hand-written field order that writer and reader must share.
 */
package com.alsabex.api.model.common

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import analytics2.AbstractAnalyticsAware
import cancelplan.CancelPlanSwitch
import com.alsabex.api.model.common.actions.SettingsUpdate
import com.alsabex.api.model.common.actions.Toggle
import com.alsabex.api.model.common.actions.Zendesk
import com.alsabex.api.model.payment.ProductPurchaseLinkAccount
import com.alsabex.api.model.payment.ProductPurchaseSubscribePolling
import com.alsabex.api.model.payment.ProductPurchaseSubscribeRedirect
import com.alsabex.api.model.payment.RemoveSavedInstrument
import com.alsabex.api.model.settings.PlanSettingAddon
import com.alsabex.api.model.shop.MultilinePopup
import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.api.model.shop.Subscription
import com.alsabex.api.model.subscription.SubscriptionCutOff
import com.alsabex.instrumentation.clevertap.model.Analytics
import com.google.gson.annotations.SerializedName
import settingsoptions.SettingsOptionsUpdate
import java.io.Serializable

/**
 * The type string names the action and data carries its payload. When data is not given, it
 * defaults to Data.EMPTY rather than null, so Action("close") has a non-null data with every field
 * null.
 */
data class Action(
        @SerializedName("type") val type: String?,
        @SerializedName("data") val data: Data? = Data.EMPTY
) : AbstractAnalyticsAware(), Serializable {

    /**
     * Every payload field is nullable and defaults to null, so a JSON object with any subset of
     * these keys maps onto one Data. productPopup accepts either the "product_popup" or the
     * "bundle_product_popup" key, and popup and popupV2 share the Popup type under different keys.
     */
    data class Data(
            @SerializedName("zendesk") val zendesk: Zendesk? = null,
            @SerializedName("web_view") val web_view: WebView? = null,
            @SerializedName("image_banner") val image_banner: ImageBanner? = null,
            @SerializedName("popup") val popup: Popup? = null,
            @SerializedName("popupV2") val popupV2: Popup? = null,
            @SerializedName("ott_popup") val ottPopup: OttPopup? = null,
            @SerializedName("deeplink") val deepLink: DeepLink? = null,
            @SerializedName("referral_share") val referralShare: ReferralShare? = null,
            @SerializedName("share_on_ig") val shareOnIG: ShareOnIG? = null,
            @SerializedName("product_purchase_popup") val productPurchasePopup: ProductPurchasePopup? = null,
            @SerializedName(value = "product_popup", alternate = ["bundle_product_popup"]) val productPopup: ProductPopup? = null,
            @SerializedName("multiline_popup") val multiLinePopup: MultilinePopup? = null,
            @SerializedName("subscription") val subscription: Subscription? = null,
            @SerializedName("subscription_cut_off") val subscriptionCutOff: SubscriptionCutOff? = null,
            @SerializedName("widget_visibility") val widgetVisibility: WidgetVisibility? = null,
            @SerializedName("full_screen_banner") val fullScreenBanner: FullScreenBanner? = null,
            @SerializedName("payment_popup") val paymentPopup: PaymentPopup? = null,
            @SerializedName("bonus_popup") val bonusPopup: BonusPopup? = null,

            // Kept as raw values without a dedicated type
            @SerializedName("action_reinstate") val reinstateAction: Any? = null,
            @SerializedName("action_terminate") val terminateAction: Any? = null,

            @SerializedName("toggle") val toggle: Toggle? = null,
            @SerializedName("settings_popup") val settingPopup: PlanSettingAddon? = null,
            @SerializedName("settings_update") val settingsUpdate: SettingsUpdate? = null,
            @SerializedName("settings_options_update") val settingsOptionsUpdate: SettingsOptionsUpdate? = null,
            @SerializedName("toggle_carrier_billing") val toggleCarrierBilling: ToggleCarrierBilling? = null,
            @SerializedName("scrollable_text_popup") val scrollableTextPopup: ScrollableTextPopup? = null,
            @SerializedName("cd_policy_update") val cdPolicyUpdate: PolicyCDData? = null,
            @SerializedName("action_cancel_pending_termination") val cancelTermination: CancelTerminationData? = null,
            @SerializedName("action_ack_deactivated_payment_method") val dismissUpdatePaymentMethod: DismissUpdatePaymentMethod? = null,
            @SerializedName("action_cancel_plan_switch") val cancelPlanSwitch: CancelPlanSwitch? = null,
            @SerializedName("quit") val quit: QuitAndNextAction? = null,
            @SerializedName("scroll_to") val scrollTo: ScrollTo? = null,
            @SerializedName("quilt_nav") val quiltNav: QuiltNav? = null,
            @SerializedName("payment_option") val paymentOption: PaymentOption? = null,
            @SerializedName("remove_saved_instrument") val removeSavedInstrument: RemoveSavedInstrument? = null,
            @SerializedName("product_purchase_subscribe_redirect") val productPurchaseSubscribeRedirect: ProductPurchaseSubscribeRedirect? = null,
            @SerializedName("product_purchase_link_account") val productPurchaseLinkAccount: ProductPurchaseLinkAccount? = null,
            @SerializedName("product_purchase_subscribe_polling") val productPurchaseSubscribePolling: ProductPurchaseSubscribePolling? = null,
            @SerializedName("language_update") val languageUpdate: LanguageUpdate? = null,
            @SerializedName("loyalty_action") val loyaltyAction: LoyaltyAction? = null,
            @SerializedName("copy_clipboard") val copyClipboard: CopyClipboard? = null,
            @SerializedName("ott_activation") val ottActivation: OTTActivation? = null,
            @SerializedName("ott_subscription_action") val ottSubscriptionAction: OTTSubscriptionAction? = null

    ) : Serializable {
        // This getter has no backing field, so Gson neither reads nor writes it. It only exposes
        // web_view under a camel-case name.
        val webView: WebView? get() = web_view

        companion object {
            /**
             * NONE is a typed null for an explicitly absent payload. EMPTY is a real instance with
             * every field null, which is the default in Action.
             */
            val NONE: Data? = null
            val EMPTY = Data()
        }
    }

    /**
     * The id is declared non-null, so Kotlin callers that build this type must supply it.
     */
    data class DismissUpdatePaymentMethod(
            @SerializedName("id") var id : String
    ) : Serializable

    /**
     * All three fields default to empty strings rather than null, so calling the constructor with
     * no arguments gives blank values.
     */
    data class CancelTerminationData(
            @SerializedName("accountNumber") var accountNumber: String = "",
            @SerializedName("effective") var effective: String = "",
            @SerializedName("statusType") var statusType: String = ""
    ) : Serializable

    /**
     * The acceptance flag is kept as a nullable String, not a Boolean, with an empty string as its
     * default.
     */
    data class PolicyCDData(
            @SerializedName("isCDPolicyAccepted") var isCDPolicyAccepted: String? = ""
    ) : Serializable

    /**
     * Unlike Button, the button actions here are typed as CdPolicyUpdate rather than a general
     * Action. This mirrors the JSON path action.data.cd_policy_update.isCDPolicyAccepted.
     */
    data class ScrollableTextPopup(
            @SerializedName("action_button") var actionButton: ActionButton?,
            @SerializedName("message") var message: String?,
            @SerializedName("secondary_button") var secondaryButton: ActionButton?,
            @SerializedName("title") var title: String?
    ) : Serializable {
        data class ActionButton(
                @SerializedName("action") var action: CdPolicyUpdate?,
                @SerializedName("title") var title: String?
        ) : Serializable {
                /**
                 * The defaults build the whole chain, so CdPolicyUpdate() gives non-null
                 * PolicyData and CdPolicySettingsUpdate objects, with "" as both type and flag.
                 */
                data class CdPolicyUpdate(
                        @SerializedName("data") var data: PolicyData? = PolicyData(),
                        @SerializedName("type") var type: String? = ""
                ) : Serializable {
                    data class PolicyData(
                            @SerializedName("cd_policy_update") var cdPolicySettingsUpdate: CdPolicySettingsUpdate? = CdPolicySettingsUpdate()
                    ) : Serializable {
                            data class CdPolicySettingsUpdate(
                                    @SerializedName("isCDPolicyAccepted") var isCDPolicyAccepted: String? = ""
                            ) : Serializable
                    }
                }
        }
    }

    /**
     * clickableAction is a full nested Action, so a banner tap can carry any payload that Data
     * supports.
     */
    data class FullScreenBanner(
            @SerializedName("image_url") var imageUrl: String?,
            @SerializedName("clickable_action") var clickableAction: Action?
    ) : Serializable

    data class BonusPopup(
            @SerializedName("bonusId") var bonusId: String?,
            @SerializedName("title") var title: String?,
            @SerializedName("description") var description: String?,
            @SerializedName("shareOnIgImageUrl") var shareToIgUrl: String?,
            @SerializedName("popupAction") var popupAction: PopupAction?
    ) : Serializable {

        /**
         * Gson matches the JSON string "birthday_bonus" to BIRTHDAY_BONUS through the constant's
         * SerializedName. An unrecognised string gives a null popupAction.
         */
        enum class PopupAction {
            @SerializedName("birthday_bonus")
            BIRTHDAY_BONUS
        }
    }

    /**
     * Only popupAction, paymentIds and popupButton are nullable. The title, price, description and
     * footer strings are declared non-null.
     */
    data class PaymentPopup(
            @SerializedName("popupAction") var popupAction: PopupAction?,
            @SerializedName("title") var popupTitle: String,
            @SerializedName("price") var price: String,
            @SerializedName("popup_description") var popupDescription: String,
            @SerializedName("popup_footer") var popupFooter: String,
            @SerializedName("payment_ids") var paymentIds: ArrayList<String>?,
            @SerializedName("popup_button") var popupButton: PopupButton?
    ) : Serializable {
        /**
         * The JSON values "outstanding" and "credit_cap" map to these constants, so the constant
         * names do not appear in JSON.
         */
        enum class PopupAction {
            @SerializedName("outstanding")
            OUTSTANDING_BILL,
            @SerializedName("credit_cap")
            CREDIT_CAP
        }
    }

    /**
     * Pairs a button title with an optional Analytics object.
     */
    data class PopupButton(
            @SerializedName("title") var buttonTitle: String,
            @SerializedName("analytics") var analytics: Analytics?
    ) : Serializable

    /**
     * Holds an optional deeplink string next to an optional full-screen image URL.
     */
    data class ImageBanner(
            @SerializedName("deeplink") var deeplink: String?,
            @SerializedName("fullscreen_image_url") var fullscreen_image_url: String?
    ) : Serializable

    /**
     * Holds the id of the widget that this action targets.
     */
    data class WidgetVisibility(
            @SerializedName("id") var id: String
    ) : Serializable

    /**
     * needsXauth defaults to false and pullToRefresh defaults to true. needServiceInstanceNumber
     * has no SerializedName, so Gson uses the field name itself as its JSON key.
     */
    data class WebView(
            @SerializedName("url") val url: String?,
            @SerializedName("link") var link: String?,
            @SerializedName("exit_url") val exitUrl: String?,
            @SerializedName("needs_xauth") val needsXauth: Boolean? = false,
            @SerializedName("pull_to_refresh") val pullToRefresh: Boolean? = true,
            val needServiceInstanceNumber: Boolean = false
    ) : Serializable

    /**
     * The body is untyped, so it keeps whatever structure Gson builds for that JSON value.
     */
    data class ToggleCarrierBilling(
            @SerializedName("body") var body: Any?
    ) : Serializable

    /**
     * Holds a target page id and optional string parameters.
     */
    data class QuiltNav(
            @SerializedName("page_id") var pageID: String,
            @SerializedName("params") var params: HashMap<String, String>?
    ) : Serializable

    /**
     * Both ids are optional strings that default to null.
     */
    data class OTTActivation(
            @SerializedName("sub_id") val subId: String? = null,
            @SerializedName("prod_id") val prodId: String? = null
    ) : Serializable

    /**
     * Holds the tag of the element to scroll to.
     */
    data class ScrollTo(
            @SerializedName("tag") var tag: String
    ) : Serializable

    /**
     * Holds the text value for the clipboard.
     */
    data class CopyClipboard(
            @SerializedName("value") val value: String? = null
    ) : Serializable

    /**
     * Holds a title and a nested Action, which lets popups chain into further actions.
     */
    data class Button(
            @SerializedName("title") val title: String?,
            @SerializedName("action") val action: Action?
    ) : Serializable

    /**
     * Only button, title and description lack defaults. textButton, subtitle and imageUrl default
     * to null.
     */
    data class Popup(
            @SerializedName("button") val button: Button?,
            @SerializedName("textButton") val textButton: Button? = null,
            @SerializedName("subtitle") val subtitle: String? = null,
            @SerializedName("title") val title: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("image_url") val imageUrl: String? = null
    ) : AbstractAnalyticsAware(), Serializable

    /**
     * Both buttons and the type and expireText strings are declared non-null. Only title and
     * description may be null.
     */
    data class OttPopup(
            @SerializedName("button") var button: Button,
            @SerializedName("textButton") var textButton: Button,
            @SerializedName("title") var title: String?,
            @SerializedName("description") var description: String?,
            @SerializedName("type") var type: String,
            @SerializedName("expireText") var expireText: String
    ) : AbstractAnalyticsAware(), Serializable

    // A deeplink type of action
    data class DeepLink(
            @SerializedName("title") var title: String?,
            @SerializedName("link") val link: String?
    ) : Serializable

    // Referral Share
    data class ReferralShare(
            @SerializedName("referral_message") val message: String? = null,
            @SerializedName("referral_code") val code: String? = null,
            @SerializedName("share_on_ig") val shareOnIG: ShareOnIG? = null
    ) : Serializable

    // Quits the current screen and then runs the next action
    data class QuitAndNextAction(
            @SerializedName("id") var id: String,
            @SerializedName("nextAction") var nextAction: Action
    ) : Serializable

    /**
     * When created through the Kotlin constructor without them, message_text_color defaults to
     * "FFFFFF" and text_top_alignment_percent defaults to 32.55. The image URL is read from the
     * "image_url" key but is exposed as link.
     */
    data class ShareOnIG(
            @SerializedName("image_url") val link: String?,
            @SerializedName("message") val message: String? = null,
            @SerializedName("message_text_color") val message_text_color: String? = "FFFFFF",
            @SerializedName("text_top_alignment_percent") val text_top_alignment_percent: Double? = 32.55
    ) : Serializable

    /**
     * The request metadata stays an opaque string.
     */
    data class ProductPurchasePopup(
            @SerializedName("request_meta") var requestMeta: String?
    ) : Serializable

    /**
     * Holds an optional language code taken from the "langcode" key.
     */
    data class LanguageUpdate(
            @SerializedName("langcode") val langCode: String? = null
    ) : Serializable

    /**
     * Is both Serializable and hand-written Parcelable. The read order in CREATOR must match
     * writeToParcel exactly: pageID, pageTitle, an isActivated block, then a params block.
     */
    @SuppressLint("ParcelCreator")
    data class OTTSubscriptionAction(
            @SerializedName("page_id") val pageID: String,
            @SerializedName("page_title") var pageTitle: String?,
            @SerializedName("isActivated") var isActivated: Boolean?,
            @SerializedName("params") val params: HashMap<String, String>?
    ) : Parcelable, Serializable {

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the fields in the same order that createFromParcel reads them. Reordering either
         * method alone breaks the round trip.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(pageID)
            out.writeString(pageTitle)
            // Each nullable value is preceded by a presence flag of 0 or 1. A false isActivated is
            // written as 1 then 0, and a null one as a single 0.
            if (isActivated == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (isActivated!!) 1 else 0)
            }
            if (params == null) {
                out.writeInt(0)
            } else {
                // The map is written as the flag 1, then its size, then key and value strings in
                // turn. For example, two entries become 1, 2, k1, v1, k2, v2.
                out.writeInt(1)
                out.writeInt(params.size)
                for (entry in params.entries) {
                    out.writeString(entry.key)
                    out.writeString(entry.value)
                }
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a plain static field, which is where Android's
             * Parcelable mechanism looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<OTTSubscriptionAction> = object : Parcelable.Creator<OTTSubscriptionAction> {

                override fun createFromParcel(parcel: Parcel): OTTSubscriptionAction? {
                    val pageId: String? = parcel.readString()
                    val pageTitle: String? = parcel.readString()
                    val boolNonNull: Int = parcel.readInt()
                    // A flag of 0 means null. Otherwise the next int is the value, and any
                    // non-zero value is read as true.
                    val activated: Boolean? = if (boolNonNull == 0)  null else parcel.readInt() != 0

                    val params: HashMap<String, String>?
                    val hasMap: Int = parcel.readInt()
                    // A non-zero flag means a size follows, then size key and value pairs.
                    // HashMap(size) only presizes the map.
                    if (hasMap != 0) {
                        val size: Int = parcel.readInt()
                        params = HashMap(size)
                        for (i in 0 until size) {
                            val key: String = parcel.readString()
                            val value: String = parcel.readString()
                            params[key] = value
                        }
                    } else {
                        params = null
                    }
                    // pageID is declared non-null, so the first string read is expected to be
                    // non-null. The !! throws if it is null.
                    return OTTSubscriptionAction(pageId!!, pageTitle, activated, params)
                }

                override fun newArray(i: Int): Array<OTTSubscriptionAction?> {
                    // Returns an array of the requested length with every slot null, as the
                    // Creator contract requires.
                    return arrayOfNulls(i)
                }
            }
        }
    }

    /**
     * Holds an optional link for a loyalty action.
     */
    data class LoyaltyAction(
            @SerializedName("link") val link: String? = null
    ) : Serializable

    /**
     * JvmStatic lets Java callers use Action.CloseAction() directly. The action it returns carries
     * Data.EMPTY as its default payload.
     */
    companion object {
        /** The action a screen reports when the user closes it; it carries no data. */
        @JvmStatic
        fun CloseAction(): Action = Action("close")
    }

}
