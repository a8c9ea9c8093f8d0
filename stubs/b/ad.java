// Shrunk name of okhttp3.Response: holds the real response.
package b;

import okhttp3.Response;

public class ad {
    final Response response;

    ad(Response response) {
        this.response = response;
    }

    /** body */
    public ae h() {
        return new ae(response.body());
    }

    /** headers */
    public t g() {
        return new t(response.headers());
    }
}
