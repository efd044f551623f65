// Stand-in backend (not the real service), part of StubServer: rewards, redemptions, promo codes, referral and loyalty.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

final class Rewards {
    private Rewards() {}

    static void register(StubServer s) {
    }
}
