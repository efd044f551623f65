// Plain stand-in for the hosted Firebase in-app messaging SDK's test-device helper: a plain test-mode flag.
package inappmessaging;

public class TestDeviceHelper {
    public boolean inTestMode;
}
