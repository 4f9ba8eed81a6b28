/*
 * Stand-in for the app's web servers (test scope): a request as the local backend sees it.
 */
package backend;

import java.util.Map;

/** Method, host, path, query and form parameters, and the caller's address. */
public final class Request {
    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final String clientAddress;

    public Request(String method, String host, String path, Map<String, String> query,
                   Map<String, String> form, String clientAddress) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.form = form;
        this.clientAddress = clientAddress;
    }

    /** A form parameter, else a query parameter, else null. */
    public String param(String name) {
        String value = form.get(name);
        return value != null ? value : query.get(name);
    }
}
