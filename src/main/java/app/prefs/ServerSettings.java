/*
 * Wraps the preference store named "server_settings" and gives typed access to the server URL, the
 * server port and the latest Android app version. An instance can also be fetched from Koin
 * through getInstance. Each setter passes its own fixed last argument to the store's put call.
 */
package app.prefs;

import android.content.Context;

import org.koin.java.KoinJavaComponent;

import preferences.PreferenceStore;

public class ServerSettings extends PreferenceStore {

    public ServerSettings(Context context) {
        super(context, "server_settings");
    }

    @Deprecated
    public static ServerSettings getInstance() {
        return (ServerSettings) KoinJavaComponent.get(ServerSettings.class);
    }

    public String getLatestAppVersion() {
        return getPreferences().getString("settings_latest_app_version_android", "");
    }

    public String getServerUrl() {
        return getPreferences().getString("setting_server_url", "");
    }

    public int getServerPort() {
        // Returns 443 until a port has been stored.
        return getPreferences().getInt("setting_server_port", 443);
    }

    public void setServerPort(int serverPort) {
        putInt("setting_server_port", serverPort, true);
    }

    public void setServerUrl(String serverUrl) {
        putString("setting_server_url", serverUrl, false);
    }

}
