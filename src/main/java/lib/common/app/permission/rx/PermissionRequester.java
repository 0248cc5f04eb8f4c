package lib.common.app.permission.rx;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Asks the user for runtime permissions on behalf of an activity and hands the answer on as an
 * RxJava Observable that emits once and completes. Permissions already held are not asked for
 * again. An activity that can't show the system prompt (not a ComponentActivity) gets the
 * permissions' current state.
 */
public class PermissionRequester {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the given permissions together; emits one {@link PermissionResult}, granted only
     * when all of them are held afterwards. An empty list counts as granted.
     */
    public Observable<PermissionResult> request(String... permissions) {
        return ask(permissions).map(granted -> new PermissionResult(permissions, granted));
    }

    /**
     * Asks for every dangerous permission the app's manifest declares that isn't held yet; emits
     * true when all of them are held afterwards.
     */
    public Observable<Boolean> request() {
        return ask(declaredDangerousPermissions());
    }

    /**
     * Emits whether all the permissions are held, showing the system prompt for the missing ones
     * first.
     */
    private Observable<Boolean> ask(String[] permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
                emitter.onNext(missing.isEmpty());
                emitter.onComplete();
                return;
            }
            final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "permission_request_" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> answers) -> {
                        holder[0].unregister();
                        boolean all = true;
                        for (String p : missing) {
                            Boolean answer = answers.get(p);
                            all &= answer != null && answer;
                        }
                        emitter.onNext(all);
                        emitter.onComplete();
                    });
            holder[0].launch(missing.toArray(new String[0]));
        });
    }

    /**
     * The dangerous permissions the app's manifest asks for; empty when the package can't be read.
     */
    private String[] declaredDangerousPermissions() {
        List<String> out = new ArrayList<>();
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    try {
                        PermissionInfo pi = pm.getPermissionInfo(p, 0);
                        if ((pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                            out.add(p);
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // A permission the system doesn't know can't be asked for.
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // The app's own package is always found; nothing to ask for otherwise.
        }
        return out.toArray(new String[0]);
    }
}
