/*
 * Holds a reply with a code, an error message and a primitive boolean payload, which defaults to
 * false when never set.
 */
package com.dralenor.hunrenyuan.Bean.Home;

public class UpdateUserInfoBean {

    private int code;
    private String errMsg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
