/*
 * Combines collecting, emitting and a readable, writable current value in one type.
 */
package flow

interface MutableStateFlow<T> : FlowProducer<T>, FlowSource<T>, FlowCollector<T> {
    var value: T
}
