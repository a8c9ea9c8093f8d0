// Shrunk name of okhttp3.Interceptor; y.a_2 adapts it to the real one.
package b;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

public interface v {
    ad intercept(a_2 chain) throws IOException;

    /** Interceptor.Chain */
    class a_2 {
        private final Interceptor.Chain chain;

        a_2(Interceptor.Chain chain) {
            this.chain = chain;
        }

        /** request */
        public Request a() {
            return chain.request();
        }

        /** proceed */
        public ad a(Request request) throws IOException {
            return new ad(chain.proceed(request));
        }
    }
}
