package com.teltevex.vep.bean;

/**
 * The upload ticket the server hands out for a new short video (createUploadVideo): the video's
 * id with the address and authorisation to upload it to. videoPath is not from the server: the
 * app sets it to the local file the ticket belongs to.
 */
public class UploadVideoBean {

    public String videoId;
    public String uploadAddress;
    public String uploadAuth;
    public String requestId;
    public String videoPath;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
