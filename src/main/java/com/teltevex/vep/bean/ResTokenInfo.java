/*
 * Pairs an access token with a preview URL as one Serializable value whose accessors store and
 * return them unchanged.
 */
package com.teltevex.vep.bean;

import java.io.Serializable;

public class ResTokenInfo implements Serializable {
    public String accessToken;
    public String previewURL;

    public String getAccessToken() {
        return accessToken;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }
}
