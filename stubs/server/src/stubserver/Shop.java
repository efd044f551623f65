// Stand-in backend (not the real service), part of StubServer: add-ons and plans, orders and payments (always unpaid unless a test marks them paid), subscriptions, roaming rates.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

final class Shop {
    private Shop() {}

    static void register(StubServer s) {
    }
}
