// Plain stand-in for the hosted Firebase Remote Config SDK's value: a string with typed readers.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() { return value; }

    /**
     * Text that is not a number or a boolean word gives false, 0 or 0.0 here, while the SDK's
     * typed readers throw IllegalArgumentException for a remote or default value.
     */
    public boolean asBoolean() {
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public long asLong() {
        try { return Long.parseLong(value.trim()); } catch (NumberFormatException e) { return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG; }
    }

    public double asDouble() {
        try { return Double.parseDouble(value.trim()); } catch (NumberFormatException e) { return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE; }
    }

    public byte[] asByteArray() { return value.getBytes(); }

    public int getSource() { return source; }
}
