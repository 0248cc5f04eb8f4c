/*
 * Switches the visible fragment in a container with one committed transaction: the current
 * fragment, if any, is hidden rather than removed, and the next one is added on first use or just
 * shown if already added, so both keep their state. Returns next so callers can store it as the
 * new current fragment.
 */
package app.dialog2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import app.client.core.util.ArgChecks;

public class FragmentUtils {

    public static <T1 extends Fragment, T2 extends Fragment> T2 switchFragment(FragmentManager fm, int containerId, T1 curr, T2 next) {
        ArgChecks.checkNotNull(fm);
        ArgChecks.checkContainerId(containerId);
        ArgChecks.checkNotNull(next);
        FragmentTransaction ft = fm.beginTransaction();
        if (null == curr) {
            if (!next.isAdded()) {
                ft.add(containerId, next);
                ft.commit();
            } else {
                ft.show(next);
                ft.commit();
            }
        } else {
            if (!next.isAdded()) {
                ft.hide(curr);
                ft.add(containerId, next);
                ft.commit();
            } else {
                ft.hide(curr);
                ft.show(next);
                ft.commit();
            }
        }
        return next;
    }

}
