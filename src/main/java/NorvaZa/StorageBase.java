/*
 * Empty marker interface that declares no behaviour of its own.
 */
package NorvaZa;

public interface StorageBase {
}
