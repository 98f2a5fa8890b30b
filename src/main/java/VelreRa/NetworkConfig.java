/*
 * Mutable settings read by HttpClient: timeouts in milliseconds and an optional resolver.
 */
package VelreRa;

import okhttp3.Dns;

public class NetworkConfig {
    public long connectTimeout = 10000, readTimeout = 30000, writeTimeout = 30000;
    /**
     * Null leaves OkHttp's own resolver in place.
     */
    public Dns dns = null;
}
