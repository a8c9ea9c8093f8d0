// Shrunk name of ZLoading's Z_TYPE (stand-in).
package com.zyao89.view.zloading;

public enum e_2 {
    SINGLE_CIRCLE
}
