package com.dralenor.hunrenyuan.Http;

import b.ad;
import b.ae;
import b.t;
import b.v;
import b.w;

import c.c_2;
import c.e;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Lets each response through, but first reads its body and throws a RuntimeException when the code
 * field is 10003, 10004 or 10005.
 */
public class TokenInterceptor implements v {

    private static final Charset UTF8 = Charset.forName("UTF-8");


    @Override
    public ad intercept(v.a_2 chain) throws IOException {
        ad originalResponse=chain.a(chain.a());
        ae responseBody=originalResponse.h();
        long contentLength = responseBody.contentLength();
        // Bodies with a Content-Encoding other than identity are returned without checking the
        // code.
        if(!this.bodyEncoded(originalResponse.g())){
            e source = responseBody.source();
            source.b(Long.MAX_VALUE);
            c_2 buffer = source.b();

            Charset charset = UTF8;
            w contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.a(UTF8);
                } catch (UnsupportedCharsetException e) {
                    // An unknown charset skips the check instead of failing the call.
                    return originalResponse;
                }
            }
            if (!isPlaintext(buffer)) {
                return originalResponse;
            }
            // Only a length of exactly 0 skips parsing; any other value, including a negative one,
            // is parsed.
            if (contentLength != 0 ) {
                data dat;
                try {
                    dat = com.a.a.a_2.parseObject(buffer.C().a(charset), data.class);
                } catch (RuntimeException e) {
                    // A body that isn't JSON, such as an error page, is returned unchecked.
                    return originalResponse;
                }
                if(dat!=null&&dat.code!=null&&(dat.code==10003||dat.code==10004||dat.code==10005)){
                    throw new RuntimeException("过期的token");
                }
            }
        }

        return originalResponse;
    }

    private boolean bodyEncoded(t headers) {
        String contentEncoding = headers.a("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    static boolean isPlaintext(c_2 buffer) throws EOFException {
        try {
            c_2 prefix = new c_2();
            // At most 64 bytes are copied: 200 gives 64, 30 gives 30. The loop then looks at no
            // more than 16 code points of them.
            long byteCount = buffer.a() < 64 ? buffer.a() : 64;
            buffer.a(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.f()) {
                    break;
                }
                int codePoint = prefix.v();
                // Any control character other than whitespace marks the body as not text, so it is
                // returned unchecked.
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
    public static class data{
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
