/*
 * Forwards each emitted value into the channel, suspending for as long as send does.
 */
package app.flow.internal

import channel.SendingChannel

class SendChannelCollector<T>(
    val delegate: SendingChannel<T>
) : flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        delegate.send(value)
    }
}
