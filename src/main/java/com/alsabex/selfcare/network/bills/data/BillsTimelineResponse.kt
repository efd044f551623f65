/*
 * Models the JSON body of a bills timeline response as a tree of Kotlin classes whose properties
 * Gson fills from the keys named in each @SerializedName annotation. BillsTimelineResponse holds
 * one optional section per timeline block, such as the outstanding, current, pending, upcoming and
 * past bills, and each section nests small holders for titles, buttons, Action targets, Money
 * amounts and lists. Only Bills can be written to an Android Parcel, through a hand-written
 * constructor and writeToParcel that must keep the same field order. CreditCard and AddCreditCard
 * are Serializable instead.
 */
package com.alsabex.selfcare.network.bills.data

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import money.Money

/**
 * Every section is nullable, so a response that leaves a key out yields null for that section, and
 * callers must check each one before use.
 */
class BillsTimelineResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("error") val error: Error?,
    @SerializedName("banner") val banner: Banner?,
    @SerializedName("creditcap_bill") val creditCapBill: CreditCapBill?,
    @SerializedName("email") val email: Email?,
    @SerializedName("outstanding_bill") val outstandingBill: OutstandingBill?,
    @SerializedName("past_bills") val pastBills: PastBills?,
    @SerializedName("payment_method") val paymentMethod: PaymentMethod?,
    @SerializedName("instant_charges") val instantCharges: InstantCharges?,
    @SerializedName("adjustment") val adjustment: Adjustment?,
    @SerializedName("upcoming_bill") val upcomingBill: UpcomingBill?,
    @SerializedName("suspension") val suspension: Suspension?,
    @SerializedName("current_bill") val currentBill: CurrentBill?,
    @SerializedName("pending_bill") val pendingBill: PendingBill?,
    @SerializedName("first_bill_infographic") val firstBillInfographic: FirstBillInfo?,
    @SerializedName("usage_logs") val usageLogs: UsageLogs?,
    @SerializedName("au_services_status") val auServicesStatus: AUServicesStatus?
) {
    /**
     * Error declares no properties, so nothing under the "error" key is mapped and only whether
     * the object is present can be checked.
     */
    class Error

    data class Button(
        @SerializedName("action") val action: Action?,
        @SerializedName("title") val title: String?
    )

    data class Banner(
        @SerializedName("button") val button: Button?,
        @SerializedName("title") val title: String?
    )

    /**
     * Both fields default to null, so a Cvs can be built with no arguments, as can the other
     * pending-bill holders below that use the same defaults.
     */
    data class Cvs(
        @SerializedName("action") val action: Action? = null,
        @SerializedName("title") val title: String? = null
    )

    data class CreditCapBill(
        @SerializedName("action") val action: Action?,
        @SerializedName("bill") val bill: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("button") val button: BillButton?
    )

    /**
     * CreditCard and AddCreditCard implement java.io.Serializable, so they can be passed wherever
     * Serializable is required, while PaymentOptions, which holds them, does not.
     */
    data class CreditCard(
        @SerializedName("title") val title: String? = null
    ) : Serializable

    data class AddCreditCard(
        @SerializedName("title") val title: String? = null
    ) : Serializable

    data class Email(
        @SerializedName("header") val header: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("action") val action: Action?
    )

    data class OutstandingBill(
        @SerializedName("bill") val bill: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("action") val action: Action?,
        @SerializedName("button") val button: BillButton?
    )

    /**
     * enabled is the only var in this file, so the auto-debit state can change in place; since
     * AutoDebit is a data class, its equals and hashCode change with it.
     */
    data class AutoDebit(
        @SerializedName("enabled") var enabled: Boolean?,
        @SerializedName("title") val title: String?
    )

    data class PastBills(
        @SerializedName("header") val header: String?,
        @SerializedName("list") val list: List<Bills>?
    )

    /**
     * btnTitle is the only non-null property here, unlike the nullable header, icon and title
     * beside it.
     */
    data class PaymentMethod(
        @SerializedName("header") val header: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("auto_debit") val autoDebit: AutoDebit?,
        @SerializedName("action_button_title") val btnTitle: String
    )

    /**
     * The JSON key "list" is mapped to the property details, as it is in UpcomingBill.
     */
    data class InstantCharges(
        @SerializedName("list") val details: List<InstantChargesDetail>?,
        @SerializedName("header") val header: String?,
        @SerializedName("paid") val paid: Money?
    )

    data class InstantChargesDetail(
        @SerializedName("date") val date: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("paid") val paid: Money?
    )

    data class Adjustment(
        @SerializedName("header") val header: String?,
        @SerializedName("total") val total: Money?
    )

    /**
     * Groups the upcoming line items with their total and title, plus the text and flag that
     * ExpandedState supplies for showing the section expanded or collapsed.
     */
    data class UpcomingBill(
        @SerializedName("list") val details: List<UpComingDetail>?,
        @SerializedName("disclaimer") val disclaimer: Disclaimer?,
        @SerializedName("header") val header: String?,
        @SerializedName("total") val total: Money?,
        @SerializedName("title") val title: String?,
        @SerializedName("expanded_state") val expandedState: ExpandedState?

    ) {
        data class Disclaimer(
            @SerializedName("action") val action: Action?,
            @SerializedName("title") val title: String?
        )
    }

    data class FirstBillInfo(
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("header") val header: String?
    )
    /**
     * Each property defaults to null, so a PendingBill with no arguments is an empty pending
     * section.
     */
    data class PendingBill(
        @SerializedName("help_button") val helpButton: HelpButton? = null,
        @SerializedName("header") val header: String? = null,
        @SerializedName("bill_details") val billDetails: BillDetails? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("payment_options") val paymentOptions: PaymentOptions? = null
    )

    data class PaymentOptions(
        @SerializedName("cvs") val cvs: Cvs? = null,
        @SerializedName("credit_card") val creditCard: CreditCard? = null,
        @SerializedName("add_credit_card") val addCreditCard: AddCreditCard? = null
    )

    data class HelpButton(
        @SerializedName("action") val action: Action? = null
    )

    /**
     * The key "subTitle" is camelCase, unlike the snake_case keys elsewhere, and must match the
     * JSON exactly.
     */
    data class Suspension(
        @SerializedName("subTitle") val subTitle: String?,
        @SerializedName("title") val title: String?
    )

    /**
     * isExpanded gives the starting state, while collapse and expand hold the two labels for
     * switching between states.
     */
    data class ExpandedState(
        @SerializedName("is_expanded") val isExpanded: Boolean?,
        @SerializedName("collapse") val collapse: String?,
        @SerializedName("expand") val expand: String?
    )

    data class BillButton(
        @SerializedName("title") val title: String?
    )

    /**
     * Bills is the one Parcelable type here, so a past-bill entry can be put in a Bundle or
     * Intent; its key "billId" is camelCase.
     */
    data class Bills(
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("subtitle_suffix") val subtitleSuffix: String?,
        @SerializedName("total") val total: Money?,
        @SerializedName("time") val time: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("billId") val billId: String?
    ) : Parcelable {
        // Reads in the exact order writeToParcel writes: subtitle, subtitleSuffix, a presence int,
        // the Money if that int is not 0, then time, title, type and billId. For example, when
        // total was null the int read is 0, no Money is read, and the next string read is time.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        // Changing the order or count of writes here without changing the Parcel constructor the
        // same way would make every later field read the wrong value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subtitle)
            parcel.writeString(subtitleSuffix)
            // A leading 0 marks a missing total, 1 a total that follows
            if (total == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The same flags are passed on so Money writes itself under the flags this Bills
                // received.
                total.writeToParcel(parcel, flags)
            }
            parcel.writeString(time)
            parcel.writeString(title)
            parcel.writeString(type)
            parcel.writeString(billId)
        }

        // Returns 0, so no special-content flags are reported for a Bills.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR gives Bills a static field called CREATOR, which is where
        // the Parcelable framework looks for the creator.
        companion object CREATOR : Parcelable.Creator<Bills> {
            override fun createFromParcel(parcel: Parcel): Bills {
                return Bills(parcel)
            }

            /**
             * Returns an array of nulls of the requested size, for the framework to fill with
             * Bills.
             */
            override fun newArray(size: Int): Array<Bills?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Meta(
        @SerializedName("color") val color: String?
    )

    /**
     * meta carries a color string for the line item, and action says what tapping it leads to.
     */
    data class UpComingDetail(
        @SerializedName("label") val label: String?,
        @SerializedName("amount") val amount: Money?,
        @SerializedName("meta") val meta: Meta?,
        @SerializedName("action") val action: Action?
    )

    /**
     * Unlike the other sections, header and title here are declared non-null.
     */
    data class UsageLogs(
        @SerializedName("header") val header: String,
        @SerializedName("title") val title: String
    )


    data class AUServicesStatus(
        @SerializedName("header") val header: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("is_on") val isOn: Boolean?,
        @SerializedName("learn_more") val learnMore: LearnMore?,
        @SerializedName("action") val action: Action?
    ) {
        /**
         * Nested, so it is referred to as AUServicesStatus.LearnMore, pairing a link title with
         * its Action.
         */
        data class LearnMore(
            @SerializedName("title") val title: String?,
            @SerializedName("action") val action: Action?
        )
    }

    /**
     * amount is kept as a String while total is a Money, so the two are parsed and shown
     * separately.
     */
    data class BillDetails(
        @SerializedName("amount") val amount: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("total") val total: Money?
    )
}
