package mvp.core.base;

/**
 * Marks a page (an Activity, a Fragment or a view interface) as a view a {@link BasePresenter}
 * can be attached to. Each view interface declares the callbacks its presenter makes.
 */
public interface BaseView {
}
