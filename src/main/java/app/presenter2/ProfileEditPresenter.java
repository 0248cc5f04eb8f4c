/*
 * Saves single profile fields and uploads images, reporting each outcome to DataView. Each update
 * method sends one field through its own ApiService call, hides loading in every callback and
 * sends the submitted value, not server data, back through a matching saved callback. The update
 * methods call hideLoading but never showLoading; only uploadImages calls showLoading itself. The
 * name and head image are passed back on any response, while gender and birthday are passed back
 * only when isSuccess holds.
 */
package app.presenter2;

import android.util.Log;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.ui.view.DataView;
import app.util.ToastUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.vep.bean.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileEditPresenter extends BasePresenter<DataView> {
    public ApiService model;

    public ProfileEditPresenter(DataView view) {
        this.model = ApiService.getInstance();
        attachView(view);
    }

    /**
     * The name goes to onNicknameSaved on any response without a check of isSuccess; a network
     * error only hides loading and shows no message.
     */
    public void updateName(final String name) {
        model.updateNickname(name, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                view.hideLoading();
                view.onNicknameSaved(name);
            }
        });
    }

    /**
     * The index is echoed to onGenderSaved only when the response reports success. Otherwise the
     * server message is toasted.
     */
    public void updateGender(final int index) {
        model.updateGender(index, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean userInfoBaseModel) {
                view.hideLoading();
                if (userInfoBaseModel.isSuccess()) {
                    view.onGenderSaved(index);
                } else {
                    ToastUtils.showError(userInfoBaseModel.getMessage());
                }
            }
        });
    }

    /**
     * The content is sent as "headImage" through updateUser and echoed to onHeadImageSaved on any
     * response. A network error shows a retry prompt through onGetFailed.
     */
    public void updateHeadImage(final String content){
        Map<String, String> params = new HashMap<>();
        params.put("headImage", content);
        model.updateUser(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
                view.onGetFailed("上传头像失败,请重新上传");
            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                view.hideLoading();
                view.onHeadImageSaved(content);
            }
        });
    }

    /**
     * The parameter named headImage holds the birthday value; a network error only hides loading
     * and shows no message.
     */
    public void updateBirthday(final String headImage){
        // The value is sent through updateBirthday and echoed to onBirthdaySaved only on success.
        model.updateBirthday(headImage, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                view.hideLoading();
                if(baseModel.isSuccess()){
                    view.onBirthdaySaved(headImage);
                }else{
                    ToastUtils.showError(baseModel.getMessage());
                }
            }
        });
    }

    /*
     * 上传图片到远程服务器
     */
    public void uploadImages(List<LocalMedia> list) {
        view.showLoading();
        model.uploadLocalMedia(list, new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
                ToastUtils.showError("图片上传失败，请重新提交");
            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                // The whole response is logged under the tag AddOrEditPresenter before the success
                // check.
                Log.i("AddOrEditPresenter", "baseModel==========" + baseModel.toString());
                // On success loading stays shown, and the data, made into text with + "", goes to
                // onImageUploaded; only the failure paths call hideLoading.
                if (baseModel.isSuccess()) {
                    view.onImageUploaded(baseModel.getData() + "");
                } else {
                    view.hideLoading();
                    // A rejection from the server passes its own message through onGetFailed,
                    // while a network error shows a fixed toast instead.
                    view.onGetFailed(baseModel.getMessage());
                }
            }
        });
    }
}
