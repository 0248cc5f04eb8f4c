/*
 * Dialog with a transparent background that shows a NumberProgressBar and ignores outside touches;
 * setProgress forwards a value to the bar.
 */
package app.update.dialog;

import android.app.Dialog;
import android.content.Context;

import com.teltevex.versioncomponent.R;
import com.teltevex.versioncomponent.dialog.NumberProgressBar;

public class UpdateProgressDialog extends Dialog {

    public NumberProgressBar progressBar;

    public UpdateProgressDialog(Context context) {
        super(context, R.style.Custom_Progress);
        initView();
    }


    /**
     * Because it is final, the constructor always runs this version, which sets progressBar before
     * setProgress can use it.
     */
    public final void initView() {
        setContentView(R.layout.update_progress_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressBar = findViewById(R.id.number_progress);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
