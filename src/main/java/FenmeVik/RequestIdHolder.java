/*
 * Holds the most recent request id in a static field, which each new start overwrites.
 */
package FenmeVik;

/**
 * 保存当前请求的id
 */
public class RequestIdHolder {
    public static String currentRequestId;
}
