/*
 * Stand-in for the app's web servers (test scope): a reply of the local backend.
 */
package backend;

import java.nio.charset.StandardCharsets;

/** A reply: status, content type and body. */
public final class Answer {
    public final int status;
    public final String type;
    public final byte[] body;

    public Answer(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Answer json(Object json) {
        return text("application/json", String.valueOf(json));
    }

    public static Answer text(String type, String text) {
        return new Answer(200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Answer png(byte[] png) {
        return new Answer(200, "image/png", png);
    }

    public static Answer notFound() {
        return new Answer(404, "text/plain", new byte[0]);
    }
}
