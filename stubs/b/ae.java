// Shrunk name of okhttp3.ResponseBody: holds the real body; its source is the real one.
package b;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ae {
    private final ResponseBody body;

    ae(ResponseBody body) {
        this.body = body;
    }

    public long contentLength() {
        return body.contentLength();
    }

    public c.e source() {
        return new c.e(body.source());
    }

    public w contentType() {
        MediaType type = body.contentType();
        return type == null ? null : new w(type);
    }
}
