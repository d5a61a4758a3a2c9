/*
 * Drives the app like a user from one JUnit method: it starts the server, builds and resumes the
 * welcome screen, advances the main looper, clicks tv_two, then builds the screen that click
 * started and prints each screen's visible text. The printer walks the views depth first and
 * writes one line for each non-empty TextView.
 */
package com.daldalin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldalin.ui.home.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the launcher in its host, Robolectric, with the stand-in
 * server, agrees on the first run, walks on to the home screen and prints what each screen shows.
 * Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        TestSupport.server();
        // setup() runs the activity through create, start and resume.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.idle(500);
        print(welcome);
        welcome.findViewById(R.id.tv_two).performClick();
        TestSupport.idle(0);
        // Robolectric only records started activities, so the next screen is built here from the
        // recorded intent: its class is loaded by name and given that same intent.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestSupport.idle(1000);
        print(home);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : " (resumed)"));
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id has no resource name, so it prints as "-".
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            System.out.println(indent + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list in child order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
