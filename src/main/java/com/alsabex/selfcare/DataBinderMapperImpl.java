/*
 * Resolves inflated Android layout views to this app's data binding classes. A static table gives
 * 74 layout resource ids a code from 1 to 74. getDataBinder looks the layout up and requires the
 * root view to carry a tag. A two-part switch then checks that the tag is exactly
 * "layout/<name>_0" before it builds the matching binding; it throws on a wrong or missing tag and
 * returns null for layouts not in the table. getLayoutId turns such a tag back into a layout id by
 * reflection on R.layout, and accepts it only if the table knows that id.
 */
package com.alsabex.selfcare;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.SummaryBindingImpl;
import app.databinding.LoadingDialogBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.DialogCardBindingImpl;
import app.databinding.SupportCardBindingImpl3;
import app.databinding.SwipeRefreshStubBinding;
import app.databinding.FragmentBaseBinding;
import app.databinding.FaqBinding2;
import app.databinding.ConsentWebViewBinding;
import app.databinding.ContactUsBindingImpl;
import app.databinding.FaqDialogBindingImpl;
import app.databinding.EmailFormBindingImpl;
import app.databinding.OtpEntryBinding;
import app.databinding.PromoRewardsBinding;
import app.databinding.SearchListBindingImpl;
import app.databinding.HelpScreenBinding;
import app.databinding.InquiryFormBinding;
import app.databinding.UsageLogsBindingImpl;
import app.databinding.UsageBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.ImageOnlyBindingImpl;
import app.databinding.PromoCodeBindingImpl;
import app.databinding.PaymentBannerBinding;
import app.databinding.BillHistoryItemBinding;
import app.databinding.AuServiceSwitchBindingImpl;
import app.databinding.EmailChangeBindingImpl;
import app.databinding.BillSummaryEmailCardBinding;
import app.databinding.PayNowCardBinding;
import app.databinding.BillHistoryItemBinding2;
import app.databinding.PaymentSummaryBinding;
import app.databinding.BillBindingImpl;
import app.databinding.SupportCardBindingImpl;
import app.databinding.SupportCardBindingImpl2;
import app.databinding.HelpTopicBindingImpl;
import app.databinding.SupportCardBinding2;
import app.databinding.BillsTimelineBinding;
import app.databinding.ProfileBinding;
import app.databinding.SingleTextBindingImpl;
import app.databinding.PaymentMethodBindingImpl;
import app.databinding.SectionHeaderBinding;
import app.databinding.PlanDetailsCardBinding;
import app.databinding.AllowanceItemBinding;
import app.databinding.InstantTitleItemBinding;
import app.databinding.MessageTextBindingImpl;
import app.databinding.BillHistoryBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.InstantChargesBinding2;
import app.databinding.TitleTextBinding;
import app.databinding.FaqBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.NoRewardsBindingImpl;
import app.databinding.HeaderInfoBindingImpl;
import app.databinding.SingleTextBinding;
import app.databinding.InstantChargesBinding;
import app.databinding.ImageTextBindingImpl;
import app.databinding.SettingsTitleBinding;
import app.databinding.ToolbarOnlyBinding;
import app.databinding.UpcomingBillBinding;
import app.databinding.UpcomingBillSummaryBinding;
import databinding.CountryHeaderBinding;
import app.databinding.NestedArticleBinding;
import app.databinding.CountryCodeItemBinding;
import app.databinding.SeeAllButtonBinding;
import app.databinding.ErrorBindingImpl;
import app.databinding.ErrorLayoutBindingImpl;
import app.databinding.OtpDialogBindingImpl;
import app.databinding.PendingBillsBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.CaptionTextBindingImpl;
import app.databinding.TitleBindingImpl;
import app.databinding.CategoryCardBinding;
import app.databinding.SupportDescriptionBinding;
import app.databinding.NavCardItemBinding;
import app.databinding.ToolbarBindingImpl;

import util.MessageFormatter;

import java.util.ArrayList;
import java.util.List;

import pk.com.onic.R;

