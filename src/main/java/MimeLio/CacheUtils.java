/*
 * Keeps one static disk cache of strings that init opens and the get, put, contains and remove
 * helpers share. Until init has opened a cache, reads return the default, and writes and removals
 * return false. Writes and removals swallow every Throwable and report only false.
 */
package MimeLio;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 持久化缓存的数据
 */
public class CacheUtils {
    /**
     * Stays null until an open succeeds; each successful open replaces it.
     */
    private static HydrochlorateInconsequently.DiskCache cache;

    public static void init(Context context) {
        // The external cache uses a fraction of 2 with an 8 MiB floor; the private folder uses
        // half of each, giving 1 and 4 MiB.
        initCache(context, "persistance_cache", 2, 1024 * 1024 * 8);
    }
    public static String getString(String key) {
        return getString(key, "");
    }
    public static String getString(String key, String def) {
        if (cache == null) {
            return  def;
        }
        // Returns def when the key is absent from the cache.
        String value = cache.get(key);
        // A stored value is returned as is; only a missing entry falls back to def.
        return value != null ? value : def;
    }

    public static boolean putString(String key, @NonNull String str) {
        boolean ret = false;
        // Empty keys and null values are refused before touching the cache, so false also means
        // nothing was written.
        if (cache != null && !TextUtils.isEmpty(key) && str != null) {
            try {
                ret = cache.put(key, str);
            } catch (Throwable e) {
            }
        }
        return ret;
    }

    public static boolean contains(String key) {
        // True only when the cache exists and holds a non-null value for the key.
        return cache != null && !TextUtils.isEmpty(key) && cache.get(key) != null;
    }

    public static boolean remove(String key) {
        boolean ret = false;
        if (cache != null && !TextUtils.isEmpty(key)) {
            try {
                ret = cache.remove(key);
            } catch (Throwable e) {
            }
        }
        return ret;
    }

    /**
     * 初始化磁盘缓存，先尝试外部存储，再尝试应用程序私有缓存文件夹
     *
     * @param context  context
     * @param cacheDir 缓存文件夹名称
     * @param useMem   按磁盘容量计算缓存大小时使用的比例
     * @param maxSize  缓存大小的下限
     */
    private static void initCache(Context context, String cacheDir, int useMem, long maxSize) {
        // 使用外部的磁盘做为缓存
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // A failure here, including the size check in openCache, is caught so the private
                // folder is still tried.
                createCache(HydrochlorateInconsequently.CacheDirs.externalCacheDir(context), cacheDir, useMem, maxSize);
            }
        } catch (Exception e) {}
        // 使用应用程序私有文件夹做为缓存
        try {
            // This runs even after the external cache opened, so a successful private open
            // overwrites it.
            if (context.getCacheDir() != null)
                createCache(context.getCacheDir(), cacheDir, useMem / 2, maxSize / 2);
        } catch (Exception e) {}
    }

    private static void createCache(File fileDir, String cacheDir, int percent, long maxSize) {
        StatFs fs = new StatFs(fileDir.getPath());
        long totalSize = 0;
        // blocks 总数量
        long totalBlocks = 0;
        // 每个block的大小 (bytes)
        long blockSize = 0;
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = fs.getBlockSizeLong();
            totalBlocks = fs.getBlockCountLong();
        } else {
            blockSize = fs.getBlockSize();
            totalBlocks = fs.getBlockCount();
        }
        // Example: 4096-byte blocks times 1,000,000 blocks times 2, divided by 1024, gives
        // 8,000,000, below the 8,388,608 floor, so the floor is used.
        totalSize = blockSize * totalBlocks * percent / 1024;
        if (totalSize < maxSize) {
            totalSize = maxSize;
        }
        String cachePath = fileDir + File.separator + cacheDir;
        openCache(cachePath, totalSize);
    }

    private static void openCache(String cachePath, long totalSize) {
        // The size must fit in an int; larger values throw, and the caller's catch leaves the
        // cache unchanged.
        if (totalSize > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("maxSize exceeds the FileCache size limit!");
        }
        try {
            cache = HydrochlorateInconsequently.DiskCache.open(new File(cachePath), totalSize, Integer.MAX_VALUE);
        } catch (Exception e) {
        }
    }
}
