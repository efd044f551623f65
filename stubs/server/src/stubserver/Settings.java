// Stand-in backend (not the real service), part of StubServer: settings, language, preferences and the profile picture.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

final class Settings {
    private Settings() {}

    static void register(StubServer s) {
    }
}
