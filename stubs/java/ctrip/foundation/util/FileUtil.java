// Stand-in for the host app's ctrip.foundation.util.FileUtil: file reading / writing, hashing and unzipping.
package ctrip.foundation.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {

    /** Appends content to the file at path (made when missing). */
    public static boolean writeToFile(String content, String path) {
        if (content == null || StringUtil.emptyOrNull(path)) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, true);
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtil.e("FileUtil", "writeToFile " + path, e);
            return false;
        } finally {
            close(out);
        }
    }

    public static byte[] readBinaryFromFile(String path) {
        if (StringUtil.emptyOrNull(path)) {
            return null;
        }
        return readBinaryFromFile(new File(path));
    }

    public static byte[] readBinaryFromFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            LogUtil.e("FileUtil", "readBinaryFromFile " + file, e);
            return null;
        } finally {
            close(in);
        }
    }

    public static String file2String(File file) {
        byte[] bytes = readBinaryFromFile(file);
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /** Hex digest (e.g. "MD5") of a file's bytes; "" when it can't be read. */
    public static String getHash(File file, String algorithm) {
        byte[] bytes = readBinaryFromFile(file);
        if (bytes == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean unZipFile(File zipFile, String targetDir) {
        return unZipFile(zipFile, new File(targetDir));
    }

    /** Unpacks zipFile into targetDir; entries leaving the folder are skipped. */
    public static boolean unZipFile(File zipFile, File targetDir) {
        if (zipFile == null || !zipFile.isFile() || targetDir == null) {
            return false;
        }
        ZipInputStream in = null;
        try {
            in = new ZipInputStream(new FileInputStream(zipFile));
            String root = targetDir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    close(os);
                }
            }
            return true;
        } catch (IOException e) {
            LogUtil.e("FileUtil", "unZipFile " + zipFile, e);
            return false;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
