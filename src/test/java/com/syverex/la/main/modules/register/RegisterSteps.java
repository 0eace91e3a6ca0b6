package com.syverex.la.main.modules.register;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import com.syverex.la.global.entity.KeyValueEntity;
import java.time.Duration;

/**
 * The steps the register, login and account tests share: typing into a field, waiting for the next
 * screen, and picking a school of the stand-in's sample city in the school dialog, as a user taps through it.
 */
public class RegisterSteps {

    public static void runFor(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits (at most about 25 s) for the screen the activity starts. */
    public static Intent nextStarted(Activity screen) throws InterruptedException {
        Intent next = shadowOf(screen).getNextStartedActivity();
        for (int i = 0; i < 200 && next == null; i++) {
            runFor(1);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /** Taps the opener, then the province, city, district and school in its dialog, then Confirm. */
    public static void pickSchool(FragmentActivity screen, int openerId, String district, String school) throws InterruptedException {
        screen.findViewById(openerId).performClick();
        for (String text : new String[] {"示例省", "示例市", district, school, "确定"}) {
            clickInDialog(screen, "select_school", text);
        }
    }

    /** Clicks the view that shows the text, in the dialog of the fragment with the tag. */
    public static void clickInDialog(FragmentActivity screen, String tag, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 200 && found == null; i++) {
            runFor(1);
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getDialog() != null) {
                found = withText(dialog.getDialog().getWindow().getDecorView(), text);
            }
        }
        if (found == null) {
            throw new AssertionError("no " + text + " in " + tag);
        }
        found.performClick();
    }

    /** Picks the item with the text in the grid of the dialog of the fragment with the tag. */
    public static void pickInGrid(FragmentActivity screen, String tag, String text) throws InterruptedException {
        GridView grid = null;
        for (int i = 0; i < 200 && grid == null; i++) {
            runFor(1);
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getView() instanceof GridView) {
                grid = (GridView) dialog.getView();
            }
        }
        for (int position = 0; position < grid.getCount(); position++) {
            if (text.equals(((KeyValueEntity) grid.getItemAtPosition(position)).getValue())) {
                grid.performItemClick(null, position, position);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** The shown view with the text, in the view or below it. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
