package com.dralenor.hunrenyuan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the phone, shared by the tests and AppRun: the device identity, the stand-in server,
 * the activities the app starts (with results handed back), the picked file, settling loopers and network
 * calls, and reading or touching what the screen shows.
 */
public class Host {
    public static final String DEVICE_ID = "860000000000001";
    public static final String LINE_NUMBER = "13900000001";
    private static final Random RANDOM = new Random();
    private static StubServer server;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> external = new ArrayList<>();
    private final Map<Activity, Intent> requests = new HashMap<>();
    private String pickFile;

    /** Points the app at the stand-in server (started once per JVM unless hry.baseUrl names one). */
    public static synchronized void server() {
        if (System.getProperty("hry.baseUrl") == null) {
            server = StubServer.start(0);
            System.setProperty("hry.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    public Host() {
        server();
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId(DEVICE_ID);
        shadowOf(tm).setLine1Number(LINE_NUMBER);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The last SMS code the server sent to this phone (from the server's log when it runs apart). */
    public static String smsCode(String phone) throws Exception {
        String log = System.getProperty("hry.smsLog");
        if (log == null) {
            return server.lastSmsCode(phone);
        }
        String code = null;
        Matcher m = Pattern.compile("SMS " + phone + " \\S+ (\\S+)").matcher(new String(Files.readAllBytes(new File(log).toPath()), "UTF-8"));
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    public <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        settle();
        return controller.get();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Intent> external() {
        return external;
    }

    public void pick(String file) {
        pickFile = file;
    }

    /** Runs the main looper and waits for background work until nothing has happened for a while. */
    public void settle() {
        for (int quiet = 0, i = 0; quiet < 8 && i < 300; i++) {
            sleep(40);
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            quiet = idle && !requesting() ? quiet + 1 : 0;
            if (follow()) {
                quiet = 0;
            }
        }
    }

    /** Whether an Rx io thread is running (a network call or a database task under way), or the one-click SDK's call. */
    private static boolean requesting() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey().getName().startsWith("RxIoScheduler") && t.getKey().getState() == Thread.State.RUNNABLE) {
                return true;
            }
            for (StackTraceElement frame : t.getValue()) {
                if (frame.getClassName().startsWith("com.chuanglan.shanyan_sdk.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The phone's clock runs on this long, doing what falls due on the way. */
    public void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts what the app asked for, or goes back when the top activity finished. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean follow() {
        if (stack.isEmpty()) {
            return false;
        }
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        Activity activity = top.get();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null) {
            ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
            if (next != null && next.intent == intent) {
                shadowOf(activity).getNextStartedActivityForResult();
            }
            boolean forResult = next != null && next.intent == intent && next.requestCode >= 0;
            Intent target = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            String action = target.getAction();
            if ((Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action)) && pickFile != null) {
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(pickFile))));
                return true;
            }
            if (target.getComponent() == null) {
                external.add(target);
                return true;
            }
            try {
                Class cls = Class.forName(target.getComponent().getClassName());
                if ((target.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) {
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    }
                } else if (activity.isFinishing()) {
                    stack.remove(stack.size() - 1);
                    top.pause().stop().destroy();
                } else {
                    top.pause().stop();
                }
                ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, target);
                if (forResult) {
                    requests.put(started.get(), intent);
                }
                stack.add(started.setup());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return true;
        }
        if (activity.isFinishing()) {
            stack.remove(stack.size() - 1);
            top.pause().stop().destroy();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                back.restart();
                Intent request = requests.remove(activity);
                if (request != null) {
                    shadowOf(back.get()).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                back.resume();
            }
            return true;
        }
        return false;
    }

    /** The windows on screen, topmost first: shown dialogs, then the activity. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    public View find(String idOrText) {
        Context ctx = RuntimeEnvironment.getApplication();
        int id = ctx.getResources().getIdentifier(idOrText, "id", ctx.getPackageName());
        for (View root : windows()) {
            View v = id != 0 ? findShown(root, id) : null;
            if (v != null) {
                return v;
            }
            v = findText(root, idOrText);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The shown view with this id (hidden fragments and pages may hold views of the same id). */
    private static View findShown(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findShown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View view(String idOrText) {
        View v = find(idOrText);
        if (v == null) {
            throw new AssertionError("not on screen: " + idOrText + "\n" + screen());
        }
        return v;
    }

    /** A tap: on the view, or on the nearest clickable parent, or as the row of its list. */
    public void click(String idOrText) {
        View v = view(idOrText);
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            // a row's own clickable view takes the tap before its list does, as on a phone
            if (p.getParent() instanceof AdapterView && !(p.isClickable() && p.isEnabled())) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                break;
            }
            if (p.isClickable() && p.isEnabled()) {
                p.performClick();
                break;
            }
        }
        settle();
    }

    public void type(String id, String text) {
        ((EditText) view(id)).setText(text);
        settle();
    }

    /** The keyboard's action key (search, done, ...) as the edit sets it. */
    public void key(String id) {
        EditText edit = (EditText) view(id);
        int action = edit.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        edit.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** A pull down at the top (refresh) or up at the bottom (load more) of the refresh layout holding the view. */
    public void pull(String idOrText, boolean down) {
        View v = view(idOrText);
        while (!(v instanceof SmartRefreshLayout)) {
            v = (View) v.getParent();
        }
        ViewGroup layout = (ViewGroup) v;
        View content = layout.getChildAt(layout.getChildAt(0) instanceof ClassicsHeader ? 1 : 0);
        int dir = down ? -1 : 1;
        for (int i = 0; i < 100 && content.canScrollVertically(dir); i++) {
            // the user scrolls to that end first
            if (content instanceof AbsListView) {
                ((AbsListView) content).scrollListBy(dir * content.getHeight());
            } else {
                content.scrollBy(0, dir * content.getHeight());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        float x = layout.getWidth() / 2f, from = layout.getHeight() * (down ? 0.25f : 0.75f), to = from - dir * layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }

    public void item(String listId, int row) {
        View list = view(listId);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
            rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        } else if (!(list instanceof AdapterView)) {
            // a pager, or the frame around one: swipe to that page
            View pager = list instanceof ViewPager ? list : ((ViewGroup) list).getChildAt(0);
            ((ViewPager) pager).setCurrentItem(row);
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            View shown = av.getChildAt(row - av.getFirstVisiblePosition());
            if (shown != null && shown.isClickable()) {
                // the row's own listener takes the tap, as with click()
                shown.performClick();
            } else {
                View child = av.getAdapter().getView(row, null, av);
                if (child.isClickable()) {
                    // a row not laid out yet (below the screen) takes the tap the same way
                    child.performClick();
                } else {
                    av.performItemClick(child, row, av.getItemIdAtPosition(row));
                }
            }
        }
        settle();
    }

    public void back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                settle();
                return;
            }
        }
        current().onBackPressed();
        settle();
    }

    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            StringBuilder sb = new StringBuilder();
            texts(toast.getView(), sb);
            text = sb.toString().trim();
        }
        return text;
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** What the user sees: the activity, each visible view with an id or a text, list rows, toast, dialogs. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(current() == null ? "(no activity)" : current().getClass().getSimpleName()).append('\n');
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1 || current() == null) {
                sb.append("-- dialog\n");
            }
            describe(roots.get(i), "  ", sb);
        }
        String toast = toast();
        if (toast != null) {
            sb.append("toast: ").append(toast).append('\n');
        }
        return sb.toString();
    }

    public boolean sees(String text) {
        return screen().contains(text);
    }

    private static void describe(View v, String indent, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        String name = null;
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
                // ids made in code have no name
            }
        }
        String text = null;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            text = tv.getText().length() > 0 ? tv.getText().toString() : null;
            if (text == null && tv.getHint() != null && v instanceof EditText) {
                text = "(" + tv.getHint() + ")";
            }
        }
        if (name != null || text != null) {
            sb.append(indent).append(v.getClass().getSimpleName());
            if (name != null) {
                sb.append(" #").append(name);
            }
            if (text != null) {
                sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            boolean list = v instanceof RecyclerView || v instanceof AdapterView;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (list) {
                    sb.append(indent).append("  row ").append(i).append(":\n");
                }
                describe(g.getChildAt(i), indent + (list ? "    " : "  "), sb);
            }
        }
    }

    // What the tests of every area do: fresh users, calls to the server, signing up or in, reading the screen.

    /** A fresh phone number (the seed users' numbers begin with 138 or 139). */
    public static String newPhone() {
        return String.format("137%08d", RANDOM.nextInt(100000000));
    }

    /** Registers a fresh phone (password 123456) on the server: {phone, token}. */
    public static String[] newUser() throws Exception {
        String phone = newPhone();
        api(null, "login/sendMsg", "phone", phone, "verifyType", "REGIST");
        return new String[]{phone, api(null, "login/phoneRegist", "phone", phone, "password", "123456",
                "verifyCode", smsCode(phone)).getJSONObject("data").getString("token")};
    }

    /** Calls the server as the app does (JSON body, token header) and gives the envelope. */
    public static JSONObject api(String token, String path, Object... keysAndValues) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hry.baseUrl") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Types the phone and password on the sign-in screen on show and taps log in. */
    public static void logIn(Host host, String phone, String password) {
        host.type("AccountNumberEdit", phone);
        host.type("PasswordEdit", password);
        host.click("LogInButton");
    }

    /** Signs in with password 123456 on a new sign-in screen, then taps the views named (e.g. a tab of Main). */
    public static Host signIn(Host host, String phone, String... then) {
        host.start(SignInActivity.class);
        logIn(host, phone, "123456");
        for (String view : then) {
            host.click(view);
        }
        return host;
    }

    /** Registers the phone with password 123456 on the register screen, reached from sign-in; ends on Main. */
    public static Host register(Host host, String phone) throws Exception {
        host.start(SignInActivity.class);
        host.click("RegisterText");
        host.type("TelephoneEdit", phone);
        host.click("ObtainCodeText");
        host.type("CodeEdit", smsCode(phone));
        host.type("PasswordEdit", "123456");
        host.click("RegisterButton");
        return host;
    }

    /** The text of the view on screen with this id (or text). */
    public static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The text of the view with this id in a row or screen. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list row on screen that shows this text. */
    public static View row(Host host, String text) {
        View v = host.view(text);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Settles until the text is on screen or the seconds have passed (for work in real time). */
    public static boolean waitFor(Host host, String text, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!host.sees(text) && System.currentTimeMillis() < end) {
            host.settle();
        }
        return host.sees(text);
    }

    public void shot(String name) throws Exception {
        View root = windows().get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
