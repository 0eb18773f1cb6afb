/*
 * Replacement for the next-cache library's DiscCache: each string is kept in a file, named by
 * its key, in a folder of the app's cache folder.
 */
package com.mcxiaoke.next.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DiscCache implements IDiscCache {
    private static final String TAG = "DiscCache";
    private static boolean sDebug = false;

    private final File mDir;

    /**
     * @param mode where the real library keeps its files (internal or external storage); this
     *             replacement always uses the app's internal cache folder
     */
    public DiscCache(Context context, String dirName, int mode) {
        mDir = new File(context.getCacheDir(), dirName);
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    @Override
    public void put(String key, String value) {
        try {
            mDir.mkdirs();
            Files.write(new File(mDir, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
            if (sDebug) {
                Log.d(TAG, "put " + key);
            }
        } catch (IOException e) {
            Log.w(TAG, "put " + key + " failed", e);
        }
    }

    @Override
    public String get(String key) {
        File file = new File(mDir, key);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "get " + key + " failed", e);
            return null;
        }
    }

    /** Deletes every stored string. */
    public void clear() {
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
