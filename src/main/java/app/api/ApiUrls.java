/*
 * Holds the relative request paths, without a leading slash, for course logging, evaluation and
 * lookup, course package info and timed statistics notices, as shared static strings.
 */
package app.api;

/**
 * The fields are not final, so a reassigned path is seen by every later reader.
 */
public class ApiUrls {
    //日志录入接口
    public static String saveLogUrl = "course/v1/open/courseLearningLog/saveLog";
    //定时通知
    public static String timingNotifyUrl = "bi/v1/statistics/timingNotify";
    //课程包信息
    public static String scormInfoUrl = "resource/v1/resource/getScormInfoById";
    //课程评价信息查询
    public static String getEvaluationInfoUrl = "course/v1/open/courseEvaluation/getEvaluationInfo";
    //课程评价
    public static String evaluateCourseUrl = "course/v1/open/courseEvaluation/evaluateCourse";
    //课程查询
    public static String findCourseInfoUrl = "course/v1/open/course/findCourseInfo";


}
