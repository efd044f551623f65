/*
 * A named java.util.logging Logger with no resource bundle, built directly by its constructor.
 */
package app.logging.file

import java.util.logging.Logger

public class RollingFileLogger(name: String) : Logger(name, null)
