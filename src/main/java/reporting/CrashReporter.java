package reporting;

/** Another name files use for the app's crash reporter, {@link crash.CrashReporter}. */
public class CrashReporter extends crash.CrashReporter {
}
