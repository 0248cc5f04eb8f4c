/*
 * Describes one course and its learning items as a tree of Serializable data holders, with little
 * logic beyond a few null fallbacks. The top-level record carries course times, branch and
 * progress values, three SkillBean references, one TaskBean, and two lists: per-type item counts
 * and the top of the item tree. TaskItemVoListBean nests through childItemList, so an item can
 * hold children of its own class to any depth. Next to its received fields, each item also carries
 * flags (isLocked, isExpend, isShowChildren, isLastUnLock, hasBeenRefreshed,
 * isCurrentSelectedItem) that start with fixed defaults. Fields are public, and most have plain
 * getters and setters that neither copy nor check, so writing through either route gives the same
 * state. The members that add behaviour are getIsLocked, tryWatch and the two StudyInfo getters
 * that fall back to "0".
 */
package com.teltevex.vep.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Because this class implements Serializable, every nested type stored here must be Serializable
 * too, and all three nested classes declare it. Any value placed in an Object field must also be
 * serializable, or writing the bean with Java serialization fails with NotSerializableException.
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing fields changes that value, and copies serialized before the change will no longer
 * deserialize.
 */
public class CourseDetailBean implements Serializable {

    /**
     * Times are kept as plain strings with no parsing or format check, so they hold whatever
     * format was stored, and comparing them as dates means parsing them first.
     */
    public String applyEndTime;
    public String applyStartTime;
    /**
     * Boxed Integer fields like this one start as null and stay null unless set. Unboxing an
     * absent value, as in int n = bean.getBranchId(), throws NullPointerException.
     */
    public Integer branchId;
    public Integer courseNum;
    public String coverUrl;
    public Integer cycleType;
    public String description;
    public String endTime;
    public Integer id;
    public Integer isAddOfflinTranining;
    public Integer isFormCommit;
    /**
     * Declared as Object, so this class does not fix the value's shape; callers must check its
     * runtime type before casting.
     */
    public Object itemInfos;
    public Integer learnTotalTime;
    /**
     * Typed Object here, while TaskItemVoListBean has its own Integer lockCourseRate; no code
     * links the two.
     */
    public Object lockCourseRate;
    public Integer lockExamCondition;
    public Integer lockMode;
    public String name;
    public Object referId;

    /**
     * skillLevel, vocation and workType all reuse SkillBean, so a change to SkillBean's fields
     * affects all three at once.
     */
    public SkillBean skillLevel;
    public String startTime;
    public Integer studyProcess;

    /**
     * TaskBean repeats several fields of this class (applyStartTime, applyEndTime, branchId,
     * coverUrl, cycleType, description, name, trainingMethod). No code here copies between them,
     * so the top-level value and task's value can differ and each has to be set on its own.
     */
    public TaskBean task;

    /**
     * Each element pairs a type with a count. The getter returns this same list reference, so
     * adding to or clearing the returned list changes the bean. The field is null until set.
     */
    public List<TaskItemTypeListBean> taskItemTypeList;

    /**
     * Holds only the top level of the item tree; deeper items sit in each element's childItemList.
     * It is null until set, and its getter also hands out the live list.
     */
    public List<TaskItemVoListBean> taskItemVoList;
    public String trainingMethod;
    public Integer userBranchId;

    public SkillBean vocation;

