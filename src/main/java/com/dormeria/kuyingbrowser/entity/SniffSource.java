/*
 * Gson-mapped result of a sniff request: a message, a numeric result code, the source count kept
 * as a string, and a list of SourceBean entries, each describing one found media source with name,
 * size text, type and download, play and web URLs. Both classes are Serializable, so a whole
 * result can travel in an Intent or Bundle.
 */
package com.dormeria.kuyingbrowser.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SniffSource implements Serializable {

    /**
     * result_msg : 成功
     * result_code : 0
     * source_count: "1",
     * source : [{"name":"","size":"39.3MB","downurl":"","playurl":"","type":"1","weburl":""}]
     */
    @Override
    public String toString() {
        return "SniffSource{" +
                "result_msg='" + result_msg + '\'' +
                ", result_code=" + result_code +
                ", source_count='" + source_count + '\'' +
                ", source=" + source +
                '}';
    }

    private String result_msg;
    private int result_code;
    private String source_count;
    /**
     * name :
     * size : 39.3MB
     * downurl :
     * playurl :
     * type : 1
     * weburl :
     */

    private List<SourceBean> source;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public List<SourceBean> getSource() {
        return source;
    }

    public String getSource_count() {
        return source_count;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public void setSource(List<SourceBean> source) {
        this.source = source;
    }

    public void setSource_count(String source_count) {
        this.source_count = source_count;
    }

    /**
     * Only type has a setter; the other fields are set by Gson during deserialization.
     */
    public static class SourceBean implements Serializable {


        @Override
        public String toString() {
            return "SourceBean{" +
                    "name='" + name + '\'' +
                    ", size='" + size + '\'' +
                    ", downurl='" + downUrl + '\'' +
                    ", playurl='" + playUrl + '\'' +
                    ", type='" + type + '\'' +
                    ", weburl='" + webUrl + '\'' +
                    '}';
        }

        private String name;
        private String size;
        @SerializedName("downurl")
        private String downUrl;
        @SerializedName("playurl")
        private String playUrl;
        private String type;

        public String getName() {
            return name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSize() {
            return size;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getType() {
            return type;
        }

        public String getWebUrl() {
            return webUrl;
        }

        /**
         * Declared after the getters but mapped the same way, from the JSON key weburl.
         */
        @SerializedName("weburl")
        private String webUrl;


    }
}
