/*
 * Holds one plan setting add-on as parsed from JSON by Gson, together with the texts of its popup,
 * its button and the popups to show after a purchase succeeds or fails. Every property is a
 * read-only val that defaults to null, and nothing here assigns any other value, so populated
 * values reach an instance only through Gson filling the annotated JSON keys. The nested types
 * form a tree: PlanSettingAddon holds a PopupButton and an UpdateStatus, and UpdateStatus holds
 * two PurchaseSuccessFailure values. Each class writes its own equals, hashCode and toString over
 * its declared fields, so two instances parsed from the same JSON compare equal.
 */
package com.alsabex.api.model.settings

import analytics2.AbstractAnalyticsAware
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, and each nested type does too, so the add-on can be written out by Java
 * serialization along with its button and status.
 */
class PlanSettingAddon : AbstractAnalyticsAware(), Serializable {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("popup_subtitle")
    val popupSubtitle: String? = null

    @SerializedName("recipient_sin")
    val recipientSin: String? = null

    @SerializedName("setting_value")
    val settingValue: String? = null

    @SerializedName("setting_name")
    val settingName: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("price")
    val price: String? = null

    @SerializedName("popup_description")
    val popupDescription: String? = null

    @SerializedName("popup_footer")
    val popupFooter: String? = null

    @SerializedName("product_action")
    val productAction: String? = null

    @SerializedName("popup_button")
    val popupButton: PopupButton? = null

    @SerializedName("popup_title")
    val popupTitle: String? = null

    /**
     * The JSON key is purchase_status even though the property is named updateStatus.
     */
    @SerializedName("purchase_status")
    val updateStatus: UpdateStatus? = null

    class PopupButton : AbstractAnalyticsAware(), Serializable {

        @SerializedName("title")
        val title: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopupButton) return false

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PopupButton(title=$title)"
        }

    }

    /**
     * The same type serves as both the success outcome and the failure outcome inside
     * UpdateStatus; it holds only the popup to show.
     */
    class PurchaseSuccessFailure : AbstractAnalyticsAware(), Serializable {

        @SerializedName("popup")
        val popup: Action.Popup? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseSuccessFailure) return false

            if (popup != other.popup) return false

            return true
        }

        override fun hashCode(): Int {
            return popup?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PurchaseSuccessFailure(popup=$popup)"
        }

    }

    /**
     * Groups the two purchase outcomes; either one may be absent from the JSON and stay null.
     */
    class UpdateStatus : AbstractAnalyticsAware(), Serializable {

        @SerializedName("purchase_success")
        val purchaseSuccess: PurchaseSuccessFailure? = null

        @SerializedName("purchase_failure")
        val purchaseFailure: PurchaseSuccessFailure? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateStatus) return false

            if (purchaseSuccess != other.purchaseSuccess) return false
            if (purchaseFailure != other.purchaseFailure) return false

            return true
        }

        override fun hashCode(): Int {
            var result = purchaseSuccess?.hashCode() ?: 0
            // A null field adds 0, so with purchaseSuccess null and purchaseFailure hashing to h,
            // the result is 31 * 0 + h = h.
            result = 31 * result + (purchaseFailure?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UpdateStatus(purchaseSuccess=$purchaseSuccess, purchaseFailure=$purchaseFailure)"
        }

    }

    /**
     * Only fields declared in this class are compared, so any state inherited from
     * AbstractAnalyticsAware never affects equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanSettingAddon) return false

        if (id != other.id) return false
        if (popupSubtitle != other.popupSubtitle) return false
        if (recipientSin != other.recipientSin) return false
        if (settingValue != other.settingValue) return false
        if (settingName != other.settingName) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (popupDescription != other.popupDescription) return false
        if (popupFooter != other.popupFooter) return false
        if (productAction != other.productAction) return false
        if (popupButton != other.popupButton) return false
        if (popupTitle != other.popupTitle) return false
        if (updateStatus != other.updateStatus) return false

        return true
    }

    /**
     * Combines the same thirteen fields that equals compares, in declaration order, multiplying by
     * 31 at each step, so equal add-ons always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (popupSubtitle?.hashCode() ?: 0)
        result = 31 * result + (recipientSin?.hashCode() ?: 0)
        result = 31 * result + (settingValue?.hashCode() ?: 0)
        result = 31 * result + (settingName?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (popupDescription?.hashCode() ?: 0)
        result = 31 * result + (popupFooter?.hashCode() ?: 0)
        result = 31 * result + (productAction?.hashCode() ?: 0)
        result = 31 * result + (popupButton?.hashCode() ?: 0)
        result = 31 * result + (popupTitle?.hashCode() ?: 0)
        result = 31 * result + (updateStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlanSettingAddon(id=$id, popupSubtitle=$popupSubtitle, recipientSin=$recipientSin, settingValue=$settingValue, settingName=$settingName, title=$title, price=$price, popupDescription=$popupDescription, popupFooter=$popupFooter, productAction=$productAction, popupButton=$popupButton, popupTitle=$popupTitle, updateStatus=$updateStatus)"
    }

}
