package g.b.b;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Stand-in for the app's HTTP client library (unidentified; kept under the names its callers use):
 * the response callback. The body is parsed into the type argument {@code T} that a subclass gives
 * (read from the generic superclass chain, e.g. {@code new ResponseCallback<BaseBean<X>>() {}}).
 * Subclasses override {@link #e} and {@link #c} and call the super versions first.
 */
public abstract class d_2<T> {

    /**
     * Called once when the request fails: no connection, a timeout, an HTTP status other than 2xx,
     * a request that could not be built, or a body that does not parse into {@code T}.
     */
    public void c(Exception error) {
    }

    /**
     * Called once with the parsed body; null when the body was empty (or the JSON literal null).
     */
    public void e(T response) {
    }

    /**
     * The type the body is parsed into: {@code T} as the subclass chain fixes it, or Object when a
     * raw subclass leaves it open (the body then parses into maps and lists).
     */
    public Type responseType() {
        Type type = $Gson$Types.resolve(getClass(), getClass(), d_2.class.getTypeParameters()[0]);
        return type instanceof TypeVariable ? Object.class : type;
    }
}
