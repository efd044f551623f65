package app.listeners2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.bills.BillsItem;

import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.bills.IntlBillHistoryFragment;
import com.alsabex.selfcare.ui.shop.ShopFragment;
import com.alsabex.selfcare.v2.dashboard.reward.RewardsDetailFragment;
import com.alsabex.selfcare.v2.login.WebSignUpFragment;
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import in.j_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

/**
 * One class serves several listener types; kind and the cast of target decide which one runs.
 */
public final class MultiListener
        implements FragmentResultListener, bk.a_2.a_3, OnSuccessListener, Observer, mn.f_2 {
    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Kind 0 completes a task source; any other kind collects trigger names.
        switch (kind) {
            case 0:
                ((TaskCompletionSource) this.target).setResult(value);
                return;
            default: {
                wj.b_2 owner = (wj.b_2) target;
                bl.e_2 firebaseInAppMessagingDisplayCallbacksImpl = (bl.e_2) value;

                Objects.requireNonNull(owner);

                // A set keeps each trigger name only once; empty names are skipped.
                HashSet<String> hashSet = new HashSet<>();
                Iterator<CampaignProto$ThickContent> it = firebaseInAppMessagingDisplayCallbacksImpl.F().iterator();
                while (it.hasNext()) {
                    for (mj.g_2 trigger : it.next().I()) {
                        if (!TextUtils.isEmpty(trigger.C().D())) {
                            hashSet.add(trigger.C().D());
                        }
                    }
                }
                // More than 50 names only logs a warning; the full set is still passed on.
                if (hashSet.size() > 50) {
                    d0.c_2.K("Too many contextual triggers defined - limiting to 50");
                }
                hashSet.toString();
                owner.c.a(hashSet);
                return;
            }
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        RewardsDetailFragment fragment = (RewardsDetailFragment) this.target;
        int i = RewardsDetailFragment.DEFAULT_INDEX2;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        com.google.android.material.bottomsheet.b_2 bottomSheet = fragment.addOnsBottomSheet;
        // The sheet may not exist yet, so nothing is dismissed when it is null.
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    @Override
    public void c(bk.b_2 future) {
        // Kind 1 stores into the component's holder; every other kind stores into the other
        // holder.
        switch (kind) {
            case 1:
                ni.c_2 component = (ni.c_2) target;
                component.b.set((ni.a_2) future.get());
                return;
            default:
                aj.a_2 holder = (aj.a_2) target;
                holder.b.set((ii.a_2) future.get());

        }

    }

    @Override
    public void onChanged(Object value) {
        // Kinds 0 to 3 forward the value to the function; any other kind updates one adapter row.
        switch (kind) {
            case 0: {
                l_2 function = (l_2) target;
                IntlBillHistoryFragment companion = IntlBillHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 1: {
                l_2 function = (l_2) target;
                int i = ShopFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 2: {
                l_2 function = (l_2) target;
                int i2 = WebSignUpFragment.placeholderRequestCode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 3: {
                l_2 function = (l_2) target;
                int i3 = DashboardPagerFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            default: {
                IntlBillFragment fragment = (IntlBillFragment) target;
                // The pair holds the changed item and its adapter position.
                Pair pair = (Pair) value;
                int i4 = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecyclerView.Adapter adapter = fragment.adapter;
                // With no adapter yet, the change is dropped.
                if (adapter != null) {
                    BillsItem billsItem = (BillsItem) pair.c();
                    int intValue = ((Number) pair.d()).intValue();
                    Intrinsics.checkNotNullParameter(billsItem, "billsTimelineItem");
                    adapter.notifyItemChanged(intValue, billsItem);

                }
            }
        }

    }

    @Override
    public void onSuccess(Object o) {
        // Success is followed at once by completion, so the listener gets exactly one value.
        j_2 listener = (j_2) target;
        listener.onSuccess(o);
        listener.onComplete();
    }

    public final int kind;
    public final Object target;
}
