// Stand-in backend (not the real service), part of StubServer: the main screen: quilt dashboard pages (local, roaming and the other quilt pages), loyalty points, preferences.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

final class Dashboard {
    private Dashboard() {}

    static void register(StubServer s) {
    }
}
