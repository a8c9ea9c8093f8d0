// Shrunk name of butterknife.internal.DebouncingOnClickListener: doClick hands on to a(View).
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
    /** doClick */
    public abstract void a(View v);

    @Override
    public void doClick(View v) {
        a(v);
    }
}
