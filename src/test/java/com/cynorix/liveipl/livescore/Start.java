/*
 * Walks through the app as one Robolectric test: it opens the launcher activity, lets simulated
 * time pass, and then runs the comma-separated steps from the "steps" system property. After each
 * step it logs the screen's texts and saves a PNG. Robolectric does not start activities itself,
 * so the class keeps its own stack of ActivityControllers: follow() builds a controller for each
 * intent the app started and tears down each finished activity, resuming the one that becomes top.
 * dialog() limits the latest dialog to one owned by the top activity. find, tap and show look
 * first in that dialog and then in the top activity's views.
 */
package com.cynorix.liveipl.livescore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The start: the app as Android starts it (its application, then its launcher activity) with the
 * backend running, then the steps of -Dsteps (tap:&lt;view id name&gt;[:&lt;n&gt;], back, wait:&lt;seconds&gt;).
 * After each step it prints the current activity and the texts on screen and writes
 * target/screens/NN.png. Run: mvn -B -o test -Dtest=Start -Dsteps="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The top of the stack is peek(), which is the most recently pushed controller.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Counts saved screens, so the first PNG is 01.png.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Backend.start();
        File screens = new File("target/screens");
        screens.mkdirs();
        // Deletes the screens from earlier runs so the numbering starts fresh and no stale image
        // is left.
        for (File old : screens.listFiles()) {
            old.delete();
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("start");
        // Ten seconds of app time let the first screen's loads finish before the first step.
        pass(10);
        show("wait:10");
        // An empty or missing property splits into a single empty step, which reaches the final
        // else and is skipped.
        for (String step : System.getProperty("steps", "").split(",")) {
            step = step.trim();
            if (step.startsWith("tap:")) {
                // "tap:list:3" splits into ["list", "3"]. A single part is looked up as a view id;
                // with an index, find is skipped and tap handles the index. Parts after the second
                // are ignored.
                String[] tap = step.substring(4).split(":");
                View view = tap.length == 1 ? find(tap[0]) : null;
                if (view != null) {
                    view.performClick();
                } else if (tap.length == 1 || !tap(tap[0], Integer.parseInt(tap[1]))) {
                    System.out.println("no view " + step.substring(4) + " on screen");
                }
                pass(1);
            } else if (step.equals("back")) {
                // Back goes to the top activity's dialog if one is showing, and only otherwise to
                // the activity.
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else if (!stack.isEmpty()) {
                    stack.peek().get().onBackPressed();
                }
                pass(1);
            } else if (step.startsWith("wait:")) {
                pass(Double.parseDouble(step.substring(5)));
            } else {
                // Unknown steps take no screenshot.
                continue;
            }
            show(step);
        }
    }

    /** Lets the app's time pass: the main looper runs and its clock moves, network threads work. */
    private void pass(double seconds) throws Exception {
        // Each loop moves the looper clock 100 ms, so wait:2.5 runs 25 ticks; wait:0.25 runs three
        // ticks (i = 0, 1, 2) because i is compared with 2.5.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives background network threads time to deliver their
            // responses, which the next looper tick then handles.
            Thread.sleep(20);
            follow();
        }
    }

    /** Opens the activities the app started and closes those it finished. */
    private void follow() throws Exception {
        // Opens every queued intent in order. getNextStartedActivity removes each intent as it
        // returns it, so the loop ends once the queue is empty.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            open(intent);
        }
        boolean topFinished = false;
        // Iterates over a copy because finished controllers are removed from the stack inside the
        // loop.
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                topFinished |= c == stack.peek();
                // Only the top controller is resumed, so only it needs pausing before stop and
                // destroy.
                if (c == stack.peek()) {
                    c.pause();
                }
                c.stop().destroy();
                stack.remove(c);
            }
        }
        // The new top was stopped when it was covered, so it is restarted and then resumed.
        if (topFinished && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
    }

    private void open(Intent intent) throws Exception {
        // Implicit intents and intents for other packages cannot be built here, so they are only
        // logged.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("started outside the app: " + intent);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Follows Android's order: the old top pauses, the new activity is created and resumed,
        // and then the old top stops. visible() attaches the window so the new views are shown and
        // get measured.
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup().visible());
        if (below != null) {
            below.stop();
        }
    }

    /** The dialog showing over the top activity, if any. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || stack.isEmpty()) {
            return null;
        }
        Context owner = dialog.getContext();
        // A dialog's context may wrap its activity in one or more ContextWrappers, so the chain is
        // unwrapped until an Activity or a context that is not a wrapper is reached.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // A dialog owned by an activity lower in the stack is ignored.
        return owner == stack.peek().get() ? dialog : null;
    }

    private View find(String idName) {
        // getIdentifier returns 0 for a name that is not in the app's resources.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = dialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        // The dialog is searched first, and the top activity only when the dialog has no match.
        return view != null || stack.isEmpty() ? view : stack.peek().get().findViewById(id);
    }

    /**
     * tap:&lt;id&gt;:&lt;n&gt;: where the first shown view with the id is a list, its row n (an AdapterView's
     * item, a RecyclerView's child, a TabLayout's tab); otherwise the n-th shown view with the id.
     */
    private boolean tap(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> shown = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            // shown() collects the whole visible tree, and removeIf keeps only views with the
            // wanted id.
            shown(dialog.getWindow().getDecorView(), shown).removeIf(view -> view.getId() != id);
        }
        // The activity is searched only when the dialog has no matching view.
        if (shown.isEmpty() && !stack.isEmpty()) {
            shown(stack.peek().get().getWindow().getDecorView(), shown).removeIf(view -> view.getId() != id);
        }
        View first = shown.isEmpty() ? null : shown.get(0);
        if (first instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) first;
            // Converts the adapter position to a child index. If the first visible position is 5,
            // n = 7 is child 2.
            return n < list.getCount()
                    && list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        }
        if (first instanceof RecyclerView) {
            // A RecyclerView's n is the index of a child on screen, not an adapter position.
            View row = ((RecyclerView) first).getChildAt(n);
            return row != null && row.performClick();
        }
        if (first instanceof TabLayout) {
            TabLayout.Tab tab = ((TabLayout) first).getTabAt(n);
            if (tab != null) {
                tab.select();
            }
            return tab != null;
        }
        // When the first match is not a list, n picks the n-th shown view with the id, counting
        // from 0.
        return n < shown.size() && shown.get(n).performClick();
    }

    /** Prints the activity and the texts on screen, and writes the screen as a PNG. */
    private void show(String step) throws Exception {
        Activity top = stack.isEmpty() ? null : stack.peek().get();
        System.out.println("== " + step + ": " + (top == null ? "no activity" : top.getClass().getName()));
        Dialog dialog = dialog();
        List<String> texts = new ArrayList<>();
        if (top != null) {
            texts(top.getWindow().getDecorView(), texts);
        }
        // Dialog texts follow the activity's texts and are marked with "[dialog]".
        if (dialog != null) {
            texts.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println(String.join("\n", texts));
        if (top == null) {
            return;
        }
        View decor = top.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so a view that has not been laid
        // out still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View over = dialog.getWindow().getDecorView();
            // Draws the dialog centred on the screen. A 900-pixel-wide dialog on a 1080-pixel
            // screen is shifted 90 pixels right.
            canvas.translate((bitmap.getWidth() - over.getWidth()) / 2f, (bitmap.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        // Pre-increment with %02d makes the first file 01.png and the tenth 10.png.
        File file = new File(String.format("target/screens/%02d.png", ++shots));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }

    /**
     * Keeps only TextViews with non-empty text, in the order they are drawn.
     */
    private static void texts(View view, List<String> texts) {
        for (View shown : shown(view, new ArrayList<>())) {
            if (shown instanceof TextView && ((TextView) shown).getText().length() > 0) {
                texts.add(((TextView) shown).getText().toString());
            }
        }
    }

    /** The view and its shown descendants, in drawing order. */
    private static List<View> shown(View view, List<View> found) {
        // isShown() is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped. A parent is added before its children.
        if (view.isShown()) {
            found.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
