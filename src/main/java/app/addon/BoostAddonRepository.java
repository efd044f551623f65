package app.addon;

import android.content.Context;

import addontype.AddonKind;
import app.credentials.AccountService;
import app.session.PaymentApi;
import billing.AccountSummary;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.PopupModel;
import io.LazyValue;
import java.util.List;
import local.LocalStore;
import org.koin.java.KoinJavaComponent;
import providers.CacheKeyMapper;
import providers.LocalDataSources;
import reactive.ApiCall;
import remote.HttpTransportManager;
import store.AddonStore;

/**
 * Sends payment calls to the remote source and stores addon data in the local cache.
 */
public class BoostAddonRepository implements PaymentApi, AddonStore {
    public final HttpTransportManager remoteSource;
    public final LocalStore localStore;

    /**
     * Injected lazily, so the service is resolved only on first use.
     */
    public LazyValue<AccountService> koinService = KoinJavaComponent.inject(AccountService.class);

    public BoostAddonRepository(Context context,
                                HttpTransportManager remoteDataSource,
                                LocalDataSources localDataSources
    ) {
        // The result is not kept; the context is otherwise unused.
        context.getApplicationContext();

        remoteSource = remoteDataSource;
        // Every save below writes to this one cache store.
        localStore = localDataSources.getCacheSource().getStore();
    }

    @Override
    public ApiCall getPaymentMethods() {
        return remoteSource.getPaymentMethods();
    }

    @Override
    public ApiCall getPaymentMethodById(String id) {
        return remoteSource.getPaymentMethodById(id);
    }

    @Override
    public void saveBoostAddons(AddonKind kind, List<BoostAddonModel> addons) {
        // Each AddonKind maps to its own cache key, so saves for different kinds do not overwrite
        // one another.
        localStore.saveBoostAddons(CacheKeyMapper.toCacheKey(kind), addons);
    }

    @Override
    public ApiCall getDefaultPayment() {
        return remoteSource.getDefaultPayment();
    }

    @Override
    public void saveValue(AddonKind kind, String value) {
        localStore.saveValue(CacheKeyMapper.toCacheKey(kind), value);
    }

    @Override
    public void saveAccountSummary(AddonKind kind, AccountSummary summary) {
        localStore.saveAccountSummary(CacheKeyMapper.toCacheKey(kind), summary);
    }

    @Override
    public void savePopup(AddonKind kind, PopupModel popupModel) {
        localStore.savePopup(CacheKeyMapper.toCacheKey(kind), popupModel);
    }

    /**
     * Card details go straight to the remote source without being cached.
     */
    @Override
    public ApiCall addPaymentMethod(String number, String expiry, PaymentType paymentType, boolean isDefault) {
        return remoteSource.addPaymentMethod(number, expiry, paymentType, isDefault);
    }
}
