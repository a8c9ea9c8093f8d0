// Shrunk name of okhttp3.RequestBody: a real RequestBody that hands on to one made by RequestBody.create.
package b;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ac extends RequestBody {
    private final RequestBody body;

    private ac(RequestBody body) {
        this.body = body;
    }

    public static ac create(w contentType, String content) {
        return new ac(RequestBody.create(contentType.type, content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
