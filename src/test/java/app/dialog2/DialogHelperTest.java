package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltevex.vep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** L3: what the shared dialogs report back for each button. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    private static PopupWindow shown() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void confirmDialogReportsEachButtonAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        DialogHelper.ConfirmListener listener = new DialogHelper.ConfirmListener() {
            public void onConfirm() { heard.add("confirm"); }
            public void onCancel() { heard.add("cancel"); }
        };

        DialogHelper.showConfirmDialog(activity, "确定退出登录？", false, listener);
        PopupWindow window = shown();
        View content = window.getContentView();
        assertEquals("确定退出登录？", ((TextView) content.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.btn_cancel).getVisibility());
        content.findViewById(R.id.btn_ok).performClick();
        assertFalse(window.isShowing());
        content.findViewById(R.id.btn_ok).performClick();
        assertEquals(Arrays.asList("cancel"), heard);

        DialogHelper.showConfirmDialog(activity, "再想想", true, listener);
        window = shown();
        assertEquals(View.VISIBLE, window.getContentView().findViewById(R.id.btn_cancel).getVisibility());
        window.getContentView().findViewById(R.id.iv_close).performClick();
        assertFalse(window.isShowing());
        assertEquals(Arrays.asList("cancel", "confirm"), heard);
    }

    @Test
    public void inputDialogCutsToMaxLengthAndLeavesClosingToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> submitted = new ArrayList<>();
        DialogHelper.showInputDialog(activity, "修改昵称", "一二三四五六七", "请输入昵称", "保存", true, 5,
                new DialogHelper.InputDialogListener() {
                    public void onCancel() { submitted.add("cancel"); }
                    public void onSubmit(String edit, PopupWindow popupWindow) { submitted.add(edit); }
                });
        PopupWindow window = shown();
        View content = window.getContentView();
        EditText input = content.findViewById(R.id.et_input_note);
        assertEquals("一二三四五", input.getText().toString());
        assertEquals("保存", ((TextView) content.findViewById(R.id.btn_ok)).getText().toString());
        content.findViewById(R.id.btn_ok).performClick();
        assertEquals(Arrays.asList("一二三四五"), submitted);
        assertTrue(window.isShowing());
        input.setText("");
        assertEquals("请输入昵称", input.getHint().toString());
        content.findViewById(R.id.btn_cancel).performClick();
        assertFalse(window.isShowing());
        assertEquals(Arrays.asList("一二三四五", "cancel"), submitted);
    }

    @Test
    public void listDialogReportsTheTappedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        DialogHelper.showListDialog(activity, Arrays.asList("拍照", "从相册选择", "取消"), (v, selected) -> picked.add(selected));
        PopupWindow window = shown();
        List<View> items = new ArrayList<>();
        collect(window.getContentView(), R.id.tv_dialog_title, items);
        assertEquals(3, items.size());
        assertEquals("从相册选择", ((TextView) items.get(1)).getText().toString());
        items.get(1).performClick();
        assertEquals(Arrays.asList(1), picked);
        assertFalse(window.isShowing());
    }

    private static void collect(View root, int id, List<View> out) {
        if (root.getId() == id) out.add(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }
}
