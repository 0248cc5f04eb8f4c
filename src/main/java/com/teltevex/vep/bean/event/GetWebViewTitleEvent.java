/*
 * Carries one title string from the constructor, stored as given, null included.
 */
package com.teltevex.vep.bean.event;

public class GetWebViewTitleEvent {
    public String title;

    public GetWebViewTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
