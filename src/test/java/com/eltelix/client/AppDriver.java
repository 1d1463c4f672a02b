package com.eltelix.client;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would: starts activities as the app asks for them,
 * finishes them with their results, taps and types into the views of the topmost window.
 * Used by the start command (AppShell) and by the job tests.
 */
public class AppDriver {
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private int toastsSeen;
    private Bitmap frame;
    /** The gallery or camera request that the app waits for, and the screen that made it: `pick` answers it. */
    private ShadowActivity.IntentForResult pictureRequest;
    private Activity pictureRequester;
    private static final Pattern BLANK = Pattern.compile("_{3,}");

    /** The microphone hears silence until `mic` gives it a sound. */
    public AppDriver() {
        mic("silence");
    }

    /** Starts the app from its manifest's launcher, as a user does, and waits for the splash to go on to the main screen. */
    public Activity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        launch(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        waitMs(3500);
        return current();
    }

    /** Starts the activity of the intent and follows what it starts, until the app is idle. */
    public Activity launch(Intent intent) {
        push(intent, -1);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        Entry top = stack.peek();
        if (top != null) {
            top.controller.pause();
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, ParcellingInstrumentation.copy(intent));
            stack.push(new Entry(controller, requestCode));
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (top != null) {
            top.controller.stop();
        }
    }

