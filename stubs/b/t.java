// Shrunk name of okhttp3.Headers: holds the real headers.
package b;

import okhttp3.Headers;

public class t {
    private final Headers headers;

    t(Headers headers) {
        this.headers = headers;
    }

    /** get */
    public String a(String name) {
        return headers.get(name);
    }
}
