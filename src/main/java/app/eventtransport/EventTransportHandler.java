package app.eventtransport;

import android.content.Context;
import android.os.Handler;

import app.session.OverviewProvider;
import app.transport.HttpTransportManager;

import com.alsabex.selfcare.core.repository.BillsRepository;

import events.CredentialsContract;
import events.RefreshListener;

import io.reactivex.Single;

import listener.LoaderListener;
import listener.UpdateListener;

import logging.Logger2;

import org.koin.java.KoinJavaComponent;

import providers.DataProviders;
import providers.LocalDataSources;

/**
 * Gives the account overview and follows the transport and credential events it is registered
 * for.
 */
public class EventTransportHandler implements OverviewProvider, UpdateListener, LoaderListener, RefreshListener,
        CredentialsContract {
    public final Context context;
    public final DataProviders controller;
    public final LocalDataSources dataSources;
    public final HttpTransportManager transportManager;
    public final Handler handler;

    public EventTransportHandler(Context context, DataProviders controller, LocalDataSources dataSources,
                                 HttpTransportManager transportManager, Handler handler) {
        this.context = context.getApplicationContext();
        this.controller = controller;
        this.dataSources = dataSources;
        this.transportManager = transportManager;
        this.handler = handler;
    }

    /**
     * The account summary, fetched from the backend on each subscription.
     */
    @Override
    public Single getOverview() {
        return KoinJavaComponent.<BillsRepository>get(BillsRepository.class).getAccountSummary();
    }

    @Override
    public void onUpdate() {
        Logger2.tag("EventTransportHandler").debug("onUpdate");
    }
}
