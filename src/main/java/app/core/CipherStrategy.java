package app.core;

/**
 * The way CryptoUtils treats its data; NoOpStrategy is the only one.
 */
public interface CipherStrategy {
}
