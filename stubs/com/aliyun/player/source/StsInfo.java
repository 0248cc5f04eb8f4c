package com.aliyun.player.source;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: the temporary
 * credentials a list player needs to fetch its videos.
 */
public class StsInfo {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
