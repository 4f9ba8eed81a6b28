/*
 * Stand-in for the app's web servers (test scope): reads the backend's JSON data files.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/** The backend's data: JSON files on the test classpath as data/&lt;file&gt;. */
public final class Data {
    private Data() {
    }

    /** Lets a test serve other data for a file (null: the file's own again); JVM-wide, like the server. */
    public static void use(String file, String text) {
        if (text == null) {
            System.getProperties().remove("backend.data." + file);
        } else {
            System.getProperties().put("backend.data." + file, text);
        }
    }

    public static String text(String file) throws IOException {
        Object used = System.getProperties().get("backend.data." + file);
        if (used != null) {
            return (String) used;
        }
        try (InputStream in = Data.class.getClassLoader().getResourceAsStream("data/" + file)) {
            if (in == null) {
                throw new IOException("no data file " + file);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static JSONObject object(String file) throws IOException, JSONException {
        return new JSONObject(text(file));
    }
}
