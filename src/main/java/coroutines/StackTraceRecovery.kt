/*
 * Holds constants for coroutine stack-trace recovery: a synthetic frame and the class names of
 * BaseContinuationImpl and of this object, each falling back to a fixed string if the lookup
 * throws.
 */
package coroutines

object StackTraceRecovery {
    // Synthetic frame named after the marker class, located at this initializer
    @JvmField
    val artificialFrame: StackTraceElement = run {
        val exception = Exception()
        val simpleName = a.d_2::class.java.simpleName
        // Frame 0 is this initializer, which supplies the file name and line number.
        val element = exception.stackTrace[0]
        StackTraceElement("_COROUTINE." + simpleName, "_", element.fileName, element.lineNumber)
    }

    @JvmField
    val baseContinuationImplClassName: String? = runCatching {
        Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
    }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    @JvmField
    val stackTraceRecoveryClassName: String? = runCatching {
        StackTraceRecovery::class.java.canonicalName
    }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
}
