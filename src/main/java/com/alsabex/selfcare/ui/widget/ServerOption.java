/*
 * Shows and changes which backend server URL the app uses. On construction it reads the stored
 * URL, falling back to the production URL when none is stored, and passes it to AppConfig and
 * ServerSettings. It records the matching ServerType in preferences and shows the URL in an
 * autocomplete field whose dropdown always lists both known URLs. The selected type is pushed to
 * the static serverChangeListeners after a 16 ms delay, so a burst of changes produces one
 * notification.
 */
package com.alsabex.selfcare.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.alsabex.selfcare.AmApplication;

import app.widget.AutoCompleteClickListener;
import app.widget.ServerOptionItemClickListener;
import app.widget.ServerOptionTextWatcher;

import app.core.DeviceIdProvider;

import logging.Logger2;

import app.prefs.ServerSettings;
import app.prefs.SharedPreferencesEditor;

import preferences.PreferenceStore;

import config.AppConfig;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.List;

import pk.com.onic.R;

public class ServerOption extends FrameLayout {

    /**
     * Koin resolves this lazily on the first getValue call.
     */
    public kotlin.Lazy<AppConfig> serverConfig = org.koin.java.KoinJavaComponent.inject(AppConfig.class);
    public kotlin.Lazy<ServerSettings> serverSettings =
            org.koin.java.KoinJavaComponent.inject(ServerSettings.class);
    /**
     * The list is static, so every instance notifies the same listeners.
     */
    public static List<Consumer<ServerType>> serverChangeListeners = new ArrayList<>();

    public class ItemAdapter<T> extends android.widget.ArrayAdapter<T> {

        public android.widget.Filter filter = new ItemFilter();

        @Override
        public android.widget.Filter getFilter() {
            return filter;
        }

        public List<T> items;

        public ItemAdapter(Context context, int textViewResourceId, List<T> objects) {
            super(context, textViewResourceId, objects);
            items = objects;
        }

        /**
         * Always returns the whole list, whatever has been typed.
         */
        public class ItemFilter extends android.widget.Filter {

            @Override
            public android.widget.Filter.FilterResults performFiltering(
                    CharSequence constraint) {
                android.widget.Filter.FilterResults result =
                        new android.widget.Filter.FilterResults();
                // The whole items list is returned whatever the constraint is. publishResults
                // ignores the results and only refreshes the adapter.
                result.values = items;
                result.count = items.size();
                return result;
            }

            @Override
            public void publishResults(CharSequence constraint,
                    android.widget.Filter.FilterResults results) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A no-argument Handler is bound to the constructing thread's looper, so listener
     * notifications run on that thread.
     */
    public Handler handler = new Handler();

    public enum ServerType {
        PRODUCTION, PREPROD
    }

    public static ServerType getSelectedServer() {
        android.content.SharedPreferences sharedPreferences = AmApplication.getAppContext()
                .getApplicationContext()
                .getSharedPreferences("system",
                        Context.MODE_PRIVATE);
        // The ordinal is stored, so reordering the ServerType constants would change what saved
        // values mean. PRODUCTION is 0 and PREPROD is 1.
        int serverId = sharedPreferences.getInt("selected_server", ServerType.PRODUCTION.ordinal());
        if (serverId == ServerType.PRODUCTION.ordinal()) {
            return ServerType.PRODUCTION;
        } else if (serverId == ServerType.PREPROD.ordinal()) {
            return ServerType.PREPROD;
        }
        // A stored int matching neither constant also falls back to PRODUCTION.
        return ServerType.PRODUCTION;
    }

    public ServerOption(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Logger2.tag("ServerOption").log("initialize called");
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = layoutInflater
                .inflate(R.layout.server_option_layout, this, true);

        InstantAutoComplete autoCompleteTextView =
                view.findViewById(R.id.autoTextView);
        String server_url = serverSettings.getValue().getPreferences().getString(
                "setting_server_url", "");
        // An empty stored URL falls back to the configured production URL.
        if (server_url.isEmpty()) {
            server_url = serverConfig.getValue().prodUri;
        }
        serverConfig.getValue().setBaseUrl(null, server_url);

        final String selected = server_url;
        // The type is recorded and the settings updated before the text is set. The watcher and
        // adapter are attached only afterwards, so this initial setText does not reach
        // ServerOptionTextWatcher.
        setServerType(selected);
        serverSettings.getValue().setServerUrl(selected);
        autoCompleteTextView.setText(selected);

        TextView deviceId = view.findViewById(R.id.server_option_deviceid);
        Button btnShowList = view.findViewById(R.id.btnSelect);
        deviceId.setText(DeviceIdProvider.getDeviceUuid(context, "pk.com.onic"));

        List<String> items = new ArrayList<>();
        // Index 0 is the production URL and index 1 is the preprod URL. The item click listener
        // receives this same list.
        items.add(serverConfig.getValue().prodUri);
        items.add(serverConfig.getValue().preprodUri);

        ItemAdapter adapter = new ItemAdapter<>(getContext(), R.layout.server_option_auto_complete,
                items);
        btnShowList.setOnClickListener(new AutoCompleteClickListener(this, autoCompleteTextView));
        autoCompleteTextView.setOnItemClickListener(
                new ServerOptionItemClickListener(this, items));

        autoCompleteTextView.addTextChangedListener(
                new ServerOptionTextWatcher(this));
        autoCompleteTextView.setAdapter(adapter);
    }

    private void setServerType(String serverType) {
        PreferenceStore preferenceStore = new SharedPreferencesEditor(AmApplication.getAppContext());
        // Any URL matching neither known URL is stored as PRODUCTION.
        if (serverType.equals(serverConfig.getValue().prodUri)) {
            preferenceStore.putInt("selected_server", ServerType.PRODUCTION.ordinal());
        } else if (serverType.equals(serverConfig.getValue().preprodUri)) {
            preferenceStore.putInt("selected_server", ServerType.PREPROD.ordinal());
        }else {
            preferenceStore.putInt("selected_server", ServerType.PRODUCTION.ordinal());
        }
        ServerType server = getSelectedServer();
        // Pending notifications are cancelled first, so several calls within 16 ms notify only
        // once, with the last type.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(() -> {
            for (Consumer<ServerType> listener : serverChangeListeners) {
                listener.accept(server);
            }
        }, 16);
    }

    public static void applyServerType(ServerOption serverOption, String serverType) {
        // This gives code outside this class access to the private setServerType.
        serverOption.setServerType(serverType);
    }
}
