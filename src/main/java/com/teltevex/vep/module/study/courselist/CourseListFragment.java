/*
 * Acts as the course catalogue tab inside a host activity that is cast to CourseDetailBridge and
 * supplies the lesson id, auth mode and player controls. Catalogue clicks from
 * CourseCatalogAdapter become CoursePresenter requests. The presenter answers through the
 * CourseView callbacks here, which open ALiReaderActivity, an H5 page in CommWebActivity, the
 * host's video player or an evaluation dialog. setCourseDetail feeds the task list to the adapter.
 * playItem stores the last played item in PrefsCache so that playLastItem can resume it. Many
 * callbacks dismiss the shared LoadingDialog that checkFaceAndPlay shows.
 */
package com.teltevex.vep.module.study.courselist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseEvaluationInfo;
import com.teltevex.vep.bean.CourseItemInfo;
import com.teltevex.vep.bean.GetScormBean;
import com.teltevex.vep.bean.ResourcePlayAuth;
import com.teltevex.vep.module.study.ALiReaderActivity;
import com.teltevex.vep.module.study.CourseDetailBridge;
import com.teltevex.vep.module.web.CommWebActivity;

import app.base.fragment.BaseAuthFragment;
import app.dialog.CourseJudgeDialog;
import course.catalog.adapter.CourseCatalogAdapter;
import app.view.ItemActionListener;
import f.u.c.d.l.course.CoursePresenter;
import f.u.c.d.l.course.CourseView;
import f.u.c.d.l.course.TaskItemListener;
import app.webview.bridge.BridgeSwitches;
import app.storage.PrefsCache;
import app.util.ToastUtils;
import ui.common.dialog.LoadingDialog;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.List;

