/*
 * Holds one popup's configuration: channel and targeting, priority and trigger types, per-day and
 * overall frequency limits with a day interval, template, texts, image, link, and a display window
 * kept as Strings.
 */
package com.teltevex.vep.bean;

public class GetUserISPopups {

    public Integer id;
    public String channel;
    public Integer channelType;
    public Integer pushTargetType;
    public String templateColor;
    public Integer priorityType;
    public Integer triggerType;
    public Integer dayMaxRequency;
    public Integer maxRequency;
    public Integer intervalDay;
    public String page;
    public Integer template;
    public String popupName;
    public String title;
    public String content;
    public String button;
    public String imageUrl;
    public String linkUrl;
    public String startTime;
    public String endTime;
}
