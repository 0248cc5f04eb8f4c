/*
 * Holds an id, title, icon URL and link as public fields with no logic.
 */
package com.teltevex.vep.bean;

public  class StudyQuickLinksBean {

    public Integer id;
    public String title;
    public String iconUrl;
    public String link;
}
