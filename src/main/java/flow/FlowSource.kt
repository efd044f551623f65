/*
 * Anything collectible: collect suspends while handing values to the given collector.
 */
package flow

interface FlowSource<out T> {
    suspend fun collect(collector: FlowCollector<T>)
}
