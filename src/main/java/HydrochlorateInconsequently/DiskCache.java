/*
 * Keeps one UTF-8 file per URL-encoded key in a single folder. Every successful put is followed by
 * a trim that deletes files, oldest modified first, while the total bytes or file count is over
 * its bound. All public methods synchronize on the instance, so one instance serializes its own
 * reads and writes.
 */
package HydrochlorateInconsequently;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disk cache of strings: one file a key in one folder, bounded in bytes and in files; the least
 * recently written files go first when a bound is passed.
 */
public class DiskCache {
    private final File dir;
    private final long maxSize;
    private final int maxCount;

    private DiskCache(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    /** Opens (and creates) the cache folder. */
    public static DiskCache open(File dir, long maxSize, int maxCount) {
        // An existing folder is reused as it is. Files already in it count toward the bounds at
        // the next put.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("can't create cache dir " + dir);
        }
        return new DiskCache(dir, maxSize, maxCount);
    }

    private File fileOf(String key) {
        try {
            // URL-encoding turns any key into a single file name: "a/b" becomes "a%2Fb", so a
            // slash doesn't create a subfolder.
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored string, or null. */
    public synchronized String get(String key) {
        File f = fileOf(key);
        // A missing key and an unreadable file both return null, so callers can't tell them apart.
        if (!f.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores a string; false when it can't be written. */
    public synchronized boolean put(String key, String value) {
        try {
            // Overwrites the whole file and sets its modified time, which makes it the newest
            // entry for trim. Reads don't touch that time, so eviction follows writes, not use.
            Files.write(fileOf(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        // Runs only after a successful write.
        trim();
        return true;
    }

    /** Removes a key; false when it was not there. */
    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }

    private void trim() {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        // Sorted oldest first, so the loop below deletes from the front.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.length;
        // Stops before the newest file, so that file survives even if it alone exceeds maxSize.
        // For example, with maxCount 3, four files lose only the oldest.
        for (int i = 0; i < files.length - 1 && (size > maxSize || count > maxCount); i++) {
            size -= files[i].length();
            count--;
            files[i].delete();
        }
    }
}
