package app.core.base.utils;

import java.io.File;
import java.io.IOException;

/**
 * Makes the place the synonyms database is copied to.
 */
public class SynonymsDbInitializer {

    public static void prepare(File output) throws IOException {
        File dir = output.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        output.createNewFile();
    }
}
