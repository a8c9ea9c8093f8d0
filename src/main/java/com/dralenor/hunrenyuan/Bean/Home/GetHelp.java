/*
 * Holds a status code, an error message and a payload that carries one content string.
 */
package com.dralenor.hunrenyuan.Bean.Home;

public class GetHelp {

    private int code;
    private String errMsg;
    /**
     * Null until set, so getData().getContent() throws a NullPointerException on a bean whose
     * payload was never filled in.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