/**
 * Holds no per-instance state. Every method reads only the static layoutCodes table, which is
 * filled once when the class initializes, so all instances share the same table and behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal codes used by getDataBinder
    public static final SparseIntArray layoutCodes = new SparseIntArray(74);

    static {
        // Codes run from 1 to 74 in the order of the layout names, one per entry, so the initial
        // capacity of 74 fits every entry without the array growing. SparseIntArray.get returns 0
        // for an absent key, which is why 0 is never used as a code and callers test for a value
        // greater than 0.
        layoutCodes.put(R.layout.bills_usage_logs_item, 1);
        layoutCodes.put(R.layout.bottom_sheet_pay_outstanding_bill_dialog, 2);
        layoutCodes.put(R.layout.cc_offline_roaming_help_platform_list_item, 3);
        layoutCodes.put(R.layout.common_dialog, 4);
        layoutCodes.put(R.layout.faq_contact_us_item, 5);
        layoutCodes.put(R.layout.fragment_base_layout_v2, 6);
        layoutCodes.put(R.layout.fragment_base_mvvm, 7);
        layoutCodes.put(R.layout.fragment_categories, 8);
        layoutCodes.put(R.layout.fragment_consent_webview, 9);
        layoutCodes.put(R.layout.fragment_contact_us, 10);
        layoutCodes.put(R.layout.fragment_dialog_cut_off_time, 11);
        layoutCodes.put(R.layout.fragment_email_set, 12);
        layoutCodes.put(R.layout.fragment_otp_email, 13);
        layoutCodes.put(R.layout.fragment_promo_code, 14);
        layoutCodes.put(R.layout.fragment_roaming_countries, 15);
        layoutCodes.put(R.layout.fragment_sections, 16);
        layoutCodes.put(R.layout.fragment_send_email_ticket, 17);
        layoutCodes.put(R.layout.fragment_usage_logs, 18);
        layoutCodes.put(R.layout.fragment_usage_logs_confirmation, 19);
        layoutCodes.put(R.layout.fragment_web_view, 20);
        layoutCodes.put(R.layout.incentive_count_item, 21);
        layoutCodes.put(R.layout.incentive_item, 22);
        layoutCodes.put(R.layout.intl_bill_banner_item, 23);
        layoutCodes.put(R.layout.intl_bill_history_item, 24);
        layoutCodes.put(R.layout.intl_bills_au_service_item, 25);
        layoutCodes.put(R.layout.intl_bills_email_item, 26);
        layoutCodes.put(R.layout.intl_bills_header_item, 27);
        layoutCodes.put(R.layout.intl_bills_pay_now_item, 28);
        layoutCodes.put(R.layout.intl_current_bills_item_detail, 29);
        layoutCodes.put(R.layout.intl_current_bills_item_footer, 30);
        layoutCodes.put(R.layout.intl_current_bills_item_header, 31);
        layoutCodes.put(R.layout.intl_help_featured_item, 32);
        layoutCodes.put(R.layout.intl_help_settings_item, 33);
        layoutCodes.put(R.layout.intl_help_show_topics, 34);
        layoutCodes.put(R.layout.intl_help_tickets, 35);
        layoutCodes.put(R.layout.intl_layout_bill_fragment, 36);
        layoutCodes.put(R.layout.intl_layout_profile, 37);
        layoutCodes.put(R.layout.intl_list_header_view, 38);
        layoutCodes.put(R.layout.intl_payment_card_item, 39);
        layoutCodes.put(R.layout.intl_settings_about_card, 40);
        layoutCodes.put(R.layout.item_cdr_usage, 41);
        layoutCodes.put(R.layout.item_product_allowance, 42);
        layoutCodes.put(R.layout.item_promo_code, 43);
        layoutCodes.put(R.layout.layout_account_suspension, 44);
        layoutCodes.put(R.layout.layout_bill_history, 45);
        layoutCodes.put(R.layout.layout_bill_history_list, 46);
        layoutCodes.put(R.layout.layout_bill_instant_charges, 47);
        layoutCodes.put(R.layout.layout_bills_view_more, 48);
        layoutCodes.put(R.layout.layout_dynamic_faq_item, 49);
        layoutCodes.put(R.layout.layout_dynamic_faqs, 50);
        layoutCodes.put(R.layout.layout_empty_dataset, 51);
        layoutCodes.put(R.layout.layout_first_bill_info, 52);
        layoutCodes.put(R.layout.layout_help_search_item, 53);
        layoutCodes.put(R.layout.layout_instant_charges_item, 54);
        layoutCodes.put(R.layout.layout_plan_info_item, 55);
        layoutCodes.put(R.layout.layout_profile_settings, 56);
        layoutCodes.put(R.layout.layout_stripe_card_fragment, 57);
        layoutCodes.put(R.layout.layout_up_coming_bill_amount, 58);
        layoutCodes.put(R.layout.layout_up_coming_bills, 59);
        layoutCodes.put(R.layout.list_item_country_header, 60);
        layoutCodes.put(R.layout.list_item_roaming_countries, 61);
        layoutCodes.put(R.layout.list_item_see_all_footer, 62);
        layoutCodes.put(R.layout.network_error_mvvm_layout, 63);
        layoutCodes.put(R.layout.network_error_mvvm_layoutv2, 64);
        layoutCodes.put(R.layout.ott_dialog_fragment, 65);
        layoutCodes.put(R.layout.pending_card_bills_layout, 66);
        layoutCodes.put(R.layout.progress_dialog, 67);
        layoutCodes.put(R.layout.reward_empty_separator_item, 68);
        layoutCodes.put(R.layout.reward_list_separator_item, 69);
        layoutCodes.put(R.layout.row_categories_list_layout, 70);
        layoutCodes.put(R.layout.row_contact_us_list_layout, 71);
        layoutCodes.put(R.layout.row_nested_articles_layout, 72);
        layoutCodes.put(R.layout.row_sections_list_layout, 73);
        // The toolbar layout gets 74, the highest code. The second switch in getDataBinder ends
        // with this case, so a new layout needs both a code here and a case in that switch.
        layoutCodes.put(R.layout.toolbar, 74);
    }

    /**
     * Returns the mappers this one depends on. Here that is only the base adapters mapper shipped
     * with the androidx data binding library.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below. A new list is built on each call, so
        // callers may change it without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh instance of the library's mapper is created every time the method runs; no
        // instance is cached in this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a root view inflated from layoutId into its binding object. The layout id first
     * becomes a code through layoutCodes. The view's tag must then equal the layout's
     * "layout/<name>_0" string, and the case for that code constructs the binding class with the
     * given component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that is not a key in the table yields 0. Such an id skips both blocks below and
        // ends in the null return at the bottom.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Any positive code belongs to a layout this mapper knows. For those layouts a missing or
        // wrong tag is treated as an error rather than as "not mine".
        if(localizedLayoutId > 0) {
            // The generated tag on the root view names the layout, so the tag can be checked
            // against the id the caller passed in.
            final Object tag = view.getTag();
            // Every known layout is checked against a tag string, so a view without a tag cannot
            // be matched. Here it fails with an unchecked exception instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Codes 1 to 50 are handled in this switch. Codes 51 to 74 match none of these cases,
            // leave the switch without returning and continue to the second lookup below.
            switch(localizedLayoutId) {
                // Each case follows the same pattern. For example, with code 1 the tag must be
                // exactly "layout/bills_usage_logs_item_0", and then a SummaryBindingImpl is
                // returned; any other tag falls through to the exception.
                case  1: {
                    // equals is called on the string literal, so a tag of another type, such as an
                    // Integer, simply compares unequal and leads to the exception instead of a
                    // ClassCastException.
                    if("layout/bills_usage_logs_item_0".equals(tag)) {
                        return new SummaryBindingImpl(bindingComponent, view);
                    }
                    // The message is built by passing a fixed text naming the layout, and the tag
                    // actually received, to MessageFormatter.format.
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for bills_usage_logs_item is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/bottom_sheet_pay_outstanding_bill_dialog_0".equals(tag)) {
                        return new LoadingDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for bottom_sheet_pay_outstanding_bill_dialog is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/cc_offline_roaming_help_platform_list_item_0".equals(tag)) {
                        return new TextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for cc_offline_roaming_help_platform_list_item is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/common_dialog_0".equals(tag)) {
                        return new DialogCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for common_dialog is invalid. Received: ", tag));
                }
                // This layout maps to SupportCardBindingImpl3. Three similarly named classes
                // belong to other codes: SupportCardBindingImpl to 32, SupportCardBindingImpl2 to
                // 33 and SupportCardBinding2 to 35. Any change must keep each class tied to its
                // own layout.
                case  5: {
                    if("layout/faq_contact_us_item_0".equals(tag)) {
                        return new SupportCardBindingImpl3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for faq_contact_us_item is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/fragment_base_layout_v2_0".equals(tag)) {
                        return new SwipeRefreshStubBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_base_layout_v2 is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/fragment_base_mvvm_0".equals(tag)) {
                        return new FragmentBaseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_base_mvvm is invalid. Received: ", tag));
                }
                // fragment_categories is bound by FaqBinding2. The separate FaqBindingImpl class
                // belongs to code 49, layout_dynamic_faq_item. Class names here do not follow the
                // layout names, so the case, not the name, decides the pairing.
                case  8: {
                    if("layout/fragment_categories_0".equals(tag)) {
                        return new FaqBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_categories is invalid. Received: ", tag));
                }
                case  9: {
                    if("layout/fragment_consent_webview_0".equals(tag)) {
                        return new ConsentWebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_consent_webview is invalid. Received: ", tag));
                }
                case  10: {
                    if("layout/fragment_contact_us_0".equals(tag)) {
                        return new ContactUsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_contact_us is invalid. Received: ", tag));
                }
                case  11: {
                    if("layout/fragment_dialog_cut_off_time_0".equals(tag)) {
                        return new FaqDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_dialog_cut_off_time is invalid. Received: ", tag));
                }
                case  12: {
                    if("layout/fragment_email_set_0".equals(tag)) {
                        return new EmailFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_email_set is invalid. Received: ", tag));
                }
                case  13: {
                    if("layout/fragment_otp_email_0".equals(tag)) {
                        return new OtpEntryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_otp_email is invalid. Received: ", tag));
                }
                case  14: {
                    if("layout/fragment_promo_code_0".equals(tag)) {
                        return new PromoRewardsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_promo_code is invalid. Received: ", tag));
                }
                case  15: {
                    if("layout/fragment_roaming_countries_0".equals(tag)) {
                        return new SearchListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_roaming_countries is invalid. Received: ", tag));
                }
                case  16: {
                    if("layout/fragment_sections_0".equals(tag)) {
                        return new HelpScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_sections is invalid. Received: ", tag));
                }
                case  17: {
                    if("layout/fragment_send_email_ticket_0".equals(tag)) {
                        return new InquiryFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_send_email_ticket is invalid. Received: ", tag));
                }
                case  18: {
                    if("layout/fragment_usage_logs_0".equals(tag)) {
                        return new UsageLogsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_usage_logs is invalid. Received: ", tag));
                }
                case  19: {
                    if("layout/fragment_usage_logs_confirmation_0".equals(tag)) {
                        return new UsageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_usage_logs_confirmation is invalid. Received: ", tag));
                }
                case  20: {
                    if("layout/fragment_web_view_0".equals(tag)) {
                        return new WebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_web_view is invalid. Received: ", tag));
                }
                // Codes 21 and 22 bind the two incentive layouts. incentive_item, the next case,
                // is the one built as PromoCodeBindingImpl. item_promo_code, code 43, uses
                // InstantTitleItemBinding instead.
                case  21: {
                    if("layout/incentive_count_item_0".equals(tag)) {
                        return new ImageOnlyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for incentive_count_item is invalid. Received: ", tag));
                }
                case  22: {
                    if("layout/incentive_item_0".equals(tag)) {
                        return new PromoCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for incentive_item is invalid. Received: ", tag));
                }
                case  23: {
                    if("layout/intl_bill_banner_item_0".equals(tag)) {
                        return new PaymentBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_bill_banner_item is invalid. Received: ", tag));
                }
                // intl_bill_history_item uses BillHistoryItemBinding. The class with the suffix 2
                // belongs to intl_current_bills_item_detail under code 29, so the two classes are
                // not interchangeable.
                case  24: {
                    if("layout/intl_bill_history_item_0".equals(tag)) {
                        return new BillHistoryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_bill_history_item is invalid. Received: ", tag));
                }
                case  25: {
                    if("layout/intl_bills_au_service_item_0".equals(tag)) {
                        return new AuServiceSwitchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_bills_au_service_item is invalid. Received: ", tag));
                }
                case  26: {
                    if("layout/intl_bills_email_item_0".equals(tag)) {
                        return new EmailChangeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_bills_email_item is invalid. Received: ", tag));
                }
                case  27: {
                    if("layout/intl_bills_header_item_0".equals(tag)) {
                        return new BillSummaryEmailCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_bills_header_item is invalid. Received: ", tag));
                }
                case  28: {
                    if("layout/intl_bills_pay_now_item_0".equals(tag)) {
                        return new PayNowCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_bills_pay_now_item is invalid. Received: ", tag));
                }
                // Uses BillHistoryItemBinding2. Its unsuffixed counterpart is reserved for code
                // 24.
                case  29: {
                    if("layout/intl_current_bills_item_detail_0".equals(tag)) {
                        return new BillHistoryItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_current_bills_item_detail is invalid. Received: ", tag));
                }
                case  30: {
                    if("layout/intl_current_bills_item_footer_0".equals(tag)) {
                        return new PaymentSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_current_bills_item_footer is invalid. Received: ", tag));
                }
                case  31: {
                    if("layout/intl_current_bills_item_header_0".equals(tag)) {
                        return new BillBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_current_bills_item_header is invalid. Received: ", tag));
                }
                // Code 32 builds SupportCardBindingImpl. Codes 33 and 35 build
                // SupportCardBindingImpl2 and SupportCardBinding2 respectively.
                case  32: {
                    if("layout/intl_help_featured_item_0".equals(tag)) {
                        return new SupportCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_help_featured_item is invalid. Received: ", tag));
                }
                case  33: {
                    if("layout/intl_help_settings_item_0".equals(tag)) {
                        return new SupportCardBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_help_settings_item is invalid. Received: ", tag));
                }
                case  34: {
                    if("layout/intl_help_show_topics_0".equals(tag)) {
                        return new HelpTopicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_help_show_topics is invalid. Received: ", tag));
                }
                case  35: {
                    if("layout/intl_help_tickets_0".equals(tag)) {
                        return new SupportCardBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_help_tickets is invalid. Received: ", tag));
                }
                case  36: {
                    if("layout/intl_layout_bill_fragment_0".equals(tag)) {
                        return new BillsTimelineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_layout_bill_fragment is invalid. Received: ", tag));
                }
                case  37: {
                    if("layout/intl_layout_profile_0".equals(tag)) {
                        return new ProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_layout_profile is invalid. Received: ", tag));
                }
                // intl_list_header_view uses SingleTextBindingImpl. Code 53,
                // layout_help_search_item, uses the distinct SingleTextBinding class.
                case  38: {
                    if("layout/intl_list_header_view_0".equals(tag)) {
                        return new SingleTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_list_header_view is invalid. Received: ", tag));
                }
                case  39: {
                    if("layout/intl_payment_card_item_0".equals(tag)) {
                        return new PaymentMethodBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_payment_card_item is invalid. Received: ", tag));
                }
                case  40: {
                    if("layout/intl_settings_about_card_0".equals(tag)) {
                        return new SectionHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for intl_settings_about_card is invalid. Received: ", tag));
                }
                case  41: {
                    if("layout/item_cdr_usage_0".equals(tag)) {
                        return new PlanDetailsCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for item_cdr_usage is invalid. Received: ", tag));
                }
                case  42: {
                    if("layout/item_product_allowance_0".equals(tag)) {
                        return new AllowanceItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for item_product_allowance is invalid. Received: ", tag));
                }
                // item_promo_code is bound by InstantTitleItemBinding, not by the
                // PromoCodeBindingImpl used for incentive_item under code 22.
                case  43: {
                    if("layout/item_promo_code_0".equals(tag)) {
                        return new InstantTitleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for item_promo_code is invalid. Received: ", tag));
                }
                case  44: {
                    if("layout/layout_account_suspension_0".equals(tag)) {
                        return new MessageTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_account_suspension is invalid. Received: ", tag));
                }
                case  45: {
                    if("layout/layout_bill_history_0".equals(tag)) {
                        return new BillHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_bill_history is invalid. Received: ", tag));
                }
                case  46: {
                    if("layout/layout_bill_history_list_0".equals(tag)) {
                        return new RecyclerViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_bill_history_list is invalid. Received: ", tag));
                }
                // layout_bill_instant_charges takes InstantChargesBinding2. Code 54,
                // layout_instant_charges_item, takes InstantChargesBinding.
                case  47: {
                    if("layout/layout_bill_instant_charges_0".equals(tag)) {
                        return new InstantChargesBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_bill_instant_charges is invalid. Received: ", tag));
                }
                case  48: {
                    if("layout/layout_bills_view_more_0".equals(tag)) {
                        return new TitleTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_bills_view_more is invalid. Received: ", tag));
                }
                case  49: {
                    if("layout/layout_dynamic_faq_item_0".equals(tag)) {
                        return new FaqBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_dynamic_faq_item is invalid. Received: ", tag));
                }
                // Code 50 is the last case of the first switch. A known layout with a higher code
                // reaches the end of this switch without a match.
                case  50: {
                    if("layout/layout_dynamic_faqs_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_dynamic_faqs is invalid. Received: ", tag));
                }
            }
        }
        // Reads the same key again and gets the same code as before. By this point codes 1 to 50
        // have already returned or thrown, so only codes 51 to 74 enter the block below.
        localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Handles codes 51 to 74. Together with the first switch this covers every code put
            // into layoutCodes, so every known layout ends in a return or an exception before the
            // final null.
            switch(localizedLayoutId) {
                // With code 51 and the tag "layout/layout_empty_dataset_0", a NoRewardsBindingImpl
                // is returned. Any other tag throws, just as in the first switch.
                case  51: {
                    if("layout/layout_empty_dataset_0".equals(tag)) {
                        return new NoRewardsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_empty_dataset is invalid. Received: ", tag));
                }
                case  52: {
                    if("layout/layout_first_bill_info_0".equals(tag)) {
                        return new HeaderInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_first_bill_info is invalid. Received: ", tag));
                }
                // layout_help_search_item uses SingleTextBinding. SingleTextBindingImpl belongs to
                // code 38 and must not be swapped in.
                case  53: {
                    if("layout/layout_help_search_item_0".equals(tag)) {
                        return new SingleTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_help_search_item is invalid. Received: ", tag));
                }
                // Uses InstantChargesBinding. Code 47 takes the class with the suffix 2.
                case  54: {
                    if("layout/layout_instant_charges_item_0".equals(tag)) {
                        return new InstantChargesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_instant_charges_item is invalid. Received: ", tag));
                }
                case  55: {
                    if("layout/layout_plan_info_item_0".equals(tag)) {
                        return new ImageTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_plan_info_item is invalid. Received: ", tag));
                }
                case  56: {
                    if("layout/layout_profile_settings_0".equals(tag)) {
                        return new SettingsTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_profile_settings is invalid. Received: ", tag));
                }
                case  57: {
                    if("layout/layout_stripe_card_fragment_0".equals(tag)) {
                        return new ToolbarOnlyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_stripe_card_fragment is invalid. Received: ", tag));
                }
                case  58: {
                    if("layout/layout_up_coming_bill_amount_0".equals(tag)) {
                        return new UpcomingBillBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_up_coming_bill_amount is invalid. Received: ", tag));
                }
                case  59: {
                    if("layout/layout_up_coming_bills_0".equals(tag)) {
                        return new UpcomingBillSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_up_coming_bills is invalid. Received: ", tag));
                }
                // CountryHeaderBinding is imported from the databinding package rather than from
                // app.databinding like every other binding here. Moving or renaming it means
                // updating that import.
                case  60: {
                    if("layout/list_item_country_header_0".equals(tag)) {
                        return new CountryHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_country_header is invalid. Received: ", tag));
                }
                case  61: {
                    if("layout/list_item_roaming_countries_0".equals(tag)) {
                        return new CountryCodeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_roaming_countries is invalid. Received: ", tag));
                }
                case  62: {
                    if("layout/list_item_see_all_footer_0".equals(tag)) {
                        return new SeeAllButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_see_all_footer is invalid. Received: ", tag));
                }
                // The two network error layouts get separate codes and classes:
                // network_error_mvvm_layout builds ErrorBindingImpl, and the v2 layout under code
                // 64 builds ErrorLayoutBindingImpl.
                case  63: {
                    if("layout/network_error_mvvm_layout_0".equals(tag)) {
                        return new ErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for network_error_mvvm_layout is invalid. Received: ", tag));
                }
                case  64: {
                    if("layout/network_error_mvvm_layoutv2_0".equals(tag)) {
                        return new ErrorLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for network_error_mvvm_layoutv2 is invalid. Received: ", tag));
                }
                // ott_dialog_fragment is bound by OtpDialogBindingImpl. Only the tag string ties
                // this layout to the class.
                case  65: {
                    if("layout/ott_dialog_fragment_0".equals(tag)) {
                        return new OtpDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for ott_dialog_fragment is invalid. Received: ", tag));
                }
                case  66: {
                    if("layout/pending_card_bills_layout_0".equals(tag)) {
                        return new PendingBillsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for pending_card_bills_layout is invalid. Received: ", tag));
                }
                case  67: {
                    if("layout/progress_dialog_0".equals(tag)) {
                        return new ProgressDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for progress_dialog is invalid. Received: ", tag));
                }
                case  68: {
                    if("layout/reward_empty_separator_item_0".equals(tag)) {
                        return new CaptionTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for reward_empty_separator_item is invalid. Received: ", tag));
                }
                case  69: {
                    if("layout/reward_list_separator_item_0".equals(tag)) {
                        return new TitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for reward_list_separator_item is invalid. Received: ", tag));
                }
                case  70: {
                    if("layout/row_categories_list_layout_0".equals(tag)) {
                        return new CategoryCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for row_categories_list_layout is invalid. Received: ", tag));
                }
                case  71: {
                    if("layout/row_contact_us_list_layout_0".equals(tag)) {
                        return new SupportDescriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for row_contact_us_list_layout is invalid. Received: ", tag));
                }
                case  72: {
                    if("layout/row_nested_articles_layout_0".equals(tag)) {
                        return new NestedArticleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for row_nested_articles_layout is invalid. Received: ", tag));
                }
                case  73: {
                    if("layout/row_sections_list_layout_0".equals(tag)) {
                        return new NavCardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for row_sections_list_layout is invalid. Received: ", tag));
                }
                // Code 74, the toolbar, is the final case. Adding a layout means giving it code 75
                // in the static table and a matching case in this switch.
                case  74: {
                    if("layout/toolbar_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for toolbar is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutId has no entry in layoutCodes, for example a layout this table
        // does not list. Null then means this mapper produces no binding for that layout.
        return null;
    }

    /**
     * Overload for a layout given as several root views. The tag is read from the first view only.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns before views[0] is indexed, so a null or empty array gives null instead of an
        // exception.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same code lookup as the single-view overload, so an unknown layout id skips the
        // tag check.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout, the first view must carry a tag, or the call throws just as the
            // single-view overload does.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw returns null. A known layout with a tagged first view
        // also gets null here.
        return null;
    }

    /**
     * Returns the layout id for a root tag of the form "layout/<name>_0", or 0 when the tag names
     * no layout in layoutCodes.
     */
    @Override
    public int getLayoutId(String tag) {
        // Only tags shaped like "layout/<name>_0" are accepted, the same form the switch cases
        // compare against. For example, "layout/toolbar_1" or a null tag returns 0 at once.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Every failure of the reflective lookup is caught below and turned into 0, so callers
        // never see an exception from this method.
        try {
            // substring(7, length - 2) removes the seven characters of "layout/" and the two of
            // "_0". For example, "layout/toolbar_0" gives "toolbar", and R.layout.toolbar is then
            // read as a static int field, hence getInt(null). The prefix and suffix cannot
            // overlap, so any tag that gets here has at least 9 characters and the range is valid.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A name that exists in R.layout but has no code in layoutCodes still yields 0. Only
            // layouts this mapper can bind come back as ids.
            return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // Covers names with no matching R.layout field, such as "layout/_0" giving the empty
            // name, and access failures; each of these becomes 0.
            return 0;
        }
    }

    /**
     * Names the variable ids the bindings here use: 0 is the shared id, 1 the content of
     * layout_plan_info_item and 2 the fragment of fragment_promo_code.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The chained conditions check 0, then 1, then 2. Any other id, such as 3 or -1, returns
        // null.
        return localId == 0 ? "_all" : localId == 1 ? "content" : localId == 2 ? "fragment" : null;
    }
}
