/*
 * Opens JobSearchActivity with a "name" extra as its keyword, or from a Home job card's rlBottom
 * view, and checks the jobs loaded from StubBackend. Results must all contain the keyword, a typed
 * keyword sent with the search button replaces them, and a row tap opens the job's detail URL. A
 * keyword with no match shows the empty view until a matching one is searched. A null keyword
 * loads nothing until the button is tapped. Home's card must prefill the company name and list
 * only that company's jobs.
 */
package com.teltevex.vep.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.TalentRecruitBean;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.talent.TalentFragmentNewTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Searching job postings by keyword against the stand-in's jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class JobSearchActivityTest {

    /**
     * No sign-in: job search is exercised signed out.
     */
    @Before
    public void setUp() {
        StubBackend.start();
    }

    /**
     * Puts the keyword in the "name" extra; null leaves that extra null.
     */
    private JobSearchActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobSearchActivity.class);
        intent.putExtra("name", name);
        return Robolectric.buildActivity(JobSearchActivity.class, intent).setup().get();
    }

    @Test
    public void keywordFromTheLaunchThenTypedKeywordFilterTheJobs() {
        JobSearchActivity screen = open("育婴");
        assertTrue(StubBackend.await(() -> screen.adapter.getData().size() > 0));
        for (TalentRecruitBean.ListBean job : screen.adapter.getData()) {
            assertTrue(job.name.contains("育婴"));
        }

        StubBackend.assertShows(screen.editText);
        // The padded keyword must still give 厨师 jobs, so spaces around it must not stop the match.
        screen.editText.setText("  厨师 ");
        StubBackend.tap(screen.findViewById(R.id.button));
        // The first row's name is checked too, because the list still holds the 育婴 jobs until the
        // new answer arrives.
        assertTrue(StubBackend.await(() -> !screen.adapter.getData().isEmpty()
                && screen.adapter.getData().get(0).name.contains("厨师")));
        for (TalentRecruitBean.ListBean job : screen.adapter.getData()) {
            assertTrue(job.name.contains("厨师"));
        }
        StubBackend.tap(TalentFragmentNewTest.row(screen.fullList, 0));
        // The started activity's extras must carry the first job's detail URL with its id.
        assertTrue(shadowOf(screen).getNextStartedActivity().getExtras().toString()
                .contains("jobDetail?id=" + screen.adapter.getData().get(0).id));

        StubBackend.tap(screen.findViewById(R.id.tvCancel));
        // tvCancel ends the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreOnAHomeJobCardListsThatCompanysJobs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        HomeFragment home = main.homeFragment;
        assertTrue(StubBackend.await(() -> home.jobRecruitmentAdapter.getData().size() > 0));
        // The first company card's branchName is what the search box must be filled with.
        String company = home.jobRecruitmentAdapter.getData().get(0).branchName;
        // rlBottom on the card opens the company's job list.
        StubBackend.tap(home.jobRecruitmentRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlBottom));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JobSearchActivity.class.getName(), next.getComponent().getClassName());
        JobSearchActivity screen = Robolectric.buildActivity(JobSearchActivity.class, next).setup().get();
        assertEquals(company, screen.editText.getText().toString());
        assertTrue(StubBackend.await(() -> screen.adapter.getData().size() > 0));
        for (TalentRecruitBean.ListBean job : screen.adapter.getData()) {
            // Every listed job belongs to that company, compared by its branch name.
            assertEquals(company, job.branch.name);
        }
    }

    @Test
    public void noMatchShowsTheEmptyViewUntilAKeywordHits() {
        JobSearchActivity screen = open("没有这个职位");
        // The empty view shows from the start: wait for the answer, which hides the list.
        assertTrue(StubBackend.await(() -> screen.fullList.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, screen.listEmptyView.getVisibility());
        // The empty view explains the miss with this title and shows its image.
        assertEquals("没有搜索到相关职位", screen.emptyTitle.getText().toString());
        StubBackend.assertShows(screen.emptyTitle);
        StubBackend.assertShows(screen.emptyImage);

        screen.editText.setText("厨师");
        StubBackend.tap(screen.findViewById(R.id.button));
        assertTrue(StubBackend.await(() -> !screen.adapter.getData().isEmpty()));
        // A hit hides the empty title and image, and the first row shows instead.
        assertFalse(screen.emptyTitle.isShown());
        assertFalse(screen.emptyImage.isShown());
        StubBackend.assertShows(TalentFragmentNewTest.row(screen.fullList, 0));
    }

    @Test
    public void noKeywordLoadsNothingUntilTheButton() {
        // A null keyword, as when the screen is opened without a name.
        JobSearchActivity screen = open(null);
        // An await that never succeeds waits out its full time, so any automatic load would have
        // arrived before the list is checked.
        StubBackend.await(() -> false);
        assertTrue(screen.adapter.getData().isEmpty());
        StubBackend.tap(screen.findViewById(R.id.button));
        // The search button loads jobs even with nothing typed.
        assertTrue(StubBackend.await(() -> screen.adapter.getData().size() > 0));
    }
}
