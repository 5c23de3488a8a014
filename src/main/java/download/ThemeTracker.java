/*
 * Keeps one process-wide set of package names whose pack download runs; callers mark a name when
 * its download starts and clear it when it ends.
 */
package download;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The theme packs whose download is running, by package name. */
public final class ThemeTracker {
    private static final ThemeTracker instance = new ThemeTracker();
    /**
     * Each call locks the set, and a name is held only once, so one markDone clears it however
     * often it was marked.
     */
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

    private ThemeTracker() {
    }

    public static ThemeTracker getInstance() {
        return instance;
    }

    public void markDownloading(String packageName) {
        downloading.add(packageName);
    }

    public void markDone(String packageName) {
        downloading.remove(packageName);
    }

    public boolean isDownloading(String packageName) {
        return downloading.contains(packageName);
    }
}
