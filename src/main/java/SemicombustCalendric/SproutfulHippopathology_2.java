/*
 * A listener with a single no-argument notice, called when the set of proxied apps changes.
 */
package SemicombustCalendric;

/**
 * Told when the set of proxied apps changes.
 */
public interface SproutfulHippopathology_2 {
    void StuffinessUncomfortable();
}
