/*
 * Drives HomePresenter against StubBackend with a Recorder view that stores each callback's
 * argument in a map under a section key, then reads those entries back to check the data. Each
 * test issues presenter loads, waits through StubBackend.await until the expected keys appear, and
 * only then casts and inspects them. setUp starts StubBackend and signs in before building a fresh
 * Recorder and presenter, so every test begins signed in with an empty map. The banner load needs
 * values from the ssid answer, so it is issued only after that answer has arrived.
 */
package app.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeBannerBean;
import com.teltevex.vep.bean.HomeByConditionBean;
import com.teltevex.vep.bean.HomeDataByIdBean;
import com.teltevex.vep.bean.HomeElaborateCourseBean;
import com.teltevex.vep.bean.HomeJobRecruitmentBean;
import com.teltevex.vep.bean.HomeLastBean;
import com.teltevex.vep.bean.HomePopularityRankingBean;
import com.teltevex.vep.bean.HomeProfessionalCourseBean;
import com.teltevex.vep.bean.HomeRecommendRankingBean;
import com.teltevex.vep.bean.VersionInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.home.view.HomeView;

/**
 * The Home tab's calls against the backend stand-in, through HomePresenter, as HomeFragment
 * makes them. (HomeFragment itself can't be inflated here yet: its refresh layout library is a
 * support-library build.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    /** Keeps what the presenter hands to the Home view. */
    static class Recorder implements HomeView {
        /**
         * Keyed by section name, so a later callback for the same key overwrites the earlier
         * value; this is why the version test removes its key before asking again.
         */
        final Map<String, Object> got = new HashMap<>();

        @Override public void showBanner(HomeBannerBean bean) { got.put("banner", bean); }
        @Override public void showProfessionalCourses(HomeProfessionalCourseBean bean) { got.put("professional", bean); }
        @Override public void showRecommendRanking(HomeRecommendRankingBean bean) { got.put("recommend", bean); }
        @Override public void showJobRecruitment(HomeJobRecruitmentBean bean) { got.put("jobs", bean); }
        @Override public void showPopularityRanking(HomePopularityRankingBean bean) { got.put("popularity", bean); }
        @Override public void showAllWatch(HomeAllWatchBean bean) { got.put("videos", bean); }
        @Override public void showBranchDomain(GetSaasBranchDomainBean bean) { got.put("domain", bean); }
        /**
         * Stores the native flag under the caller's tag rather than a fixed key, so different
         * switch targets can be told apart.
         */
        @Override public void openBySwitch(Integer rid, Integer branchId, Boolean native1, String tag) { got.put(tag, native1); }
        @Override public void showLastCourses(HomeLastBean bean) { got.put("periphery", bean); }
        @Override public void showElaborateCourses(HomeElaborateCourseBean bean) { got.put("quality", bean); }
        @Override public void showByCondition(HomeByConditionBean bean) { got.put("tags", bean); }
        @Override public void showWebPage(CommWebBean bean) { got.put("live", bean); }
        @Override public void showSsid(GetSSidBean bean) { got.put("ssid", bean); }
        /**
         * A null answer is stored as the string none so that await still sees the key and the test
         * can tell a no-offer answer from no answer at all.
         */
        @Override public void showVersionInfo(VersionInfoBean versionInfo) { got.put("version", versionInfo == null ? "none" : versionInfo); }
        @Override public void onLoginIdentity(String code) { got.put("identity", code); }
        /**
         * Only the redirect flag is kept; the bean, tag and position are dropped.
         */
        @Override public void showAssociation(boolean redirect, HomeDataByIdBean.DataDtoBean.DataBean.AssociationBean bean, String tag, int position) { got.put("association", redirect); }
        @Override public void showUnreadMessageCount(String msg) { got.put("unread", msg); }
    }

    private Recorder view;
    private HomePresenter presenter;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
        view = new Recorder();
        presenter = new HomePresenter(view);
    }

    @Test
    public void feedSectionsComeFromTheStandIn() {
        presenter.loadSSid();
        presenter.loadJobRecruitment();
        presenter.loadLastCourses();
        presenter.loadUnreadMessageCount();
        // The four loads are issued together and one await waits for all of their keys, so the
        // order in which the answers arrive does not matter.
        assertTrue(StubBackend.await(() -> view.got.containsKey("ssid") && view.got.containsKey("jobs")
                && view.got.containsKey("periphery") && view.got.containsKey("unread")));

        // The banners are asked for with the solution's rid and default branch, as showSsid does.
        GetSSidBean ssid = (GetSSidBean) view.got.get("ssid");
        // rid is joined to an empty string to pass it as text, while the default branch id is
        // passed unchanged.
        presenter.loadBanner(ssid.solutionInfo.rid + "", ssid.solutionInfo.defaultBranchId);
        assertTrue(StubBackend.await(() -> view.got.containsKey("banner")));
        assertTrue(((HomeBannerBean) view.got.get("banner")).data.size() > 0);
        HomeJobRecruitmentBean jobs = (HomeJobRecruitmentBean) view.got.get("jobs");
        assertTrue(jobs.list.get(0).recruitInfos.size() >= 2);
        HomeLastBean periphery = (HomeLastBean) view.got.get("periphery");
        // There are at most four periphery entries, and the first entry's dataJson text must
        // contain a quoted id key, as a JSON object with an id field would.
        assertTrue(periphery.list.size() <= 4 && periphery.list.get(0).dataJson.contains("\"id\""));
        // The unread count arrives as a string; parseInt throws on non-numeric text, which fails
        // the test just as a negative count would.
        assertTrue(Integer.parseInt((String) view.got.get("unread")) >= 0);
    }

    @Test
    public void versionCheckOffersAnUpgradeOnlyWhenTheServerHasANewerOne() {
        // The expected version is read from the server's config data, so the test follows whatever
        // latestVersion that data holds.
        Map<String, Object> config = (Map<String, Object>) backend.StubServer.data().get("config");
        String latest = String.valueOf(config.get("latestVersion"));

        // Asking with the latest version itself must yield no offer, which is recorded as none.
        presenter.checkVersion(latest);
        assertTrue(StubBackend.await(() -> view.got.containsKey("version")));
        assertEquals("none", view.got.get("version"));

        // Without this removal, the await below would succeed at once on the earlier none entry.
        view.got.remove("version");
        presenter.checkVersion("0.0.1");
        assertTrue(StubBackend.await(() -> view.got.containsKey("version")));
        VersionInfoBean offer = (VersionInfoBean) view.got.get("version");
        assertEquals(latest, offer.versionNum);
        // An old version such as 0.0.1 gets an offer that names the latest version, with upgrade
        // type 2.
        assertEquals(2, (int) offer.upgradeType);
    }
}
