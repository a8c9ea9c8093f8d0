// Shrunk name of okio.BufferedSource: holds the real source.
package c;

import java.io.IOException;

import okio.BufferedSource;

public class e {
    private final BufferedSource source;

    public e(BufferedSource source) {
        this.source = source;
    }

    /** request */
    public boolean b(long byteCount) throws IOException {
        return source.request(byteCount);
    }

    /** buffer: the source's own buffer, not a copy */
    public c_2 b() {
        return new c_2(source.getBuffer());
    }
}
