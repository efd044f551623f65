/*
 * Renders the bills screen as one RecyclerView of mixed rows, with one holder class per kind of
 * BillsItem. getItemViewType returns each item's id, onCreateViewHolder matches that id against
 * BillsEnum ordinals to inflate the matching binding and holder, and onBindViewHolder hands the
 * item at that position to the holder's bind, which casts it back to its concrete type. Every
 * concrete holder is an inner class, so it reads the adapter's billsViewModel, context,
 * imageLoader, resourceProvider and instrumentation directly and sends most clicks to
 * billsViewModel calls. The upcoming-bill, instant-charge and history rows build nested adapters
 * for their own lists on each bind.
 */
package com.alsabex.selfcare.ui.bills

import accountitems.SuspensionItem
import app.api.action.ActionListener
import app.adapters.BillHistoryAdapter
import app.adapters.InstantChargesAdapter
import app.adapters.UpcomingBillsAdapter
import app.bills.analytics.BillsTracking
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bills.BillsAUServiceItem
import app.bills.BillsBannerItem
import app.bills.BillsItem
import app.bills.BillsUsageLogsItem
import app.bills.CurrentFooterItem
import app.bills.CurrentHeaderItem
import app.bills.CurrentListItem
import app.bills.BillsEmailItem as EmailItem
import app.bills.FirstBillItem
import app.bills.HeaderItem
import app.bills.BillsHistoryItem as HistoryListItem
import app.bills.InstantChargeItem
import app.bills.BillsPayNowItem as PayNowItem
import app.bills.BillsPaymentItem as PaymentItem
import billitems.PendingBillItem
import app.bills.UpcomingBillItem
import app.databinding.ActionButtonsBinding
import app.databinding.AuServiceSwitchBaseBinding
import app.databinding.BannerBaseBinding
import app.databinding.BillBinding
import app.databinding.BillHistoryItemBaseBinding
import app.databinding.ButtonRowBindingBase
import app.databinding.ContactUsBinding2 as ContactUsBinding
import app.databinding.EmailChangeBaseBinding
import app.databinding.HeaderInfoBinding
import app.databinding.InstantChargesBaseBinding
import app.databinding.ListItemBindingBase
import app.databinding.MessageTextBaseBinding
import app.databinding.PaymentMethodBaseBinding
import app.databinding.ProgressListBaseBinding
import app.databinding.SummaryBinding
import app.databinding.TitleBindingBase
import com.alsabex.localization.getString
import com.alsabex.selfcare.menu.BillsEnum
import com.bumptech.glide.Glide
import app.navigation.FragmentFactory
import pk.com.onic.R
import androidx.viewbinding.ViewBinding

/**
 * billsTimelineList only seeds items, and later reads go through items. imageLoader and
 * resourceProvider are nullable and are only passed on to the nested UpcomingBillsAdapter and
 * BillHistoryAdapter. instrumentation is handed to those two adapters as well. Because
 * RecyclerView does not see assignments to items by itself, a caller that replaces the list has to
 * notify the adapter.
 */
