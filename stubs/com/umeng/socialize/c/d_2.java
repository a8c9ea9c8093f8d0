// Shrunk name of UMeng share's SHARE_MEDIA (stand-in): the platform type SHARE_MEDIA implements.
package com.umeng.socialize.c;

public interface d_2 {
}
