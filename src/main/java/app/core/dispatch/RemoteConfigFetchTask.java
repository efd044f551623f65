package app.core.dispatch;

import account.Account;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import config.ConfigFetcher;

import app.handler.KeyedHandlerMap;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Objects;

import listener.AccountEventListener;

/**
 * The two stored values are read as different types depending on the entry point: Account and
 * String in onResult, a client and a connection Task in then.
 */
public final class RemoteConfigFetchTask implements ConfigFetcher.Listener, KeyedHandlerMap.KeyCallback, Continuation {
    public final Object first;
    public final Object second;

    public RemoteConfigFetchTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object obj) {
        Account account = (Account) this.first;
        String str = (String) this.second;
        ((AccountEventListener) obj).onError(account, str);
    }

    @Override
    public Object then(Task task) throws Exception {
        boolean accepted;
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) this.first;
        Task connectionTask = (Task) this.second;
        int[] values = com.google.firebase.remoteconfig.internal.d_2.p;
        Objects.requireNonNull(client);
        HttpURLConnection httpURLConnection = null;
        Integer num = null;
        try {
            try {
                // A failed connection task is turned into an IOException. The inner catch then
                // swallows it, so the normal cleanup below still runs.
                if (connectionTask.isSuccessful()) {
                    client.j(true);
                    httpURLConnection = (HttpURLConnection) connectionTask.getResult();
                    int responseCode = httpURLConnection.getResponseCode();
                    num = Integer.valueOf(responseCode);
                    if (responseCode == 200) {
                        synchronized (client) {
                            // The write to c is synchronized on the client.
                            client.c = 8;
                        }
                        client.o.d(0, com.google.firebase.remoteconfig.internal.c_2.f);
                        client.l(httpURLConnection).c();
                    }
                } else {
                    throw new IOException(connectionTask.getException());
                }
            } catch (IOException ignored) {
            }
        } catch (Throwable throwable) {
            // This cleanup runs again here only for errors other than IOException, and the error
            // is rethrown afterwards.
            client.b(httpURLConnection);
            client.j(false);
            // A null status means no response arrived. That case counts as accepted, so the
            // timestamp is recorded and no server exception is raised.
            if (num == null || client.e(num.intValue())) {
                accepted = true;
            } else {
                accepted = false;
            }
            if (accepted) {
                client.m(new Date(client.n.currentTimeMillis()));
            }
            if (!accepted && num.intValue() != 200) {
                String str = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                // For a 403 response, the message read from the error stream replaces the generic
                // one.
                if (num.intValue() == 403) {
                    str = client.g(httpURLConnection.getErrorStream());
                }
                client.h(new FirebaseRemoteConfigServerException(num.intValue(), str, FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR));
            } else {
                client.i();
            }
            throw throwable;
        }
        client.b(httpURLConnection);
        client.j(false);
        if (num == null || client.e(num.intValue())) {
            accepted = true;
        } else {
            accepted = false;
        }
        if (accepted) {
            client.m(new Date(client.n.currentTimeMillis()));
        }
        if (!accepted && num.intValue() != 200) {
            String str2 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
            if (num.intValue() == 403) {
                str2 = client.g(httpURLConnection.getErrorStream());
            }
            client.h(new FirebaseRemoteConfigServerException(num.intValue(), str2, FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR));
        } else {
            client.i();
        }
        // When the method returns normally, the resulting task always completes with null;
        // outcomes are reported through the client instead.
        return Tasks.forResult(null);
    }
}
