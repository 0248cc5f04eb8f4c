package network.http.callback;

import com.teltevex.vep.bean.BaseBean;

import app.util.ActivityUtils;
import g.b.b.d_2;

/**
 * A request callback in the onResponse/onFailure form. Its base handling: a failure is printed,
 * and a reply whose code says the login has expired (303, 403, 10000) signs the user out and opens
 * the login screen; the reply still reaches the subclass.
 *
 * @param <T> the reply type
 */
public abstract class HttpObserver<T> extends d_2<T> {

    @Override
    public void c(Exception error) {
        super.c(error);
        onFailure(error);
    }

    @Override
    public void e(T response) {
        super.e(response);
        onResponse(response);
    }

    /**
     * Called with the reply; subclasses call super first.
     */
    public void onResponse(T response) {
        if (response instanceof BaseBean) {
            int code = ((BaseBean<?>) response).getCode();
            if (code == 303 || code == 403 || code == 10000) {
                ActivityUtils.onLoginExpired();
            }
        }
    }

    /**
     * Called when the request failed; subclasses call super first.
     */
    public void onFailure(Exception error) {
        error.printStackTrace();
    }
}
