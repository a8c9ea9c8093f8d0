// Stand-in for ShanYan's one-click login result listener.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    /** code 1000 is success, with result the JSON {"token": ...} */
    void getOneKeyLoginStatus(int code, String result);
}
