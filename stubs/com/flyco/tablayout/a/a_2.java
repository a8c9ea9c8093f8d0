// Shrunk name of FlycoTabLayout's CustomTabEntity (stand-in).
package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.CustomTabEntity;

public interface a_2 extends CustomTabEntity {
}
