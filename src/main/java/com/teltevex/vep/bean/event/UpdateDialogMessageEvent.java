/*
 * Contains no fields; the event type on its own is the signal.
 */
package com.teltevex.vep.bean.event;

public class UpdateDialogMessageEvent {//修改对话框中人物的详情
    public UpdateDialogMessageEvent() {
    }
}