public class CourseListFragment extends BaseAuthFragment<CoursePresenter> implements CourseView,
        ItemActionListener<CourseDetailBean.TaskItemVoListBean>,
        CourseCatalogAdapter.CatalogActionListener, TaskItemListener {


  @BindView(R.id.tv_err)
  public TextView tvErr;

  @BindView(R.id.rv_course_list)
  public RecyclerView rvCourseList;

  /**
   * Holds the list from the last setCourseDetail call. It is null until that call, and onInit
   * hands this same reference to the adapter.
   */
  public List<CourseDetailBean.TaskItemVoListBean> taskItems;

  public CourseCatalogAdapter adapter;
  public CourseDetailBean courseDetail;

  /**
   * Set by showEvaluation and read by ViewClickListener to get the content id it submits a rating
   * for.
   */
  public CourseEvaluationInfo evaluationInfo = null;
  /**
   * While non-null, this dialog is reused by showEvaluation. Success and cancel both null it, so
   * the next evaluation creates a fresh dialog.
   */
  public CourseJudgeDialog evaluationDialog;

  /**
   * The what code that ListHandler accepts; it replaces the adapter's data with the list carried
   * in obj.
   */
  private static final int SET_DATA = 101;

  /**
   * The instance comes from a soft reference; once it has been cleared, a new instance is created.
   */
  public static CourseListFragment getInstance() {
    return (CourseListFragment) InstanceHolder.getReference().get();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_course_list;
  }

  /**
   * The reader resumes at the play length from the item's study info. Ids are passed as strings,
   * and the request code 1000 is shared by all three reader launches in this class.
   */
  @Override
  public void openResource(String url, String contentId, CourseDetailBean.TaskItemVoListBean itemBean) {

    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    if (activity == null) {
      return;
    }
    activity.stopPlayerView();
    CourseDetailBean.TaskItemVoListBean.StudyInfo stateInfo = itemBean.getStudyInfo();
    // Used only when the item has no study info. When study info exists, its play length replaces
    // this default even if that length is null.
    String lastPlayPage = "1";
    if (stateInfo != null){
      String stopPosition = stateInfo.getPlayLength();
      lastPlayPage = stopPosition;
    }

    activity.stopPlayerView();
    activity.showTopLayout();
    Intent intent = new Intent(getActivity(), ALiReaderActivity.class);
    intent.putExtra("resId", url);
    intent.putExtra("token", contentId);
    intent.putExtra("docName", itemBean.getContentName());
    intent.putExtra("detailId", itemBean.getDetailId()+"");
    intent.putExtra("duration", itemBean.getDuration());
    intent.putExtra("pageIndex", lastPlayPage);
    intent.putExtra("courseId", itemBean.getCourseId()+"");
    intent.putExtra("trainId", activity.lessonId+"");
    intent.putExtra("taskType", "2");
    intent.putExtra("courseItemId", itemBean.getId()+"");
    intent.putExtra("max",itemBean.getDuration());
    intent.putExtra("type",itemBean.getCourseType());
    startActivityForResult(intent,1000);
    LoadingDialog.dismiss();
  }

  /**
   * Returns silently when there is no activity or no item info. An expire status of 2 shows the
   * lesson-expired toast and stops; any other status, including null, goes on to the face check.
   * The status is checked for null first because comparing a null Integer with 2 would unbox it
   * and throw.
   */
  @Override
  public void showCourseItem(CourseDetailBean.TaskItemVoListBean itemBean, CourseItemInfo itemInfo) {
    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    if (activity == null) {
      return;
    }

    if (itemInfo == null) {
      return;
    }
    if (itemInfo.getDateExpireStatus() != null && itemInfo.getDateExpireStatus() == 2){
      ToastUtils.show(getString(R.string.hint_lesson_expired));
      return;
    }

    checkFaceAndPlay(itemBean, activity);
  }

  /**
   * Opens the reader with the same item extras as openResource, but with no resId, token or
   * pageIndex. trainId is put as lessonId itself rather than as a string.
   */
  @Override
  public void openScorm(CourseDetailBean.TaskItemVoListBean itemBean, GetScormBean resInfo) {
    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    if (activity == null) {
      return;
    }

    activity.stopPlayerView();
    activity.showTopLayout();
    Intent intent = new Intent(getActivity(), ALiReaderActivity.class);
    intent.putExtra("docName", itemBean.getContentName());
    intent.putExtra("detailId", itemBean.getDetailId()+"");
    intent.putExtra("duration", itemBean.getDuration());
    intent.putExtra("courseId", itemBean.getCourseId()+"");
    intent.putExtra("trainId", activity.lessonId);
    intent.putExtra("courseItemId", itemBean.getId()+"");
    intent.putExtra("max",itemBean.getDuration());
    intent.putExtra("type",itemBean.getCourseType());
    intent.putExtra("taskType", "2");
    startActivityForResult(intent,1000);
    LoadingDialog.dismiss();
  }

  /**
   * A null info is ignored. The dialog is built from the info seen when the field is null and is
   * reused after that. Each showing gets a new ViewClickListener bound to the item that was
   * clicked.
   */
  @Override
  public void showEvaluation(CourseDetailBean.TaskItemVoListBean courseBean, CourseEvaluationInfo courseEvaluationInfo) {
    if (courseEvaluationInfo != null){
      evaluationInfo = courseEvaluationInfo;
      if (evaluationDialog == null){
        evaluationDialog = CourseJudgeDialog.newInstance(courseEvaluationInfo);
      }
      evaluationDialog.showDialog(getFragmentManager(),new ViewClickListener(courseBean,this));
    }
  }

  /**
   * Builds the same reader launch as openResource, including the resume page. The one difference
   * is that trainId is put as lessonId itself rather than as a string.
   */
  @Override
  public void openPreview(String url, String contentId, CourseDetailBean.TaskItemVoListBean itemBean) {
    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    if (activity == null) {
      return;
    }
    activity.stopPlayerView();
    CourseDetailBean.TaskItemVoListBean.StudyInfo stateInfo = itemBean.getStudyInfo();
    String lastPlayPage = "1";
    if (stateInfo != null){
      String stopPosition = stateInfo.getPlayLength();
      lastPlayPage = stopPosition;
    }
    activity.stopPlayerView();
    activity.showTopLayout();
    Intent intent = new Intent(getActivity(), ALiReaderActivity.class);
    intent.putExtra("resId", url);
    intent.putExtra("token", contentId);
    intent.putExtra("docName", itemBean.getContentName());
    intent.putExtra("detailId", itemBean.getDetailId()+"");
    intent.putExtra("duration", itemBean.getDuration());
    intent.putExtra("pageIndex", lastPlayPage);
    intent.putExtra("courseId", itemBean.getCourseId()+"");
    intent.putExtra("trainId", activity.lessonId);
    intent.putExtra("courseItemId", itemBean.getId()+"");
    intent.putExtra("max",itemBean.getDuration());
    intent.putExtra("type",itemBean.getCourseType());
    intent.putExtra("taskType", "2");
    startActivityForResult(intent,1000);
    LoadingDialog.dismiss();
  }

  @Override
  public void showResourceError(String errorInfo) {
    ToastUtils.show(errorInfo);
    LoadingDialog.dismiss();
  }

  /**
   * Allowing state loss avoids the IllegalStateException that a plain dismiss throws once the
   * host's state has been saved. Nulling the field makes the next evaluation build a new dialog.
   */
  @Override
  public void showEvaluationSuccess() {
    if (evaluationDialog != null){
      evaluationDialog.dismissAllowingStateLoss();
      evaluationDialog = null;
    }
  }

  @Override
  public void onInit(Bundle savedInstanceState) {
    super.onInit(savedInstanceState);
    // A Handler made with no Looper argument is bound to the looper of the thread that runs
    // onInit.
    new ListHandler(this);
    // taskItems may still be null here; setCourseDetail supplies the list later. The rows have
    // their own layout: item_course_list is the course mall's row.
    adapter = new CourseCatalogAdapter(R.layout.item_course_catalog, taskItems, getContext(), this,this);
    // rvCourseList is used here, so view binding must already have run when onInit is called.
    rvCourseList.setAdapter(adapter);
    // Registers this fragment, not the CoursePresenter, with the adapter.
    adapter.setPresenter(this);
  }

  @Override
  public void showEvaluateSubmitError(String error) {
    LoadingDialog.dismiss();
  }

  @Override
  public void onItemEvaluate(CourseDetailBean.TaskItemVoListBean itemBean) {
    presenter.joinPractice(itemBean, itemBean.getDetailId(),itemBean.getCourseId());

  }

  /**
   * Resets the player first and then picks an H5 page from the item. No type with a homework name
   * opens the homework detail, type 3 opens exam details and type 6 opens the form page; any other
   * case opens nothing. The null checks keep a null type from unboxing in the comparisons.
   * lessonId fills both courseId and taskId in the homework URL.
   */
  @Override
  public void onItemChildAction(View view, int resId, int contentId, CourseDetailBean.TaskItemVoListBean item) {
    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    if (activity == null) {
      return;
    }
    activity.resetPlayer();
    if (item.getType() == null && !TextUtils.isEmpty(item.getHomeworkName())){
      CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"homeworkDetail?courseId="+activity.lessonId+"&status=1&homeworkId="+item.getHomeworkId()+"&taskId="+activity.lessonId,0, BridgeSwitches.ENABLED);
    }else if (item.getType() != null && item.getType()==3){
      CommWebActivity.startWithHardwareBack(getActivity(),AppHuanJingFactory.getCurrentModel().getH5Url()+"examlistDetails?trainId="+activity.lessonId+"&contentId="+item.getContentId()+"&trainItemExamId="+item.getContentId()+"&type=2&backType=1&backPath=/myStudy",0,BridgeSwitches.ENABLED);
    }else if (item.getType() != null && item.getType()==6){
      CommWebActivity.startWithHardwareBack(getActivity(),AppHuanJingFactory.getCurrentModel().getH5Url()+"learning/formPage?typeId="+activity.lessonId+"&wjId="+item.getContentId()+"&type=2",0,BridgeSwitches.ENABLED);
    }
  }

  /**
   * Null items are ignored. Otherwise the presenter loads the item's content for the host's lesson
   * id.
   */
  @Override
  public void onItemAction(View view, CourseDetailBean.TaskItemVoListBean taskItem) {
    if (taskItem == null) {
      return;
    }
    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    presenter.loadCourseContent(taskItem, activity.lessonId);
  }

  /**
   * On success, info is used as the userPracticeId in the test page URL. On failure, the same
   * string is shown as the toast message.
   */
  @Override
  public void openPractice(CourseDetailBean.TaskItemVoListBean item, boolean success, String info) {
    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    if (activity == null) {
      return;
    }
    if (success){
      CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url()+"testpage?practiceId="+item.getDetailId()+"&userPracticeId="+info+"&trainId="+activity.lessonId+"&courseId="+item.getCourseId()+"&taskType=2&backType=1&backPath=/myStudy",0,BridgeSwitches.ENABLED);
    }else{
      ToastUtils.show(info);
    }
  }

  /**
   * Handles the evaluation dialog's buttons. Because it is an inner class, presenter, getString
   * and evaluationDialog all belong to the enclosing fragment; the weak reference is read only for
   * evaluationInfo.
   */
  public class ViewClickListener implements View.OnClickListener{

    public WeakReference<CourseListFragment> fragmentRef;
    public CourseDetailBean.TaskItemVoListBean taskItem;
    public ViewClickListener(CourseDetailBean.TaskItemVoListBean bean,CourseListFragment fragment){
      this.fragmentRef = new WeakReference<CourseListFragment>(fragment);
      this.taskItem = bean;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      if (fragmentRef != null){
        CourseListFragment fragment = fragmentRef.get();
        if (v.getId() == R.id.tv_judge){
          // Ratings are refused until study progress reaches 30, and a null progress counts as
          // below that. This path records the click itself before returning, as the last line does
          // for the other paths.
          if (taskItem.getStudyProcess() == null || taskItem.getStudyProcess()<30){
            ToastUtils.show(getString(R.string.hint_evaluate_task));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
          }
          // The score is read from the button's tag, which must hold a Float or the cast throws.
          // It is truncated toward zero, so a tag of 4.5f is submitted as "4".
          float score = (float) v.getTag();
          int intScore = (int)score;
          presenter.submitCourseEvaluation(fragment.evaluationInfo.getContentId(), String.valueOf(intScore));
        }else if (v.getId() == R.id.tv_cancel){
          // Plain dismiss, unlike showEvaluationSuccess. Nulling the field makes showEvaluation
          // create a new dialog next time.
          if (evaluationDialog != null){
            evaluationDialog.dismiss();
            evaluationDialog = null;
          }
        }
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
  }

  @Override
  public void showPreviewError(String error) {
    ToastUtils.show(error);
    LoadingDialog.dismiss();
  }

  /**
   * Course types 1 and 2 go to loadPlayAuth with the face flag set to true. Every other type first
   * resets the player and shows the item name; types 3, 4 and 6 then load a preview token, a
   * resource URL or SCORM data, and other types load nothing. In all cases the item's id and the
   * item itself are saved as the last played.
   */
  public void playItem(CourseDetailBean.TaskItemVoListBean item, CourseDetailBridge activity) {

    if (item.getCourseType() == 1 || item.getCourseType() == 2) {
      presenter.loadPlayAuth(item, true);
    } else {
      activity.resetPlayer();
      activity.updateCourseName(item.getContentName());
      if (item.getCourseType() == 3){
        presenter.loadPreviewToken(item);
      }else if (item.getCourseType() == 4){
        presenter.loadResourceUrl(item);
      }else if (item.getCourseType() == 6){
        presenter.loadScorm(item);
      }
    }

    PrefsCache.getInstance().putIntApply("lastPlayItemId", item.getId());
    PrefsCache.getInstance().setLastCoursePlayInfo(item);
  }

  /**
   * The face result is read from PrefsCache and defaults to false. When the check is required and
   * has not passed, the item goes to the activity's onTaskSelected and nothing is loaded here.
   * Otherwise the loading dialog is shown before playItem, and the presenter callbacks dismiss it.
   */
  public final void checkFaceAndPlay(CourseDetailBean.TaskItemVoListBean item, CourseDetailBridge activity) {

    Boolean isFaceVerify = PrefsCache.getInstance().getBoolean("faceResult", false);
    // In auth mode 1 the face check has to pass before anything is played
    if (activity.authMode == 1 && !isFaceVerify) {
      activity.onTaskSelected(item);

    } else {
      LoadingDialog.show(getContext());
      playItem(item, activity);
    }
  }

  /**
   * Prefers the whole item saved by playItem. If none is stored, it searches the current course
   * detail's tree for the saved id, which needs setCourseDetail to have run. If the id is not
   * found, a null item is passed on to loadCourseItem.
   */
  public void playLastItem() {
    Integer selectId = PrefsCache.getInstance().getInt("lastPlayItemId");
    CourseDetailBean.TaskItemVoListBean taskItem = PrefsCache.getInstance().getLastCoursePlayInfo();
    if (taskItem == null) {
      taskItem = findTaskItem(courseDetail.getTaskItemVoList(), null, selectId);
    }
    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    if (activity == null){
      return;
    }
    presenter.loadCourseItem(activity.lessonId, taskItem);
  }

  /**
   * Searches depth first in list order, checking each item before its children. Only the direct
   * parent of the match is expanded, because outer recursion levels return the result without
   * touching their own item. Example: for [A with children B, C] and C's id, A fails, the search
   * recurses into A's children with A as parent, C matches, A is marked to show its children, and
   * C is returned. A null id never matches.
   */
  public final CourseDetailBean.TaskItemVoListBean findTaskItem(List<CourseDetailBean.TaskItemVoListBean> taskItems, CourseDetailBean.TaskItemVoListBean parentItem, Integer lastPlayItemId) {
    if (taskItems == null || taskItems.size() == 0) {
      return null;
    }
    for (CourseDetailBean.TaskItemVoListBean taskItem : taskItems) {
      if (taskItem.getId().equals(lastPlayItemId)) {
        if (parentItem != null) {
          parentItem.setShowChildren(true);
        }
        return taskItem;
      }
      CourseDetailBean.TaskItemVoListBean result = findTaskItem(taskItem.getChildItemList(), taskItem, lastPlayItemId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  /**
   * The presenter receives this fragment as its CourseView.
   */
  @Override
  public CoursePresenter createPresenter() {
    return new CoursePresenter(this);
  }

  /**
   * Passes the auth and item to the host along with the item's name and id. The loading dialog is
   * dismissed even when there is no activity.
   */
  @Override
  public void playVideo(ResourcePlayAuth playAuth, CourseDetailBean.TaskItemVoListBean item, boolean verifyFace) {
    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    if (activity != null) {
      activity.playVideo(playAuth, item, item.getContentName(), item.getId(),verifyFace);
    }
    LoadingDialog.dismiss();
  }

  @Override
  public void onItemStudy(CourseDetailBean.TaskItemVoListBean itemBean) {
    if (getActivity() != null) {
      ((CourseDetailBridge) getActivity()).resetPlayer();
      ((CourseDetailBridge) getActivity()).updateCourseName(itemBean.getContentName());
    }
  }

  /**
   * At any resume level other than 1, the clicked label is changed to courseware and the item is
   * loaded. At level 1 the click does nothing.
   */
  @Override
  public void onActionClick(CourseDetailBean.TaskItemVoListBean itemBean, TextView textView) {
    CourseDetailBridge activity = (CourseDetailBridge) getActivity();
    if (activity == null) {
      return;
    }
    if (activity.getResumeLevel() != 1) {
      textView.setText(getString(R.string.label_courseware));
      presenter.loadCourseItem(activity.lessonId, itemBean);
    }
  }

  @Override
  public void showEvaluationError(String errorInfo) {
  }

  @Override
  public void onItemClick2(CourseDetailBean.TaskItemVoListBean itemBean) {
  }

  @Override
  public void onItemPreview(CourseDetailBean.TaskItemVoListBean itemBean) {
  }

  /**
   * A null detail is ignored and the current list stays. The adapter is created in onInit, so this
   * must run after onInit.
   */
  public void setCourseDetail(CourseDetailBean detail) {
    if (detail != null) {
      courseDetail = detail;
      taskItems = courseDetail.getTaskItemVoList();
      adapter.setNewData(taskItems);
    }
  }

  @Override
  public void showPlayAuthError(String error) {
    LoadingDialog.dismiss();
  }

  @Override
  public void showItemError(String error) {
  }

  /**
   * The first fragment is created when the holder class is initialized. getReference replaces it
   * only after the soft reference has been cleared, and does so under the class lock.
   */
  public static class InstanceHolder {
    public static SoftReference<CourseListFragment> instance = new SoftReference<>(new CourseListFragment());

    public static synchronized SoftReference getReference() {
      if (instance.get() == null) {
        instance = new SoftReference<>(new CourseListFragment());
      }
      return instance;
    }
  }

  /**
   * Uses the enclosing fragment's adapter. Messages whose what is anything other than SET_DATA are
   * ignored.
   */
  public class ListHandler extends Handler {

    public ListHandler(CourseListFragment fragment) {
      new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      if (msg.what == SET_DATA) {
        List<CourseDetailBean.TaskItemVoListBean> taskItems = (List<CourseDetailBean.TaskItemVoListBean>) msg.obj;
        adapter.setNewData(taskItems);
      }
    }
  }
}
