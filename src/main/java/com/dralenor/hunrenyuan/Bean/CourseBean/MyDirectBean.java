/*
 * Holds a code, an error message and a list of strings. The list is null until setData is called,
 * so callers have to check for null as well as an empty list.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.util.List;

public class MyDirectBean {

    private int code;
    private String errMsg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
