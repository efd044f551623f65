// Stand-in backend (not the real service), part of StubServer: bills, call records and tax certificates.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

final class Bills {
    private Bills() {}

    static void register(StubServer s) {
    }
}
