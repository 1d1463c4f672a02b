/*
 * Gathers seven values into a Gson request body; the single constructor sets all of them at once,
 * and getters and setters can read or replace each one.
 */
package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpWordCutBody {

    @SerializedName(value = "breakpoint")
    private int breakpoint;

    @SerializedName(value = "libraryId")
    private int libraryId;


    @SerializedName(value = "master")
    private String master;

    @SerializedName(value = "strange")
    private String strange;

    @SerializedName(value = "stuIds")
    private String stuIds;


    @SerializedName(value = "useTime")
    private int useTime;


    /**
     * The only list field; Gson writes it as a JSON array of strings such as ["a","b"], and an
     * empty list becomes [].
     */
    @SerializedName(value = "remainings")
    private List<String> remainings;


    /**
     * Parameter order matches field order. breakpoint and libraryId are both ints, and master,
     * strange and stuIds are all Strings, so swapping neighbours still compiles but sends the
     * values under the wrong keys. The remainings list is stored by reference, so later edits by
     * the caller reach the body.
     */
    public UpWordCutBody(int breakpoint, int libraryId, String master, String strange, String stuIds, int useTime, List<String> remainings) {
        this.breakpoint = breakpoint;
        this.libraryId = libraryId;
        this.master = master;
        this.strange = strange;
        this.stuIds = stuIds;
        this.useTime = useTime;
        this.remainings = remainings;
    }

    public int getBreakpoint() {
        return breakpoint;
    }

    public void setBreakpoint(int breakpoint) {
        this.breakpoint = breakpoint;
    }

    public int getLibraryId() {
        return libraryId;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getStrange() {
        return strange;
    }

    public void setStrange(String strange) {
        this.strange = strange;
    }

    public String getStuIds() {
        return stuIds;
    }

    public void setStuIds(String stuIds) {
        this.stuIds = stuIds;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public List<String> getRemainings() {
        return remainings;
    }

    public void setRemainings(List<String> remainings) {
        this.remainings = remainings;
    }
}
