// Shrunk name of com.squareup.picasso.NetworkPolicy.
package com.d.b;

import com.squareup.picasso.NetworkPolicy;

public enum s {
    NO_CACHE(NetworkPolicy.NO_CACHE);

    final NetworkPolicy policy;

    s(NetworkPolicy policy) {
        this.policy = policy;
    }
}