    public SkillBean workType;

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public Integer getCourseNum() {
        return courseNum;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Integer getCycleType() {
        return cycleType;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsAddOfflinTranining() {
        return isAddOfflinTranining;
    }

    public Integer getIsFormCommit() {
        return isFormCommit;
    }

    public Object getItemInfos() {
        return itemInfos;
    }

    public Integer getLearnTotalTime() {
        return learnTotalTime;
    }

    public Object getLockCourseRate() {
        return lockCourseRate;
    }

    public Integer getLockExamCondition() {
        return lockExamCondition;
    }

    public Integer getLockMode() {
        return lockMode;
    }

    public String getName() {
        return name;
    }

    public Object getReferId() {
        return referId;
    }

    public SkillBean getSkillLevel() {
        return skillLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStudyProcess() {
        return studyProcess;
    }

    public TaskBean getTask() {
        return task;
    }

    public List<TaskItemTypeListBean> getTaskItemTypeList() {
        return taskItemTypeList;
    }

    public List<TaskItemVoListBean> getTaskItemVoList() {
        return taskItemVoList;
    }

    public String getTrainingMethod() {
        return trainingMethod;
    }

    public Integer getUserBranchId() {
        return userBranchId;
    }

    public SkillBean getVocation() {
        return vocation;
    }

    public SkillBean getWorkType() {
        return workType;
    }

    /**
     * Setters assign the given reference without copying or checking, so passing null clears a
     * field and a later getter returns null.
     */
    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setCourseNum(Integer courseNum) {
        this.courseNum = courseNum;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCycleType(Integer cycleType) {
        this.cycleType = cycleType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAddOfflinTranining(Integer isAddOfflinTranining) {
        this.isAddOfflinTranining = isAddOfflinTranining;
    }

    public void setIsFormCommit(Integer isFormCommit) {
        this.isFormCommit = isFormCommit;
    }

    public void setItemInfos(Object itemInfos) {
        this.itemInfos = itemInfos;
    }

    public void setLearnTotalTime(Integer learnTotalTime) {
        this.learnTotalTime = learnTotalTime;
    }

    public void setLockCourseRate(Object lockCourseRate) {
        this.lockCourseRate = lockCourseRate;
    }

    public void setLockExamCondition(Integer lockExamCondition) {
        this.lockExamCondition = lockExamCondition;
    }

    public void setLockMode(Integer lockMode) {
        this.lockMode = lockMode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferId(Object referId) {
        this.referId = referId;
    }

    public void setSkillLevel(SkillBean skillLevel) {
        this.skillLevel = skillLevel;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudyProcess(Integer studyProcess) {
        this.studyProcess = studyProcess;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * through getTaskItemTypeList.
     */
    public void setTaskItemTypeList(List<TaskItemTypeListBean> taskItemTypeList) {
        this.taskItemTypeList = taskItemTypeList;
    }

    /**
     * Keeps the caller's list rather than a copy; nodes added to or removed from it later appear
     * in the bean's tree.
     */
    public void setTaskItemVoList(List<TaskItemVoListBean> taskItemVoList) {
        this.taskItemVoList = taskItemVoList;
    }

    public void setTrainingMethod(String trainingMethod) {
        this.trainingMethod = trainingMethod;
    }

    public void setUserBranchId(Integer userBranchId) {
        this.userBranchId = userBranchId;
    }

    public void setVocation(SkillBean vocation) {
        this.vocation = vocation;
    }

    public void setWorkType(SkillBean workType) {
        this.workType = workType;
    }

    /**
     * Flat vocation record: parentVocationCode and subVocations are plain strings, so any
     * hierarchy they describe is not resolved into objects here.
     */
    public static class SkillBean implements Serializable {
        public Integer id;
        public String parentVocationCode;
        public String subVocations;
        public Integer vocationBusinessTag;
        public String vocationCode;
        public String vocationName;
        public String vocationSource;
        public Integer vocationType;

        public Integer getId() {
            return id;
        }

        public String getParentVocationCode() {
            return parentVocationCode;
        }

        public String getSubVocations() {
            return subVocations;
        }

        public Integer getVocationBusinessTag() {
            return vocationBusinessTag;
        }

        public String getVocationCode() {
            return vocationCode;
        }

        public String getVocationName() {
            return vocationName;
        }

        public String getVocationSource() {
            return vocationSource;
        }

        public Integer getVocationType() {
            return vocationType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setParentVocationCode(String parentVocationCode) {
            this.parentVocationCode = parentVocationCode;
        }

        public void setSubVocations(String subVocations) {
            this.subVocations = subVocations;
        }

        public void setVocationBusinessTag(Integer vocationBusinessTag) {
            this.vocationBusinessTag = vocationBusinessTag;
        }

        public void setVocationCode(String vocationCode) {
            this.vocationCode = vocationCode;
        }

        public void setVocationName(String vocationName) {
            this.vocationName = vocationName;
        }

        public void setVocationSource(String vocationSource) {
            this.vocationSource = vocationSource;
        }

        public void setVocationType(Integer vocationType) {
            this.vocationType = vocationType;
        }
    }

    /**
     * Unlike the outer class, startTime, endTime, addUserTime and lastVisitTime are typed Object
     * here. Their values are not guaranteed to be strings and must be type-checked before use.
     */
    public static class TaskBean implements Serializable {
        public Object addUserTime;
        public String applyEndTime;
        public String applyStartTime;
        public Integer branchId;
        public Object copySource;
        public String coverUrl;
        public String createTime;
        public Integer createUserId;
        public Integer cycleType;
        public String description;
        public Object endTime;
        public Integer finishDays;
        public Integer id;
        /**
         * Plural-named fields such as ids, outIds, referIdList, statusList and vocationCodes are
         * plain Object, so no element type is enforced. vocationCode next to them is a separate
         * single String.
         */
        public Object ids;
        public Integer isAddOfflinTranining;
        public Integer isConfigCert;
        public Integer isDel;
        public Object lastVisitTime;
        public String name;
        public Object outIds;
        public Object referId;
        public Object referIdList;
        public Integer saasId;
        public Object startTime;
        public Integer status;
        public Object statusList;
        public String trainingMethod;
        public String updateTime;
        public Integer updateUserId;
        public String vocationCode;
        public Object vocationCodes;

        public Object getAddUserTime() {
            return addUserTime;
        }

        public String getApplyEndTime() {
            return applyEndTime;
        }

        public String getApplyStartTime() {
            return applyStartTime;
        }

        public Integer getBranchId() {
            return branchId;
        }

        public Object getCopySource() {
            return copySource;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getCreateUserId() {
            return createUserId;
        }

        public Integer getCycleType() {
            return cycleType;
        }

        public String getDescription() {
            return description;
        }

        public Object getEndTime() {
            return endTime;
        }

        public Integer getFinishDays() {
            return finishDays;
        }

        public Integer getId() {
            return id;
        }

        public Object getIds() {
            return ids;
        }

        public Integer getIsAddOfflinTranining() {
            return isAddOfflinTranining;
        }

        public Integer getIsConfigCert() {
            return isConfigCert;
        }

        public Integer getIsDel() {
            return isDel;
        }

        public Object getLastVisitTime() {
            return lastVisitTime;
        }

        public String getName() {
            return name;
        }

        public Object getOutIds() {
            return outIds;
        }

        public Object getReferId() {
            return referId;
        }

        public Object getReferIdList() {
            return referIdList;
        }

        public Integer getSaasId() {
            return saasId;
        }

        public Object getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public Object getStatusList() {
            return statusList;
        }

        public String getTrainingMethod() {
            return trainingMethod;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getUpdateUserId() {
            return updateUserId;
        }

        public String getVocationCode() {
            return vocationCode;
        }

        public Object getVocationCodes() {
            return vocationCodes;
        }

        public void setAddUserTime(Object addUserTime) {
            this.addUserTime = addUserTime;
        }

        public void setApplyEndTime(String applyEndTime) {
            this.applyEndTime = applyEndTime;
        }

        public void setApplyStartTime(String applyStartTime) {
            this.applyStartTime = applyStartTime;
        }

        public void setBranchId(Integer branchId) {
            this.branchId = branchId;
        }

        public void setCopySource(Object copySource) {
            this.copySource = copySource;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(Integer createUserId) {
            this.createUserId = createUserId;
        }

        public void setCycleType(Integer cycleType) {
            this.cycleType = cycleType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public void setFinishDays(Integer finishDays) {
            this.finishDays = finishDays;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public void setIsAddOfflinTranining(Integer isAddOfflinTranining) {
            this.isAddOfflinTranining = isAddOfflinTranining;
        }

        public void setIsConfigCert(Integer isConfigCert) {
            this.isConfigCert = isConfigCert;
        }

        public void setIsDel(Integer isDel) {
            this.isDel = isDel;
        }

        public void setLastVisitTime(Object lastVisitTime) {
            this.lastVisitTime = lastVisitTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutIds(Object outIds) {
            this.outIds = outIds;
        }

        public void setReferId(Object referId) {
            this.referId = referId;
        }

        public void setReferIdList(Object referIdList) {
            this.referIdList = referIdList;
        }

        public void setSaasId(Integer saasId) {
            this.saasId = saasId;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStatusList(Object statusList) {
            this.statusList = statusList;
        }

        public void setTrainingMethod(String trainingMethod) {
            this.trainingMethod = trainingMethod;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(Integer updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setVocationCode(String vocationCode) {
            this.vocationCode = vocationCode;
        }

        public void setVocationCodes(Object vocationCodes) {
            this.vocationCodes = vocationCodes;
        }
    }

    /**
     * Has no accessors: count and type are read and written only through the public fields, and
     * both are null until set.
     */
    public static class TaskItemTypeListBean implements Serializable {
        public Integer count;
        public Integer type;
    }

    /**
     * A node of the learning-item tree: childItemList holds nested nodes of this same class.
     * Nothing here initialises that list, so code walking the tree must handle it being null as
     * well as empty. catalogLevel is a primitive int and reads 0 when never set.
     */
    public static class TaskItemVoListBean implements Serializable {
        public int catalogLevel;
        public List<TaskItemVoListBean> childItemList;
        public String contentEndTime;
        public String contentId;
        public String contentName;
        public String contentStartTime;
        public Integer courseId;
        public Integer courseType;
        public Integer detailId;
        public String duration;
        public Integer homeworkId;
        public String homeworkName;
        public Integer id;
        /**
         * A primitive, so it defaults to false. Its accessors are isCurrentSelectedItem() and
         * setCurrentSelectedItem(), and the setter drops the field's "is" prefix.
         */
        public boolean isCurrentSelectedItem;
        public Integer isLimitTime;
        public Integer isLiveReplay;
        public Integer isReplay;
        public Object isReserved;
        public Integer isTraining;
        public Object isTrainingCanReserve;
        public Integer learnTotalTime;
        /**
         * Stored as an Integer and set with one, but getLiveRoomId declares Object, so callers
         * reading through the getter must cast the result back to Integer.
         */
        public Integer liveRoomId;
        public Object liveStatus;
        public Integer lockCourseRate;
        public Object ownerId;
        public Integer parentId;
        public Object refId;
        public Object replayResourceId;
        public Object showTag;
        public Integer sort;
        public String stageName;
        public Integer status;
        /**
         * Per-item study details, null until set, so calling studyInfo.getLearnRate() needs a null
         * check on studyInfo first.
         */
        public StudyInfo studyInfo;
        /**
         * An Integer here, whereas StudyInfo.studyProcess is a String with its own "0" fallback;
         * no code keeps the two equal.
         */
        public Integer studyProcess;
        public Integer submitStatus;
        public Integer taskId;
        public Object trainingResult;
        public Integer type;
        /**
         * isLocked and isExpend are boxed and start as Boolean.FALSE, but their setters accept
         * null. getIsLocked turns null back into FALSE, while getExpend returns whatever is
         * stored. A caller that unboxes getExpend() after setExpend(null) therefore gets a
         * NullPointerException.
         */
        public Boolean isLocked = Boolean.FALSE;
        public Boolean isExpend = Boolean.FALSE;
        /**
         * These primitive flags start false, and nothing in this class changes them except their
         * setters or direct field writes.
         */
        public boolean isShowChildren = false;
        public boolean isLastUnLock = false;
        public boolean hasBeenRefreshed = false;

        public int getCatalogLevel() {
            return catalogLevel;
        }

        public List<TaskItemVoListBean> getChildItemList() {
            return childItemList;
        }

        public String getContentEndTime() {
            return contentEndTime;
        }

        public String getContentId() {
            return contentId;
        }

        public String getContentName() {
            return contentName;
        }

        public String getContentStartTime() {
            return contentStartTime;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public Integer getCourseType() {
            return courseType;
        }

        public Integer getDetailId() {
            return detailId;
        }

        public String getDuration() {
            return duration;
        }

        public Boolean getExpend() {
            return isExpend;
        }

        public Integer getHomeworkId() {
            return homeworkId;
        }

        public String getHomeworkName() {
            return homeworkName;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsLimitTime() {
            return isLimitTime;
        }

        public Integer getIsLiveReplay() {
            return isLiveReplay;
        }

        // A missing lock state counts as unlocked.
        public Boolean getIsLocked() {
            return isLocked == null ? Boolean.FALSE : isLocked;
        }

        public Integer getIsReplay() {
            return isReplay;
        }

        public Object getIsReserved() {
            return isReserved;
        }

        public Integer getIsTraining() {
            return isTraining;
        }

        public Object getIsTrainingCanReserve() {
            return isTrainingCanReserve;
        }

        public Integer getLearnTotalTime() {
            return learnTotalTime;
        }

        public Object getLiveRoomId() {
            return liveRoomId;
        }

        public Object getLiveStatus() {
            return liveStatus;
        }

        public Integer getLockCourseRate() {
            return lockCourseRate;
        }

        public Object getOwnerId() {
            return ownerId;
        }

        public Integer getParentId() {
            return parentId;
        }

        public Object getRefId() {
            return refId;
        }

        public Object getReplayResourceId() {
            return replayResourceId;
        }

        public Object getShowTag() {
            return showTag;
        }

        public Integer getSort() {
            return sort;
        }

        public String getStageName() {
            return stageName;
        }

        public Integer getStatus() {
            return status;
        }

        public StudyInfo getStudyInfo() {
            return studyInfo;
        }

        public Integer getStudyProcess() {
            return studyProcess;
        }

        public Integer getSubmitStatus() {
            return submitStatus;
        }

        public Integer getTaskId() {
            return taskId;
        }

        public Object getTrainingResult() {
            return trainingResult;
        }

        public Integer getType() {
            return type;
        }

        public boolean isCurrentSelectedItem() {
            return isCurrentSelectedItem;
        }

        public boolean isHasBeenRefreshed() {
            return hasBeenRefreshed;
        }

        public boolean isLastUnLock() {
            return isLastUnLock;
        }

        public boolean isShowChildren() {
            return isShowChildren;
        }

        public void setCatalogLevel(int catalogLevel) {
            this.catalogLevel = catalogLevel;
        }

        public void setChildItemList(List<TaskItemVoListBean> childItemList) {
            this.childItemList = childItemList;
        }

        public void setContentEndTime(String contentEndTime) {
            this.contentEndTime = contentEndTime;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public void setContentStartTime(String contentStartTime) {
            this.contentStartTime = contentStartTime;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public void setCourseType(Integer courseType) {
            this.courseType = courseType;
        }

        public void setCurrentSelectedItem(boolean isCurrentSelectedItem) {
            this.isCurrentSelectedItem = isCurrentSelectedItem;
        }

        public void setDetailId(Integer detailId) {
            this.detailId = detailId;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setExpend(Boolean isExpend) {
            this.isExpend = isExpend;
        }

        public void setHasBeenRefreshed(boolean hasBeenRefreshed) {
            this.hasBeenRefreshed = hasBeenRefreshed;
        }

        public void setHomeworkId(Integer homeworkId) {
            this.homeworkId = homeworkId;
        }

        public void setHomeworkName(String homeworkName) {
            this.homeworkName = homeworkName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsLimitTime(Integer isLimitTime) {
            this.isLimitTime = isLimitTime;
        }

        public void setIsLiveReplay(Integer isLiveReplay) {
            this.isLiveReplay = isLiveReplay;
        }

        /**
         * Accepts null. getIsLocked still reports FALSE in that case, but code that reads the
         * isLocked field directly sees null.
         */
        public void setIsLocked(Boolean isLocked) {
            this.isLocked = isLocked;
        }

        public void setIsReplay(Integer isReplay) {
            this.isReplay = isReplay;
        }

        public void setIsReserved(Object isReserved) {
            this.isReserved = isReserved;
        }

        public void setIsTraining(Integer isTraining) {
            this.isTraining = isTraining;
        }

        public void setIsTrainingCanReserve(Object isTrainingCanReserve) {
            this.isTrainingCanReserve = isTrainingCanReserve;
        }

        public void setLastUnLock(boolean isLastUnLock) {
            this.isLastUnLock = isLastUnLock;
        }

        public void setLearnTotalTime(Integer learnTotalTime) {
            this.learnTotalTime = learnTotalTime;
        }

        public void setLiveRoomId(Integer liveRoomId) {
            this.liveRoomId = liveRoomId;
        }

        public void setLiveStatus(Object liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLockCourseRate(Integer lockCourseRate) {
            this.lockCourseRate = lockCourseRate;
        }

        public void setOwnerId(Object ownerId) {
            this.ownerId = ownerId;
        }

        public void setParentId(Integer parentId) {
            this.parentId = parentId;
        }

        public void setRefId(Object refId) {
            this.refId = refId;
        }

        public void setReplayResourceId(Object replayResourceId) {
            this.replayResourceId = replayResourceId;
        }

        public void setShowChildren(boolean isShowChildren) {
            this.isShowChildren = isShowChildren;
        }

        public void setShowTag(Object showTag) {
            this.showTag = showTag;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStudyInfo(StudyInfo studyInfo) {
            this.studyInfo = studyInfo;
        }

        public void setStudyProcess(Integer studyProcess) {
            this.studyProcess = studyProcess;
        }

        public void setSubmitStatus(Integer submitStatus) {
            this.submitStatus = submitStatus;
        }

        public void setTaskId(Integer taskId) {
            this.taskId = taskId;
        }

        public void setTrainingResult(Object trainingResult) {
            this.trainingResult = trainingResult;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        // True when this item's id is among the given ids.
        public boolean tryWatch(List<Integer> list) {
            // A null or empty list returns false before id is touched. For example, id 7 with [3,
            // 7] returns true on the second element, while [3, null] returns false.
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    Integer itemId = list.get(i);
                    // equals is called on id, not on itemId, so a null entry in the list is just a
                    // non-match, but a null id throws NullPointerException once the list has any
                    // element. Integer.equals compares values, so ids outside the small-integer
                    // cache still match.
                    if (id.equals(itemId)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Every value is kept as a string, including number-like ones such as learnRate and
         * playLength, so callers must parse them. Only getLearnRate and getStudyProcess supply a
         * fallback.
         */
        public static class StudyInfo implements Serializable {
            public String courseItemId;
            /**
             * A primitive, defaulting to false, and read through getLastPlay rather than the
             * isLastPlay form.
             */
            public boolean lastPlay;
            public String learnRate;
            public String playLength;
            public String studyProcess;
            public String studyProcessName;

            public String getCourseItemId() {
                return courseItemId;
            }

            public boolean getLastPlay() {
                return lastPlay;
            }

            public String getLearnRate() {
                // TextUtils.isEmpty treats both null and "" as empty, so either yields "0", while
                // a value such as "45" is returned as is.
                return TextUtils.isEmpty(learnRate) ? "0" : learnRate;
            }

            public String getPlayLength() {
                return playLength;
            }

            public String getStudyProcess() {
                // Only null falls back to "0". An empty string passes through unchanged, unlike in
                // getLearnRate, so a caller parsing this value must still handle "".
                return studyProcess == null ? "0" : studyProcess;
            }

            public String getStudyProcessName() {
                return studyProcessName;
            }

            public void setCourseItemId(String courseItemId) {
                this.courseItemId = courseItemId;
            }

            public void setLastPlay(boolean lastPlay) {
                this.lastPlay = lastPlay;
            }

            public void setLearnRate(String learnRate) {
                this.learnRate = learnRate;
            }

            public void setPlayLength(String playLength) {
                this.playLength = playLength;
            }

            public void setStudyProcess(String studyProcess) {
                this.studyProcess = studyProcess;
            }

            public void setStudyProcessName(String studyProcessName) {
                this.studyProcessName = studyProcessName;
            }
        }
    }

}
