/*
 * Shows the cached user's avatar, nickname, gender and birthday, and lets each be edited. Taps go
 * to onButtonClick, which opens an image picker, input dialog, tab dialog or date picker. The
 * chosen value is handed to ProfileEditPresenter. The DataView callbacks (onNicknameSaved,
 * onGenderSaved, onBirthdaySaved, onHeadImageSaved) then update the views and post
 * RefreshSettingUserInfo on EventBus. The avatar takes two steps: the picked image is uploaded,
 * and the id received in onImageUploaded is then saved as the head image. loadData must build the
 * date picker and read the user info before any row is tapped.
 */
package com.teltevex.vep.module.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.storage.PrefsCache;
import app.dialog2.DialogHelper;
import app.presenter2.ProfileEditPresenter;
import app.ui.view.DataView;
import app.ui.picker.DatePickerHelper;
import app.ui.picker.DateSelectListener;
import app.util.DateUtils;
import app.util.DateUtils2;
import app.util.ImageEngineProvider;
import app.util.ImageLoader2;
import app.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.UserInfoBean;
import com.teltevex.vep.bean.event.RefreshSettingUserInfo;
import com.teltevex.vep.module.base.BaseMVPActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends BaseMVPActivity<ProfileEditPresenter> implements DataView {
    @BindView(R.id.head_img)
    public CircleImageView mHeadImgIv;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_sex)
    public TextView tvSex;

    /**
     * Stays null until initDatePicker runs from loadData; the birthday case calls show on it
     * directly.
     */
    public DatePickerHelper datePicker;
    /**
     * Keeps the picker's slash-separated form; only the copy sent to the presenter is reformatted.
     */
    public String selectedBirthday;
    /**
     * Static, so it is shared by every instance and outlives the activity; MediaResultCallback
     * sets it to the best path of the last picked image.
     */
    public static String selectedImagePath;
    /**
     * Static and replaced wholesale by toMediaList on each picker result, not appended to.
     */
    private static List<LocalMedia> selectedAttachFilesInfoList = new ArrayList<>();

    /**
     * Snapshot taken in initUserInfo and possibly null; its gender seeds the initial tab of the
     * sex dialog.
     */
    public UserInfoBean userInfo;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, PersonalInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_personalinfo;
    }

    @Override
    public void loadData(Intent intent) {
        base.ui.util.StatusBarUtil.setStatusBar(this, true, true, R.color.white);
        // Must run here, before the user can tap the birthday row, since that case uses datePicker
        // without creating it.
        initDatePicker();
        initUserInfo();
    }
    /**
     * R.id.education_layout is bound here but has no case in the switch, so a tap on it does nothing.
     */
    @OnClick({R.id.btn_back, R.id.head_img_layout, R.id.name_layout, R.id.sex_layout, R.id.birthday_layout,
            R.id.education_layout})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.head_img_layout:
                openPictureSelector(createEmptyMediaList());
                break;
            case R.id.name_layout:
                // Prefilled with the current nickname and capped at 12 characters. An empty submit
                // shows a toast and leaves the dialog open. A non-empty one calls updateName and
                // dismisses at once; the label itself changes only in onNicknameSaved.
                DialogHelper.showInputDialog(this,
                        "修改昵称", tvName.getText().toString(),
                        "请输入昵称（限12个字）", "确认", true, 12,
                        new DialogHelper.InputDialogListener() {
                            @Override
                            public void onSubmit(String s, PopupWindow popupWindow) {
                                if (!TextUtils.isEmpty(s)) {
                                    presenter.updateName(s);
                                    popupWindow.dismiss();
                                } else {
                                    ToastUtils.show("没有填写昵称");
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.sex_layout:
                // The stored gender picks the starting tab, and the tapped index goes unchanged to
                // updateGender; tvSex is updated later, in onGenderSaved.
                DialogHelper.showTabDialog(this, userInfo.getGender(),
                        new DialogHelper.TabSelectListener() {
                            @Override
                            public void onSelected(View view, int indx) {
                                presenter.updateGender(indx);
                            }
                        });
                break;
            case R.id.birthday_layout:
                // Item type 1 is the only case onDateSelected acts on, so this value and the
                // switch there must match.
                datePicker.show(1, "选择生日");
                break;
        }
    }

    public final void initDatePicker() {
        datePicker = new DatePickerHelper(PersonalInfoActivity.this, new DateSelectListener() {
            @Override
            public void onDateSelected(int itemType, int selectItem, String currentTime) {
                Log.e("IdentityFragment", "itemType======" + itemType + "selectItem=======" + currentTime);
                // An empty date string means nothing was chosen, so no update is sent.
                if (TextUtils.isEmpty(currentTime)) {
                    return;
                }
                switch (itemType) {
                    case 1://出生日期
                        String cTime = DateUtils2.getCurrentDate();
                        LogUtil.i("currentTime==================" + cTime);
                        // The date is saved only when isDateNotBefore(selected, today) is true;
                        // otherwise only a toast appears. Example: "2000/05/01" becomes
                        // updateBirthday("2000-05-01 00:00:00").
                        boolean isNotBefore = DateUtils2.isDateNotBefore(currentTime, cTime);
                        if (isNotBefore) {
                            selectedBirthday = currentTime;
                            presenter.updateBirthday(selectedBirthday.replace("/", "-") + " 00:00:00");
                        } else {
                            ToastUtils.show("选择时间不能晚于或等于当前时间");
                        }
                        break;

                }
            }
        });
    }


    /**
     * Limits the gallery to one image with a camera button. Compression is on and cropping is off.
     * The given list becomes the callback's starting selectedMedia.
     */
    public final void openPictureSelector(final List<LocalMedia> selectedAttachFilesInfoList) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineProvider.getInstance())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)   //图片裁剪框比例  默认自适应  1代表1:1  3/4 3代表3   4代表4
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MediaResultCallback(selectedAttachFilesInfoList));

    }

    /**
     * Receives the picker outcome. It records the picked image in the static fields and starts the
     * upload; a cancel only appends a placeholder entry.
     */
    public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        public List<LocalMedia> selectedMedia;

        public MediaResultCallback(List<LocalMedia> selectedAttachFilesInfoList) {
            this.selectedMedia = selectedAttachFilesInfoList;
        }

        @Override
        public void onResult(List<LocalMedia> list) {
            // The picker's list replaces the starting list in this callback and in the static
            // selectedAttachFilesInfoList.
            selectedMedia = list;
            toMediaList(list);
            if (selectedMedia != null && selectedMedia.size() > 0) {
                // The path is chosen in order: compressed beats cropped, which beats the original.
                // Example: a compressed, uncropped image ends with getCompressPath().
                LocalMedia lm = selectedMedia.get(0);
                setSelectedImagePath(lm.getPath());
                if (lm.isCut()) {
                    setSelectedImagePath(lm.getCutPath());
                }
                if (lm.isCompressed()) {
                    setSelectedImagePath(lm.getCompressPath());
                }
                // The whole list is uploaded; the avatar changes only after onImageUploaded and
                // onHeadImageSaved follow.
                presenter.uploadImages(selectedMedia);

            }
        }

        @Override
        public void onCancel() {
            // Appends a LocalMedia named "R.id" to whatever list the callback currently holds.
            // From the row tap, that is the ArrayList built by createEmptyMediaList.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setFileName("R.id");
            selectedMedia.add(localMedia);
        }
    }

    private static void toMediaList(List<LocalMedia> list) {
        selectedAttachFilesInfoList = list;
    }

    private static void setSelectedImagePath(String fileName) {
        selectedImagePath = fileName;
    }

    /**
     * Returns a new one-element list whose single entry is named "R.id"; it only seeds
     * MediaResultCallback.
     */
    public final List<LocalMedia> createEmptyMediaList() {
        List<LocalMedia> items = new ArrayList<>();
        LocalMedia meida = new LocalMedia();
        meida.setFileName("R.id");
        items.add(meida);
        return items;
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        return new ProfileEditPresenter(this);
    }

    @Override
    public void onHeadImageSaved(String imageUrl) {
        // The URL is shown with createAvatarOptions, so the default circle appears while loading
        // or if the load fails.
        Glide.with(this)
                .load(imageUrl)
                .apply(createAvatarOptions())
                .into(mHeadImgIv);
        EventBus.getDefault().post(new RefreshSettingUserInfo());
    }

    @Override
    public void onNicknameSaved(String msg) {
        tvName.setText(msg);
        // Of the save callbacks, only the nickname one also writes to the cached UserInfoBean; the
        // others change only the views.
        PrefsCache.getInstance().getUserInfo().setNickname(msg);
        EventBus.getDefault().post(new RefreshSettingUserInfo());
        ToastUtils.show("昵称修改成功");
    }

    @Override
    public void onBirthdaySaved(String content) {
        // Same conversion as initUserInfo, so a freshly saved birthday is shown in the same format
        // as the cached one.
        String convert = DateUtils.convert(content, DateUtils.SOURCE_PATTERN, DateUtils.TARGET_PATTERN);
        tvBirthday.setText(convert);
        EventBus.getDefault().post(new RefreshSettingUserInfo());
        ToastUtils.show("出生日期修改成功");
    }


    @Override
    public void onGenderSaved(int content) {
        // Only 1 and 2 change the label; any other value leaves it as is but still posts the event
        // and toasts.
        if (content == 1) {
            tvSex.setText(getResources().getString(R.string.string_male));
        } else if (content == 2) {
            tvSex.setText(getResources().getString(R.string.string_female));
        }
        EventBus.getDefault().post(new RefreshSettingUserInfo());
        ToastUtils.show("性别修改成功");
    }

    @Override
    public void onImageUploaded(String imgId) {
        // Second avatar step: the uploaded image id is saved as the head image.
        presenter.updateHeadImage(imgId);
    }

    @Override
    public void showLoading() {
        ui.common.dialog.LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        ui.common.dialog.LoadingDialog.dismiss();
    }

    /**
     * Failures produce no message or view change on this screen.
     */
    @Override
    public void onGetFailed(String msg) {

    }

    /**
     * Each view is filled only when its value is present; with no cached user the layout defaults
     * stay. A missing avatar falls back to ic_headcircle.
     */
    public final void initUserInfo() {
        userInfo = PrefsCache.getInstance().getUserInfo();
        if (userInfo != null) {
            ImageLoader2.load(this, userInfo.getHeadImage(), mHeadImgIv, R.drawable.ic_headcircle);
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickname())) {
            tvName.setText(userInfo.getNickname());
        }
        if (userInfo != null && userInfo.getGender() == 1) {
            tvSex.setText(getResources().getString(R.string.string_male));
        } else if (userInfo != null && userInfo.getGender() == 2) {
            tvSex.setText(getResources().getString(R.string.string_female));
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getBirthday())) {
            String convert = DateUtils.convert(userInfo.getBirthday(), DateUtils.SOURCE_PATTERN, DateUtils.TARGET_PATTERN);
            tvBirthday.setText(convert);
        }
    }

    /**
     * 创建头像加载配置器
     */
    public static RequestOptions createAvatarOptions() {
        // Uses one drawable for both placeholder and error, so the slot shows the default circle
        // until a load succeeds.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.ic_headcircle);
        options.placeholder(R.drawable.ic_headcircle);
        return options;
    }
}
