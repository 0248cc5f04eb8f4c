/*
 * Builds the title bar in code as a RelativeLayout at least 48dp tall. The back icon is pinned to
 * the start edge and the left text is placed just after it. The title is centred on the whole bar,
 * independent of the side views, and the right text is pinned to the end edge. Every size is given
 * in dp and turned into pixels with the screen density.
 */
package uniform.custom.widget.listviews;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar BaseAppCompatActivity puts above each screen's content: a back button and an
 * optional left text on the left, the title centred, an optional right text on the right. The
 * activity reads the four views through the public fields and wires them itself; the two side
 * texts start hidden.
 */
public class CustomHeaderView extends RelativeLayout {

    public ImageView backImageView;
    public TextView leftTextView;
    public TextView titleTextView;
    public TextView rightTextView;

    public CustomHeaderView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // On a screen of density 2.0, 48dp becomes 96 px and the 12dp pad becomes 24 px; the int
        // cast drops fractions, so density 1.33 gives 63 px and 15 px.
        setMinimumHeight((int) (48 * density));
        int pad = (int) (12 * density);

        backImageView = new ImageView(context);
        // The generated id is needed because leftLp anchors the left text with END_OF on this
        // view; without an id that rule would have nothing to refer to.
        backImageView.setId(generateViewId());
        backImageView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backImageView.setColorFilter(Color.parseColor("#333333"));
        backImageView.setPadding(pad, pad, pad, pad);
        LayoutParams backLp = new LayoutParams((int) (48 * density), (int) (48 * density));
        backLp.addRule(ALIGN_PARENT_START);
        backLp.addRule(CENTER_VERTICAL);
        addView(backImageView, backLp);

        leftTextView = sideText(context);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(END_OF, backImageView.getId());
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftLp);

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setTextColor(Color.parseColor("#333333"));
        titleTextView.setSingleLine(true);
        titleTextView.setGravity(Gravity.CENTER);
        // One line and at most 220dp wide, so a long title keeps its height and stays in the
        // middle of the bar.
        titleTextView.setMaxWidth((int) (220 * density));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleTextView, titleLp);

        rightTextView = sideText(context);
        // Only the right text gets horizontal padding, to keep it off the end edge; the left text
        // is already spaced by the back icon's own 12dp padding.
        rightTextView.setPadding(pad, 0, pad, 0);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightLp);
    }

    /**
     * Shared style for both side texts; they start GONE, taking no space, until the activity sets
     * text and shows them.
     */
    private static TextView sideText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setSingleLine(true);
        tv.setVisibility(GONE);
        return tv;
    }
}
