/*
 * Holds an activation check result: numeric codes, the user's name and phone, and boolean flags
 * for each step.
 */
package com.teltevex.vep.bean;

public class GetActiveCheckBean {

    public Integer check;
    public Integer sourceCode;
    public String userName;
    public String phone;
    public Boolean apply;
    public Boolean uploadMaterial;
    public Boolean active;
    public Boolean appointSaasUser;
}
