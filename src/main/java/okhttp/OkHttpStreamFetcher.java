/*
 * Fetches an image's bytes for Glide over OkHttp. loadData builds a request from the ImageUrl's
 * string and headers and enqueues it asynchronously, with this object as the OkHttp callback.
 * onResponse or onFailure then passes the outcome to the Glide callback that loadData stored. The
 * stream, response body and callback fields are state shared between these steps: cleanup releases
 * them after the load, and cancel can stop the call while it is in flight.
 */
package okhttp;

import listener.AutoRenewalLinkClickListener;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import model.ImageUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Instrumented
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final ImageUrl url;
    public InputStream stream;
    public ResponseBody responseBody;
    public DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile so that cancel sees the call assigned by loadData even when cancel runs on another
     * thread.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory callFactory, ImageUrl url) {
        this.callFactory = callFactory;
        this.url = url;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> dataCallback) {
        Request.Builder builder = new Request.Builder().url(url.toUrlString());
        // Every header of the ImageUrl is added with addHeader, so a name that appears more than
        // once is sent as repeated headers rather than overwritten.
        for (Map.Entry<String, String> entry : url.headers.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        // builder is always a Request.Builder here, so the request is built through
        // OkHttp3Instrumentation.build.
        Request request = !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);

        // The callback is stored before enqueue because OkHttp may deliver the response on its own
        // thread before loadData returns.
        callback = dataCallback;
        // An OkHttpClient factory goes through the instrumentation's newCall, and any other
        // Call.Factory creates the call directly.
        call = callFactory instanceof OkHttpClient ? OkHttp3Instrumentation.newCall((OkHttpClient)callFactory, request) : callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        responseBody = response.body();
        if (response.isSuccessful()) {
            // A null body throws NullPointerException here on the response thread instead of
            // reaching onLoadFailed.
            long contentLength = Objects.requireNonNull(responseBody, "Argument must not be null").contentLength();
            // The body's byte stream is wrapped together with its content length, which is -1 when
            // the server does not send one.
            stream = new AutoRenewalLinkClickListener(this.responseBody.byteStream(), contentLength);
            callback.onDataReady(this.stream);
        } else {
            // A non-2xx response, such as a 404, fails with an HttpException that carries the
            // status message and code.
            callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
        }

    }

    @Override
    public void cleanup() {
        // The wrapped stream is closed before the body. An IOException from it is swallowed so
        // that the body still gets closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }

        if (responseBody != null) {
            responseBody.close();
        }
        // Clearing the callback means a response that arrives after cleanup cannot hold on to or
        // notify the old Glide request.
        callback = null;
    }

    @Override
    public void cancel() {
        // The call is read once into a local so that the null check and cancel act on the same
        // call.
        Call localCall = this.call;
        if (localCall != null) {
            localCall.cancel();
        }

    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
