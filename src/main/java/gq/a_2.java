package gq;

/**
 * Short names some files use for the app's logging front ({@link logging.Logger2}):
 * a debug, b debug(Throwable), c error, d error(Throwable), g info, k warn; c(tag) tags the next call.
 */
public final class a_2 {

    public static class b_2 extends logging.Logger2.Sink {
        public void a(String message, Object... args) { debug(message, args); }

        public void b(Throwable t) { debug(t); }

        public void c(String message, Object... args) { error(message, args); }

        public void d(Throwable t) { error(t); }

        public void g(String message, Object... args) { info(message, args); }

        public void k(String message, Object... args) { warn(message, args); }
    }

    public static final b_2 b = new b_2();

    private a_2() {}

    public static b_2 c(String tag) {
        logging.Logger2.tag(tag);
        return b;
    }

    public static void a(String message, Object... args) { b.a(message, args); }

    public static void a(Throwable t, String message, Object... args) { logging.Logger2.logError(t, message, args); }

    public static void k(String message, Object... args) { b.k(message, args); }
}
