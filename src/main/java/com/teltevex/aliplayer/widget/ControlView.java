package com.teltevex.aliplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The controls AliyunVodPlayerView lays over the video: the course name at the top and, at the
 * bottom, play/pause, the position, a seek bar, the duration and the full-screen switch.
 */
public class ControlView extends LinearLayout {

    /**
     * When true the learner may not seek: the seek bar still shows progress but ignores drags (a
     * compulsory or finished lesson must not be skipped through).
     */
    public boolean isLocked;

    final TextView titleView;
    final ImageView playButton;
    final TextView positionView;
    final SeekBar seekBar;
    final TextView durationView;
    final TextView screenButton;

    public ControlView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setSingleLine(true);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setBackgroundColor(0x66000000);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(new android.view.View(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        bar.setPadding(pad, 0, pad, 0);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        bar.addView(playButton, new LayoutParams((int) (40 * density), (int) (40 * density)));
        positionView = timeText(context);
        bar.addView(positionView);
        seekBar = new SeekBar(context);
        bar.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        durationView = timeText(context);
        bar.addView(durationView);
        screenButton = new TextView(context);
        screenButton.setTextColor(Color.WHITE);
        screenButton.setPadding(pad, pad, 0, pad);
        bar.addView(screenButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setScreenMode(AliyunScreenMode.Small);
    }

    private static TextView timeText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setText(formatTime(0));
        return tv;
    }

    /**
     * Shows the course or video name in the top bar; null shows nothing.
     */
    public void setCourseName(String name) {
        titleView.setText(name == null ? "" : name);
    }

    /**
     * Shows the play icon while paused or stopped, the pause icon while playing.
     */
    void setPlaying(boolean playing) {
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * Updates the times and the seek bar; both values in milliseconds.
     */
    void setProgress(long position, long duration) {
        positionView.setText(formatTime(position));
        durationView.setText(formatTime(duration));
        int max = (int) Math.max(0, duration);
        if (seekBar.getMax() != max) {
            seekBar.setMax(max);
        }
        seekBar.setProgress((int) Math.max(0, Math.min(position, max)));
    }

    void setScreenMode(AliyunScreenMode mode) {
        screenButton.setText(mode == AliyunScreenMode.Full ? "退出全屏" : "全屏");
    }

    /**
     * mm:ss, or h:mm:ss from one hour on. Negative values show as 00:00.
     */
    static String formatTime(long ms) {
        long total = Math.max(0, ms) / 1000;
        long h = total / 3600;
        long m = total % 3600 / 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
