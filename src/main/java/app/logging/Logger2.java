package app.logging;

/** Another name files use for the app's logging front, {@link logging.Logger2}. */
public class Logger2 extends logging.Logger2 {
}
