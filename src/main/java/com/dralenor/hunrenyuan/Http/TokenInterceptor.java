/*
 * Checks each response that passes through it and throws when a non-empty JSON envelope carries
 * code 10003, 10004 or 10005, so the call fails instead of returning that response. Bodies that
 * are compressed, not text, in an unknown charset or not JSON pass through unchecked. The body is
 * buffered and parsed from a copy, so the response handed on still has its full body for the
 * converter.
 */
package com.dralenor.hunrenyuan.Http;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");


    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request proceeds first. Only its response is examined, and the request itself is
        // never changed.
        Response originalResponse=chain.proceed(chain.request());
        ResponseBody responseBody=originalResponse.body();
        long contentLength = responseBody.contentLength();
        // For example, Content-Encoding gzip skips every check, while identity or no header lets
        // the body be read.
        if(!this.bodyEncoded(originalResponse.headers())){
            BufferedSource source = responseBody.source();
            // Asks for the whole body, so the buffer holds all of it in memory.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return originalResponse;
                }
            }
            if (!isPlaintext(buffer)) {
                return originalResponse;
            }
            // contentLength is -1 when unknown, as with chunked bodies, so those are still parsed;
            // only a declared empty body is skipped.
            if (contentLength != 0 ) {
                ResponseEnvelope envelope;
                try {
                    // Reading from a clone leaves the buffer full, so the converter downstream
                    // still sees every byte.
                    envelope = com.alibaba.fastjson.JSON.parseObject(buffer.clone().readString(charset), ResponseEnvelope.class);
                } catch (RuntimeException e) {
                    // A body that isn't JSON, such as an error page, is returned unchecked.
                    return originalResponse;
                }
                // The null checks come first because a JSON null body or a missing code yields
                // null, and either one passes.
                if(envelope!=null&&envelope.code!=null&&(envelope.code==10003||envelope.code==10004||envelope.code==10005)){
                    throw new RuntimeException("过期的token");
                }
            }
        }

        return originalResponse;
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Looks at up to 16 code points in at most the first 64 bytes. For example, a body starting
     * with { passes, a NUL byte fails, and tab or newline count as text because they are
     * whitespace.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Shape of the response envelope; only code is read in intercept, and an envelope without one
     * passes.
     */
    public static class ResponseEnvelope{
        /**
         * Integer rather than int, so an absent code stays null instead of 0.
         */
        private Integer code;
        private String errMsg;
        private Object data;
        public Integer getCode() {
            return code;
        }
        public void setCode(Integer code) {
            this.code = code;
        }
        public String getErrMsg() {
            return errMsg;
        }
        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }
        public Object getData() {
            return data;
        }
        public void setData(Object data) {
            this.data = data;
        }
    }
}
