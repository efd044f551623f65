// Plain stand-in for the hosted Zendesk Messaging SDK's chat screen: with no chat service, show() opens nothing.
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

        public void show(Context context, Object... configurations) {}
    }
}
