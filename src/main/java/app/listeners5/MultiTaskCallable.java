package app.listeners5;

import android.util.Base64OutputStream;

import com.alsabex.selfcare.v2.login.LoginFlowViewModel;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.PayloadHolder;
import app.login.model.OtpRequest;
import kj.HeartBeatInfoStorage;
import kj.HeartBeatResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Callable shared by three jobs; kind picks the job and fixes the runtime type that target
 * must have, so a wrong pairing fails with ClassCastException in call().
 */
public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public MultiTaskCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // kind 0 builds an OTP request from the view model, kind 1 builds the heartbeat payload,
        // and any other value returns the holder's payload.
        int i = this.kind;
        if (i == 0) {
            LoginFlowViewModel loginFlowViewModel = (LoginFlowViewModel) this.target;
            Intrinsics.checkNotNullParameter(loginFlowViewModel, "this$0");
            String value = loginFlowViewModel.requestIdLiveData.getValue();
            // A missing request id becomes an empty string, so the request is built even before
            // any id was posted.
            if (value == null) {
                value = "";
            }
            return new OtpRequest(null, null, null, null, value, null, null, null, null, null, null, null, 4079);
        } else if (i != 1) {
            return ((PayloadHolder) this.target).payload;
        } else {
            DefaultHeartBeatController controller = (DefaultHeartBeatController) this.target;
            // Locking the controller keeps reading and clearing storage as one step, so a
            // concurrent writer cannot add heartbeats between c() and b() that would then be lost.
            synchronized (controller) {
                HeartBeatInfoStorage storage = controller.a.get();
                List<HeartBeatResult> heartBeats = storage.c();
                // Storage is cleared before the JSON is built, so if serialisation throws, the
                // heartbeats already read are gone.
                storage.b();
                JSONArray jsonArray = new JSONArray();
                int i2 = 0;
                // An empty list still yields a payload, with "heartbeats" as an empty array.
                while (i2 < ((ArrayList) heartBeats).size()) {
                    HeartBeatResult heartBeat = heartBeats.get(i2);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("agent", heartBeat.b());
                    jsonObject.put("dates", new JSONArray(heartBeat.a()));
                    jsonArray.put(jsonObject);
                    i2++;
                }
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("heartbeats", jsonArray);
                jsonObject2.put("version", "2");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Flag 11 combines NO_PADDING, NO_WRAP and URL_SAFE (1 | 2 | 8).
                Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                try {
                    // GZIP writes into the Base64 stream, so the result is Base64 text of gzipped
                    // JSON.
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream);
                    try {
                        gzipOutputStream.write(JSONObjectInstrumentation.toString(jsonObject2).getBytes("UTF-8"));
                    } catch (Throwable th) {
                        try {
                            gzipOutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    // Closing gzip first flushes its trailer into Base64, and Base64 must close
                    // before toString so its last partial group is written.
                    gzipOutputStream.close();
                } catch (Throwable th) {
                    try {
                        base64OutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                base64OutputStream.close();
                return byteArrayOutputStream.toString("UTF-8");
            }
        }
    }
}
