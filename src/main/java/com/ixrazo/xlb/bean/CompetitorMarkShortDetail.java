/*
 * Carries one map mark: name, state, address, icon URL, distance in metres, Info and files.
 * Getters and setters only store and return, and lists and Info are kept by reference.
 */
package com.ixrazo.xlb.bean;

import com.ixrazo.xlb.responsebody.Info;

import java.util.List;

/**
 * Short form of a competitor or collaborative mark, as the map, the point reads and the nearby
 * lists receive it. Same record as responsebody.Competitor (a final Kotlin data class with
 * read-only properties), but with FileBean files and a settable type, which the map sets after a
 * read ("competitorMark" / "collaborativeMark").
 */
public class CompetitorMarkShortDetail {

    private int id;
    private String name;
    // COMPETITOR、COLLABORATIVE，或地图页设置的点位类型
    private String type;
    private String state;
    private String address;
    // 品牌图标
    private String url;
    // 距离（米）
    private float distance;
    /**
     * The Info from responsebody is stored as given and is null when absent.
     */
    private Info info;
    private List<FileBean> files;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * An unset distance reads 0.0, the same as a mark at zero metres.
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * Returns the stored list itself; it is null until set.
     */
    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }
}
