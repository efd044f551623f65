/*
 * Applies a tapped entry from a URL list as the active server. The string at the tapped position
 * goes, in order, to the server config's base URL, to ServerOption.applyServerType and to the
 * server settings.
 */
package app.widget;

import android.view.View;
import android.widget.AdapterView;

import com.alsabex.selfcare.ui.widget.ServerOption;

import java.util.List;

public class ServerOptionItemClickListener implements AdapterView.OnItemClickListener {

    public final ServerOption serverOption;

    public final List additionalUrls;

    public ServerOptionItemClickListener(ServerOption serverOption, List additionalUrls) {
        this.serverOption = serverOption;
        this.additionalUrls = additionalUrls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes additionalUrls directly, so the list must match the adapter's item
        // order; an out-of-range position throws.
        this.serverOption.serverConfig.getValue().setBaseUrl(null, (String) this.additionalUrls.get(position));
        ServerOption.applyServerType(this.serverOption, (String) this.additionalUrls.get(position));
        this.serverOption.serverSettings.getValue().setServerUrl((String) this.additionalUrls.get(position));
    }

}
