/*
 * Handles a click on one row of a RecyclerView adapter, where the type chosen at construction
 * decides which adapter class the stored Object is cast to. Type 0 opens a bill by setting its id
 * on the bills view model, type 1 toggles a payment option's expanded state, and any other type
 * runs a dashboard banner's action and sends an analytics event about it. Each branch reads the
 * row at the fixed position from the adapter's list as it is at click time.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.fbrc.data.BannerList;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.alsabex.selfcare.v2.dashboard.paymentOption.adapter.PaymentOptionAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.bills.analytics.BillsTracking;
import analytics3.AnalyticsTracker;

import pk.com.onic.R;

public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    // Selects which click action onClick performs on the adapter item.
    public final int type;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BillHistoryAdapter adapter1 = (BillHistoryAdapter) adapter;
                int i = position;
                BillsViewModel viewModel = adapter1.viewModel;
                String billId = adapter1.billHistory.get(i).getBillId();
                // Observers of billId react to the new value; the same id, with null turned into
                // "", is then logged as a PDF view.
                viewModel.billId.setValue(billId);
                BillsTracking billInstrumentation = adapter1.instrumentation;
                String pdfId = adapter1.billHistory.get(i).getBillId();
                if (pdfId == null) {
                    pdfId = "";
                }
                billInstrumentation.trackViewPdf(pdfId);
                break;
            case 1:
                PaymentOptionAdapter adapter2 = (PaymentOptionAdapter) adapter;
                int i1 = position;
                adapter2.selectedPosition = i1;
                boolean now = adapter2.expanded;
                // The flag is shared by the whole adapter, not kept per row, so a click flips it
                // for the list as a whole: false becomes true, and a second click sets it back to
                // false.
                adapter2.expanded = !now;
                // Every row is rebound so the new selection and expanded state both show.
                adapter2.notifyDataSetChanged();
                break;
            default:
                DashboardPagerFragment.BannerAdapter adapter3 = (DashboardPagerFragment.BannerAdapter) adapter;
                int i2 = position;
                // The banner's action is dispatched first, with null as the second argument, and
                // only then is the click logged.
                adapter3.actionListener.dispatch(adapter3.banners.get(i2).getAction(), null);
                List<BannerList> banners = adapter3.banners;
                AnalyticsTracker tracker = adapter3.tracker;
                // The array holds exactly five pairs, filled in order at indexes 0 to 4; Kotlin's
                // mapOf keeps that insertion order in the map it builds.
                Pair[] array = new Pair[5];
                String bannerUrl = banners.get(i2).getLottieImgUrl();
                // A banner with no Lottie image URL is reported with an empty bannerUrl.
                if (bannerUrl == null) {
                    bannerUrl = "";
                }
                array[0] = new Pair("bannerUrl", bannerUrl);
                array[1] = new Pair("customerId", adapter3.userInfo.getUserId());
                array[2] = new Pair("appVersion", adapter3.appInfo.getAppVersion());
                array[3] = new Pair("platform", "Android");
                Calendar calendar = Calendar.getInstance();

                // The timestamp uses the device's default locale, and the local time zone from
                // Calendar.getInstance.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                String formattedDate = formatter.format(calendar.getTime());
                array[4] = new Pair("dateTime", formattedDate);
                tracker.sendEvent(R.string.click_dashboard_banner, MapsKt.mapOf(array));
                break;
        }
    }
}
