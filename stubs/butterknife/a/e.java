// Shrunk name of butterknife.internal.Utils: hands on to the real one.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class e {
    /** findRequiredView */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** castView */
    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** arrayOf */
    @SafeVarargs
    public static <T> T[] a(T... views) {
        return Utils.arrayOf(views);
    }
}
