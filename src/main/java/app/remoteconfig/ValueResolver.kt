/*
 * Maps a remote config key to its raw string value; RemoteConfigProxy holds one in provider.
 */
package app.remoteconfig

interface ValueResolver {
  fun resolve(key: String): String
}
