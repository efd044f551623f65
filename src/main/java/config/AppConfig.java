package config;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.core.CryptoUtils;
import app.prefs.ServerSettings;

import decoder.StringDecoder;

import java.util.HashMap;
import java.util.Map;

@Instrumented
public class AppConfig {
    public static String clientId;
    public static String clientSecret;
    public static int timeoutMs = 6443;
    public final String prodUri;
    public final String preprodUri;
    public final String uatUri;
    public String baseUrl;
    public final String newRelicKey;
    public final String newRelicLicenseKey;
    public final String zenAuthKey;
    public final String zenAcctUri;
    public final String zenReqUrl;
    public final String zenAppId;
    public final String zenAccKey;
    public final String zenKey;
    public static String SENDER_ID = "";
    public final String NEW_RELIC_KEY;
    public final String BUSINESS_UNIT_KEY = "";
    public final String APP_VERSION = "1.0";
    public final String clickstreamV2Url = "invalid";
    /** Where the backend's host and port are kept; set when the config is made. */
    public ServerSettings serverSettings;

    public AppConfig() {
        String str = StringDecoder.decode("", "");

        clientId = StringDecoder.decode(str, "");
        clientSecret = StringDecoder.decode(str, "");
        try {
            timeoutMs = Integer.parseInt(CryptoUtils.toUtf8String(CryptoUtils.xorDecode("yBBv", CryptoUtils.sha256(str))));
        } catch (NumberFormatException unreadable) {
            // the hidden value can't be read: the declared default stays
        }

        prodUri = StringDecoder.decode(str, "");
        preprodUri = StringDecoder.decode(str, "");
        uatUri = StringDecoder.decode(str, "");

        newRelicKey = StringDecoder.decode(str, "");
        newRelicLicenseKey = StringDecoder.decode(str, "");
        NEW_RELIC_KEY = newRelicKey;

        zenAuthKey = StringDecoder.decode(str, "");
        zenAcctUri = StringDecoder.decode(str, "");
        zenReqUrl = zenAcctUri + "/hc/" + "en-us" + "/requests/new";
        zenAppId = StringDecoder.decode(str, "");
        zenAccKey = StringDecoder.decode(str, "");
        zenKey = StringDecoder.decode(str, "");

        // The decoded value is not stored
        CryptoUtils.toUtf8String(CryptoUtils.xorDecode("ymg4zQy8HGFN85aFSr+WoG5+CTgARXiWt9ZxxvVCT4hrNllfaDFoWg==", CryptoUtils.sha256(str)));

    }

    public void setBaseUrl(String subdomain, String uri) {
        if (subdomain != null && subdomain.length() > 0) {
            this.baseUrl = "https://" + subdomain + ".operator.example/";
            return;
        }

        if (uri != null && uri.length() > 0) {
            this.baseUrl = uri;
            return;
        }

        this.baseUrl = prodUri;
    }

    /** The backend's host (ServerSettings "setting_server_url"). */
    public String getServerUrl() {
        return serverSettings.getServerUrl();
    }

    /** The backend's port (ServerSettings "setting_server_port"). */
    public int getServerPort() {
        return serverSettings.getServerPort();
    }

    /** The help-center web endpoints are served by the same backend. */
    public String getZendeskBaseUrl() {
        String host = getServerUrl().replace("https://", "").replace("http://", "").replace("/", "").replace(" ", "");
        return "https://" + host + ":" + getServerPort() + "/";
    }

    @Override
    public String toString() {
        Map<String, String> config = new HashMap<>();
        config.put("prodUri", prodUri);
        config.put("prprodUri", preprodUri);
        config.put("newRelicKey", newRelicKey);
        config.put("newRelicXLicenseKey", newRelicLicenseKey);
        config.put("zenAuth", zenAuthKey);
        config.put("zenAcctUri", zenAcctUri);
        config.put("zenAppId", zenAppId);
        config.put("zenReqUrl", zenReqUrl);
        config.put("zenAccKey", zenAccKey);

        return GsonInstrumentation.toJson(new Gson(), config);
    }
}
