/*
 * Holds one entry of a course detail's resource catalogue, together with the nested StudyInfo
 * record of its playback progress, and both implement Serializable. Entries form a tree through
 * childrenList, while parentId, catalogLevel and no record each entry's parent, depth and order;
 * the class stores these as given and never links, sorts or checks them against each other. Every
 * field is public and also has an accessor. The accessors only store or return the field, except
 * the two StudyInfo getters for learnRate and studyProcess, which substitute "0"; reading those
 * fields directly skips that default.
 */
package com.teltevex.vep.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情中的资源item的bean类（继承自CourseItemInfo类）
 */

public class ItemBean extends CourseItemInfo implements Serializable{

    public int id;
    public String name;
    public int type;
    /**
     * Starts true, so a new entry shows its children until setShowChildren(false) is called.
     */
    public boolean isShowChildren = true;//是否显示child
    public int courseId;
    public int detailId;
    public StudyInfo studyInfo; //资源播放状态
    public boolean isCurrentSelectedItem; //是否是默认选中的目录
    public int parentId;
    public int no; //目录排序号
    public String showTag; //显示的tag
    /**
     * Has no default and stays null when no children were set, so code walking the tree must
     * null-check before iterating.
     */
    public List<ItemBean> childrenList; //子目录

    //资源目录层级
    public int catalogLevel;

    //解锁课程的限制条件
    public int lockCourseRate;   //规定时长
    /**
     * Stored as given next to lockCourseRate; nothing in this class derives the lock from the rate
     * or from study progress.
     */
    public boolean lock; //是否需要解锁
    //课程列表资源试听相关信息
    public String resourceStartTime;    //试听开始时间
    /**
     * Both trial times are raw strings with no parsing or range check here, so their format is
     * whatever the source supplies.
     */
    public String resourceEndTime;      //试听结束时间

    public boolean isLastUnLock  = false;//是否是列表中的最后一个带锁资源,默认没有

    /**
     * Kept as text, so any arithmetic on the length needs parsing first.
     */
    public String duration;//课程时长

    /**
     * Reads the flag declared further down; it is false until setHasBeenRefreshed(true), and
     * nothing in this class resets it.
     */
    public boolean isHasBeenRefreshed() {
        return hasBeenRefreshed;
    }

    public void setHasBeenRefreshed(boolean hasBeenRefreshed) {
        this.hasBeenRefreshed = hasBeenRefreshed;
    }

    public boolean hasBeenRefreshed = false;

    public int getCatalogLevel() {
        return catalogLevel;
    }

    public void setCatalogLevel(int catalogLevel) {
        this.catalogLevel = catalogLevel;
    }
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isLastUnLock() {
        return isLastUnLock;
    }

    public void setLastUnLock(boolean lastUnLock) {
        isLastUnLock = lastUnLock;
    }
    public String getResourceStartTime() {
        return resourceStartTime;
    }

    public void setResourceStartTime(String resourceStartTime) {
        this.resourceStartTime = resourceStartTime;
    }

    public String getResourceEndTime() {
        return resourceEndTime;
    }

    public void setResourceEndTime(String resourceEndTime) {
        this.resourceEndTime = resourceEndTime;
    }

    public int getLockCourseRate() {
        return lockCourseRate;
    }

    public void setLockCourseRate(int lockCourseRate) {
        this.lockCourseRate = lockCourseRate;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isShowChildren() {
        return isShowChildren;
    }

    public void setShowChildren(boolean showChildren) {
        this.isShowChildren = showChildren;
    }

    public String getShowTag() {
        return showTag;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public List<ItemBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ItemBean> childrenList) {
        this.childrenList = childrenList;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public StudyInfo getStudyInfo() {
        return studyInfo;
    }

    public void setStudyInfo(StudyInfo studyInfo) {
        this.studyInfo = studyInfo;
    }

    /**
     * Shares its name with the boolean field; Java keeps methods and fields apart, so both compile
     * and this returns that field's value.
     */
    public boolean isCurrentSelectedItem() {
        return isCurrentSelectedItem;
    }

    public void setCurrentSelectedItem(boolean currentSelectedItem) {
        isCurrentSelectedItem = currentSelectedItem;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Progress of one entry, serialisable on its own and attached through ItemBean.studyInfo,
     * which stays null when no progress was set.
     */
    public static class StudyInfo implements Serializable {
        /**
         * A String here while ItemBean.id is an int, so matching progress to its entry needs a
         * conversion.
         */
        public String courseItemId;//目录id
        public String playLength;//上次播放位置
        public String learnRate;//学习百分比，为空时按"0"返回
        public boolean lastPlay;//是否上次播放的目录
        public String studyProcessName;
        public String studyProcess;//总进度

        public String getCourseItemId() {
            return courseItemId;
        }

        public void setCourseItemId(String courseItemId) {
            this.courseItemId = courseItemId;
        }

        public String getPlayLength() {
            return playLength;
        }

        public void setPlayLength(String playLength) {
            this.playLength = playLength;
        }

        /**
         * Falls back to "0" for both null and empty text: null or "" gives "0", while "45" is
         * returned as "45".
         */
        public String getLearnRate() {
            return TextUtils.isEmpty(learnRate) ? "0" : learnRate;
        }

        public void setLearnRate(String learnRate) {
            this.learnRate = learnRate;
        }

        public boolean getLastPlay() {
            return lastPlay;
        }

        public void setLastPlay(boolean lastPlay) {
            this.lastPlay = lastPlay;
        }

        public String getStudyProcessName() {
            return studyProcessName;
        }

        public void setStudyProcessName(String studyProcessName) {
            this.studyProcessName = studyProcessName;
        }

        public String getStudyProcess() {
            // Only null is replaced: null gives "0", but an empty string is returned as "", unlike
            // getLearnRate.
            if(studyProcess == null){
                return "0";
            }
            return studyProcess;
        }

        public void setStudyProcess(String studyProcess) {
            this.studyProcess = studyProcess;
        }
    }
}
