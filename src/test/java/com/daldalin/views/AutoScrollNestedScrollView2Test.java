/*
 * Checks that the auto-scroll view still scrolls its content to the bottom after it has been
 * removed from its parent and added again. It builds the view 400 pixels high around content at
 * least 3000 pixels high in a Robolectric activity, detaches and reattaches it, and then starts
 * auto scroll. The smooth scroll is stepped by hand.
 */
package com.daldalin.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldalin.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat tab's scroll view (AutoScrollNestedScrollView2): auto scroll to the bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoScrollNestedScrollView2Test {

    @Test
    public void attachedAgainAfterADetach_autoScrollsToTheBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        AutoScrollNestedScrollView2 view = new AutoScrollNestedScrollView2(activity);
        View content = new View(activity);
        content.setMinimumHeight(3000);
        view.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        // The removal and the second addView are the case under test: the view must still
        // auto-scroll once it is attached again.
        root.removeView(view);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        TestSupport.idle(0);

        view.startAutoScroll();
        // the smooth scroll's steps are driven from drawing, which is not done here
        for (int i = 0; i < 20; i++) {
            TestSupport.idle(100);
            // computeScroll advances the smooth scroll by one step, which drawing would otherwise
            // trigger; 20 steps 100 ms apart give it two seconds to finish.
            view.computeScroll();
        }
        // The bottom is the content height minus the viewport height: 3000 - 400 = 2600.
        assertEquals(3000 - 400, view.getScrollY());
    }
}
