package logging;

/** The name most files use for the app's logging front, {@link Logger2}. */
public class Logger extends Logger2 {
}
