/*
 * An eagerly created, process-wide singleton holding one debug flag. The flag is false until
 * setDebugMode is called and lives only in memory.
 */
package ZalvaNia;

/**
 * Whether the app runs in debug mode.
 */
public final class DebugConfig {
    private static final DebugConfig INSTANCE = new DebugConfig();

    private boolean debugMode;

    private DebugConfig() {
    }

    public static DebugConfig instance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
