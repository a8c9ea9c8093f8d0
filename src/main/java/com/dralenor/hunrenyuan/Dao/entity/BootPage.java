/*
 * Holds one boot page record, an id and a name, as a plain value object that the session's
 * BootPageDao reads and writes.
 */
package com.dralenor.hunrenyuan.Dao.entity;

public class BootPage {

    /**
     * Primitive, so it reads 0 when unset.
     */
    private long pageId;

    private String pageName;

    public BootPage(long pageId, String pageName) {
        this.pageId = pageId;
        this.pageName = pageName;
    }

    public BootPage() {
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
