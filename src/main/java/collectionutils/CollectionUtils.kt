package collectionutils

/** The first element of a collection, in its iteration order. */
fun <T> firstElement(items: Iterable<T>): T = items.first()
