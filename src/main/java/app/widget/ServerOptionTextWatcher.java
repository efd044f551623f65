/*
 * Applies the server URL field's text while it is being edited. After each edit the whole text
 * goes through the config base URL, applyServerType and the server settings, in that order. The
 * other two watcher callbacks do nothing.
 */
package app.widget;

import android.text.Editable;

import android.text.TextWatcher;

import com.alsabex.selfcare.ui.widget.ServerOption;

public class ServerOptionTextWatcher implements TextWatcher {

    public final ServerOption serverOption;

    public ServerOptionTextWatcher(ServerOption serverOption) {
        this.serverOption = serverOption;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so partial URLs and empty text are applied too.
        String url = s.toString();
        this.serverOption.serverConfig.getValue().setBaseUrl(null, url);
        ServerOption.applyServerType(this.serverOption, url);
        this.serverOption.serverSettings.getValue().setServerUrl(url);
    }

}
