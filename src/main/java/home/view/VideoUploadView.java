/*
 * Receives text messages during a video upload and the resulting UploadVideoBean when it finishes.
 */
package home.view;

import com.teltevex.vep.bean.UploadVideoBean;

import mvp.core.base.BaseView;

/**
 * 视频上传view
 */
public interface VideoUploadView extends BaseView {

    void onUploadMessage(String message);

    void onVideoUploaded(UploadVideoBean uploadVideoBean);
}
