package com.teltevex.vep.bean;

import java.util.List;

/**
 * One answer of the sign-up questionnaire, filled by a question fragment and handed to
 * QuestionnaireActivity in an event. A single-choice answer ("1" item type) carries dataContent,
 * position and select; a multi-choice one ("2") carries guildList (GuildBean1/GuildBean2 items) or
 * list (TagListBean.ListBean items). answerType says which kind of question it answers.
 */
public class AnswerBean {

    public int answerType;
    public String itemType;
    public String itemId;
    public String dataContent;
    public int position;
    public boolean select;
    /**
     * The lists are held as given, not copied; their item type depends on the question.
     */
    public List<?> guildList;
    public List<?> list;

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getDataContent() {
        return dataContent;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<?> getGuildList() {
        return guildList;
    }

    public void setGuildList(List<?> guildList) {
        this.guildList = guildList;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
