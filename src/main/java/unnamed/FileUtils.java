/*
 * Copies bytes from either a plain file or an app asset into a destination file, and deletes a
 * file or a whole folder tree.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies and folder removal for saved works and backgrounds.
 */
public class FileUtils {

    public static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * Copies a file path or a file:///android_asset/ path to dst, creating its folder.
     */
    public static void copy(Context context, String src, File dst) throws IOException {
        InputStream in = src.startsWith(ASSET_PREFIX)
                ? context.getAssets().open(src.substring(ASSET_PREFIX.length()))
                : new FileInputStream(src);
        // The destination needs a parent folder, because a bare name has a null getParentFile.
        dst.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(dst);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Reads in chunks of up to 8 KB and writes only the n bytes each read returns, until
            // read signals the end with -1.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Works depth-first, so each folder is already empty when its own delete runs; a plain file
     * has a null listFiles and is deleted directly; any failed delete is ignored.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
