package com.teltevex.vep.bean;

/**
 * The user's learning time in hours, in total, today, this week and this month. The server sends
 * each as a string that may hold a fraction ("12.5"); the study page shows the whole part.
 */
public class AllLearnedDataBean {

    public String totalLearnTime;
    public String todayLearnTime;
    public String thisWeekLearnTime;
    public String thisMonthLearnTime;
}
