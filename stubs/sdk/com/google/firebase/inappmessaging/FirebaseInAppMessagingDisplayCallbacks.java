// Plain stand-in for the hosted Firebase In-App Messaging SDK's display callbacks.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    void impressionDetected();

    void messageDismissed();
}
