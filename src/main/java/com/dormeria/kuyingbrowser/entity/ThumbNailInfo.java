/*
 * Holds one thumbnail as raw image bytes together with the URL it belongs to and a long timestamp.
 */
package com.dormeria.kuyingbrowser.entity;

import java.util.Arrays;

/**
 * 定义文件缩略图信息
 */
public class ThumbNailInfo {

    private long timestamp ;
    private String url;
    /**
     * The constructor and setter store the array itself, not a copy, so later changes made by the
     * caller show here.
     */
    private byte[] images;

    public String getUrl() {
        return url;
    }

    public ThumbNailInfo(long timestamp, String url, byte[] images) {
        this.timestamp = timestamp;
        this.url = url;
        this.images = images;
    }

    public ThumbNailInfo() {
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImages(byte[] images) {
        this.images = images;
    }

    public byte[] getImages() {
        return images;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Omits timestamp and prints every byte, so the string grows with the image size.
     */
    @Override
    public String toString() {
        return "ThumbNailInfo{" +
                ", url='" + url + '\'' +
                ", images=" + Arrays.toString(images) +
                '}';
    }
}
