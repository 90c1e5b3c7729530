/*
 * Small text I/O helpers: one reads a whole stream into a String, the other overwrites a file with
 * a String. Neither throws; each one swallows its failures and closes its own stream in finally.
 */
package io.fennemex.oversea.customer.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class IoUtil {

    /**
     * Lines are joined without separators, so a stream holding "a\nb" yields "ab". After a read
     * error, whatever text was gathered so far is returned. Closing the reader also closes the
     * caller's stream.
     */
    public static String readTextStream(InputStream stream, String charsetName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(stream, charsetName));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            // return whatever was read so far
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                // ignore close failure
            }
        }

        return sb.toString();
    }

    /**
     * The file is truncated rather than appended to. Failures are logged through LogUtil.e, which
     * logs even when debug is off, and the caller cannot tell that the write failed.
     */
    public static void saveFile(File file, String content, String charsetName) {
        OutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(file, false);
            outputStream.write(content.getBytes(charsetName));
            outputStream.flush();
        } catch (Exception e) {
            LogUtil.e("IoUtil", "saveFile error:" + e.getMessage());
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                // ignore close failure
            }
        }
    }
}
