/*
 * Shows a message from the fragment arguments with a single button, in a dialog that the back key,
 * cancel and outside touches cannot close. Callers build it with newInstance and open it with
 * showDialog, which sets the listener before committing, so onCreateDialog (run later by the
 * fragment manager) attaches it to the button. Without a listener the button only dismisses the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.teltevex.vep.R;

public class LoginOutDialog extends DialogFragment {
    /**
     * Not kept across recreation, since only the message is stored in the arguments, so it is null
     * in a rebuilt instance.
     */
    public View.OnClickListener positiveListener;
    /**
     * Holds the latest instance from newInstance.
     */
    public static LoginOutDialog current;

    /**
     * 实例化dialog
     */
    public static LoginOutDialog newInstance(String dingtingstart, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putString("description", dingtingstart);
        current = new LoginOutDialog();
        current.setArguments(bundle);
        return current;
    }

    public LoginOutDialog() {
        // Empty constructor is required for DialogFragment
    }

    public void showDialog(FragmentManager fragmentManager, View.OnClickListener listener) {
        positiveListener = listener;
        show(fragmentManager.beginTransaction(), "LoginOutDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getLayoutInflater();
        View common_loginout = inflater.inflate(R.layout.common_loginout, null);
        TextView wv_main = common_loginout.findViewById(R.id.wv_main);
        TextView tv_positive = common_loginout.findViewById(R.id.tv_positive);
        // Falls back to an empty message if the key is missing, but the arguments themselves must
        // exist, so the dialog has to come from newInstance.
        String description = getArguments().getString("description", "");
        wv_main.setText(description);
        // The listener is captured now; assigning the field after the dialog is built does not
        // change the button.
        tv_positive.setOnClickListener(positiveListener);
        if (positiveListener == null) {
            // Rebuilt by the fragment manager after a restore, without the caller's listener: the
            // button closes the dialog so the screen is not left blocked.
            tv_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        }
        builder.setView(common_loginout);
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
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Three guards act together: the dialog is not cancelable, outside touches are
                // ignored, and a key listener consumes the back key, so only the button can close
                // it. They are applied only when the window exists.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true for KEYCODE_BACK consumes both its down and up events;
                        // any other key returns false and gets normal handling.
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                });
            }
        }
    }


    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Adds the fragment only if it is not yet added, then commits with commit, which throws if
        // the host has already saved its state.
        if (!this.isAdded()) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(this, tag);
        }
        return transaction.commit();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle override below calls the superclass first, then reports the event to the
        // analytics fragment tracker.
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
