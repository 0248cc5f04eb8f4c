/*
 * Holds the user's most recently played course: the last played item, its task, a course summary
 * in CourseDtoBean, and progress and study status fields. Many summary fields are typed Object.
 * The course is identified both by courseId and by courseDto.id, and nothing enforces a link
 * between the two.
 */
package com.teltevex.vep.bean;

public class GetRecentPlayCourseBean {

    /**
     * The last played entry. Its courseId, parentId and parentName relate it to its course and
     * parent, while childrenList and studyInfo stay untyped Object.
     */
    public LastPlayCourseItemBean lastPlayCourseItem;
    public Integer lastPlayTaskId;
    public String updateTime;

    public Integer taskType;
    public CourseDtoBean courseDto;
    public Object courseEndTime;
    public Object allPracticeStatus;

    /**
     * learnRate and studyProcess are Integer progress fields with no range enforced here.
     */
    public Integer learnRate;
    public Integer userId;
    public Object courseIds;

    public Integer studyProcess;
    public Integer branchId;
    public Object taskIds;
    public Object courseName;
    public Object studyProcessName;
    public Object coursePic;
    public Object courseStatus;
    public Object courseStartTime;
    public Integer courseId;

    /**
     * totalLearnLength is Object, unlike the item's Integer duration.
     */
    public Object totalLearnLength;

    public static class LastPlayCourseItemBean {

        public Integer id;
        public String name;
        public Integer type;
        public Integer detailId;
        public String parentName;
        public Integer parentId;
        public Object resId;
        public Object no;
        public Integer courseId;
        public Object showTag;
        public Object isReplay;
        public Object isLiveReplay;
        public Object liveRoomId;
        public Object liveStatus;
        public Object lock;
        public Object childrenList;
        public Object studyInfo;
        /**
         * Integer here, while GetPlayAuthBean holds its video duration as a Double.
         */
        public Integer duration;  //时长
        public Object resourceStartTime;
        public Object resourceEndTime;
        public Object lockCourseRate;
        public Object dateExpireStatus;
        public Object dateExpireStatusName;


    }

    /**
     * A course summary with fields parallel to CourseInfoBean, but here userLearnInfo and
     * categoryName are Object rather than typed values.
     */
    public static class CourseDtoBean {

        public Integer id;
        public Integer saasId;
        public Integer branchId;
        public String name;
        public Object type;
        public Integer classHour;
        public Integer categoryId;
        public Object categoryName;
        public Integer dateExpireStatus;
        public String dateExpireStatusName;
        public Object useScene;
        public Integer isDel;
        public Integer status;
        public Object resTotalNumber;
        public Object videoNumber;
        public Object videoTotalTime;
        public Object audioNumber;
        public Object audioTotalTime;
        public Object docNumber;
        public Object picNumber;
        public String pic;
        public Object scormNumber;

        public String categoryCode;
        public Object useSceneName;
        public String unitName;
        public Object userLearnInfo;
        public Integer unitId;
        public Object code;
        public Object startTime;
        public Object endTime;
        public Object classPeriod;

        public String createTime;
        public Integer createUserId;
        public Object createUserName;
        public String updateTime;
        public Integer updateUserId;
        public Object updateUserName;
        public Object courseSource;

        public String statusName;
        public Object raasCourseId;
        public String description;

    }


}
