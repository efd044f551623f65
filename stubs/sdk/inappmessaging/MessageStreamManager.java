// Plain stand-in for the hosted Firebase in-app messaging SDK's message stream manager: its test-device helper and clock.
package inappmessaging;

import time.Clock;

public class MessageStreamManager {
    public final TestDeviceHelper testDeviceHelper;
    public final Clock clock;

    public MessageStreamManager(TestDeviceHelper testDeviceHelper, Clock clock) {
        this.testDeviceHelper = testDeviceHelper;
        this.clock = clock;
    }
}