class BillsAdapter(billsTimelineList: List<BillsItem>, val context: Context, val billsViewModel: BillsViewModel, val imageLoader : ActionListener?, val resourceProvider : FragmentFactory?, val instrumentation: BillsTracking) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /** The pay-now row's pay button: pays the outstanding amount, or looks it up first for a credit-cap bill. */
        @JvmStatic
        fun onPayNowClicked(adapter: BillsAdapter, item: PayNowItem, v: View) {
            // Credit-cap accounts go through the outstanding amount lookup instead
            if (!item.isCreditCapBill) {
                adapter.billsViewModel.payOutstandingAmount()
            } else {
                adapter.billsViewModel.getOutstandingBillAmountForCreditCap()
            }
        }
    }
    /**
     * Indexed by position in getItemViewType, getItemCount and onBindViewHolder, and an empty list
     * shows no rows. Each element's id selects its holder, so it has to equal one of the BillsEnum
     * ordinals that onCreateViewHolder handles. The element's class also has to be the one that
     * holder's bind casts to.
     */
    var items: List<BillsItem> = billsTimelineList

    /**
     * Base of this adapter's holders; unlike views2.GenericViewHolder it keeps the binding's own
     * type, and bind takes the row item.
     */
    abstract class GenericViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Receives the row item untyped. Each subclass casts it to the single item class its view
         * type carries, so an item whose id names a different holder fails with
         * ClassCastException. position is the adapter position at bind time, and only
         * PaymentCardViewHolder uses it.
         */
        abstract fun bind(item: Any, position: Int)
    }

    /**
     * Shows the message of a SuspensionItem. Its view type is BillsEnum.SUSPENSION_ITEM.
     */
    inner class SuspensionViewHolder(binding: MessageTextBaseBinding) : GenericViewHolder<MessageTextBaseBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val message = (item as SuspensionItem).message
            binding.messageView.text = message
        }
    }

    /**
     * Header row for a FirstBillItem, showing the header text next to an icon fetched from
     * firstBill.imageUrl.
     */
    inner class FirstBillViewHolder(binding: HeaderInfoBinding) : GenericViewHolder<HeaderInfoBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val firstBillItem = item as FirstBillItem
            binding.headerText.text = firstBillItem.firstBill.header
            // The icon is loaded through Glide into the same view it is keyed on, so the
            // load is tied to that view's lifecycle.
            Glide.with(binding.infoIcon)
                    .load(firstBillItem.firstBill.imageUrl)
                    .into(binding.infoIcon)
        }
    }

    /**
     * Plain section title taken from HeaderItem.title.
     */
    inner class HeaderViewHolder(binding: TitleBindingBase) : GenericViewHolder<TitleBindingBase>(binding) {
        override fun bind(item: Any, position: Int) {
            val headerItem = item as HeaderItem
            binding.titleView.text = headerItem.title
        }
    }

    /**
     * Current-bill header. The total is turned into display text by billsViewModel.formatAmount
     * rather than being formatted in the holder.
     */
    inner class CurrentHeaderViewHolder(binding: BillBinding) : GenericViewHolder<BillBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val currentItem = item as CurrentHeaderItem
            binding.titleText.text = currentItem.headerText
            binding.billText.text = billsViewModel.formatAmount(currentItem.total)
        }
    }

    inner class PaymentCardViewHolder(binding: PaymentMethodBaseBinding) : GenericViewHolder<PaymentMethodBaseBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            (item as PaymentItem).let {
                binding.cardTitle.text = it.paymentType.header
                binding.paymentTypeText.text = it.paymentType.title
                // A non-empty btnTitle is used as given. Otherwise the label comes from the
                // localization getString under the change-button key.
                binding.paymentTypeButton.text = if (it.paymentType.btnTitle.isNotEmpty()) {
                    it.paymentType.btnTitle
                } else {
                    getString("bill_summary_payment_card_view_cardnumber_change_button_label")
                }
                binding.paymentTypeButton.setOnClickListener {
                    billsViewModel.openPaymentOptions()
                }
                // Glide loads the payment icon into the view, and a failed load shows the
                // R.drawable.src_change_cc_layered drawable instead.
                Glide.with(binding.paymentTypeIcon).load(it.paymentType.icon).error(R.drawable.src_change_cc_layered).into(binding.paymentTypeIcon)
                // The auto-debit row is visible only when the payment type has an autoDebit entry.
                // Its text and switch are still set on every bind, with the text null and the
                // switch unchecked when autoDebit is null.
                binding.autoDebitRow.visibility = if (it.paymentType.autoDebit != null) View.VISIBLE else View.GONE
                binding.autoDebitText.text = it.paymentType.autoDebit?.title
                // The whole button layout reports the change, passing the item and this row's
                // position to billsViewModel.onCheckedChanged. The switch's checked state is only
                // ever assigned from autoDebit.enabled on bind, not from the click.
                binding.buttonLayout.setOnClickListener { _ -> billsViewModel.onCheckedChanged(it, position) }
                binding.autoDebitSwitch.isChecked = it.paymentType.autoDebit?.enabled ?: false
            }
        }
    }

    inner class AuServiceViewHolder(binding: AuServiceSwitchBaseBinding) : GenericViewHolder<AuServiceSwitchBaseBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val auServicesItem = (item as BillsAUServiceItem)
            binding.billSummaryTitle.text = auServicesItem.auServices.header
            binding.serviceTitle.text = auServicesItem.auServices.title
            val link = auServicesItem.auServices.learnMore

            // When learnMore is null the link text is hidden. Otherwise it gets the underlined
            // title and a click that passes the link to onLearnMoreClicked. A null title leaves
            // the text null while the view stays visible.
            if (link != null) {
                binding.learnMoreText.apply {
                    text = link.title?.let {
                        val spannable = SpannableStringBuilder(it).apply {
                            // The span runs from 0 to the title's length; for example, a
                            // 10-character title underlines characters 0 through 9.
                            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the end would extend
                            // the underline.
                            setSpan(UnderlineSpan(), 0, it.length,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                        spannable
                    }
                    setOnClickListener {
                        billsViewModel.onLearnMoreClicked(link)
                    }
                }
                binding.learnMoreText.visibility = View.VISIBLE
            } else {
                binding.learnMoreText.visibility = View.GONE
            }

            // The toggle reports clicks through onAuServiceToggled. Its checked state comes only
            // from auServices.isOn, and a null value counts as off.
            binding.serviceToggle.setOnClickListener {
                billsViewModel.onAuServiceToggled(auServicesItem)
            }
            binding.serviceToggle.isChecked = auServicesItem.auServices.isOn ?: false
        }
    }

    inner class CurrentListItemViewHolder(binding: BillHistoryItemBaseBinding) : GenericViewHolder<BillHistoryItemBaseBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val currentItem = item as CurrentListItem
            binding.billingCycle.text = currentItem.billId
            // With a total, the amount line is built from fmt_past_bills with, in order, the view
            // model's currency, total.formatted and subtitleSuffix. With a null total, the due
            // date is shown in its place.
            binding.billAmount.text = currentItem.total?.let {
                context.getString(R.string.fmt_past_bills, billsViewModel.currency, it.formatted, currentItem.subtitleSuffix)
            } ?: currentItem.dueDate
            // Both the PDF and the email actions pass the whole CurrentListItem to the view model,
            // which decides what to open or send.
            binding.pdfButtonView.setOnClickListener { billsViewModel.openBillPdf(currentItem) }
            binding.sendEmail.setOnClickListener { billsViewModel.emailBill(currentItem) }
        }
    }

    /**
     * Email card with the title and header from emailItem.email. The change button passes the item
     * to onChangeEmailClicked.
     */
    inner class EmailViewHolder(binding: EmailChangeBaseBinding) : GenericViewHolder<EmailChangeBaseBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val emailItem = (item as EmailItem)
            binding.emailTitle.text = emailItem.email.title
            binding.cardTitle.text = emailItem.email.header
            binding.changeButton.setOnClickListener { billsViewModel.onChangeEmailClicked(emailItem) }

        }
    }

    inner class BannerViewHolder(binding: BannerBaseBinding) : GenericViewHolder<BannerBaseBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val bannerItem = (item as BillsBannerItem)
            // A null title becomes an empty string before getConvertedText, so the view model
            // always receives a non-null message.
            val message = bannerItem.bannerItem.title ?: ""
            val convertedText = billsViewModel.getConvertedText(message)
            binding.descriptionText.text = convertedText

            var button = bannerItem.bannerItem.button
            // A null button leaves the retry button's text null. The click listener is attached
            // either way and passes the whole banner item.
            binding.retryButton.text = button?.title
            binding.retryButton.setOnClickListener{
                billsViewModel.onBannerActionClicked(bannerItem)
            }
        }
    }

    inner class CurrentFooterViewHolder(binding: ContactUsBinding) : GenericViewHolder<ContactUsBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val billsFooterItem = (item as CurrentFooterItem)
            // The converted footer HTML is assigned, and in the same expression the description is
            // hidden when the converted text is empty.
            binding.descriptionText.text = billsViewModel.getConvertedText(billsFooterItem.footer.htmlText).also {
                binding.descriptionText.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }



            // Visibility is decided by reading the view's text back after assignment, so a null or
            // empty footerText hides the header.
            binding.headerText.text = billsFooterItem.footer.footerText
            binding.headerText.visibility = if (!binding.headerText.text.isNullOrEmpty()) View.VISIBLE else View.GONE

            // The contact, submit and contact-us buttons follow the same rule. A non-null label
            // shows the button with that text and a click handler. A null label hides it and
            // clears its text, so a recycled holder keeps no earlier label.
            val contactButton = billsFooterItem.footer.creditCardButtontext
            if (contactButton != null) {
                binding.contactButton.visibility = View.VISIBLE
                binding.contactButton.text = contactButton
                binding.contactButton.setOnClickListener {
                    // Only the contact button passes the footer item. The submit and contact-us
                    // handlers take no arguments.
                    billsViewModel.onContactClicked(billsFooterItem)
                }
            } else {
                binding.contactButton.visibility = View.GONE
                binding.contactButton.text = ""
            }

            val submitButton = billsFooterItem.footer.addCreditCardButtontext
            if (submitButton != null) {
                binding.submitButton.visibility = View.VISIBLE
                binding.submitButton.text = submitButton
                binding.submitButton.setOnClickListener {
                    billsViewModel.onSubmitClicked()
                }
            } else {
                binding.submitButton.visibility = View.GONE
                binding.submitButton.text = ""
            }



            val contactUsButton = billsFooterItem.footer.cvsText
            if (contactUsButton != null) {
                binding.contactUsButton.visibility = View.VISIBLE
                binding.contactUsButton.text = contactUsButton
                binding.contactUsButton.setOnClickListener {
                    billsViewModel.onContactUsClicked()
                }
            } else {
                binding.contactUsButton.visibility = View.GONE
                binding.contactUsButton.text = ""
            }

        }
    }

    inner class PendingBillViewHolder(binding: ActionButtonsBinding) : GenericViewHolder<ActionButtonsBinding>(binding) {

        override fun bind(item: Any, position: Int) {
            // Message, title and footer are assigned unconditionally, including null values.
            val pendingBillItem = (item as PendingBillItem)
            binding.messageText.text = pendingBillItem.message
            binding.titleText.text = pendingBillItem.title
            binding.footerText.text = pendingBillItem.footer

            binding.iconImage.setOnClickListener {
                billsViewModel.onPendingBillInfoClicked(pendingBillItem)
            }

            // The primary, tertiary and secondary buttons share one pattern: a non-null label
            // shows and wires the button, and a null label hides it. The ?: run branch runs only
            // for a null label, because each let block ends in setOnClickListener, which returns
            // Unit rather than null.
            pendingBillItem.primaryText?.let {
                binding.primaryButton.text = it
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.setOnClickListener { billsViewModel.onPendingBillPrimaryClicked() }
            } ?: run {
                binding.primaryButton.visibility = View.GONE
            }


            pendingBillItem.tertiaryText?.let {
                binding.tertiaryButton.text = it
                binding.tertiaryButton.visibility = View.VISIBLE
                binding.tertiaryButton.setOnClickListener { billsViewModel.onPendingBillTertiaryClicked() }
            } ?: run {
                binding.tertiaryButton.visibility = View.GONE
            }


            pendingBillItem.secondaryText?.let {
                binding.secondaryButton.text = it
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.setOnClickListener { billsViewModel.onPendingBillSecondaryClicked() }
            } ?: run {
                binding.secondaryButton.visibility = View.GONE
            }
        }
    }

    inner class PayNowViewHolder(binding: ButtonRowBindingBase) : GenericViewHolder<ButtonRowBindingBase>(binding) {

        override fun bind(item: Any, position: Int) {
            val payNowViewItem = (item as PayNowItem)
            // The item's title goes into subtitleText and its amount into titleText, so the two
            // are crossed relative to their view names.
            binding.subtitleText.text = payNowViewItem.title
            binding.titleText.text = payNowViewItem.amount
            binding.detailText.text = payNowViewItem.message
            binding.iconView.setOnClickListener { billsViewModel.onPayNowInfoClicked(payNowViewItem) }
            // The pay label is resolved through billsViewModel.getStringOrGlobalValue rather than
            // shown as received.
            binding.secondaryButton.text = billsViewModel.getStringOrGlobalValue(payNowViewItem.positiveButtonText)
            // The pay click goes through the companion's onPayNowClicked, which chooses between
            // paying the outstanding amount and the credit-cap lookup. The primary button instead
            // calls onViewBillsClicked.
            binding.secondaryButton.setOnClickListener { onPayNowClicked(this@BillsAdapter, payNowViewItem, it) }
            binding.primaryButton.setOnClickListener {
                billsViewModel.onViewBillsClicked()
            }
        }

    }

    inner class UsageLogsViewHolder(binding: SummaryBinding) : GenericViewHolder<SummaryBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val data = (item as BillsUsageLogsItem)
            binding.titleView.text = data.item.title
            // The footer view carries data.item.header as its text and also opens the usage logs
            // when clicked.
            binding.footerView.setOnClickListener { billsViewModel.openUsageLogs() }
            binding.footerView.text = data.item.header
        }
    }

    inner class UpcomingBillViewHolder(binding: ListItemBindingBase) : GenericViewHolder<ListItemBindingBase>(binding) {

        override fun bind(item: Any, position: Int) {
            val context = binding.root.context
            val upcomingBill = item as UpcomingBillItem
            binding.subtitleText.text = upcomingBill.upcomingBill.header
            binding.detailText.text = upcomingBill.upcomingBill.title
            // With no total the value text is cleared, so a recycled holder does not keep the
            // previous bill's amount.
            upcomingBill.upcomingBill.total?.let {
                binding.valueText.text = context.getString(R.string.fmt_currency_highlighted, billsViewModel.currency, it.amount)
            } ?: run { binding.valueText.text = "" }
            // The disclaimer title is shown with a leading asterisk; for example, a title of Taxes
            // apply becomes *Taxes apply.
            binding.titleText.text = String.format("*%s", upcomingBill.upcomingBill.disclaimer?.title)
            binding.iconView.setOnClickListener { billsViewModel.onUpcomingBillInfoClicked(upcomingBill) }


            // The expand toggle and nested list are wired only when details exist; without details
            // the old listener and adapter are cleared.
            if (upcomingBill.upcomingBill.details == null) {
                binding.root.findViewById<RelativeLayout>(R.id.upcoming_item)?.setOnClickListener(null)
                binding.root.findViewById<RecyclerView>(R.id.upcoming_charges_list)?.adapter = null
            }
            // With details, a click on the upcoming_item header flips the nested list between
            // VISIBLE and GONE. Each bind also builds a new UpcomingBillsAdapter over those
            // details, so the nested rows always match the item just bound.
            upcomingBill.upcomingBill.details?.let { details ->
                binding.root.findViewById<RelativeLayout>(R.id.upcoming_item).setOnClickListener {
                    // Expands or collapses the charges list
                    binding.root.findViewById<View>(R.id.upcoming_charges_list)?.let { list ->
                        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                }
                binding.root.findViewById<RecyclerView>(R.id.upcoming_charges_list)?.let {
                    val adapter = UpcomingBillsAdapter(this@BillsAdapter.context, details, imageLoader, instrumentation, billsViewModel)
                    // The layout manager is built on the application context, while the nested
                    // adapter receives the adapter's own context.
                    it.layoutManager = LinearLayoutManager(this@BillsAdapter.context.applicationContext, LinearLayoutManager.VERTICAL, false)
                    it.adapter = adapter
                }

            }

        }
    }

    inner class HistoryListItemViewHolder(binding: ProgressListBaseBinding) : GenericViewHolder<ProgressListBaseBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val historyItems = (item as HistoryListItem)
            // On every bind, the container's layout params are replaced with full width and
            // wrap-content height, and the stateView is hidden before the nested list is set up.
            binding.container.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.stateView.root.visibility = View.GONE
            // A new BillHistoryAdapter over historyItems.history is created on each bind, using
            // the nested list's own context and the adapter's resourceProvider and
            // instrumentation.
            val adapter = BillHistoryAdapter(historyItems.history, binding.list.context, billsViewModel, resourceProvider, false, instrumentation)

            binding.list.layoutManager = LinearLayoutManager(context.applicationContext, LinearLayoutManager.VERTICAL, false)
            binding.list.addItemDecoration(DividerItemDecoration(binding.list.context, LinearLayoutManager.VERTICAL))
            binding.list.adapter = adapter
        }
    }

    inner class InstantChargeViewHolder(binding: InstantChargesBaseBinding) : GenericViewHolder<InstantChargesBaseBinding>(binding) {
        override fun bind(item: Any, position: Int) {
            val context = binding.root.context
            val instantChargeItem = (item as InstantChargeItem)
            binding.headerText.text = instantChargeItem.instantCharge.header
            // With no amount the amount text is cleared, so a recycled holder does not show a
            // previous value.
            instantChargeItem.instantCharge.paid?.let {
                // fmt_currency takes the paid entry's own currency, unlike the upcoming row, which
                // uses billsViewModel.currency.
                binding.amountText.text = context.getString(R.string.fmt_currency, it.currency, it.amount)
            } ?: run { binding.amountText.text = "" }
            // This uses the same scheme as UpcomingBillViewHolder. Without details, the header
            // click and the nested adapter are cleared. With details, both are rebuilt on every
            // bind.
            if (instantChargeItem.instantCharge.details == null) {
                binding.root.findViewById<RelativeLayout>(R.id.instant_title_item)?.setOnClickListener(null)
                binding.root.findViewById<RecyclerView>(R.id.instant_charges_list)?.adapter = null
            }
            instantChargeItem.instantCharge.details?.let {
                binding.root.findViewById<RelativeLayout>(R.id.instant_title_item).setOnClickListener {
                    // Expands or collapses the charges list
                    binding.root.findViewById<View>(R.id.instant_charges_list)?.let { list ->
                        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                }
                // Inside run, this is the RecyclerView, while it still refers to the details from
                // the outer let, and that is what InstantChargesAdapter receives.
                binding.root.findViewById<RecyclerView>(R.id.instant_charges_list)?.run {
                    val adapter = InstantChargesAdapter(this@BillsAdapter.context, billsViewModel, it)
                    val layoutManager = LinearLayoutManager(this@BillsAdapter.context.applicationContext, LinearLayoutManager.VERTICAL, false)
                    setLayoutManager(layoutManager)
                    setAdapter(adapter)
                }
            }
        }
    }

    /**
     * Returns the item's id as the view type, and onCreateViewHolder reads it as a BillsEnum
     * ordinal. For example, an item whose id equals BillsEnum.HEADER_ITEM.ordinal gets a
     * HeaderViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].id
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every holder that onCreateViewHolder returns extends GenericViewHolder, so this unchecked
     * cast holds. The ViewDataBinding type argument is erased at runtime and plays no part in
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GenericViewHolder<ViewDataBinding>).bind(items[position], position)
    }

    /**
     * The parameter named item is the view type from getItemViewType. Each branch inflates its
     * binding with attachToRoot false, because RecyclerView attaches the row itself. A view type
     * that matches none of the listed ordinals throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, item: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder : RecyclerView.ViewHolder
        when (item) {
            BillsEnum.HEADER_ITEM.ordinal -> holder = HeaderViewHolder(TitleBindingBase.inflate(inflater, parent, false))
            BillsEnum.CURRENT_LIST_ITEM.ordinal -> holder = CurrentListItemViewHolder(BillHistoryItemBaseBinding.inflate(inflater, parent, false))
            BillsEnum.PAYMENT_ITEM.ordinal -> holder = PaymentCardViewHolder(PaymentMethodBaseBinding.inflate(inflater, parent, false))
            BillsEnum.EMAIL_ITEM.ordinal -> holder = EmailViewHolder(EmailChangeBaseBinding.inflate(inflater, parent, false))
            BillsEnum.BANNER_ITEM.ordinal -> holder = BannerViewHolder(BannerBaseBinding.inflate(inflater, parent, false))
            BillsEnum.CURRENT_FOOTER_ITEM.ordinal -> holder = CurrentFooterViewHolder(ContactUsBinding.inflate(inflater, parent, false))
            BillsEnum.AU_SERVICE_ITEM.ordinal -> holder = AuServiceViewHolder(AuServiceSwitchBaseBinding.inflate(inflater, parent, false))
            BillsEnum.PENDING_BILL_ITEM.ordinal -> holder = PendingBillViewHolder(ActionButtonsBinding.inflate(inflater, parent, false))
            BillsEnum.PAY_NOW_ITEM.ordinal -> holder = PayNowViewHolder(ButtonRowBindingBase.inflate(inflater, parent, false))
            BillsEnum.USAGE_LOGS_ITEM.ordinal -> holder = UsageLogsViewHolder(SummaryBinding.inflate(inflater, parent, false))
            BillsEnum.SUSPENSION_ITEM.ordinal -> holder= SuspensionViewHolder(MessageTextBaseBinding.inflate(inflater, parent, false))
            BillsEnum.CURRENT_HEADER_ITEM.ordinal -> holder = CurrentHeaderViewHolder(BillBinding.inflate(inflater, parent, false))
            BillsEnum.UP_COMING_BILL_ITEM.ordinal -> holder = UpcomingBillViewHolder(ListItemBindingBase.inflate(inflater, parent, false))
            BillsEnum.INSTANT_CHARGE_ITEM.ordinal -> holder = InstantChargeViewHolder(InstantChargesBaseBinding.inflate(inflater, parent, false))
            BillsEnum.HISTORY_LIST_ITEM.ordinal -> holder = HistoryListItemViewHolder(ProgressListBaseBinding.inflate(inflater, parent, false))
            BillsEnum.FIRST_BILL_ITEM.ordinal -> holder = FirstBillViewHolder(HeaderInfoBinding.inflate(inflater, parent, false))

            else -> throw IllegalStateException("")
        }
        return holder
    }
}
