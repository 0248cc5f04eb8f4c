/*
 * Shows a course card in a dialog: picture, title, an HTML description in a WebView, and a rating
 * bar with a judge button. All of it comes from a CourseEvaluationInfo passed through the fragment
 * arguments. Callers build it with newInstance and open it with showDialog, which stores the click
 * listener before committing, so onCreateDialog (run later by the fragment manager) can wire it to
 * the positive, judge and cancel views. A saved nonzero score is shown read-only; otherwise the
 * rating bar drives the judge button and leaves the chosen value on it for the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.CourseEvaluationInfo;

import image.loader.ImageLoaders;

public class CourseJudgeDialog extends DialogFragment {
    /**
     * The positive view reads this field at click time, but the judge and cancel views are given
     * the value it holds when the dialog is built. It is null in an instance the fragment manager
     * recreates, because it is not stored in the arguments.
     */
    public View.OnClickListener positiveListener;
    public static CourseJudgeDialog current;
    /**
     * Webview的html标签
     */
    public static String htmlPrefix = "<!DOCTYPE><html><head><style type=\"text/css\">img{width:100%;height:auto;}p{}</style></head><body style=\"word-break:break-all;color:rgb(102,102,102);\" ><div class=\"detail-content\">";
    /**
     * Closes the div, body and html opened by htmlPrefix; the course description is placed between
     * the two as raw markup.
     */
    public static String htmlSuffix = "</div></body></html>";

    /**
     * 实例化dialog
     */
    public static CourseJudgeDialog newInstance(CourseEvaluationInfo modle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EvaluationInfo", modle);
        current = new CourseJudgeDialog();
        current.setArguments(bundle);
        return current;
    }

    public CourseJudgeDialog() {
        // Empty constructor is required for DialogFragment
    }

    public void showDialog(FragmentManager fragmentManager, View.OnClickListener listener) {
        positiveListener = listener;
        show(fragmentManager.beginTransaction(), "CourseJudgeDialogFragment");
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getLayoutInflater();
        View common_evaluation_lesson = inflater.inflate(R.layout.common_evaluation_lesson,
                null);
        ImageView iv_img_course = (ImageView) common_evaluation_lesson.findViewById(R.id.iv_img_course);
        TextView tv_title = (TextView) common_evaluation_lesson.findViewById(R.id.tv_title);
        RatingBar rb_score = (RatingBar) common_evaluation_lesson.findViewById(R.id.rb_score);
        TextView tv_score = (TextView) common_evaluation_lesson.findViewById(R.id.tv_score);
        TextView tv_judge = (TextView) common_evaluation_lesson.findViewById(R.id.tv_judge);
        WebView wv_main = (WebView) common_evaluation_lesson.findViewById(R.id.wv_main);
        TextView tv_positive = common_evaluation_lesson.findViewById(R.id.tv_positive);

        // A click passes straight to the positive listener
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The key must match the one used in newInstance, and the model has to be Serializable to
        // travel in the bundle.
        CourseEvaluationInfo modle = (CourseEvaluationInfo) getArguments().getSerializable("EvaluationInfo");
        setupWebView(wv_main);
        ImageLoaders.getInstance().loadImage(getActivity(), modle.getPic(), iv_img_course, 8);
        tv_title.setText(modle.getName());
        // The prefix stretches images to full width and sets grey text with word breaking, so a
        // long description wraps inside the view.
        String html = htmlPrefix + modle.getDescription() + htmlSuffix;
        wv_main.loadData(html, "text/html;charset=utf-8", "utf-8");
        SensorsDataAutoTrackHelper.loadData2(wv_main, html, "text/html;charset=utf-8", "utf-8");
        float mySource = modle.getMyScore();
        // The score is shown as the float's string plus the unit suffix, e.g. 4.5f gives "4.5分"
        // and 0 gives "0.0分".
        tv_score.setText(mySource + "分");
        boolean isSource = mySource != 0;
        // A nonzero saved score turns the rating bar into an indicator fixed at that value and
        // greys out and disables the judge button. With a score of 0 the button also starts
        // disabled, until the listener below sees a rating above 0.
        if (isSource) {
            tv_judge.setTextColor(getResources().getColor(R.color.gray_love_light));
            tv_judge.setEnabled(false);
            rb_score.setIsIndicator(true);
            rb_score.setRating(mySource);
            tv_judge.setBackgroundResource(R.drawable.whole_not_click_shape);
        } else {
            if (mySource > 0) {
                tv_judge.setBackgroundResource(R.drawable.whole_blue_shape);
                tv_judge.setTextColor(getResources().getColor(R.color.white));
                tv_judge.setEnabled(true);
            } else {
                tv_judge.setBackgroundResource(R.drawable.whole_not_click_shape);
                tv_judge.setTextColor(getResources().getColor(R.color.gray_love_light));
                tv_judge.setEnabled(false);
            }
        }

        // Fires on each rating change, with v as the new rating. Any value above 0 enables the
        // judge button and 0 disables it again, while the score text follows, e.g. picking 3 stars
        // shows "3.0分".
        rb_score.setOnRatingBarChangeListener((ratingBar, v, isSourced) -> {
            if (v > 0) {
                tv_judge.setBackgroundResource(R.drawable.whole_blue_shape);
                tv_judge.setTextColor(getResources().getColor(R.color.white));
                tv_judge.setEnabled(true);
            } else {
                tv_judge.setBackgroundResource(R.drawable.whole_not_click_shape);
                tv_judge.setTextColor(getResources().getColor(R.color.gray_love_light));
                tv_judge.setEnabled(false);
            }
            tv_score.setText(v + "分");
            // The rating is kept as a Float tag on the judge button, which is the view its click
            // listener receives, so that listener can read the chosen score from it.
            tv_judge.setTag(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
        });
        // Hands over the listener held now; a later setPositiveCallback does not reach this
        // button.
        tv_judge.setOnClickListener(positiveListener);
        // Cancel goes to the same listener, which tells it apart by its id and closes the dialog.
        common_evaluation_lesson.findViewById(R.id.tv_cancel).setOnClickListener(positiveListener);
        builder.setView(common_evaluation_lesson);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background lets the layout's own shape show; touches
                // outside do not close the dialog, though the back key still can.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    public void setPositiveCallback(@Nullable View.OnClickListener positiveCallback) {
        positiveListener = positiveCallback;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Adds the fragment only once, so calling show again on a shown instance commits an empty
        // transaction. It uses commit, which throws if the host has already saved its state.
        if (!this.isAdded()) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(this, tag);
        }
        return transaction.commit();
    }

    public void setupWebView(WebView wv) {
        wv.setVisibility(View.VISIBLE);
        WebSettings mWebSettings = wv.getSettings();
        // JavaScript stays off. Wide viewport with overview mode and a single-column layout fit
        // the page to the view width, and text is scaled to 250 percent.
        mWebSettings.setJavaScriptEnabled(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setTextZoom(250);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        wv.setWebViewClient(new WebViewClient());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This and the following lifecycle overrides call the superclass first, then report the
        // event to the analytics fragment tracker.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
