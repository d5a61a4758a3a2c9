/*
 * Checks the app's start through Robolectric: the welcome screen either shows its agreement and
 * waits for a choice or, once agreed, goes straight to HomeActivity, which is then built from the
 * very intent the welcome screen started. The tab test clicks every bottom bar forward and then
 * backward, checking that only the matching fragment is visible, that it sits in the content
 * container, and that only its label is red. A last test builds each user screen and looks for its
 * back control.
 */
package com.daldalin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.daldalin.R;
import com.daldalin.TestSupport;
import com.daldalin.ui.user.DuiCodeVipActivity;
import com.daldalin.ui.user.JuBaoActivity;
import com.daldalin.ui.user.OPenVipActivity;
import com.daldalin.ui.user.UserDetailsActivity;
import com.daldalin.ui.user.UserLoginActivity;
import com.daldalin.ui.user.UserRegisterActivity;
import com.daldalin.ui.user.UserSetPasswordActivity;
import com.daldalin.ui.user.UserVipActivity;
import com.daldalin.ui.user.UserXieYiActivity;
import com.daldalin.ui.user.UserYinSiActivity;
import com.daldalin.ui.user.XuFeiListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher's agreement on the first run, the home screen's tabs, and every screen
 * of the manifest starting with its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * Takes the intent the welcome screen fired, requires it to name HomeActivity with the welcome
     * screen finishing, then builds HomeActivity from that same intent.
     */
    private static HomeActivity startHome(WelcomeActivity welcome) {
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @Test
    public void firstRunAsksForAgreementThenLaterRunsGoStraightHome() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.idle(0);
        assertNotNull(first.findViewById(R.id.tv_agreement));
        // No activity started yet: the first run waits on the agreement.
        assertNull(shadowOf(first).getNextStartedActivity());

        // Agreeing moves on to the home screen, with the AI tab shown.
        TestSupport.click(first, R.id.tv_two);
        HomeActivity home = startHome(first);
        assertTrue(home.aiFragment.isVisible());
        assertNotNull(home.findViewById(R.id.recyclerView_question));

        // The agreement is remembered, so a second launch shows no agreement and goes home at
        // once.
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.idle(0);
        assertNull(second.findViewById(R.id.tv_agreement));
        startHome(second);
    }

    @Test
    public void disagreeExits() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.idle(0);
        // Disagreeing closes the screen without starting anything.
        TestSupport.click(welcome, R.id.tv_one);
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void eachTabOpensItsOwnFragmentAlone() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Bars, labels and the fragments array below share one order, so index tab picks the
        // matching trio.
        int[] bars = {R.id.ll_bottom_bar_1, R.id.ll_bottom_bar_zhishiku, R.id.ll_bottom_bar_zhuli,
                R.id.ll_bottom_bar_2, R.id.ll_bottom_bar_3, R.id.ll_bottom_bar_4, R.id.ll_bottom_bar_5};
        int[] labels = {R.id.bottom_bar_text_1, R.id.bottom_bar_text_zhishiku, R.id.bottom_bar_text_zhuli,
                R.id.bottom_bar_text_2, R.id.bottom_bar_text_3, R.id.bottom_bar_text_4, R.id.bottom_bar_text_5};
        // every tab once, then back through them, so each switch hides what an earlier one showed
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < bars.length; i++) {
                int tab = round == 0 ? i : bars.length - 1 - i;
                TestSupport.click(home, bars[tab]);
                // Read again after each click; fragments still null at that point are skipped by
                // the check.
                Fragment[] fragments = {home.aiFragment, home.fragmentZhiShiKu, home.fragmentZhuLi,
                        home.studyFragment, home.baoFragment, home.numberFragment, home.userFragment};
                for (int j = 0; j < fragments.length; j++) {
                    if (fragments[j] != null) {
                        assertEquals("tab " + tab + ", fragment " + j, j == tab, fragments[j].isVisible());
                    }
                }
                // The shown fragment's view must hang directly in the content container.
                assertSame(home.findViewById(R.id.content_container), fragments[tab].getView().getParent());
                for (int j = 0; j < labels.length; j++) {
                    // The selected tab's label is red and every other one black20.
                    int color = ContextCompat.getColor(home, j == tab ? R.color.red : R.color.black20);
                    assertEquals("label " + j, color, ((TextView) home.findViewById(labels[j])).getCurrentTextColor());
                }
            }
        }
    }

    @Test
    public void everyScreenStartsWithItsLayout() {
        Class<?>[] screens = {UserLoginActivity.class, UserRegisterActivity.class, UserSetPasswordActivity.class,
                UserDetailsActivity.class, OPenVipActivity.class, DuiCodeVipActivity.class, XuFeiListActivity.class,
                JuBaoActivity.class, UserXieYiActivity.class, UserYinSiActivity.class, UserVipActivity.class};
        for (Class<?> screen : screens) {
            // asSubclass lets the mixed class array go to buildActivity.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // Finding the back control shows each screen set its layout.
            assertNotNull(screen.getSimpleName(), activity.findViewById(R.id.linear_back));
        }
    }
}
