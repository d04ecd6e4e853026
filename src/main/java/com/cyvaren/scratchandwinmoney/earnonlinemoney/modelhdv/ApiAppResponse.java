/*
 * Holds the JSON reply to the app-data request. Gson fills each private field from the key named
 * in its @SerializedName annotation, and the getters and setters read or overwrite those values.
 * The is_opt, version and is_update values stay the strings they arrive as, and success is the
 * only numeric field.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv;

import com.google.gson.annotations.SerializedName;

public class ApiAppResponse {
    @SerializedName("success")
    private int success;

    @SerializedName("status")
    private String status;
    @SerializedName("link")
    private String link;
    @SerializedName("is_opt")
    private String is_opt;

  @SerializedName("version")
   private String version;
    @SerializedName("is_update")
    private String is_update;
    public int getSuccess() {
        return success;
    }

    public String getLink() {
        return link;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_opt() {return is_opt;}

    /**
     * Reads the value stored under the JSON key version. The setter with the same name writes that
     * field.
     */
    public String getVersionname () { return version;}
    public String getIsUpdate() { return is_update; }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public void setLink(String link) { this.link = link; }

    public void setVersionname(String version) {
        this.version = version;
    }
    public void setIs_opt(String is_opt) { this.is_opt = is_opt;}
    public void setIsUpdate(String is_update) {this.is_update = is_update;}
}
