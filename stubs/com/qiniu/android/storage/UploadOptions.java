// Stand-in for Qiniu's UploadOptions: the stand-in upload takes none, so callers pass null.
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
