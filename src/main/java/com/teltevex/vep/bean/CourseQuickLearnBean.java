/*
 * Holds the fields used to resume learning a course: course, task and item identifiers, progress,
 * play position and expiry status. Resource start and end times are kept as Object.
 */
package com.teltevex.vep.bean;

public class CourseQuickLearnBean {
    public Integer courseId;
    public Integer taskId;
    public Integer taskType;
    public Integer type;
    public Integer learnRate;
    public Object resourceStartTime;
    public Object resourceEndTime;
    public String courseName;
    public Integer playLength;
    public Integer detailId;
    public Integer dateExpireStatus;
    public String dateExpireStatusName;
    public Integer duration;
    public Integer lastPlayItemId;
    public Boolean firstStudy;
}
