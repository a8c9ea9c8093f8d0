// Shrunk name of okio.Buffer: holds a real buffer.
package c;

import java.io.EOFException;
import java.nio.charset.Charset;

import okio.Buffer;

public class c_2 {
    private final Buffer buffer;

    public c_2() {
        this(new Buffer());
    }

    c_2(Buffer buffer) {
        this.buffer = buffer;
    }

    /** size */
    public long a() {
        return buffer.size();
    }

    /** copyTo */
    public c_2 a(c_2 out, long offset, long byteCount) {
        buffer.copyTo(out.buffer, offset, byteCount);
        return this;
    }

    /** exhausted */
    public boolean f() {
        return buffer.exhausted();
    }

    /** readUtf8CodePoint */
    public int v() throws EOFException {
        return buffer.readUtf8CodePoint();
    }

    /** clone */
    public c_2 C() {
        return new c_2(buffer.clone());
    }

    /** readString */
    public String a(Charset charset) {
        return buffer.readString(charset);
    }
}
