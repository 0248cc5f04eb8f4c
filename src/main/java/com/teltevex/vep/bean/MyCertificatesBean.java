/*
 * Holds one certificate record: holder name, phone and card id, the business and template it
 * belongs to, and its number, url and status. Boxed fields stay null when absent.
 */
package com.teltevex.vep.bean;

public class MyCertificatesBean {

    public Integer id;
    public Integer userId;
    public Integer type;
    public String userName;
    public String phone;
    public String businessName;
    public String certName4Export;
    public String number;
    public String url;
    public String certifiedTime;
    public String cardId;
    public Object userAuthenStatus;
    public Integer status;
    public Integer isAuthentication;
    public String name;
    public String typeName;
    public Object issuedBy;
    public Integer businessType;
    public String businessTypeLabel;
    public Integer certificateTemplateId;
}
