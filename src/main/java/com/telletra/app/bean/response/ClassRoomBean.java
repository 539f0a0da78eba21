/*
 * Holds one classroom with its schedule, teacher, subject, state flags and the links for preview,
 * video, broadcast, PDF and materials. The ResponseBean of CourseBean keeps both its livedata and
 * data lists as lists of this type. Implementing Serializable lets the object be written out
 * whole, with every field included. All members are plain getters and setters with no checks
 * between fields.
 */
package com.telletra.app.bean.response;

import java.io.Serializable;

/**
 * A classroom (one lesson of a course). Passed between screens as a Serializable extra.
 * state is the live state; tqState 1 means it has an after-class test, and classroomUserState
 * is 1 once the user has done that test.
 */
public class ClassRoomBean implements Serializable {

    /**
     * With no serialVersionUID declared, the JVM derives one from the class shape, so adding,
     * removing or retyping a field changes it, and data written before such a change fails to read
     * back with InvalidClassException.
     */
    private int classroomId;
    private String name;
    /**
     * Date and times are kept as the text received; nothing here parses them, so comparing or
     * sorting them needs parsing first.
     */
    private String classDate;
    private String beginTime;
    private String endTime;
    private String teacher;
    private int subjectId;
    private String subjectName;
    private String picture;
    /**
     * An int that reads 0 when never set.
     */
    private int state;
    /**
     * Both read 0 when never set, which means no test and not done; classroomUserState only means
     * something when tqState is 1.
     */
    private int tqState;
    private int classroomUserState;
    /**
     * Each link is null when never set, so a screen must check it before loading.
     */
    private String previewUrl;
    private String videoUrl;
    private String broadcastUrl;
    private String pdfurl;
    private String materialsUrl;
    private String videoDescription;

    public int getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTqState() {
        return tqState;
    }

    public void setTqState(int tqState) {
        this.tqState = tqState;
    }

    public int getClassroomUserState() {
        return classroomUserState;
    }

    public void setClassroomUserState(int classroomUserState) {
        this.classroomUserState = classroomUserState;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBroadcastUrl() {
        return broadcastUrl;
    }

    public void setBroadcastUrl(String broadcastUrl) {
        this.broadcastUrl = broadcastUrl;
    }

    public String getPdfurl() {
        return pdfurl;
    }

    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }

    public String getMaterialsUrl() {
        return materialsUrl;
    }

    public void setMaterialsUrl(String materialsUrl) {
        this.materialsUrl = materialsUrl;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }
}
