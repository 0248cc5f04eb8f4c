/*
 * Contract: attach an optional listener, then load the prepared request into an ImageView.
 */
package app.util.image;

import android.widget.ImageView;

public abstract class ImageLoader2 {

    public abstract void load(ImageView view);

    public abstract <R> ImageLoader2 setListener(ImageListener<R> listener);


}
