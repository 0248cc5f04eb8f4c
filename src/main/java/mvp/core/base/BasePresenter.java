package mvp.core.base;

/**
 * Base of every presenter: holds the view it reports to between attachView and detachView.
 * The same view is kept under {@code view} and {@code mView}, as the presenters read both.
 *
 * @param <V> the view the presenter reports to
 */
public class BasePresenter<V> {
    public V view;
    public V mView;

    public BasePresenter() {
    }

    /**
     * Creates a presenter already attached to the given view.
     */
    public BasePresenter(V view) {
        attachView(view);
    }

    /**
     * Attaches the view; a later call replaces the earlier view.
     */
    public void attachView(V view) {
        this.view = view;
        this.mView = view;
    }

    /**
     * Drops the view, so a result that arrives after the page is gone finds no view.
     */
    public void detachView() {
        this.view = null;
        this.mView = null;
    }

    /**
     * The attached view, or null before attachView or after detachView.
     */
    public V getView() {
        return view;
    }
}