    /** Runs the main looper and carries out the activity starts and finishes that the app asked for. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            runLooper();
            Entry top = stack.peek();
            if (top == null) {
                return;
            }
            // every start is logged in one list, the application context's too
            ShadowActivity.IntentForResult next = shadowOf(top.controller.get()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                push(next.intent, next.requestCode);
                continue;
            }
            if (next != null && (Intent.ACTION_GET_CONTENT.equals(next.intent.getAction()) || MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction()))) {
                pictureRequest = next;
                pictureRequester = top.controller.get();
            }
            Entry finished = null;
            for (Entry entry : stack) {
                if (entry.controller.get().isFinishing()) {
                    finished = entry;
                    break;
                }
            }
            if (finished != null) {
                finish(finished);
                continue;
            }
            if (drawFrames(1)) {
                continue;
            }
            return;
        }
    }

    /**
     * The host lays the windows out but never draws them, and a page turn, a drawer or a smooth
     * scroll moves as it is drawn: draws the top screen's windows frame by frame (at least the
     * given count) while something on them moves. Returns whether anything moved.
     */
    private boolean drawFrames(int atLeast) {
        boolean moved = false;
        for (int count = 0; count < 60; count++) {
            long before = positions();
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            runLooper();
            for (View root : roots()) {
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                        frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                    root.draw(new Canvas(frame));
                }
            }
            boolean still = positions() == before;
            if (still && count + 1 >= atLeast) {
                return moved;
            }
            moved |= !still;
        }
        return moved;
    }

    /** The place of each view of the top screen's windows and of its content, as one number. */
    private long positions() {
        long sum = 0;
        for (View root : roots()) {
            sum = sum * 31 + positions(root);
        }
        return sum;
    }

    private static long positions(View view) {
        long sum = ((view.getLeft() * 31L + view.getTop()) * 31 + view.getScrollX()) * 31 + view.getScrollY();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sum = sum * 31 + positions(group.getChildAt(i));
            }
        }
        return sum;
    }

    private void finish(Entry finished) {
        boolean wasTop = finished == stack.peek();
        List<Entry> entries = new ArrayList<>(stack);
        Entry below = entries.indexOf(finished) + 1 < entries.size() ? entries.get(entries.indexOf(finished) + 1) : null;
        stack.remove(finished);
        ShadowActivity shadow = shadowOf(finished.controller.get());
        if (wasTop) {
            finished.controller.pause().stop();
        }
        finished.controller.destroy();
        if (below != null && finished.requestCode >= 0) {
            shadowOf(below.controller.get()).callOnActivityResult(finished.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (wasTop && below != null) {
            below.controller.restart().resume();
        }
    }

    /**
     * Runs the tasks that are due on the main looper. A task that posts itself again at once (a
     * scroll animation) would never let the looper be idle, so time moves on by a frame now and then.
     */
    private static void runLooper() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int frame = 0; frame < 200 && !looper.isIdle(); frame++) {
            for (int i = 0; i < 500 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            if (!looper.isIdle()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            }
        }
    }

    /** Lets time pass: the app's delayed work and the server's answers run. */
    public void waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Presses back: the topmost dialog or popup that takes keys gets it first, else the top screen. */
    public void back() {
        View window = null;
        for (View root : roots()) {
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                window = root;
                break;
            }
        }
        if (window != null && window != current().getWindow().peekDecorView()) {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** The texts of the toasts shown since the last call. */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            texts.add(ReflectionHelpers.getField(Shadow.extract(shown.get(toastsSeen)), "text"));
        }
        return texts;
    }

    /** The root views of the top screen's window and of the dialogs and popups over it, topmost first. */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> windows = (List<View>) views.get(instance);
            View screen = current() == null ? null : current().getWindow().peekDecorView();
            for (View view : windows.subList(Math.max(0, windows.indexOf(screen)), windows.size())) {
                Activity owner = activity(view.getContext());
                if (view.isShown() && (owner == null || owner == current())) {
                    roots.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Collections.reverse(roots);
        return roots;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The first view on screen whose id name or text is the given one, in the topmost window that
     * has it; else the first shown one (a container that its layout leaves without size).
     */
    public View find(String idOrText) {
        for (boolean onScreenOnly : new boolean[]{true, false}) {
            for (View root : roots()) {
                View view = find(root, idOrText, onScreenOnly);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    /** Whether the view is shown and some of it lies within the screen. */
    public static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private View find(View view, String idOrText, boolean onScreenOnly) {
        if (onScreenOnly ? !onScreen(view) : !view.isShown()) {
            return null;
        }
        CharSequence text = shownText(view);
        if (idOrText.equals(idName(view)) || text != null && idOrText.contentEquals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText, onScreenOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View require(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            throw new IllegalArgumentException("no view shown with id or text: " + idOrText);
        }
        return view;
    }

    /** Taps the view: the nearest clickable one of it and its parents, or the row of a list that holds it. */
    public void tap(String idOrText) {
        View view = require(idOrText);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * Swipes the list or scroll view that holds the view (or that the view holds) by one screen,
     * towards its end or, with up, its start; a wheel turns by one item.
     */
    public void scroll(String idOrText, boolean up) {
        View view = require(idOrText);
        for (View wheel = view; wheel != null; wheel = wheel.getParent() instanceof View ? (View) wheel.getParent() : null) {
            if (wheel instanceof NumberPicker) {
                ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "changeValueByOne", ReflectionHelpers.ClassParameter.from(boolean.class, !up));
                drawFrames(30); // the wheel's own turn, which its frames carry out
                settle();
                return;
            }
        }
        int direction = up ? -1 : 1;
        View list = view;
        while (!list.canScrollVertically(direction) && list.getParent() instanceof View) {
            list = (View) list.getParent();
        }
        if (!list.canScrollVertically(direction)) {
            list = first(view, inner -> inner.isShown() && inner.canScrollVertically(direction));
        }
        if (list == null) {
            throw new IllegalArgumentException("nothing to scroll " + (up ? "up" : "down") + " at: " + idOrText);
        }
        int screen = direction * (list.getHeight() - list.getPaddingTop() - list.getPaddingBottom());
        if (list instanceof AbsListView) {
            ((AbsListView) list).scrollListBy(screen);
        } else {
            list.scrollBy(0, screen);
        }
        settle();
    }

    /**
     * Types text into a field: the view of that id or text, or else the first field in it (a row). Where the
     * field shows blanks to fill in (a run of underscores: a fill-in question), the text goes into the first.
     */
    public void type(String idOrText, String text) {
        TextView field = field(require(idOrText));
        Matcher blank = BLANK.matcher(field.getText());
        if (field instanceof EditText && blank.find()) {
            ((Editable) field.getText()).replace(blank.start(), blank.end(), text);
        } else {
            field.setText(text);
        }
        settle();
    }

    private static TextView field(View view) {
        TextView field = (TextView) (view instanceof TextView ? view : first(view, inner -> inner instanceof EditText));
        if (field == null) {
            throw new IllegalArgumentException("no field in " + view);
        }
        return field;
    }

    /** The view itself or the first view inside it, depth first, that matches. */
    public static View first(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses the keyboard's action key (Done, Next, Search ... as the field asks for), or Enter where the field takes new lines. */
    public void enter(String idOrText) {
        TextView field = field(require(idOrText));
        field.requestFocus();
        EditorInfo editor = new EditorInfo();
        InputConnection keyboard = field.onCreateInputConnection(editor);
        if ((editor.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            keyboard.commitText("\n", 1);
        } else {
            keyboard.performEditorAction(editor.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        settle();
    }

    /**
     * Taps the view with a finger, as a user who sees it does: the touch goes to the top window at the
     * centre of the view's shown part, and reaches whatever lies there. Fails where the view is 0 px,
     * off the screen, or where the touch is taken by another view (one that covers it).
     */
    public void touch(String idOrText) {
        View view = require(idOrText);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(idOrText + " is 0 px: " + view.getWidth() + "x" + view.getHeight());
        }
        if (!onScreen(view)) {
            throw new AssertionError(idOrText + " is off the screen");
        }
        View root = view.getRootView();
        float[] at = centre(view);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(150)); // a list presses its row after the tap timeout
        runLooper();
        boolean reached = false;
        for (View inner = view; inner != null; inner = inner.getParent() instanceof View ? (View) inner.getParent() : null) {
            reached |= inner.isPressed() && inner != root;
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), reached ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, at[0], at[1], 0));
        settle();
        if (!reached) {
            throw new AssertionError(idOrText + " is not reached by a touch at " + (int) at[0] + "," + (int) at[1]);
        }
    }

    /** Holds a finger on the view (on the word of its text, if one is given) for a second, then lifts it. */
    public void hold(String idOrText, String word) {
        View view = require(idOrText);
        float[] at = centre(view);
        if (word != null) {
            TextView text = (TextView) view;
            int offset = text.getText().toString().indexOf(word);
            if (offset < 0) {
                throw new IllegalArgumentException("no word " + word + " in: " + text.getText());
            }
            Layout layout = text.getLayout();
            int line = layout.getLineForOffset(offset);
            int[] window = new int[2];
            view.getLocationInWindow(window);
            at[0] = window[0] + text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
            at[1] = window[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        }
        long down = touch(view, MotionEvent.ACTION_DOWN, at, SystemClock.uptimeMillis());
        waitMs(1000);
        touch(view, MotionEvent.ACTION_UP, at, down);
        settle();
    }

    /** Taps the view twice in quick succession, as a finger does. */
    public void doubleTap(String idOrText) {
        View view = require(idOrText);
        float[] at = centre(view);
        for (int i = 0; i < 2; i++) {
            long down = touch(view, MotionEvent.ACTION_DOWN, at, SystemClock.uptimeMillis());
            touch(view, MotionEvent.ACTION_UP, at, down);
        }
        waitMs(1000);
    }

    private static float[] centre(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        return new float[]{shown.exactCenterX(), shown.exactCenterY()};
    }

    /**
     * A touch event at the point of the view's window, handed to the view itself (as tap does, past any
     * overlay), in its own coordinates and then back in the window's, as its parents hand it on; a finger's moves take 60 ms.
     */
    private static long touch(View view, int action, float[] at, long down) {
        int[] window = new int[2];
        view.getLocationInWindow(window);
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
        event.offsetLocation(-window[0], -window[1]);
        view.dispatchTouchEvent(event);
        event.offsetLocation(window[0], window[1]);
        ShadowSystemClock.advanceBy(Duration.ofMillis(60));
        runLooper();
        return down;
    }

    /** The picture file answers the gallery or camera request that the app waits for, as the user's choice. */
    public void pick(String path) {
        if (pictureRequest == null || pictureRequester.isFinishing()) {
            throw new IllegalStateException("no gallery or camera is open");
        }
        Intent answer = new Intent().setData(Uri.fromFile(new File(path)));
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pictureRequest.intent.getAction())) {
                answer = null; // the camera writes the photo where it was asked to
                try (OutputStream out = pictureRequester.getContentResolver().openOutputStream(pictureRequest.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    Files.copy(new File(path).toPath(), out);
                }
            } else if (!new File(path).isFile()) {
                throw new IOException("no file " + path);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        shadowOf(pictureRequester).callOnActivityResult(pictureRequest.requestCode, Activity.RESULT_OK, answer);
        pictureRequest = null;
        settle();
    }

    /** The microphone hears the WAV file (16-bit PCM), or silence for "silence": see Microphone. */
    public void mic(String wavOrSilence) {
        try {
            Microphone.hear("silence".equals(wavOrSilence) ? null : new File(wavOrSilence));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Writes a WAV file of a 440 Hz tone at the given loudness (0 is silence) for the microphone. */
    public static String tone(int amplitude, int millis) {
        short[] pcm = new short[16 * millis];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) (amplitude * Math.sin(2 * Math.PI * 440 * i / 16000));
        }
        try {
            File wav = File.createTempFile("tone", ".wav");
            wav.deleteOnExit();
            return Microphone.write(wav, pcm, 16000).getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String text(String idOrText) {
        return ((TextView) require(idOrText)).getText().toString();
    }

    /**
     * The views on screen of the top screen's windows, one a line: class, id and text. A clickable
     * view or a container that its layout leaves without size is listed too, marked, with what it holds.
     */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(current() == null ? "(none)" : current().getClass().getSimpleName()).append('\n');
        for (View root : roots()) {
            print(root, 0, out, false);
        }
        return out.toString();
    }

    private void print(View view, int depth, StringBuilder out, boolean inNoSize) {
        if (!view.isShown()) {
            return;
        }
        boolean noSize = view.getWidth() == 0 || view.getHeight() == 0;
        if (!inNoSize && !onScreen(view)) {
            if (!noSize || !view.isClickable() && !(view instanceof ViewGroup)) {
                return;
            }
            inNoSize = true;
        }
        String id = idName(view);
        CharSequence text = shownText(view);
        if (id != null || text != null && text.length() > 0) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            }
            if (noSize) {
                out.append(" (no size)");
            }
            out.append('\n');
            depth++;
        }
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth, out, inNoSize);
            }
        }
    }

    /** The text that the view shows: a text view's, or the item that a wheel is turned to (it draws it itself). */
    private static CharSequence shownText(View view) {
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            String[] items = wheel.getDisplayedValues();
            return items == null ? String.valueOf(wheel.getValue()) : items[wheel.getValue() - wheel.getMinValue()];
        }
        return view instanceof TextView ? ((TextView) view).getText() : null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
