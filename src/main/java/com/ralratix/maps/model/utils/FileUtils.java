/*
 * Copies a stream into a file and renames files, reporting success as a boolean instead of
 * throwing.
 */
package com.ralratix.maps.model.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {


    public static boolean copyStream(InputStream source, File outputFile) {
        // The finally block closes source in every case, even when the output file cannot be
        // opened, and try-with-resources closes the output.
        try (OutputStream output = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead;

            try {
                while ((bytesRead = source.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }

                output.flush();

            } catch (FileNotFoundException exc) {

                return false;

            } catch (IOException exc) {

                // After a read or write failure the partly written file stays on disk.
                return false;
            }

            return true;

        } catch (IOException exc) {
            return false;

        } finally {

            try {

                source.close();

            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    public static boolean renameFile(String path, String newPath) {
        File from = new File(path);
        File to = new File(newPath);

        // False when the source does not exist, otherwise renameTo's result, which depends on the
        // platform.
        return (from.exists() && from.renameTo(to));
    }
}
