/*
 * Holds a code, an error message and an int payload. data reads 0 until setData runs, so 0 alone
 * cannot show whether it was set.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

public class InsertOrderBean {

    private int code;
    private String errMsg;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
