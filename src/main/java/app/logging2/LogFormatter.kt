/*
 * java.util.logging formatter whose output is only the record's unformatted message, with no
 * level, time or newline added.
 */
package app.logging2

import java.util.logging.Formatter
import java.util.logging.LogRecord

class LogFormatter : Formatter() {

    override fun format(record: LogRecord): String {
        return record.message
    }

}
