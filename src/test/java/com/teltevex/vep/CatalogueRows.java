package com.teltevex.vep;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Test support for the course catalogue as a user meets it: course rows that open to chapter rows,
 * which open to the lessons. Serves both catalogue adapters (the goods detail's and the study
 * page's), which name their rows' views differently.
 */
public final class CatalogueRows {

    private CatalogueRows() {
    }

    /**
     * Scrolls to the course row at position, taps it open (unless it is open) and then each chapter row whose
     * next row is hidden, as a user opens them; returns the course row.
     */
    public static View open(RecyclerView list, int position) {
        // Scrolled to, as a user does when the open rows above push it off the list.
        list.scrollToPosition(position);
        if (!StubBackend.await(() -> list.getLayoutManager().findViewByPosition(position) != null)) {
            throw new AssertionError("no course row " + position);
        }
        View course = list.getLayoutManager().findViewByPosition(position);
        boolean detail = course.findViewById(R.id.list_layout) != null;
        ViewGroup rows = course.findViewById(detail ? R.id.list_layout : R.id.item_sub_detail);
        if (!rows.isShown()) {
            StubBackend.tap(course.findViewById(detail ? R.id.item_layout : R.id.item_upper));
        }
        for (int i = 0; i < rows.getChildCount() - 1; i++) {
            View chapter = rows.getChildAt(i).findViewById(detail ? R.id.child_item_layout : R.id.view_title_relative_layout);
            if (chapter != null && rows.getChildAt(i + 1).getVisibility() != View.VISIBLE) {
                StubBackend.tap(chapter);
            }
        }
        return course;
    }

    /**
     * Opens every course row of list and returns the shown lesson row titled title; fails when
     * there is none.
     */
    public static View find(RecyclerView list, String title) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View course = open(list, p);
            boolean detail = course.findViewById(R.id.list_layout) != null;
            ViewGroup rows = course.findViewById(detail ? R.id.list_layout : R.id.item_sub_detail);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                TextView name = row.findViewById(detail ? R.id.title_tv : R.id.item_course_title_content_textview);
                boolean chapter = row.findViewById(detail ? R.id.child_item_layout : R.id.view_title_relative_layout) != null;
                if (!chapter && row.isShown() && title.equals(name.getText().toString())) {
                    return row;
                }
            }
        }
        throw new AssertionError("no lesson row " + title);
    }
}
