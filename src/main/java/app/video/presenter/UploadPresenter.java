package app.video.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.UploadVideoBean;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import home.view.VideoUploadView;

/**
 * Presenter for the video upload page.
 */
public class UploadPresenter extends BasePresenter<VideoUploadView> {

    public ApiService repository;

    /**
     * Provide the upload Presenter with a view implementation that will receive callbacks.
     */
    public UploadPresenter(VideoUploadView videoUploadView) {
        attachView(videoUploadView);
        // Builds its own ApiService instead of the shared instance that ShortVideoPresenter uses.
        repository = new ApiService();
    }

    /**
     * Sends the upload request and hands the result to the view.
     *
     * @param videoUrl     value sent with the upload request
     * @param thumbnailUrl path set as the video path of the returned bean
     */
    public void saveVideoPath(String videoUrl, String thumbnailUrl) {
        repository.createUploadVideo(videoUrl, new ResponseCallback<BaseBean<UploadVideoBean>>() {
            @Override
            public void onError(Exception ex) {
                view.onUploadMessage(ex.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<UploadVideoBean> bean) {
                // A transport error reaches the view through onError.
                if (bean.isSuccess()) {
                    UploadVideoBean uploadVideoBean = bean.getData();
                    // The returned bean's video path is replaced with thumbnailUrl before the view
                    // sees it. Only videoUrl goes out with the request.
                    uploadVideoBean.setVideoPath(thumbnailUrl);
                    view.onVideoUploaded(uploadVideoBean);
                } else {
                    view.onUploadMessage(bean.getMessage());
                }
            }

        });
    }
}
