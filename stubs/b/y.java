// Shrunk name of okhttp3.OkHttpClient: hands each call on to a real client built by y.a_2.
package b;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class y extends OkHttpClient {
    private final OkHttpClient client;

    y(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /** OkHttpClient.Builder */
    public static class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** connectTimeout */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** addInterceptor */
        public a_2 a(final v interceptor) {
            builder.addInterceptor(chain -> interceptor.intercept(new v.a_2(chain)).response);
            return this;
        }

        /** build */
        public y c() {
            return new y(builder.build());
        }
    }
}
