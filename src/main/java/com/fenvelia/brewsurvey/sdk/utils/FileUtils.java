package com.fenvelia.brewsurvey.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fenvelia.brewsurvey.database.entity.Attachment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's own files, all under its private files folder: theme logos and wallpapers, question
 * attachments, answer pictures, and the feedback JSON and zip sent with the logs.
 */
public class FileUtils {

    /**
     * Makes the folder when missing, so a file in it can be written straight away.
     */
    private static File getFolder(Context context, String name) {
        File folder = new File(context.getFilesDir(), name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * One file per theme and checksum, so a new checksum downloads to a new path.
     */
    public static String getLogoPath(Context context, long themeId, String checksum) {
        return new File(getFolder(context, "logos"), "logo_" + themeId + "_" + checksum).getAbsolutePath();
    }

    public static String getWallpaperPath(Context context, long themeId, String checksum) {
        return new File(getFolder(context, "wallpapers"), "wallpaper_" + themeId + "_" + checksum).getAbsolutePath();
    }

    /**
     * Named by the attachment id, with its extension when it has one: "wav" gives 12.wav.
     */
    public static File getAttachmentFile(Context context, Attachment attachment) {
        String name = String.valueOf(attachment.getId());
        if (!TextUtils.isEmpty(attachment.getExtension())) {
            name = name + "." + attachment.getExtension();
        }
        return new File(getFolder(context, "attachments"), name);
    }

    /**
     * The JPEG of a picture answer; the answer holds only the name.
     */
    public static File getImageFile(Context context, String name) {
        return new File(getFolder(context, "images"), name + ".jpg");
    }

    public static File createFeedbackJsonFile(Context context) throws IOException {
        File file = new File(getFolder(context, "feedback"), "feedback_" + System.currentTimeMillis() + ".json");
        file.createNewFile();
        return file;
    }

    public static File createFeedbackZipFile(Context context) throws IOException {
        File file = new File(getFolder(context, "feedback"), "feedback_" + System.currentTimeMillis() + ".zip");
        file.createNewFile();
        return file;
    }

    /**
     * Replaces the file's content with the text, as UTF-8.
     */
    public static void writeToFile(File file, String text) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }

    /**
     * Writes a zip holding the one file under its own name.
     */
    public static void zipFile(File file, File zip) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
             InputStream in = new FileInputStream(file)) {
            out.putNextEntry(new ZipEntry(file.getName()));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.closeEntry();
        }
    }

    public static boolean fileNotExists(String path) {
        return TextUtils.isEmpty(path) || !new File(path).exists();
    }

    /**
     * No path, no file, or an empty file.
     */
    public static boolean isInvalidFile(String path) {
        return fileNotExists(path) || new File(path).length() == 0;
    }

    public static boolean isValidFile(String path) {
        return !isInvalidFile(path);
    }

    public static void deleteFile(String path) {
        if (!fileNotExists(path)) {
            new File(path).delete();
        }
    }
}
