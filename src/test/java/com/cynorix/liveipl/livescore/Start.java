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
import android.widget.TextView;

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
 * backend running, then the steps of -Dsteps (tap:&lt;view id name&gt;, back, wait:&lt;seconds&gt;).
 * After each step it prints the current activity and the texts on screen and writes
 * target/screens/NN.png. Run: mvn -B -o test -Dtest=Start -Dsteps="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shots;

    @Test
    public void start() throws Exception {
        Backend.start();
        File screens = new File("target/screens");
        screens.mkdirs();
        for (File old : screens.listFiles()) {
            old.delete();
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("start");
        pass(10);
        show("wait:10");
        for (String step : System.getProperty("steps", "").split(",")) {
            step = step.trim();
            if (step.startsWith("tap:")) {
                View view = find(step.substring(4));
                if (view == null) {
                    System.out.println("no view " + step.substring(4) + " on screen");
                } else {
                    view.performClick();
                }
                pass(1);
            } else if (step.equals("back")) {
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
                continue;
            }
            show(step);
        }
    }

    /** Lets the app's time pass: the main looper runs and its clock moves, network threads work. */
    private void pass(double seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            follow();
        }
    }

    /** Opens the activities the app started and closes those it finished. */
    private void follow() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            open(intent);
        }
        boolean topFinished = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                topFinished |= c == stack.peek();
                if (c == stack.peek()) {
                    c.pause();
                }
                c.stop().destroy();
                stack.remove(c);
            }
        }
        if (topFinished && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
    }

    private void open(Intent intent) throws Exception {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("started outside the app: " + intent);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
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
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner == stack.peek().get() ? dialog : null;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = dialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        return view != null || stack.isEmpty() ? view : stack.peek().get().findViewById(id);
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
        if (dialog != null) {
            texts.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println(String.join("\n", texts));
        if (top == null) {
            return;
        }
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View over = dialog.getWindow().getDecorView();
            canvas.translate((bitmap.getWidth() - over.getWidth()) / 2f, (bitmap.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        File file = new File(String.format("target/screens/%02d.png", ++shots));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
