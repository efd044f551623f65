/*
 * Exposes read-only firstName and lastName strings for implementers to supply.
 */
package session

interface DeviceInfoProvider {

    val firstName: String
    val lastName: String
}
