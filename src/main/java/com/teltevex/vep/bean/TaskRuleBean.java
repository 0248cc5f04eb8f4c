/*
 * Holds one rule record as public fields with matching getters and setters; the accessors only
 * read or write the field, so code can go through either and see the same value. Numeric fields
 * are primitive ints, so any value never set reads 0, and the string fields read null. No setter
 * validates or converts its input.
 */
package com.teltevex.vep.bean;

public  class TaskRuleBean {

    /**
     * Each isX field is an int, not a boolean, so any integer can be stored and callers must
     * compare against specific numbers.
     */
    public int id;
    public int saasId;
    public int branchId;
    public int taskId;
    public int certId;
    public String certName;
    public int certificateStatus;
    /**
     * Times are kept as raw strings; nothing here parses them or checks that startTime comes
     * before endTime.
     */
    public String startTime;
    public String endTime;
    public int cycleType;
    public int finishDays;
    public int lockMode;
    public int passStudyProcess;
    public int lockExamCondition;
    public int lockCourseRate;
    public int alertType;
    public int alertCount;
    public int alertTime;
    public int awardTime;
    public int isDraw;
    public int isStudyProcessChecked;
    public int isAllExamPass;
    public int isCourseFaceRecognize;
    public int isExamMonitor;
    public int isFaceRecogBeforeExam;
    public int isFaceRecogDuringExam;
    public int isFaceRecogCommitExam;
    public int isFaceRecogAllExam;
    public int isAlertWindow;
    public int isDel;
    public String alertWindowTip;
    public String createTime;
    public int createUserId;
    public String updateTime;
    public int updateUserId;

    /**
     * Returns 0 for a record whose id was never set, which callers cannot tell apart from a real
     * id of 0.
     */
    public int getId() {
        return id;
    }

    public int getSaasId() {
        return saasId;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getCertId() {
        return certId;
    }

    /**
     * Returns null when certName was never set.
     */
    public String getCertName() {
        return certName;
    }

    /**
     * certificateStatus is a plain int; its allowed values are not enforced here.
     */
    public int getCertificateStatus() {
        return certificateStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getCycleType() {
        return cycleType;
    }

    /**
     * No range check is applied, so finishDays may come back negative or zero.
     */
    public int getFinishDays() {
        return finishDays;
    }

    public int getLockMode() {
        return lockMode;
    }

    public int getPassStudyProcess() {
        return passStudyProcess;
    }

    public int getLockExamCondition() {
        return lockExamCondition;
    }

    public int getLockCourseRate() {
        return lockCourseRate;
    }

    public int getAlertType() {
        return alertType;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public int getAlertTime() {
        return alertTime;
    }

    public int getAwardTime() {
        return awardTime;
    }

    /**
     * Returns whatever int was stored in isDraw, not a value normalized to 0 or 1; for example, a
     * stored 2 comes back as 2.
     */
    public int getIsDraw() {
        return isDraw;
    }

    public int getIsStudyProcessChecked() {
        return isStudyProcessChecked;
    }

    public int getIsAllExamPass() {
        return isAllExamPass;
    }

    public int getIsCourseFaceRecognize() {
        return isCourseFaceRecognize;
    }

    public int getIsExamMonitor() {
        return isExamMonitor;
    }

    public int getIsFaceRecogBeforeExam() {
        return isFaceRecogBeforeExam;
    }

    public int getIsFaceRecogDuringExam() {
        return isFaceRecogDuringExam;
    }

    public int getIsFaceRecogCommitExam() {
        return isFaceRecogCommitExam;
    }

    public int getIsFaceRecogAllExam() {
        return isFaceRecogAllExam;
    }

    public int getIsAlertWindow() {
        return isAlertWindow;
    }

    /**
     * isDel reads 0 until set, the same as an explicit 0.
     */
    public int getIsDel() {
        return isDel;
    }

    /**
     * Returns null until alertWindowTip is set.
     */
    public String getAlertWindowTip() {
        return alertWindowTip;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns 0 if createUserId was never set.
     */
    public int getCreateUserId() {
        return createUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    /**
     * Plain assignment; it writes the same public field that code can also set directly.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setSaasId(int saasId) {
        this.saasId = saasId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setCertId(int certId) {
        this.certId = certId;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertificateStatus(int certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    /**
     * Accepts any string, including an empty one or null, with no format check.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    /**
     * Accepts negative values; nothing bounds finishDays.
     */
    public void setFinishDays(int finishDays) {
        this.finishDays = finishDays;
    }

    public void setLockMode(int lockMode) {
        this.lockMode = lockMode;
    }

    public void setPassStudyProcess(int passStudyProcess) {
        this.passStudyProcess = passStudyProcess;
    }

    /**
     * Like the other setters, stores the int with no check against the other lock fields.
     */
    public void setLockExamCondition(int lockExamCondition) {
        this.lockExamCondition = lockExamCondition;
    }

    public void setLockCourseRate(int lockCourseRate) {
        this.lockCourseRate = lockCourseRate;
    }

    /**
     * alertType, alertCount and alertTime are set independently; no setter keeps them consistent
     * with each other.
     */
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public void setAlertTime(int alertTime) {
        this.alertTime = alertTime;
    }

    public void setAwardTime(int awardTime) {
        this.awardTime = awardTime;
    }

    /**
     * Any int is accepted, so a flag can hold values other than 0 and 1.
     */
    public void setIsDraw(int isDraw) {
        this.isDraw = isDraw;
    }

    public void setIsStudyProcessChecked(int isStudyProcessChecked) {
        this.isStudyProcessChecked = isStudyProcessChecked;
    }

    public void setIsAllExamPass(int isAllExamPass) {
        this.isAllExamPass = isAllExamPass;
    }

    public void setIsCourseFaceRecognize(int isCourseFaceRecognize) {
        this.isCourseFaceRecognize = isCourseFaceRecognize;
    }

    public void setIsExamMonitor(int isExamMonitor) {
        this.isExamMonitor = isExamMonitor;
    }

    public void setIsFaceRecogBeforeExam(int isFaceRecogBeforeExam) {
        this.isFaceRecogBeforeExam = isFaceRecogBeforeExam;
    }

    public void setIsFaceRecogDuringExam(int isFaceRecogDuringExam) {
        this.isFaceRecogDuringExam = isFaceRecogDuringExam;
    }

    public void setIsFaceRecogCommitExam(int isFaceRecogCommitExam) {
        this.isFaceRecogCommitExam = isFaceRecogCommitExam;
    }

    public void setIsFaceRecogAllExam(int isFaceRecogAllExam) {
        this.isFaceRecogAllExam = isFaceRecogAllExam;
    }

    public void setIsAlertWindow(int isAlertWindow) {
        this.isAlertWindow = isAlertWindow;
    }

    /**
     * Setting isDel changes only this field; nothing else in the bean reacts to it.
     */
    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    /**
     * Stores null or empty text unchanged.
     */
    public void setAlertWindowTip(String alertWindowTip) {
        this.alertWindowTip = alertWindowTip;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * updateTime is not refreshed when other setters run; callers must set it themselves.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }
}
