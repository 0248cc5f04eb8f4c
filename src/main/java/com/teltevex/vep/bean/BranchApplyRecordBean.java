package com.teltevex.vep.bean;

/**
 * One application of the user to settle an organisation on the platform. status is 0 while it is
 * being reviewed, 1 when it passed and 2 when it was refused; ucode identifies the record for the
 * detail page. createTime is shown as the server sends it.
 */
public class BranchApplyRecordBean {

    public String ucode;
    public String name;
    public String userName;
    public String phone;
    public String createTime;
    public int status;
}
