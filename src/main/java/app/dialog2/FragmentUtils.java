package app.dialog2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import d.o.a.r;

import app.client.core.util.ArgChecks;

public class FragmentUtils {

    /**
     * Requires fm, a valid container id and next. curr may be null, and then only next is handled.
     */
    public static <T1 extends Fragment, T2 extends Fragment> T2 switchFragment(FragmentManager fm, int containerId, T1 curr, T2 next) {
        ArgChecks.checkNotNull(fm);
        ArgChecks.checkContainerId(containerId);
        ArgChecks.checkNotNull(next);
        r ft = fm.l();
        // Each branch commits once. next is added to containerId only when it is not already
        // added.
        if (null == curr) {
            if (!next.isAdded()) {
                ft.b(containerId, next);
                ft.i();
            } else {
                ft.w(next);
                ft.i();
            }
        } else {
            if (!next.isAdded()) {
                ft.o(curr);
                ft.b(containerId, next);
                ft.i();
            } else {
                ft.o(curr);
                ft.w(next);
                ft.i();
            }
        }
        // next is returned so the caller can keep it as the new current fragment.
        return next;
    }

}
