// Shrunk name of okhttp3.MediaType: holds the real media type.
package b;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public class w {
    final MediaType type;

    w(MediaType type) {
        this.type = type;
    }

    /** parse */
    public static w a(String string) {
        return new w(MediaType.parse(string));
    }

    /** charset */
    public Charset a(Charset defaultValue) {
        return type.charset(defaultValue);
    }
}
