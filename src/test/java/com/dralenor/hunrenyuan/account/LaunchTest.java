package com.dralenor.hunrenyuan.account;

import android.view.View;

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

/** Job 1: the first-launch intro, and the stored BootPage row that skips it next time. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void introShowsThreePagesThenSignInAndIsSkippedNextTime() {
        Host host = new Host();
        BootPageActivity boot = host.start(BootPageActivity.class);
        LinkagePagerContainer container = boot.findViewById(R.id.pager_container);
        assertEquals(3, container.getViewPager().getAdapter().getCount());
        assertEquals(View.INVISIBLE, boot.findViewById(R.id.okText).getVisibility());

        container.getViewPager().setCurrentItem(2);
        host.click("okText");
        assertTrue(host.current() instanceof SignInActivity);

        host.start(BootPageActivity.class);
        assertTrue(host.current() instanceof SignInActivity);
    }
}
