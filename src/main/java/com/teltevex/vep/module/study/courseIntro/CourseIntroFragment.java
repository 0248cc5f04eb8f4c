/*
 * Shows a course introduction by rendering HTML into one text view, with images loaded through
 * HtmlImageGetter. A nested holder keeps a single shared fragment behind a soft reference, and
 * getInstance returns that fragment. setIntroHtml works only after view binding has set tvIntro.
 */
package com.teltevex.vep.module.study.courseIntro;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.teltevex.vep.R;

import java.lang.ref.SoftReference;

import app.richtext.HtmlImageGetter;
import lib.mvp.base.BaseFragment;

public class CourseIntroFragment extends BaseFragment {


    @BindView(R.id.tv_intro)
    public TextView tvIntro;


    /**
     * Returns the instance held by InstanceHolder. A soft reference can be cleared under memory
     * pressure, in which case a new instance is created.
     */
    public static CourseIntroFragment getInstance() {
        return (CourseIntroFragment) InstanceHolder.getReference().get();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
    }

    /**
     * When tvIntro is null, before binding or after unbind, the HTML is dropped and not kept for
     * later. The image getter is built around the current text view, and no tag handler is passed
     * to fromHtml.
     */
    public void setIntroHtml(String html){
        if(tvIntro!=null){
            Html.ImageGetter imageGetter = new HtmlImageGetter(tvIntro);
            CharSequence text = Html.fromHtml(html, imageGetter, null);
            tvIntro.setText(text);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_intro;
    }

    public static class InstanceHolder {
        public static SoftReference<CourseIntroFragment> instance = new SoftReference<>(new CourseIntroFragment());

        /**
         * Synchronized on the holder class so that two callers who find the reference cleared do
         * not both create a fragment. The raw SoftReference type is why callers cast the result of
         * get().
         */
        public static synchronized SoftReference getReference() {
            if (instance.get() == null) {
                instance = new SoftReference<>(new CourseIntroFragment());
            }
            return instance;
        }
    }


}
