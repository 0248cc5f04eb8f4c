/*
 * Opens SmallVideoActivity for branch 1001 at video "vid0001", likes that video and follows its
 * branch, then checks both the activity's list and the user record in StubServer data. Around the
 * test, setUp saves copies of the user's "praised" and "follows" lists and empties "follows", and
 * tearDown writes the saved copies back into the same list objects. Both steps hold the StubServer
 * class lock while they touch those shared lists. user() looks up the signed-in account's record
 * each time it is needed.
 */
package com.teltevex.vep.module.find.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.StubServer;

/** The short-video feed of a branch, its like and follow buttons. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoActivityTest {

    /**
     * Saved copies in key order, index 0 for "praised" and 1 for "follows"; tearDown depends on
     * that same order.
     */
    private final List<List<Object>> saved = new ArrayList<>();

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
        synchronized (StubServer.class) {
            for (String key : new String[]{"praised", "follows"}) {
                // computeIfAbsent makes sure each key has a list for tearDown to refill, and the
                // copy into a new ArrayList keeps the saved entries apart from later changes to
                // the live list.
                saved.add(new ArrayList<>((List<Object>) user().computeIfAbsent(key, k -> new ArrayList<>())));
            }
            // the user follows no branch yet, so each video offers its follow button
            ((List<Object>) user().get("follows")).clear();
        }
    }

    /** Puts the stand-in's likes and follows back as they were, for the tests that follow. */
    @After
    @SuppressWarnings("unchecked")
    public void tearDown() {
        synchronized (StubServer.class) {
            // Must list the keys in the same order as setUp so saved.get(i) matches keys[i].
            String[] keys = {"praised", "follows"};
            for (int i = 0; i < keys.length; i++) {
                List<Object> list = (List<Object>) user().get(keys[i]);
                // The live list is cleared and refilled in place rather than replaced, so every
                // holder of that list object sees the restored entries.
                list.clear();
                list.addAll(saved.get(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> user() {
        for (Object u : (List<Object>) StubServer.data().get("users")) {
            if (StubBackend.ACCOUNT.equals(((Map<String, Object>) u).get("account"))) return (Map<String, Object>) u;
        }
        throw new AssertionError("no stand-in user");
    }

    /** A user opens a branch's feed at one video, likes it and follows its branch. */
    @Test
    public void feedOfABranchOpensAtItsVideoAndLikeAndFollowReachTheStandIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallVideoActivity.class);
        intent.putExtra("videoId", "vid0001");
        intent.putExtra("index", 1);
        intent.putExtra("page", "1");
        intent.putExtra("branchId", "1001");
        intent.putExtra("pageName", "站点机构页");
        SmallVideoActivity a = Robolectric.buildActivity(SmallVideoActivity.class, intent).setup().get();
        // The feed loads asynchronously; the checks below need at least one video.
        assertTrue(StubBackend.await(() -> !a.videoList.isEmpty()));
        for (AliyunVideoListBean.VideoDataBean.VideoListBean v : a.videoList) {
            assertEquals(1001, v.getBranchId());
        }
        // The position is looked up by id instead of relying on the "index" extra of 1.
        int at = a.indexOfVideo("vid0001", a.videoList);
        assertEquals("vid0001", a.videoList.get(at).getVideoId());

        View page = TalentFragmentNewTest.row(a.mListPlayerView.recyclerView, at);
        StubBackend.tap(page.findViewById(R.id.like));
        // Tapping like on that page must leave currentIndex on the same video.
        assertEquals(at, a.currentIndex);
        AliyunVideoListBean.VideoDataBean.VideoListBean liked = a.videoList.get(a.currentIndex);
        assertTrue(StubBackend.await(() -> liked.getUserIsPraise() == 1));
        assertEquals(1, liked.getPraiseNum());
        // The like is recorded in the user record as the video id in string form.
        assertTrue(((List<Object>) user().get("praised")).contains(String.valueOf(liked.getId())));

        StubBackend.tap(page.findViewById(R.id.mToday));
        // The follow is recorded as the branch id "1001" as a string, and the video's follow flag
        // turns to 1 afterwards.
        assertTrue(StubBackend.await(() -> ((List<Object>) user().get("follows")).contains("1001")));
        assertTrue(StubBackend.await(() -> a.videoList.get(a.currentIndex).getUserIsFollow() == 1));

        StubBackend.tap(a.mBackIv);
        // The back button ends the activity.
        assertTrue(a.isFinishing());
    }
}
