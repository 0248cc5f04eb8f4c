/*
 * Callbacks relayed by GlideImageLoader, whose second argument carries Glide's isFirstResource
 * flag.
 */
package app.util.image;

public interface ImageListener<R> {
    // 置放资源失败
    boolean onLoadFailed(String msg, boolean target);
    //置放资源成功
    boolean onResourceReady(R resource, boolean dataSource);
}
