package com.elbevex.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.WelcomeActivity;
import com.elbevex.user.module.login.InputMsgActivity;
import com.elbevex.user.module.login.PhoneLoginActivity;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Drives the app as a user would under Robolectric: opens each screen the app starts, taps and types by view id,
 * and waits for the backend stand-in's answers on the main looper.
 */
public final class AppDriver {

    private static BackendServer backend;
    /** Every screen opened in this test, to close when it ends, as the app's process would end. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    /** What the app asked other apps to open (the system settings, a dialler, a browser). */
    public final List<Intent> outside = new ArrayList<>();
    private Dialog seenDialog;

    /** The backend stand-in, started once for the whole run, and the app pointed at it. */
    public static BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        SharedPreferenceUtils.putString("BASE_URL", backend.url());
        SharedPreferenceUtils.putString(ImageUpLoadUtils.KEY_ENDPOINT, backend.url());
        HttpUtils.init();
        return backend;
    }

    /** The stand-in's account of this phone on one side, as it stands now; null if there is none. */
    public static Map<String, Object> account(String phone, String userType) {
        for (Map<String, Object> account : backend.table("accounts")) {
            if (phone.equals(account.get("phone")) && userType.equals(account.get("userType"))) {
                return account;
            }
        }
        return null;
    }

    /**
     * This phone's account on one side on the stand-in, made under this key if there is none, registered and past
     * the face check, with these fields (name, value, ...).
     */
    public static Map<String, Object> registeredAccount(String pk, String phone, String userType, Object... fields) {
        Map<String, Object> account = account(phone, userType);
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("pk", pk);
            account.put("phone", phone);
            account.put("userType", userType);
            backend.table("accounts").add(account);
        }
        account.put("registered", true);
        account.put("faceAuthed", true);
        for (int i = 0; i < fields.length; i += 2) {
            account.put((String) fields[i], fields[i + 1]);
        }
        return account;
    }

    /** The intent the app's own startSelf builds for a screen that takes a side (extra_type). */
    public static Intent screen(Class<?> activity, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("extra_type", type);
    }

    /** The SMS login's path, from the phone screen to the tab host; side 1 is personal, 0 the company. */
    public static AppDriver smsLogin(String phone, int side) {
        AppDriver app = new AppDriver().open(screen(PhoneLoginActivity.class, side));
        app.type(R.id.tv_phone, phone).click(R.id.img_check).click(R.id.btn_login).waitForScreen(InputMsgActivity.class);
        return app.type(R.id.et_msg, backend.lastCode(phone)).click(R.id.btn_login).waitForScreen(MainActivity.class);
    }

    /** smsLogin, then the user declines the location prompt of the first start on this device, if it shows. */
    public static AppDriver smsLoginDecliningLocation(String phone, int side) {
        AppDriver app = smsLogin(phone, side);
        if (app.pause(300).texts().contains("拒绝")) {
            app.clickText("拒绝");
        }
        return app;
    }

    /** The app's start: WelcomeActivity, as the launcher opens it. */
    public AppDriver start() {
        return open(new Intent(app, WelcomeActivity.class));
    }

    public AppDriver open(Intent intent) {
        push(intent);
        return this;
    }

    public Activity current() {
        follow();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog on top of the current screen, if one shows. */
    public Dialog dialog() {
        List<Dialog> showing = dialogs();
        return showing.isEmpty() ? null : showing.get(0);
    }

    /** Whether a dialog of this type shows over the current screen, under others or on top. */
    public boolean showing(Class<? extends Dialog> type) {
        return dialogs().stream().anyMatch(type::isInstance);
    }

    private static Activity owner(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Every dialog showing over the current screen, the latest first. */
    public List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        Activity screen = current();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog) == screen) {
                showing.add(0, dialog);
            }
        }
        return showing;
    }

    public View view(int id) {
        View view = null;
        for (Dialog dialog : dialogs()) {
            if (view == null) {
                view = dialog.findViewById(id);
            }
        }
        if (view == null && current() != null) {
            view = current().findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + current());
        }
        return view;
    }

    public AppDriver click(int id) {
        view(id).performClick();
        idle();
        return this;
    }

    /** Taps the view as a finger would: a touch at its middle, sent to its window; it must show with room. */
    public AppDriver tap(int id) {
        return tap(view(id));
    }

    /** Taps this view (a row's control, say) as tap(id) does. */
    public AppDriver tap(View view) {
        int id = view.getId();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(app.getResources().getResourceEntryName(id) + " has no room: "
                    + view.getWidth() + "x" + view.getHeight());
        }
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return this;
    }

    /** The view showing this text, in the dialogs (the latest first) or on the screen; null if none. */
    private View shown(String text) {
        View view = null;
        for (Dialog dialog : dialogs()) {
            if (view == null) {
                view = withText(dialog.getWindow().getDecorView(), text);
            }
        }
        if (view == null) {
            view = withText(current().getWindow().getDecorView(), text);
        }
        return view;
    }

    /** Taps the view showing this text, in the dialogs (the latest first) or on the screen. */
    public AppDriver clickText(String text) {
        View view = shown(text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        idle();
        return this;
    }

    private static View withText(View view, String text) {
        return withText(view, text, false);
    }

    private static View withText(View view, String text, boolean shownOnly) {
        if (view instanceof TextView && (!shownOnly || view.isShown())
                && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public AppDriver type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
        return this;
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Moves the first pager on the screen to its next page, as a swipe would. */
    public AppDriver swipe() {
        ViewPager pager = find(current().getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        idle();
        return this;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public AppDriver back() {
        current().onBackPressed();
        idle();
        return this;
    }

    /** Runs the main looper until the condition holds; requests finish on other threads meanwhile. */
    public AppDriver waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            follow();
            if (condition.getAsBoolean()) {
                return this;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " on " + current() + ": " + texts());
            }
            tick();
        }
    }

    public AppDriver waitForScreen(Class<? extends Activity> screen) {
        return waitFor(screen.getSimpleName(), () -> screen.isInstance(current()));
    }

    /** Waits real time, as the app's own timers run (the start screen routes after about two seconds). */
    public AppDriver pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        long ticked = 0;
        while (System.currentTimeMillis() < end) {
            tick();
            ticked += 20;
            follow();
        }
        // on a busy machine fewer ticks fit: the app's clock still moves the whole time
        if (ticked < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - ticked));
            follow();
        }
        return this;
    }

    /** 20 ms pass, for the app's clock as for the threads that answer it. */
    private void tick() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screens the app started, and drops the ones it finished; the one below comes back. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                push(next);
            } else {
                outside.add(next);
            }
        }
        boolean dropped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                answer(i);
                stack.remove(i).pause().stop().destroy();
                dropped = true;
            }
        }
        if (dropped && !stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).restart().resume();
            idle();
        }
    }

    private void push(Intent intent) {
        int clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // started to clear the task, the screens below are finished and destroyed first, as the system does
        while ((intent.getFlags() & clearTask) == clearTask && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.remove(stack.size() - 1);
            below.get().finish();
            (stopped.remove(below) ? below : below.pause().stop()).destroy();
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing()) {
                below.pause().stop();
                stopped.add(below);
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        opened.add(controller);
        stack.add(controller.setup());
        idle();
    }

    /** Closes every screen the test opened, so none of them hears the next test's events. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.get().finish();
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
        // answers still on their way reach this test's main looper, which is then cleared, not the next test's app
        long end = System.currentTimeMillis() + 3_000;
        for (int quietTicks = 0; quietTicks < 10 && System.currentTimeMillis() < end; ) {
            quietTicks = backend == null || backend.quiet() ? quietTicks + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts the screen shows, top dialog first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        if (current() != null) {
            collect(current().getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("(" + hint + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A picture of the screen with its dialog, as a PNG. */
    public void shot(String file) throws IOException {
        View screen = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A screen started for a result hands it to the one that asked, as the system does when it finishes. */
    private void answer(int i) {
        Activity done = stack.get(i).get();
        if (i > 0 && shadowOf(done).getResultIntent() != null) {
            try {
                shadowOf(stack.get(i - 1).get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
            } catch (RuntimeException startedWithoutAskingForAResult) {
                // nothing waits for its result
            }
        }
    }

    /**
     * The album hands this picture to the latest request the screen made, once the stand-in has answered what the
     * screen asked when it opened (its upload credential): a picture handed before that is refused.
     */
    public AppDriver albumGives(File picture) {
        waitUntilAnswered();
        Activity screen = current();
        Intent asked = outside.isEmpty() ? null : outside.get(outside.size() - 1);
        if (asked == null || !Intent.ACTION_GET_CONTENT.equals(asked.getAction())) {
            throw new AssertionError("no album asked for on " + screen + ": " + asked);
        }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        return this;
    }

    /** A small picture of one colour in the app's cache, as the album or the camera would give it. */
    public static File picture(String name, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A row the stand-in serves from this table, its fields given as name, value, name, value... */
    public static Map<String, Object> row(String table, Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        backend.table(table).add(row);
        return row;
    }

    /** Taps the list row that shows this text, once shown, in the dialogs (the latest first) or on the screen. */
    public AppDriver tapRow(String text) {
        waitFor(text, () -> texts().contains(text));
        View view = shown(text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
        return this;
    }

    /** Taps what shows this text in the dialogs (the latest first) or on the screen: the nearest view that handles taps. */
    public AppDriver tapText(String text) {
        View view = null;
        for (Dialog dialog : dialogs()) {
            view = view != null ? view : withText(dialog.getWindow().getDecorView(), text, true);
        }
        view = view != null ? view : withText(current().getWindow().getDecorView(), text, true);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
        return this;
    }

    /** Runs the main looper until the stand-in has had nothing to answer for several checks in a row. */
    public AppDriver waitUntilAnswered() {
        long end = System.currentTimeMillis() + 5_000;
        for (int quietTicks = 0; quietTicks < 10 && System.currentTimeMillis() < end; ) {
            idle();
            quietTicks = backend == null || backend.quiet() ? quietTicks + 1 : 0;
            tick();
        }
        follow();
        return this;
    }

    /** Whether a row's view the code marks selected shows it (its text in the selected colour). */
    public static boolean looksSelected(View view) {
        return ((TextView) view).getCurrentTextColor() == view.getContext().getColor(R.color.colorPrimary);
    }

    /** The row of this list that shows the text, among the rows laid out; null if none does (or there is no list). */
    public static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
