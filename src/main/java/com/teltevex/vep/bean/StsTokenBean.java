/*
 * Groups four string fields of a temporary credential; all start null.
 */
package com.teltevex.vep.bean;

public  class StsTokenBean{

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;
}
