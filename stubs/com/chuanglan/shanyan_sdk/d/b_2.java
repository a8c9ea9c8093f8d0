// Shrunk name of ShanYan's one-click login result listener (stand-in).
package com.chuanglan.shanyan_sdk.d;

public interface b_2 {
    /** code 1000 is success, with result the JSON {"token": ...} */
    void a(int code, String result);
}
