/*
 * Plain data holder for one visited website record: name, site URL, image URL, a long date and an
 * int type, filled by the full constructor or by setters.
 */
package com.dormeria.kuyingbrowser.entity;

/**
 * 定义记录浏览网站的bean类
 */
public class WebSiteInfo {
    private String name;
    private String siteUrl;
    private String imgUrl;
    private long date;
    private int type;

    /**
     * Stores each argument as given, without checks.
     */
    public WebSiteInfo(String name, String siteUrl, String imgUrl, long date, int type) {
        this.name = name;
        this.siteUrl = siteUrl;
        this.imgUrl = imgUrl;
        this.date = date;
        this.type = type;
    }


    /**
     * Empty constructor for setter-based filling; the strings start null and date and type start
     * at 0.
     */
    public WebSiteInfo() {
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }


    public long getDate() {
        return date;
    }

    /**
     * Prints all five fields, quoting the string ones, for logging.
     */
    @Override
    public String toString() {
        return "WebSiteInfo{" +
                ", name='" + name + '\'' +
                ", siteUrl='" + siteUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", date=" + date +
                ", type=" + type +
                '}';
    }
}
