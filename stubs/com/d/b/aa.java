// Shrunk name of com.squareup.picasso.RequestCreator: holds the real request creator.
package com.d.b;

import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.RequestCreator;

public class aa {
    private final RequestCreator creator;

    aa(RequestCreator creator) {
        this.creator = creator;
    }

    /** placeholder */
    public aa a(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    /** error */
    public aa b(int errorResId) {
        creator.error(errorResId);
        return this;
    }

    /** memoryPolicy */
    public aa a(r policy, r... additional) {
        MemoryPolicy[] more = new MemoryPolicy[additional.length];
        for (int i = 0; i < more.length; i++) {
            more[i] = additional[i].policy;
        }
        creator.memoryPolicy(policy.policy, more);
        return this;
    }

    /** networkPolicy */
    public aa a(s policy, s... additional) {
        NetworkPolicy[] more = new NetworkPolicy[additional.length];
        for (int i = 0; i < more.length; i++) {
            more[i] = additional[i].policy;
        }
        creator.networkPolicy(policy.policy, more);
        return this;
    }

    /** fit */
    public aa b() {
        creator.fit();
        return this;
    }

    /** transform */
    public aa a(ah transformation) {
        creator.transform(transformation);
        return this;
    }

    /** into */
    public void a(ImageView target) {
        creator.into(target);
    }
}
