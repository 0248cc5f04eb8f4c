/*
 * A marker event with no state; its class identifies the request.
 */
package com.teltevex.vep.bean.event;

public class JumpStudyTeacherEvent {//直播间跳转到全部老师
    public JumpStudyTeacherEvent() {
    }

}
