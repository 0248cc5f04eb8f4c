/*
 * Wraps a year-month-day TimePickerView that is built once and reused to pick dates for different
 * rows. show records the caller's position, builds the picker on first use, sets the title and
 * displays it. On confirm, the picked date is formatted by DateUtils2.formatDate and passed to
 * DateSelectListener together with that position. buildPicker takes the initial date from an
 * optional date string and the selectable range from a numeric type code.
 */
package app.ui.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;

import app.util.DateUtils2;
import app.util.NullStrings;

import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {
    public TimePickerView pvTime;
    public Context context;
    public DateSelectListener listener;
    /**
     * Stored by show and read when a date is confirmed, so the callback reports the row from the
     * most recent show call.
     */
    public int position;

    public DatePickerHelper(Context context, DateSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show(int position, String title) {
        this.position = position;
        // The picker is built only on the first show, with no default date and range type 1. Later
        // calls reuse that picker and its range; only the title and position change.
        if (pvTime == null) {
            buildPicker("", 1);
        }
        // mTxtTitle is assigned inside the layout callback during buildPicker, so it exists here
        // only because the build has already run.
        mTxtTitle.setText(title);
        pvTime.show();
    }

    public TextView mTxtTitle;

    public final void buildPicker(String defDate, final int type) {
        int startYear = 0;
        int startMonth = 0;
        int startDay = 0;
        Calendar selectedDate = Calendar.getInstance();
        // When NullStrings treats defDate as empty, today's date is used as both the initial date
        // and the anchor for the range.
        if (NullStrings.isNullString(defDate)) {
            startYear = selectedDate.get(Calendar.YEAR);
            startMonth = selectedDate.get(Calendar.MONTH);
            startDay = selectedDate.get(Calendar.DAY_OF_MONTH);
            selectedDate.set(startYear, startMonth, startDay);
        } else if (defDate.length() == 10) {
            // A 10-character string is read by fixed offsets: characters 0-3 as year, 5-6 as month
            // and 8-9 as day. These numbers go straight into Calendar.set. The separators aren't
            // checked, and a non-digit field makes parseInt throw NumberFormatException.
            String sYear = defDate.substring(0, 4);
            String sMonth = defDate.substring(5, 7);
            String sDay = defDate.substring(8, 10);
            if (!NullStrings.isNullString(sYear)) {
                startYear = Integer.parseInt(sYear);
            }
            if (!NullStrings.isNullString(sMonth)) {
                startMonth = Integer.parseInt(sMonth);
            }
            if (!NullStrings.isNullString(sDay)) {
                startDay = Integer.parseInt(sDay);
            }
            selectedDate.set(startYear, startMonth, startDay);
        } else {
            // A non-empty string of any other length falls back to today.
            startYear = selectedDate.get(Calendar.YEAR);
            startMonth = selectedDate.get(Calendar.MONTH);
            startDay = selectedDate.get(Calendar.DAY_OF_MONTH);
            selectedDate.set(startYear, startMonth, startDay);
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Month arguments are Calendar's 0-based values, so 0 and 11 are January and December.
        // With anchor year Y, the ranges are: type 1 from Y-100 to the end of Y, type 2 from Y to
        // Y+50, type 3 from Y-100 to Y+50, and type 5 from Y-50 to Y+50.
        if (type == 1) {
            startDate.set(startYear - 100, 0, 1);
            endDate.set(startYear, 11, 31);
        } else if (type == 2) {
            startDate.set(startYear, 0, 1);
            endDate.set(startYear + 50, 11, 31);
        } else if (type == 3) {
            startDate.set(startYear - 100, 0, 1);
            endDate.set(startYear + 50, 11, 31);
        } else if (type == 4) {
            // Type 4 starts the day after the anchor date. A lenient Calendar rolls day 32 of a
            // 31-day month into the 1st of the next month. Any type outside 1 to 5 leaves both
            // bounds at the current moment.
            startDate.set(startYear, startMonth, startDay + 1);
            endDate.set(startYear + 50, 11, 31);
        } else if (type == 5) {
            startDate.set(startYear - 50, 0, 1);
            endDate.set(startYear + 50, 11, 31);
        }
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The type argument is always 0 here, so only position identifies the caller's
                // field.
                listener.onDateSelected(position, 0, DateUtils2.formatDate(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tv_picker_cancel);
                        final TextView tvSubmit = v.findViewById(R.id.tv_picker_finish);
                        mTxtTitle = (TextView) v.findViewById(R.id.tv_picker_title);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect above with the
                                // wheels' current value; the picker is then closed.
                                pvTime.returnData();
                                pvTime.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                pvTime.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0F)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();
    }
}
