package app.addon;

import android.content.Context;

import account.popup.listener.PopupListener;
import app.credentials.AccountService;
import app.session.PaymentApi;
import billing.AccountSummary;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.PopupModel;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import java.util.List;
import org.koin.java.KoinJavaComponent;
import listener.AccountEventListener;
import providers.InternalOperationResult;
import providers.LocalDataSources;
import app.transport.HttpTransportManager;
import transport.TransportResult;

/**
 * Sends the boost requests to the remote source and hands the transport's results on to the
 * session's listeners (the cache source).
 */
public class BoostAddonRepository implements PaymentApi, AccountEventListener {
    public final HttpTransportManager remoteSource;
    public final PopupListener localStore;

    /**
     * Injected lazily, so the service is resolved only on first use.
     */
    public Lazy<AccountService> koinService = KoinJavaComponent.inject(AccountService.class);

    public BoostAddonRepository(Context context,
                                HttpTransportManager remoteDataSource,
                                LocalDataSources localDataSources
    ) {
        // The result is not kept; the context is otherwise unused.
        context.getApplicationContext();

        remoteSource = remoteDataSource;
        // Every result below goes to this one listener proxy.
        localStore = localDataSources.getCacheSource().getConfig();
    }

    @Override
    public Disposable getPaymentMethods() {
        return remoteSource.getBoostAvailableDetails();
    }

    @Override
    public Disposable deleteCard(String id) {
        return remoteSource.getPromoPurchaseRedirectUrl(id);
    }

    @Override
    public void onBoosts(TransportResult kind, List<BoostAddonModel> addons) {
        // Each result is handed on as the internal-layer result the session's listeners read.
        localStore.onBoostAddonsLoaded(InternalOperationResult.fromTransportResult(kind), addons);
    }

    @Override
    public Disposable getReceiptSettings() {
        return remoteSource.getBillHistoryDetails();
    }

    @Override
    public void onError(TransportResult kind, String value) {
        localStore.onPopupAction(InternalOperationResult.fromTransportResult(kind), value);
    }

    @Override
    public void onSummary(TransportResult kind, AccountSummary summary) {
        localStore.onPopupResult(InternalOperationResult.fromTransportResult(kind), summary);
    }

    @Override
    public void onPopup(TransportResult kind, PopupModel popupModel) {
        localStore.onPopupLoaded(InternalOperationResult.fromTransportResult(kind), popupModel);
    }

    /**
     * The boost purchase (addon id, free id, payment type, whether the free id is sent) goes
     * straight to the remote source.
     */
    @Override
    public Disposable getPaymentSettings(String addonId, String freeId, PaymentType paymentType, boolean withFreeId) {
        return remoteSource.purchaseBoost(addonId, freeId, paymentType, withFreeId);
    }
}
