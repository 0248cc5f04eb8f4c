/*
 * Holds one course's evaluation summary as a Serializable record: descriptive strings beside four
 * float score values. Each value is reachable both as a public field and through a getter/setter
 * pair that stores and returns it unchanged.
 */
package com.teltevex.vep.bean;

import java.io.Serializable;

public class CourseEvaluationInfo implements Serializable {

    public float aveScore;//评价平均分

    public float getAveScore() {
        return aveScore;
    }

    public void setAveScore(float aveScore) {
        this.aveScore = aveScore;
    }

    /**
     * These accessors appear before the field declarations; Java resolves fields regardless of
     * their order in the class, so moving either block changes nothing.
     */
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getEvaluationCount() {
        return evaluationCount;
    }

    public void setEvaluationCount(float evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    public float getMyScore() {
        return myScore;
    }

    public void setMyScore(float myScore) {
        this.myScore = myScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public String contentId;//课程编号
    public String description;//课程介绍
    /**
     * Held as a float even though it counts people, so a whole-number display needs a conversion;
     * for example, 12.0f becomes 12 with (int).
     */
    public float evaluationCount;//评价人数
    public float myScore;//我的评分

    public String name;//	课程名称
    public String pic;//课程图片
    /**
     * A float like the other scores. Nothing here derives it from aveScore or evaluationCount, so
     * each of the three is set independently.
     */
    public float totalScore;

}
