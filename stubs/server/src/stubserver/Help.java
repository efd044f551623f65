// Stand-in backend (not the real service), part of StubServer: help and support: help content, help-center categories, sections, articles, search, contact, tickets and uploads.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

final class Help {
    private Help() {}

    static void register(StubServer s) {
    }
}
