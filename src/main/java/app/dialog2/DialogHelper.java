/*
 * Builds and shows full-screen pop-up dialogs as PopupWindow instances, each inflated from its own
 * layout, filled from the arguments and wired to a listener. Each public method is a
 * self-contained static builder: it inflates a fresh view tree, creates a new PopupWindow sized
 * MATCH_PARENT in both directions, attaches click handlers that dismiss the window and report to
 * one of the nested listener interfaces, and calls showAtLocation last. Most dialogs are centered;
 * the list dialog sits at the bottom. Several dialogs take a color string, which gets a '#' prefix
 * when it lacks one and is parsed with Color.parseColor, falling back to the color_ff7a33 resource
 * when empty. The only shared state is selectedIndex, which showTabDialog writes and its confirm
 * button reads. Of the methods shown, only showActionDialog and showHtmlDialog return anything to
 * the caller: the window and the body TextView.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvonix.lib.applet.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.VersionInfoBean;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.update.AppUpdater;
import app.util.DensityUtils;
import app.util.DrawableUtils;
import app.util.SpanUtils;
import app.webview.bridge.BridgeSwitches;
import image.loader.ImageLoaders;

import java.util.List;

/**
 * Describe: 新样式弹窗Helper
 */
public class DialogHelper {

    /**
     * Holds the tab chosen in the most recent showTabDialog. It is set from the onSelected
     * argument when that dialog opens and overwritten with 1 or 2 on each tab tap. The confirm
     * button reports whatever it holds at that moment. Because it is static, every open tab dialog
     * shares it, and it keeps its last value after the dialog closes.
     */
    public static int selectedIndex = -1;

