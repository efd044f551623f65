/*
 * Receiving side of this flow package: values arrive through the suspending emit.
 */
package flow

interface FlowCollector<in T> {
    suspend fun emit(value: T)
}
