/*
 * Empty class with no state or behaviour.
 */
package LanvoZa;

public final class Token {
}
