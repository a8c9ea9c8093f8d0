// Shrunk name of Qiniu's ResponseInfo (stand-in): the real one is final, so this one carries it.
package com.qiniu.android.b;

import com.qiniu.android.http.ResponseInfo;

public final class h {
    public final ResponseInfo info;

    public h(ResponseInfo info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
