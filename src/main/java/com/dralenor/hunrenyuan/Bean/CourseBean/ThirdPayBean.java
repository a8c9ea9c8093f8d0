/*
 * Holds a status code, an error message and an untyped payload.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

public class ThirdPayBean {

    private int code;
    private String errMsg;
    /**
     * Declared as Object, so a caller must check its runtime type before casting it.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
