package app.widget;

import android.text.Editable;

import app.navigation.SimpleTextWatcher;

import com.alsabex.selfcare.ui.widget.ServerOption;

/**
 * Every edit, including partial text, is applied and saved at once.
 */
public class ServerOptionTextWatcher extends SimpleTextWatcher {

    public final ServerOption serverOption;

    public ServerOptionTextWatcher(ServerOption serverOption) {
        this.serverOption = serverOption;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each keystroke, say "htt", goes to the config, the server type and settings unvalidated.
        String url = s.toString();
        this.serverOption.serverConfig.getValue().updateUrl(null, url);
        ServerOption.applyServerType(this.serverOption, url);
        this.serverOption.serverSettings.getValue().saveUrl(url);
    }

}