    /**
     * 最基础的Dialog模块，用于提供统一标题、按钮等
     *
     * @param text      内容文本
     * @param isOkShown 取消按钮是否显示
     */
    public static void showConfirmDialog(Context context, String text, boolean isOkShown, ConfirmListener listener) {
        // The cancel button and the close icon both dismiss the window first and then call
        // onConfirm. The OK button calls onCancel while the window is still showing and dismisses
        // it afterwards. isOkShown only toggles the cancel button: with false, the close icon and
        // the OK button are the only ways out.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_style_confirm_layout, null, false);
        ImageView ivClose = layout.findViewById(R.id.iv_close);
        Button btnOk = layout.findViewById(R.id.btn_ok);
        Button btnCancel = layout.findViewById(R.id.btn_cancel);
        TextView tvText = layout.findViewById(R.id.tv_text);
        // The window is created focusable, but it is switched to non-focusable just before
        // showing. As a result, the popup does not take input focus from the activity window.
        PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        tvText.setText(text);
        if (isOkShown) {
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK handler does nothing unless the window is showing, so the listener always
                // runs while the dialog is still on screen.
                if (popupWindow.isShowing()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
        popupWindow.update();
    }

    /**
     * 输入弹窗，有内容时回显到输入框，否则显示提示文字
     *
     * @param isOkShown 取消按钮是否展示
     */
    public static void showInputDialog(final Context context, String title, String inputText,
                                       final String hintText, String buttonText,
                                       boolean isOkShown, int maxLength, final InputDialogListener listener) {
        // Submit passes the current text and the open window to onSubmit without dismissing, so
        // the listener decides when to close, for example after validating the text. Cancel
        // dismisses the window and then calls onCancel.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_style_input_layout, null, false);
        Button btnSubmit = layout.findViewById(R.id.btn_ok);
        LinearLayout llInputDialog = layout.findViewById(R.id.ll_container);
        Button btnCancel = layout.findViewById(R.id.btn_cancel);
        View viewSubLine = layout.findViewById(R.id.view_sub_line);

        // isOkShown shows or hides the cancel button together with the divider line next to it, so
        // the OK button never sits beside a stray separator.
        if (isOkShown) {
            btnCancel.setVisibility(View.VISIBLE);
            viewSubLine.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            viewSubLine.setVisibility(View.GONE);
        }

        final EditText et = layout.findViewById(R.id.et_input_note);
        // The LengthFilter caps typed input: with maxLength 10, an eleventh character is rejected.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        TextView tvSub = layout.findViewById(R.id.tv_sub_title);

        //输入弹窗标题
        TextView title_note = layout.findViewById(R.id.tv_input_note_title);
        // TextUtils.isEmpty treats null and "" alike, so either value hides the title row entirely
        // instead of showing an empty line.
        if (!TextUtils.isEmpty(title)) {
            title_note.setVisibility(View.VISIBLE);
            title_note.setText(title);
        } else {
            title_note.setVisibility(View.GONE);
        }

        // An empty buttonText keeps the label defined in the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            btnSubmit.setText(buttonText);
        }

        // Existing text takes priority over the hint. When inputText is given, no hint is set at
        // this point.
        if (!TextUtils.isEmpty(inputText)) {
            et.setText(inputText);
        } else {
            et.setHint(hintText);
        }
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        // When inputText was prefilled, no hint was ever set, so clearing the box would otherwise
        // leave it blank. Once the text becomes empty, the hint is applied.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    et.setHint(hintText);
                }
            }
        });

        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // With clipping disabled, the full-screen window may extend beyond the screen bounds, for
        // example under the status bar.
        popupWindow.setClippingEnabled(false);
        btnCancel.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (listener != null) {
                listener.onCancel();
            }
        });
        btnSubmit.setOnClickListener(v -> {
            // With a null listener, submit does nothing at all, while cancel still dismisses the
            // window.
            if (popupWindow.isShowing() && listener != null) {
                String s = et.getText().toString();
                listener.onSubmit(s, popupWindow);
            }
        });
        // 拦截内容区域的点击
        llInputDialog.setOnClickListener(v -> {

        });
        // This dialog is focusable, unlike most others here, so the EditText can receive keyboard
        // input.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * @param bgResId    背景图
     * @param btnBgResId 按钮背景
     * @param textColor  文字颜色
     * @param title      按钮文字
     */
    public static void showStyledDialog(Context context, int bgResId, int btnBgResId, int textColor, String title, final ConfirmListener listener) {
        // bgResId becomes the background of the image area, and btnBgResId, title and textColor
        // style the single button. The close icon dismisses the window and then calls onConfirm.
        // The button calls onCancel and then dismisses.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_style_layout, null, false);
        LinearLayout llOpenCard = layout.findViewById(R.id.ll_container);
        RelativeLayout rlImage = layout.findViewById(R.id.ll_bg);
        TextView btnStatus = layout.findViewById(R.id.tv_btn_status);
        rlImage.setBackgroundResource(bgResId);
        btnStatus.setBackgroundResource(btnBgResId);
        btnStatus.setText(title);
        btnStatus.setTextColor(textColor);

        ImageView btnCancel = layout.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        btnCancel.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (listener != null) {
                listener.onConfirm();
            }
        });
        btnStatus.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                if (listener != null) {
                    listener.onCancel();
                }
                popupWindow.dismiss();
            }
        });
        // 拦截内容区域的点击
        llOpenCard.setOnClickListener(v -> {

        });
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 底部列表弹窗，点击条目回调其位置
     */
    public static void showListDialog(Context context, List<String> commonList, final ItemClickListener listener) {
        // One row is inflated per string and appended to ll_bg in list order.
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_new_bottom_layout, null, false);
        LinearLayout llDialog = layout.findViewById(R.id.ll_bg);
        ImageView btnBack = layout.findViewById(R.id.iv_back);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setClippingEnabled(false);
        // The back icon only dismisses the window; no listener method is called.
        btnBack.setOnClickListener(v -> popupWindow.dismiss());

        // commonList must not be null. An empty list shows only the frame and the back icon. Each
        // row captures its own index: for ["A","B","C"], tapping "B" reports position 1.
        for (int i = 0; i < commonList.size(); i++) {
            View itemView = inflater.inflate(R.layout.dialog_new_bottom_item_layout, null, false);
            final TextView textView = itemView.findViewById(R.id.tv_dialog_title);
            textView.setText(commonList.get(i));
            llDialog.addView(itemView);
            final int position = i;
            textView.setOnClickListener(v -> {
                // The tapped row switches to white text on the selected background before the
                // callback. With a null listener, the highlight stays and the window remains open.
                textView.setTextColor(context.getResources().getColor(R.color.color_white));
                textView.setBackground(context.getResources().getDrawable(R.drawable.new_style_item_selected_bg));
                if (listener != null) {
                    listener.onItemClick(v, position);
                    popupWindow.dismiss();
                }
            });
        }
        popupWindow.setFocusable(false);
        // Anchored at the bottom of the screen, unlike the centered dialogs.
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 最基础的Dialog模块，用于提供统一标题、按钮等
     */
    public static PopupWindow showActionDialog(final Context context, final ConfirmListener listener) {
        // Uses the same button mapping as showConfirmDialog, but all text comes from the layout.
        // The window is returned so the caller can dismiss it or check isShowing later.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_style_action_layout, null, false);
        Button btnOk = layout.findViewById(R.id.btn_ok);
        Button btnCancel = layout.findViewById(R.id.btn_cancel);
        ImageView ivDialogClose = layout.findViewById(R.id.iv_close);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
        popupWindow.update();
        return popupWindow;
    }

    /**
     * 图文弹窗，mResId为图片资源，text为按钮文字，sText为按钮背景色
     */
    public static void showImageDialog(Context context, int mResId, String text, String sText, final ConfirmListener listener) {
        // mResId is set directly on the image view, text labels the single button and sText is its
        // background color. The close icon dismisses the window and then calls onConfirm. The
        // button calls onCancel and then dismisses.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_single_layout, null, false);
        RoundImageView ivBg = layout.findViewById(R.id.iv_single_image);
        ivBg.setImageResource(mResId);
        layout.bringToFront();
        LinearLayout llDialog = layout.findViewById(R.id.ll_bg);
        // The card gets a white rounded background drawable.
        llDialog.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(8), context.getResources().getColor(R.color.color_white), false, 0, 0));
        TextView btnSingle = layout.findViewById(R.id.btn_single);
        ImageView ivDialogClose = layout.findViewById(R.id.btn_cancel);
        btnSingle.setText(text);
        // A value such as "#3366ff" is parsed as is, "3366ff" is first prefixed to "#3366ff", and
        // null or "" falls back to the color_ff7a33 resource. Any string Color.parseColor cannot
        // read throws IllegalArgumentException, so callers must pass a valid hex color.
        if (!TextUtils.isEmpty(sText)) {
            if (sText.contains("#")) {
                btnSingle.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), Color.parseColor(sText), false, 0, 0));
            } else {
                btnSingle.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), Color.parseColor("#" + sText), false, 0, 0));
            }
        } else {
            btnSingle.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), context.getResources().getColor(R.color.color_ff7a33), false, 0, 0));
        }
        btnSingle.setTextColor(Color.WHITE);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        btnSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Behaves like showImageDialog, except that the url and image view are handed to the
     * ImageLoaders loader instead of setting a resource id. Color handling and button mapping are
     * the same.
     */
    public static void showImageUrlDialog(Context context, String url, String text, String sText, final ConfirmListener listener) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_single_layout, null, false);
        RoundImageView ivBg = layout.findViewById(R.id.iv_single_image);
        ImageLoaders.getImageLoader().load(context, url, ivBg);
        LinearLayout llDialog = layout.findViewById(R.id.ll_bg);
        llDialog.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(8), context.getResources().getColor(R.color.color_white), false, 0, 0));
        TextView btnSingle = layout.findViewById(R.id.btn_single);
        ImageView ivDialogClose = layout.findViewById(R.id.btn_cancel);
        btnSingle.setText(text);
        // Applies the same color rules as showImageDialog: a '#' prefix is added if missing, empty
        // falls back to color_ff7a33, and an unparseable value throws.
        if (!TextUtils.isEmpty(sText)) {
            if (sText.contains("#")) {
                btnSingle.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), Color.parseColor(sText), false, 0, 0));
            } else {
                btnSingle.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), Color.parseColor("#" + sText), false, 0, 0));
            }
        } else {
            btnSingle.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), context.getResources().getColor(R.color.color_ff7a33), false, 0, 0));
        }
        btnSingle.setTextColor(Color.WHITE);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        btnSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 双按钮图文弹窗：图片、标题、描述及两个按钮
     */
    public static void showThreeButtonDialog(Context context, String url, String text, String sText, String btnText, String btnText2, String btnTextColor, final ThreeButtonListener listener) {
        // There are three tap targets. The filled left button calls onClose and then dismisses.
        // The outlined right button calls onCancel and then dismisses. The close icon dismisses
        // first and then calls onConfirm.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_two_button_layout, null, false);
        RelativeLayout rlBg = layout.findViewById(R.id.rl_bg);
        RoundImageView ivBg = layout.findViewById(R.id.iv_background);
        ImageLoaders.getImageLoader().load(context, url, ivBg);
        TextView tvTitle = layout.findViewById(R.id.tv_dialog_title);
        TextView tvSubTitle = layout.findViewById(R.id.tv_text);
        TextView tvStatusText = layout.findViewById(R.id.btn_single);
        TextView tvStatusText2 = layout.findViewById(R.id.btn_right_text);
        rlBg.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(8), context.getResources().getColor(R.color.color_white), false, 0, 0));
        tvTitle.setText(text);
        tvSubTitle.setText(sText);
        // ScrollingMovementMethod lets a long description scroll within its own TextView instead
        // of growing the card.
        tvSubTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvStatusText.setText(btnText);
        tvStatusText2.setText(btnText2);
        // The color is normalized once and reused for both buttons. It fills the first button's
        // background and becomes the second button's text color and the extra drawable argument
        // over white. For example, "3366ff" becomes "#3366ff" for all three uses.
        if (!TextUtils.isEmpty(btnTextColor)) {
            if (!btnTextColor.contains("#")) {
                btnTextColor = "#" + btnTextColor;
            }
            tvStatusText.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), Color.parseColor(btnTextColor), false, 0, 0));
            tvStatusText.setTextColor(Color.WHITE);
            tvStatusText2.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), context.getResources().getColor(R.color.color_white), true, 1, Color.parseColor(btnTextColor)));
            tvStatusText2.setTextColor(Color.parseColor(btnTextColor));
        } else {
            tvStatusText.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), context.getResources().getColor(R.color.color_ff7a33), false, 0, 0));
            tvStatusText.setTextColor(Color.WHITE);
            tvStatusText2.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), context.getResources().getColor(R.color.color_white), true, 1, context.getResources().getColor(R.color.color_ff7a33)));
            tvStatusText2.setTextColor(context.getResources().getColor(R.color.color_ff7a33));
        }

        ImageView btnCancel = layout.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        tvStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    if (listener != null) {
                        listener.onClose();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        tvStatusText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 文字弹窗：标题、描述、单个按钮及关闭按钮
     */
    public static void showNoticeDialog(Context context, String text, String sText, String btnText, final String btnTextColor, final ConfirmListener listener) {
        // Shows a title, a scrollable body text and one button plus a close icon. The button calls
        // onCancel and then dismisses. The close icon dismisses and then calls onConfirm.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_single_text_button, null, false);
        RelativeLayout rlBg = layout.findViewById(R.id.rl_bg);
        TextView tvTitle = layout.findViewById(R.id.tv_dialog_title);
        TextView tvSubTitle = layout.findViewById(R.id.tv_text);
        TextView tvStatusText = layout.findViewById(R.id.btn_single);

        rlBg.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(8), context.getResources().getColor(R.color.color_white), false, 0, 0));
        tvSubTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvTitle.setText(text);
        tvSubTitle.setText(sText);
        tvStatusText.setText(btnText);
        // Uses the same color rules as the image dialogs: '#' is prepended when missing, empty
        // falls back to color_ff7a33, and text is always white.
        if (!TextUtils.isEmpty(btnTextColor)) {
            if (btnTextColor.contains("#")) {
                tvStatusText.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), Color.parseColor(btnTextColor), false, 0, 0));
            } else {
                tvStatusText.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), Color.parseColor("#" + btnTextColor), false, 0, 0));
            }
        } else {
            tvStatusText.setBackgroundDrawable(DrawableUtils.createRoundedDrawable(DensityUtils.dp2px(18), context.getResources().getColor(R.color.color_ff7a33), false, 0, 0));
        }
        tvStatusText.setTextColor(Color.WHITE);
        ImageView btnCancel = layout.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        tvStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }


    //带图片和背景色的卡片弹窗
    public static void showCardDialog(Context context, String url, String bgColor, String text, String btnText, final ConfirmListener listener) {
        // bgColor paints the card background through createCornerRadiiDrawable, text fills the
        // title, and btnText goes into the scrollable body TextView rather than onto a button. The
        // only control is the close icon, which reports onConfirm, so this dialog never calls
        // onCancel.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_room_red_layout, null, false);
        RoundImageView ivBg = layout.findViewById(R.id.iv_background);
        LinearLayout llOpenCard = layout.findViewById(R.id.ll_bg);
        if (!TextUtils.isEmpty(bgColor)) {
            if (bgColor.contains("#")) {
                llOpenCard.setBackgroundColor(Color.parseColor(bgColor));
                llOpenCard.setBackgroundDrawable(DrawableUtils.createCornerRadiiDrawable(DensityUtils.dp2px(8), DensityUtils.dp2px(8), Color.parseColor(bgColor), false, 0, 0));
            } else {
                llOpenCard.setBackgroundDrawable(DrawableUtils.createCornerRadiiDrawable(DensityUtils.dp2px(8), DensityUtils.dp2px(8), Color.parseColor("#" + bgColor), false, 0, 0));
            }
        } else {
            llOpenCard.setBackgroundDrawable(DrawableUtils.createCornerRadiiDrawable(DensityUtils.dp2px(8), DensityUtils.dp2px(8), context.getResources().getColor(R.color.color_ff7a33), false, 0, 0));
        }
        // The image is requested after the background is set; its url goes to the ImageLoaders
        // loader.
        ImageLoaders.getImageLoader().load(context, url, ivBg);
        TextView tvOpenStatus = layout.findViewById(R.id.tv_dialog_title);
        TextView tvOpenTips = layout.findViewById(R.id.tv_text);
        tvOpenStatus.setText(text);
        tvOpenTips.setText(btnText);
        tvOpenTips.setMovementMethod(ScrollingMovementMethod.getInstance());
        ImageView ivCloseCard = layout.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ivCloseCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }

    //返回textview
    public static TextView showHtmlDialog(Context context, String text, String sText, String sTips, String btnTips, boolean isOkShown, final ConfirmListener listener) {
        // text is the title, sText an HTML body, sTips the cancel label and btnTips the OK label.
        // The body TextView is returned so the caller can update it after the dialog is shown.
        // When sText is empty, that view is returned in the GONE state.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_style_confirm_layout_update, null, false);
        TextView btnOk = layout.findViewById(R.id.btn_ok);
        LinearLayout llContainer = layout.findViewById(R.id.ll_container);
        TextView btnCancel = layout.findViewById(R.id.btn_cancel);
        View viewSubLine = layout.findViewById(R.id.view_sub_line);
        // isOkShown toggles the cancel button and its divider together, as in showInputDialog.
        if (isOkShown) {
            btnCancel.setVisibility(View.VISIBLE);
            viewSubLine.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            viewSubLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sTips)) {
            btnCancel.setText(sTips);
        }
        TextView tvText = layout.findViewById(R.id.tv_sub_title);
        TextView tcTip = layout.findViewById(R.id.tv_input_note_title);
        if (!TextUtils.isEmpty(text)) {
            tcTip.setVisibility(View.VISIBLE);
            tcTip.setText(text);
        } else {
            tcTip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(btnTips)) {
            btnOk.setText(btnTips);
        }
        if (!TextUtils.isEmpty(sText)) {
            // Html.fromHtml turns the markup into styled spans, so tags such as <b> render as
            // formatting rather than literal text.
            tvText.setText(Html.fromHtml(sText));
        } else {
            tvText.setVisibility(View.GONE);
        }
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The cancel button dismisses and then calls onConfirm. The OK button calls onCancel while
        // the window is still showing and then dismisses.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        // 拦截内容区域的点击
        llContainer.setOnClickListener(v -> {

        });
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
        return tvText;
    }

    // 协议弹窗，协议名称可点击打开对应页面
    public static void showAgreementDialog(Context context, ConfirmListener listener) {
        // The body text comes from the layout itself. The two bracketed agreement names in it are
        // turned into colored clickable spans, each opening its own web page.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_agreement_layout, null, false);
        TextView tvTitle = layout.findViewById(R.id.tv_text);
        String title = tvTitle.getText().toString();
        // createSpannable builds the spannable with the first link. applySpannable then adds the
        // second link to that same builder, so both links end up in the single text set on tvTitle
        // below. Each name must appear in the layout text for its link to take effect.
        SpannableStringBuilder textBuilder = SpanUtils.createSpannable(tvTitle, title,
                "《用户服务协议》",
                context.getResources().getColor(R.color.color_link_text),
                new SpanUtils.OnSpanClickListener() {
                    @Override
                    public void onClick() {
                        // The page address is the current environment's H5 static base URL with a
                        // fixed page path appended.
                        CommWebActivity.startWithTitle(context, AppHuanJingFactory.getCurrentModel().getH5StaticPageUrl() + "c-vep/pages/UserAgreement/index.html", 31, context.getResources().getString(R.string.str_card_title_user), BridgeSwitches.ENABLED);
                    }
                });
        SpanUtils.applySpannable(textBuilder,
                title,
                "《用户隐私保护协议》",
                context.getResources().getColor(R.color.color_link_text),
                new SpanUtils.OnSpanClickListener() {
                    @Override
                    public void onClick() {
                        CommWebActivity.startWithTitle(context, AppHuanJingFactory.getCurrentModel().getH5StaticPageUrl() + "c-vep/pages/UserPrivacy/index.html", 32, context.getResources().getString(R.string.str_card_title_privacy), BridgeSwitches.ENABLED);
                    }
                });
        tvTitle.setText(textBuilder);
        // LinkMovementMethod is what lets the clickable spans receive taps; without it, the names
        // would be colored but inert.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        TextView btnOk = layout.findViewById(R.id.tv_left_btn);
        TextView btnCancel = layout.findViewById(R.id.tv_right_btn);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The left button calls onConfirm and the right button calls onCancel. Each dismisses only
        // when a listener is present, so with a null listener neither button closes the dialog.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                    popupWindow.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }

    // 双选项弹窗，确认时回传选中项
    public static void showTabDialog(Context context, int onSelected, final TabSelectListener listener) {
        // tv_title acts as the confirm button. A tab is shown as selected by its color_ff6700 text
        // and a visible indicator image. The other tab gets color_666666 text and an INVISIBLE
        // indicator, which keeps its space in the layout.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_new_pager_layout, null, false);
        TextView tvConfirmBtn = layout.findViewById(R.id.tv_title);
        final TextView btnFirst = layout.findViewById(R.id.tv_tab1);
        final TextView btnSecond = layout.findViewById(R.id.tv_tab2);
        ImageView ivTab1Click = layout.findViewById(R.id.iv_tab1_click);
        final ImageView ivTabView1 = layout.findViewById(R.id.iv_tab_view1);
        ImageView ivTab2Click = layout.findViewById(R.id.iv_tab2_click);
        final ImageView ivTabView2 = layout.findViewById(R.id.iv_tab_view2);
        selectedIndex = onSelected;
        // Values other than 1 and 2 leave the layout's initial styling unchanged. For example,
        // onSelected 0 confirmed without tapping a tab reports 0.
        if (onSelected == 1) {
            btnFirst.setTextColor(context.getResources().getColor(R.color.color_ff6700));
            btnSecond.setTextColor(context.getResources().getColor(R.color.color_666666));
            ivTabView1.setVisibility(View.VISIBLE);
            ivTabView2.setVisibility(View.INVISIBLE);
        } else if (onSelected == 2) {
            btnFirst.setTextColor(context.getResources().getColor(R.color.color_666666));
            btnSecond.setTextColor(context.getResources().getColor(R.color.color_ff6700));
            ivTabView2.setVisibility(View.VISIBLE);
            ivTabView1.setVisibility(View.INVISIBLE);
        }
        ivTab1Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 1;
                ivTabView1.setVisibility(View.VISIBLE);
                ivTabView2.setVisibility(View.INVISIBLE);
                btnFirst.setTextColor(context.getResources().getColor(R.color.color_ff6700));
                btnSecond.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
        });

        // Mirrors the first tab's handler: it stores 2 and swaps the indicator and colors.
        ivTab2Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 2;
                ivTabView2.setVisibility(View.VISIBLE);
                ivTabView1.setVisibility(View.INVISIBLE);
                btnFirst.setTextColor(context.getResources().getColor(R.color.color_666666));
                btnSecond.setTextColor(context.getResources().getColor(R.color.color_ff6700));
            }
        });
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);
        // Confirm dismisses the window and then reports the current selectedIndex.
        tvConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onSelected(v, selectedIndex);
                }
            }
        });
        // This dialog is focusable, like the input dialog and unlike the others.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }


    // 版本升级弹窗，确认后下载新版本
    public static void showUpgradeDialog(Activity activity, final VersionInfoBean versionInfo, final ConfirmListener listener) {
        // versionInfo must not be null. Its upgradeTips and versionNum fill the two text views.
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_new_upgrade_layout, null, false);
        TextView tvTips = layout.findViewById(R.id.tv_text);
        TextView tvVersionNum = layout.findViewById(R.id.tv_version_num);
        tvTips.setText(versionInfo.upgradeTips);
        tvVersionNum.setText(versionInfo.versionNum);
        TextView btnOk = layout.findViewById(R.id.tv_left_btn);
        TextView btnCancel = layout.findViewById(R.id.tv_right_btn);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The left button calls onConfirm and then dismisses, but only when a listener is present.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                    popupWindow.dismiss();
                }
            }
        });
        // The right button starts the update: it shows AppUpdater's progress dialog, starts the
        // download from upgradeAddr, calls onCancel and then dismisses. All of this happens only
        // with a non-null listener, so a null listener means no download and no dismissal.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    AppUpdater.showProgressDialog(activity);
                    AppUpdater.downloadApk(activity, versionInfo.upgradeAddr);
                    listener.onCancel();
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * onCancel follows the cancel button's dismissal. onSubmit receives the typed text and the
     * still-open window, which the implementation must dismiss itself.
     */
    public interface InputDialogListener {
        void onCancel();

        void onSubmit(String edit, PopupWindow popupWindow);
    }

    /**
     * view is the tapped row's TextView, and selected is that row's index in the list passed to
     * showListDialog.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int selected);
    }

    /**
     * Which control fires which method depends on the dialog. In showConfirmDialog the close icon
     * fires onConfirm and OK fires onCancel, while in showUpgradeDialog the left button fires
     * onConfirm and the right button starts the download and fires onCancel.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Used only by showThreeButtonDialog: onClose for the filled button, onCancel for the outlined
     * button and onConfirm for the close icon.
     */
    public interface ThreeButtonListener {
        void onConfirm();

        void onCancel();

        void onClose();
    }

    /**
     * selected is the value of selectedIndex when confirm is tapped: 1, 2, or the initial argument
     * if no tab was touched.
     */
    public interface TabSelectListener {
        void onSelected(View view, int selected);
    }

}
