/*
 * Holds one course's descriptive, category, status and audit fields in public mutable fields, plus
 * a nested UserLearnInfoBean for the learner's progress. Many counts and times are typed Object,
 * so callers must check the runtime type before using them as numbers or strings.
 */
package com.teltevex.vep.bean;

public class CourseInfoBean {

    public Integer id;
    public Integer saasId;
    public Integer branchId;
    public String name;
    public String pic;
    public Object type;
    public Integer classHour;
    public Integer categoryId;
    public Integer dateExpireStatus;
    public String dateExpireStatusName;
    public Object useScene;
    public Integer isDel;
    public Integer status;
    public Object code;
    public Object startTime;
    public Object endTime;
    public Object classPeriod;
    public Object picNumber;
    public Object scormNumber;
    public String categoryName;
    public String categoryCode;
    public Object useSceneName;
    public String unitName;
    /**
     * Per-user progress, which is null until it is set, so read its fields only after a null
     * check.
     */
    public UserLearnInfoBean userLearnInfo;
    public Integer unitId;
    public Object docNumber;

    public String createTime;
    public Integer createUserId;
    public Object createUserName;
    public String updateTime;
    public Integer updateUserId;
    public Object updateUserName;
    public Object courseSource;
    public Object audioNumber;
    public String statusName;
    public Object raasCourseId;
    public String description;
    public Object resTotalNumber;

    public Object audioTotalTime;
    public Object videoNumber;
    public Object videoTotalTime;

    public static class UserLearnInfoBean {

        public Integer userId;
        public Integer learnRate;
        public Integer studyProcess;

    }
}
