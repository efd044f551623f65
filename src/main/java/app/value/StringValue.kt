package app.value

/**
 * A simple implementation of ValueSource holding a text field.
 */
class StringValue(
        override val value: String
) : ValueSource {

    /**
     * Equality and hash depend only on value, so two StringValue objects with the same text are
     * interchangeable as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    /**
     * Returns the raw text, so string templates print the value itself.
     */
    override fun toString(): String = value
}
