/*
 * Before the test every video in StubServer data is marked as liked by the signed-in account, so
 * SmallVideoNewActivity must show each one liked with a count of 1. Tapping like on the first page
 * must clear the flag, drop the count to 0 and remove exactly that id from the user's "praised"
 * list. setUp keeps a reference to the live list plus a copy of its entries, and tearDown restores
 * them in place; both hold the StubServer class lock while changing it.
 */
package com.teltevex.vep.module.find.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.AliyunVideoListBean;
import com.teltevex.vep.module.talent.TalentFragmentNewTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.StubServer;

/** The feed from Home shows what the user liked before, and a tap takes the like back. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoNewActivityTest {

    /**
     * praised is the live list inside the user record, praisedBefore a copy of its entries taken
     * before setUp changed them.
     */
    private List<Object> praised;
    private List<Object> praisedBefore;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
        for (Object u : (List<Object>) StubServer.data().get("users")) {
            Map<String, Object> user = (Map<String, Object>) u;
            if (StubBackend.ACCOUNT.equals(user.get("account"))) {
                // computeIfAbsent gives the user an empty list when none exists, so praised is set
                // whenever the account is found.
                praised = (List<Object>) user.computeIfAbsent("praised", k -> new ArrayList<>());
            }
        }
        synchronized (StubServer.class) {
            praisedBefore = new ArrayList<>(praised);
            praised.clear();
            for (Object v : (List<Object>) StubServer.data().get("videos")) {
                // Ids are stored as strings, the form in which the test later looks up a video's
                // id.
                praised.add(String.valueOf(((Map<String, Object>) v).get("id")));
            }
        }
    }

    /** Puts the stand-in's likes back as they were, for the tests that follow. */
    @After
    public void tearDown() {
        synchronized (StubServer.class) {
            praised.clear();
            praised.addAll(praisedBefore);
        }
    }

    @Test
    public void likedVideoShowsLikedAndATapTakesTheLikeBack() {
        SmallVideoNewActivity a = Robolectric.buildActivity(SmallVideoNewActivity.class).setup().get();
        assertTrue(StubBackend.await(() -> !a.videoList.isEmpty()));
        // One feed entry per liked id; with every video liked, that is the number of videos.
        assertEquals(praised.size(), a.videoList.size());
        for (AliyunVideoListBean.VideoDataBean.VideoListBean v : a.videoList) {
            assertEquals(1, v.getUserIsPraise());
            assertEquals(1, v.getPraiseNum());
        }

        View page = TalentFragmentNewTest.row(a.mListPlayerView.recyclerView, 0);
        StubBackend.assertShows(page.findViewById(R.id.mAvatar));
        StubBackend.assertShows(page.findViewById(R.id.subscribe));
        // Tapping like on an already liked video takes the like back.
        StubBackend.tap(page.findViewById(R.id.like));
        AliyunVideoListBean.VideoDataBean.VideoListBean video = a.videoList.get(a.currentIndex);
        assertTrue(StubBackend.await(() -> video.getUserIsPraise() == 0));
        assertEquals(0, video.getPraiseNum());
        assertFalse(praised.contains(String.valueOf(video.getId())));
        // Exactly one id leaves the list: with 5 videos, 4 stay liked.
        assertEquals(a.videoList.size() - 1, praised.size());

        StubBackend.tap(a.mBackIv);
        // The back button ends the activity.
        assertTrue(a.isFinishing());
    }
}
