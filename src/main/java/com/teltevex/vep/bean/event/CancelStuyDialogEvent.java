/*
 * Empty event object; its type alone is the signal, with no data.
 */
package com.teltevex.vep.bean.event;

public class CancelStuyDialogEvent {//取消对话框
    public CancelStuyDialogEvent() {
    }
}
