/*
 * Measures how long a TCP connect to a profile's host and port takes, as a rough latency for that
 * server.
 */
package TuttiesUnavertibleness;

import android.content.Context;

import com.github.shadowsocks.database.Profile;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Latency probe of a server: the time a TCP connect to the profile's address takes.
 */
public class SproutfulHippopathology_2 {

    /**
     * Bounds the connect only. Resolving the host name happens earlier and has no timeout from
     * this constant.
     */
    private static final int TIMEOUT_MS = 3000;

    /**
     * Milliseconds to connect to the profile's host and port (at least 1), or -1 when it cannot be
     * reached within the timeout. Blocks, so callers run it off the main thread.
     */
    public static long PebbleQuodlibetarian(Context context, Profile profile) {
        // The clock starts before the address is built, so the time also covers resolving the host
        // name.
        long start = System.currentTimeMillis();
        // The socket is closed by try-with-resources whether the connect succeeds or fails.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(profile.getHost(), profile.getRemotePort()), TIMEOUT_MS);
            // A connect measured as 0 ms reports 1, so a success never returns 0. For example, 0
            // becomes 1 and 42 stays 42.
            return Math.max(1, System.currentTimeMillis() - start);
        } catch (Exception e) {
            // Any failure, such as a timeout, an unknown host or a refused connection, gives -1.
            return -1;
        }
    }
}
