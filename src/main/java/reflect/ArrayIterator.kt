/*
 * Walks an array from front to back and turns an out-of-range next into NoSuchElementException.
 */
package reflect

internal class ArrayIterator<T>(
    private val array: Array<T>
) : Iterator<T> {

    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ has already moved index past array.size before the throw, so this sets it
            // back to array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
