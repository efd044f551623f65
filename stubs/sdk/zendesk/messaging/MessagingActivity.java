// Plain stand-in for the hosted Zendesk Messaging SDK's chat screen: with no chat service, show() opens no screen;
// it keeps what the app asked for (lastShown), as the service's console would list a started chat.
package zendesk.messaging;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessagingActivity {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        public int botLabelStringRes, toolbarTitleRes;
        public final List<Engine> engines = new ArrayList<>();

        public Builder withBotLabelStringRes(int res) { botLabelStringRes = res; return this; }

        public Builder withToolbarTitleRes(int res) { toolbarTitleRes = res; return this; }

        public Builder withEngines(Engine... list) { engines.addAll(Arrays.asList(list)); return this; }

        /**
         * The configurations argument is ignored here, while the SDK passes it on to the chat
         * screen it launches.
         */
        public void show(Context context, Object... configurations) { lastShown = this; }
    }

    /** The chat screen the app last asked for (its title and engines), null before any. */
    public static volatile Builder lastShown;
}
