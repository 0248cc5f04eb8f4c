package app.util;

import android.content.Context;
import android.os.Environment;

import com.teltevex.vep.application.MyApplication;

import java.io.File;
import java.io.IOException;

/**
 * Files in the app's own storage.
 */
public class FileUtils {

    /**
     * The kinds of folder a file can be put in.
     */
    public enum DirectoryType {
        PICTURE(Environment.DIRECTORY_PICTURES);

        public final String dirName;

        DirectoryType(String dirName) {
            this.dirName = dirName;
        }
    }

    /**
     * Creates an empty file named fileName in the app's external folder of the given type (the
     * internal files folder when no external storage is mounted), making the folder first. An
     * existing file of that name is kept as it is. Returns the file, or null when it can't be
     * created.
     */
    public static File createFile(DirectoryType type, String fileName) {
        Context context = MyApplication.getAppContext();
        File dir = context.getExternalFilesDir(type.dirName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type.dirName);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
