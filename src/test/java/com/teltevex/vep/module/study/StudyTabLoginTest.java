/*
 * Checks that MainActivity's study tab depends on the saved token. With no token, tapping it
 * starts LoginActivity, creates no study fragment and leaves the tab the activity opened on
 * selected. After signing in, the same tap creates the study fragment, which fills in its
 * learned-time view. setUp writes a CHANNEL entry into the application's meta-data through
 * Robolectric's package manager shadow before MainActivity is built.
 */
package com.teltevex.vep.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.login.LoginActivity;
import com.teltevex.vep.module.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.PrefsCache;

/** The study tab of the main screen opens only for a signed-in user; others go to the login. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabLoginTest {

    @Before
    public void setUp() {
        StubBackend.start();
        // The packaging step puts the channel into the manifest's meta-data; the main screen reads it.
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // Meta-data is null when the manifest declares none, so a Bundle is created before the
        // value is put.
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("CHANNEL", "test");
    }

    @Test
    public void studyTabOpensForASignedInUserAndSendsOthersToLogin() {
        // Removing the token signs the user out for the first half of the test.
        PrefsCache.getInstance().remove("token");
        // opened on the talent tab, as a caller passing jumpPagePosition does
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("jumpPagePosition", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Runs the work MainActivity queued on the main looper during setup, so the tab state has
        // settled before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StubBackend.tap(main.studyTab);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(main.studyFragment);
        // Idles again so anything the refused tap queued has run before the selected tab is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.talentTab.isSelected());

        StubBackend.signIn();
        StubBackend.tap(main.studyTab);
        assertNotNull(main.studyFragment);
        // The view field can still be null until the fragment's view exists, hence the null check
        // before its text is read.
        assertTrue(StubBackend.await(() -> main.studyFragment.tvHourCount != null
                && main.studyFragment.tvHourCount.getText().length() > 0));
        StubBackend.assertShows(main.studyFragment.tvHourCount);
        StubBackend.assertShows(main.studyFragment.mViewpagerInfo);
    }
}
