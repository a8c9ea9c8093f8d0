/*
 * Checks the first-launch intro and the stored-row services behind it. The intro test walks
 * BootPageActivity to its last page and on to SignInActivity. It then starts the intro again to
 * see the stored BootPage row skip it. The service test saves the same entity twice on both
 * BootPageService and UserService, settling between saves, and counts the callbacks.
 */
package com.dralenor.hunrenyuan.account;

import android.view.View;

import com.dralenor.hunrenyuan.Dao.DatabaseManager;
import com.dralenor.hunrenyuan.Dao.entity.BootPage;
import com.dralenor.hunrenyuan.Dao.entity.User;
import com.dralenor.hunrenyuan.Dao.service.BootPageService;
import com.dralenor.hunrenyuan.Dao.service.UserService;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.BootPageActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;
import com.dralenor.hunrenyuan.R;

import me.crosswall.lib.coverflow.core.LinkagePagerContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first-launch intro, and the stored BootPage row that skips it next time. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void introShowsThreePagesThenSignInAndIsSkippedNextTime() {
        Host host = new Host();
        BootPageActivity boot = host.start(BootPageActivity.class);
        LinkagePagerContainer container = boot.findViewById(R.id.pager_container);
        assertEquals(3, container.getViewPager().getAdapter().getCount());
        // okText starts invisible; the test then moves to index 2, the last of the three pages,
        // before tapping it.
        assertEquals(View.INVISIBLE, boot.findViewById(R.id.okText).getVisibility());

        container.getViewPager().setCurrentItem(2);
        host.click("okText");
        assertTrue(host.current() instanceof SignInActivity);

        // A second start of the intro goes straight to SignInActivity, which rests on the BootPage
        // row stored by the first pass.
        host.start(BootPageActivity.class);
        assertTrue(host.current() instanceof SignInActivity);
    }

    /** The stored-row services insert, then update, on one instance: each save is stored and called back. */
    @Test
    public void aServiceSavesAgainAfterItsFirstSave() {
        Host host = new Host();
        SignInActivity activity = host.start(SignInActivity.class);
        // A one-element array, since the callback lambdas can only capture effectively final
        // locals; each callback adds one.
        int[] saved = new int[1];
        BootPageService pages = new BootPageService(activity);
        BootPage page = new BootPage(1, "ok");
        pages.save(page, () -> saved[0]++);
        // Settling runs the save and its callback before the entity is changed and saved again on
        // the same instance.
        host.settle();
        page.setPageName("again");
        pages.save(page, () -> saved[0]++);
        host.settle();
        UserService users = new UserService(activity);
        User user = new User(1, "13900000009", "13900000009", null, 1, "t1", "r1");
        users.save(user, () -> saved[0]++);
        host.settle();
        user.setAvatar("t2");
        users.save(user, () -> saved[0]++);
        host.settle();
        // Two saves on each of two services give 4 callbacks, and the stored rows hold the second
        // values, so the second save on each instance was stored too.
        assertEquals(4, saved[0]);
        assertEquals("again", DatabaseManager.getInstance().getDaoSession().getBootPageDao().loadAll().get(0).getPageName());
        assertEquals("t2", Accounts.users().get(0).getAvatar());
    }
}
