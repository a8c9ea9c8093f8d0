// Shrunk name of com.squareup.picasso.MemoryPolicy.
package com.d.b;

import com.squareup.picasso.MemoryPolicy;

public enum r {
    NO_CACHE(MemoryPolicy.NO_CACHE);

    final MemoryPolicy policy;

    r(MemoryPolicy policy) {
        this.policy = policy;
    }
}
