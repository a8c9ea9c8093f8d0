// Shrunk name of the coverflow library's PageItemClickListener (stand-in).
package me.crosswall.lib.coverflow.core;

import android.view.View;

public interface b_2 {
    /** onItemClick */
    void a(View view, int position);
}
