/*
 * A FlowSource that adds no members of its own.
 */
package flow

interface FlowProducer<out T> : FlowSource<T>
