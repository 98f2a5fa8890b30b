/*
 * Holds one process-wide static flag that starts false and can be set or read by any code.
 */
package JalvaRia;

public class ConfigFlags {

  public static boolean loaded = false;

}
