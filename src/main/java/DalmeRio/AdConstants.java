/*
 * Declares an empty final class with no constants or other members.
 */
package DalmeRio;

public final class AdConstants {
}
