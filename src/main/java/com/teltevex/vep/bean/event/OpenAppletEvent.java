/*
 * Carries an appId and a path, both set once by the constructor and exposed through getters and
 * the public fields.
 */
package com.teltevex.vep.bean.event;

public class OpenAppletEvent {

    public String appId;
    public String path;

    public OpenAppletEvent(String appId, String path) {
        this.appId = appId;
        this.path = path;
    }

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }
}
