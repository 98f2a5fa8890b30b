/*
 * Gives a logging entry point whose log method discards every message.
 */
package WellaLio;

class DebugLog {

    public static void log(String msg) {
    }
}
