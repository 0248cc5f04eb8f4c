package com.aliyun.player.source;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: a video given by
 * its address.
 */
public class UrlSource {
    public String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
