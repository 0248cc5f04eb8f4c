/*
 * Connects HomeFragment to its layout. Given the fragment's root view, the constructor finds each
 * view by ID, casts it to the declared type and stores it in the fragment's field of the same
 * name. It also attaches click listeners, and each listener forwards to the single onButtonClick,
 * so that method must tell the sources apart by view ID. Some clickable views are also kept as
 * fields, while those wired near the end are never stored. A missing or wrongly typed view throws
 * and stops the constructor, leaving the later fields unassigned.
 */
package com.teltevex.vep.module.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.R;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Assigns directly into the fragment's fields, so those fields must be visible to this class.
     * Renaming one there means renaming it here and in its quoted description.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        // RefreshLayout is an interface, so the view under refreshLayout must implement it or the
        // typed lookup throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // The header must be a TwoLevelHeader, not just any view. The frame, list, title and
        // layout after it are checked against their own types the same way.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
        target.secondFloorContent = Utils.findRequiredViewAsType(source, R.id.second_floor_content, "field 'secondFloorContent'", FrameLayout.class);
        target.twoLeveRecyclerView = Utils.findRequiredViewAsType(source, R.id.two_leve_recyclerView, "field 'twoLeveRecyclerView'", RecyclerView.class);
        target.tvTwoLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_level_title, "field 'tvTwoLevelTitle'", TextView.class);
        target.twoLevelLayout = Utils.findRequiredViewAsType(source, R.id.two_level_layout, "field 'twoLevelLayout'", LinearLayout.class);
        // Reused for each view that is both stored and clickable. The view is found once, cast
        // into its field and given a listener, then the variable is overwritten by the next such
        // lookup.
        View view;
        // The description names both the field and the handler, so a missing tv_location is
        // reported with both in the exception text.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onButtonClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The debouncing wrapper drops clicks that arrive before it re-enables on the next
        // main-thread pass, so a quick double tap reaches onButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        // llSearch is cast to RelativeLayout. If the layout changes that view's class, the failure
        // shows up here at bind time rather than later at use.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onButtonClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        // tvMeassageCount and the views after it up to imageHomeVP1 get no listener from this
        // class.
        target.tvMeassageCount = Utils.findRequiredViewAsType(source, R.id.tv_meassage_count, "field 'tvMeassageCount'", TextView.class);
        // The view under mBanner must be an XBanner or a subclass of it, or binding throws.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
        target.homeAssociationRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_association_recyclerView, "field 'homeAssociationRecyclerView'", RecyclerView.class);
        target.homeIndustryRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_industry_recyclerView, "field 'homeIndustryRecyclerView'", RecyclerView.class);
        // The four RoundImageView fields differ: this one and the next two are only stored, while
        // image_home_VP2 and VP3 also receive click listeners.
        target.homeIndustryBanner = Utils.findRequiredViewAsType(source, R.id.homeIndustryBanner, "field 'homeIndustryBanner'", RoundImageView.class);
        target.imageHomeVP = Utils.findRequiredViewAsType(source, R.id.image_home_VP, "field 'imageHomeVP'", RoundImageView.class);
        target.imageHomeVP1 = Utils.findRequiredViewAsType(source, R.id.image_home_VP1, "field 'imageHomeVP1'", RoundImageView.class);
        // Same find, cast and listen pattern as tv_location. onButtonClick receives this image
        // view and must branch on its ID.
        view = Utils.findRequiredView(source, R.id.image_home_VP2, "field 'imageHomeVP2' and method 'onButtonClick'");
        target.imageHomeVP2 = Utils.castView(view, R.id.image_home_VP2, "field 'imageHomeVP2'", RoundImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        // A separate ID from image_home_VP2, so onButtonClick needs its own case for it.
        view = Utils.findRequiredView(source, R.id.image_home_VP3, "field 'imageHomeVP3' and method 'onButtonClick'");
        target.imageHomeVP3 = Utils.castView(view, R.id.image_home_VP3, "field 'imageHomeVP3'", RoundImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        // Most of the following fields come in pairs of a section container and the RecyclerView
        // inside it, such as popularityLayout with popularityRecycler. This lets the fragment
        // address the section and its list separately.
        target.tvEmtptyCourse = Utils.findRequiredViewAsType(source, R.id.tv_emtpty_course, "field 'tvEmtptyCourse'", TextView.class);
        target.qualityCourseLayout = Utils.findRequiredViewAsType(source, R.id.quality_course_layout, "field 'qualityCourseLayout'", RelativeLayout.class);
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
        target.homeQualityCourseRecycler = Utils.findRequiredViewAsType(source, R.id.home_quality_course_recycler, "field 'homeQualityCourseRecycler'", RecyclerView.class);
        target.popularityRecycler = Utils.findRequiredViewAsType(source, R.id.popularity_recycler, "field 'popularityRecycler'", RecyclerView.class);
        target.popularityLayout = Utils.findRequiredViewAsType(source, R.id.popularity_layout, "field 'popularityLayout'", LinearLayout.class);
        target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", LinearLayout.class);
        // homeRankingLayout, searchRecyclerView and homeEduOrganRecycler have no bound partner in
        // this list of pairs.
        target.homeRankingLayout = Utils.findRequiredViewAsType(source, R.id.home_ranking_layout, "field 'homeRankingLayout'", LinearLayout.class);
        target.professionalCourseRecycler = Utils.findRequiredViewAsType(source, R.id.professional_course_recycler, "field 'professionalCourseRecycler'", RecyclerView.class);
        target.homeProcourseLayout = Utils.findRequiredViewAsType(source, R.id.home_procourse_layout, "field 'homeProcourseLayout'", RelativeLayout.class);
        target.jobRecruitmentRecycler = Utils.findRequiredViewAsType(source, R.id.job_recruitment_recycler, "field 'jobRecruitmentRecycler'", RecyclerView.class);
        target.jobRecruitmentLayout = Utils.findRequiredViewAsType(source, R.id.job_recruitment_layout, "field 'jobRecruitmentLayout'", RelativeLayout.class);
        target.homeEduOrganRecycler = Utils.findRequiredViewAsType(source, R.id.home_edu_organ_recycler, "field 'homeEduOrganRecycler'", RecyclerView.class);
        target.bigshotLiveLayout = Utils.findRequiredViewAsType(source, R.id.bigshot_live_layout, "field 'bigshotLiveLayout'", RelativeLayout.class);
        target.homeBigShotLiveRecycler = Utils.findRequiredViewAsType(source, R.id.home_big_shot_live_recycler, "field 'homeBigShotLiveRecycler'", RecyclerView.class);
        target.talentLayout = Utils.findRequiredViewAsType(source, R.id.talent_layout, "field 'talentLayout'", RelativeLayout.class);
        target.homeTalentRecycler = Utils.findRequiredViewAsType(source, R.id.home_talent_recycler, "field 'homeTalentRecycler'", RecyclerView.class);
        target.recentLiveLayout = Utils.findRequiredViewAsType(source, R.id.recent_live_layout, "field 'recentLiveLayout'", RelativeLayout.class);
        target.homeRecentLiveRecycler = Utils.findRequiredViewAsType(source, R.id.home_recent_live_recycler, "field 'homeRecentLiveRecycler'", RecyclerView.class);
        target.collegeServiceLayout = Utils.findRequiredViewAsType(source, R.id.college_service_layout, "field 'collegeServiceLayout'", RelativeLayout.class);
        target.homeCollegeServiceRecycler = Utils.findRequiredViewAsType(source, R.id.home_college_service_recycler, "field 'homeCollegeServiceRecycler'", RecyclerView.class);
        target.aroundLookLayout = Utils.findRequiredViewAsType(source, R.id.around_look_layout, "field 'aroundLookLayout'", RelativeLayout.class);
        target.homeAroundLookRecycler = Utils.findRequiredViewAsType(source, R.id.home_around_look_recycler, "field 'homeAroundLookRecycler'", RecyclerView.class);
        target.eduServiceLayout = Utils.findRequiredViewAsType(source, R.id.edu_service_layout, "field 'eduServiceLayout'", RelativeLayout.class);
        target.homeEduServiceRecycler = Utils.findRequiredViewAsType(source, R.id.home_edu_service_recycler, "field 'homeEduServiceRecycler'", RecyclerView.class);
        target.certificateLearnLayout = Utils.findRequiredViewAsType(source, R.id.certificate_learn_layout, "field 'certificateLearnLayout'", RelativeLayout.class);
        target.homeCLRecycler = Utils.findRequiredViewAsType(source, R.id.home_CL_recycler, "field 'homeCLRecycler'", RecyclerView.class);
        target.homeAllWatchLayout = Utils.findRequiredViewAsType(source, R.id.home_all_watch_layout, "field 'homeAllWatchLayout'", RelativeLayout.class);
        target.allWatchRecycler = Utils.findRequiredViewAsType(source, R.id.all_watch_recycler, "field 'allWatchRecycler'", RecyclerView.class);
        target.homeLastLayout = Utils.findRequiredViewAsType(source, R.id.home_last_layout, "field 'homeLastLayout'", RelativeLayout.class);
        target.lastRecycler = Utils.findRequiredViewAsType(source, R.id.last_recycler, "field 'lastRecycler'", RecyclerView.class);
        // From here on, views are only clickable. The listener is set on the looked-up view and no
        // field keeps it, so the fragment reaches these views only through the View passed to
        // onButtonClick.
        Utils.findRequiredView(source, R.id.home_footprint_right, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        // home_seaitem_watch_all and home_searchitem_watch_all are different IDs, and each needs
        // its own case in onButtonClick.
        Utils.findRequiredView(source, R.id.home_seaitem_watch_all, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.home_searchitem_watch_all, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.home_searchitem_change_all, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        // search_ranking and search_ranking_change are separate IDs with separate listeners, both
        // sent to the one handler.
        Utils.findRequiredView(source, R.id.search_ranking, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.search_ranking_change, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.rl_all, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.search_quality_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        // professional_course_layout is only clickable, while professionalCourseRecycler above is
        // a stored field. They are distinct IDs.
        Utils.findRequiredView(source, R.id.professional_course_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.home_ranking_watch_all, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.home_professional_watch_all, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.professional_recruitment_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.home_all_recruitment, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        // Adding a clickable view means adding another block like this plus a matching case in
        // onButtonClick. If the ID is absent from the layout, this lookup throws and binding
        // stops.
        Utils.findRequiredView(source, R.id.home_professional_footprint_right, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
