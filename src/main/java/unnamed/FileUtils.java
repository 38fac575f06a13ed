package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class FileUtils {

    /**
     * Copies the whole source from position 0, creating or truncating the target. Errors are
     * printed and not thrown, so callers cannot tell a failed copy.
     */
    public static void copyFile(File source, File target) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inStream = new FileInputStream(source);
            inChannel = inStream.getChannel();

            outStream = new FileOutputStream(target);
            outChannel = outStream.getChannel();

            outChannel.transferFrom(inChannel, 0, inChannel.size());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeQuietly(inChannel, outChannel);
        }
    }

    /**
     * Copy data from a source stream to destFile.
     * Errors are printed, then rethrown.
     *
     * @param inputStream input data
     * @param destFile    dest file
     */
    public static void writeStreamToFile(InputStream inputStream, File destFile) throws IOException {
        // This also closes the caller's input stream, so the stream cannot be reused afterwards.
        // Data moves in 5120-byte chunks.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            byte[] buffer = new byte[5120];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            CloseUtils.closeQuietly(inputStream, out);
        }
    }

    /**
     * Delete a file or directory, if it is a directory, recursively delete it
     *
     * @param root file to be deleted
     */
    public static void deleteRecursively(File root) {
        // A null or missing root is a no-op.
        if (root == null) {
            return;
        }
        if (!root.exists()) {
            return;
        }
        if (root.isFile())
            root.delete();
        else {
            // Children go first, because File.delete fails on a directory that still has entries.
            File[] files = root.listFiles();
            if (EmptyUtils.isNotEmpty(files)) {
                for (File file : files) {
                    deleteRecursively(file);
                }
            }
        }
        root.delete();
    }

    /**
     * Delete a file
     *
     * @param path path of the file to be deleted
     */
    public static void deleteFile(String path) {
        // A null or empty path deletes nothing.
        if (EmptyUtils.isEmpty(path))
            return;
        deleteRecursively(new File(path));
    }

    /**
     * Parent directories are created as needed, and the mkdirs result is ignored.
     */
    public static void ensureDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The bytes are decoded with the platform default charset.
     */
    public static String readAssetAsString(Context context, String filePath) {
        InputStream is = null;
        try {
            is = context.getAssets().open(filePath);
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            return new String(buffer);
        } catch (IOException e) {
            throw new NullPointerException();
        } finally {
            CloseUtils.closeQuietly(is);
        }
    }

}
