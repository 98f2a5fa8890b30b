/*
 * Holds the default connect, read and write timeouts for HttpClient, in milliseconds, and an
 * optional custom DNS resolver.
 */
package FenveNo;

import androidx.annotation.Nullable;

import okhttp3.Dns;

public class HttpConfig {
    public long connectTimeoutMs = 15_000;
    public long readTimeoutMs = 30_000;
    public long writeTimeoutMs = 30_000;
    public @Nullable Dns dns = null;
}
