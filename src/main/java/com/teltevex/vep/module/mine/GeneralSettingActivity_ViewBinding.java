/*
 * Binds the single settings switch into mSwitch. The change listener is attached in the activity's
 * loadData, so nothing else is wired here.
 */
package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class GeneralSettingActivity_ViewBinding implements Unbinder {
    public GeneralSettingActivity_ViewBinding(GeneralSettingActivity target, View source) {
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mswitch, "field 'mSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
    }
}
