/*
 * Screen for a failed internet connection; it opts out of the network check so it always reaches
 * loadData, which sets a white status bar and a titled header with a back button.
 */
package uniform.custom.activity;

import android.content.Intent;

import base.ui.util.StatusBarUtil;
import uniform.custom.R;

public class CheckNetSetActivity extends BaseAppCompatActivity {
    @Override
    public Object provideContent() {
        return R.layout.activity_check_net_set;
    }

    @Override
    public void loadData(Intent intent) {

        StatusBarUtil.setStatusBar(this,false,true, R.color.white);
        showTitle(getString(R.string.failed_connect_internet), true);
    }

    @Override
    public boolean isNetworkRequired() {
        return true;
    }

}
