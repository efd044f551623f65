// Stand-in backend (not the real service), part of StubServer: notifications, surveys and the web pages the app opens.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

final class Inbox {
    private Inbox() {}

    static void register(StubServer s) {
    }
}
