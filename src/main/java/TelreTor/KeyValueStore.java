package TelreTor;

/**
 * Keys are expected to start with "sp" or "file".
 */
public interface KeyValueStore
{
    /**
     * 存键值
     *
     * @param key         存储key
     * @param value       存储value
     * @param canEncipher value是否加密存储
     * @return 操作是否成功
     */
    <T> boolean put(String key, T value, boolean canEncipher);

    /**
     * 获取该key对应的Value，如果不存在，后都会默认返回null
     */
    <T> T get(String key, Class clazz);

	<T> T getOrDefault(String key, T defaultValue, Class clazz);

	/**
	 * True only if the backend chosen by the key prefix holds the key.
	 */
	boolean contains(String key);
}
