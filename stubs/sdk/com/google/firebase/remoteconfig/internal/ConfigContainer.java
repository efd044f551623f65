// Plain stand-in for the hosted Firebase Remote Config SDK's config container: one fetched set of values.
package com.google.firebase.remoteconfig.internal;

/**
 * Empty here; the SDK's container carries config values and a fetch time.
 */
public class ConfigContainer {
}
