/*
 * Holds one answer within a reply: who wrote it and when, its praise state and, for a follow-up,
 * the answer it refers to. ProblemBean in AnswerDetailBean keeps a List of these as its
 * answerList. Fields are set one by one and read back unchanged, with no check linking one field
 * to another.
 */
package com.telletra.app.bean.response;

import java.util.ArrayList;

/**
 * An answer to a question. type 2 is a follow-up to the answer of sourceUserNickName, whose
 * content and pictures are in the source fields (sourceState 2: that answer was deleted by its
 * user, 3: after reports). isPraise is 1 when the user praised it.
 */
public class AnswerListBean {

    private int answerId;
    private int problemId;
    private int classroomId;
    /**
     * Decides which fields a reader uses: the source fields only apply to type 2, and any other
     * type, including 0 when never set, should ignore them.
     */
    private int type;
    private String content;
    /**
     * The getter hands back this same ArrayList, so adding to what it returns changes the answer's
     * picture list too.
     */
    private ArrayList<String> picturesList;
    private int owerUserId;
    private String owerUserNickName;
    /**
     * Read 0 or null when never set, like every other field here.
     */
    private String owerPicture;
    /**
     * Time in ms since 1970.
     */
    private long createTime;
    /**
     * Kept as the text received; nothing here parses it or orders answers by it.
     */
    private String sort;
    /**
     * Stored apart from praiseCount: setting one never changes the other, so a praise turns
     * isPraise from 0 to 1 and praiseCount, say, from 4 to 5 with two setter calls.
     */
    private int isPraise;
    private int praiseCount;
    private int praiseUserId;
    private String sourceUserNickName;
    /**
     * An int, so an unset value reads 0, apart from the 2 and 3 that mark a deleted source.
     */
    private int sourceState;
    private String sourceAnswerContent;
    /**
     * Like picturesList, returned as the stored list itself and null when never set.
     */
    private ArrayList<String> sourcePicturesList;

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getProblemId() {
        return problemId;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public int getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getPicturesList() {
        return picturesList;
    }

    public void setPicturesList(ArrayList<String> picturesList) {
        this.picturesList = picturesList;
    }

    public int getOwerUserId() {
        return owerUserId;
    }

    public void setOwerUserId(int owerUserId) {
        this.owerUserId = owerUserId;
    }

    public String getOwerUserNickName() {
        return owerUserNickName;
    }

    public void setOwerUserNickName(String owerUserNickName) {
        this.owerUserNickName = owerUserNickName;
    }

    public String getOwerPicture() {
        return owerPicture;
    }

    public void setOwerPicture(String owerPicture) {
        this.owerPicture = owerPicture;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraiseUserId() {
        return praiseUserId;
    }

    public void setPraiseUserId(int praiseUserId) {
        this.praiseUserId = praiseUserId;
    }

    public String getSourceUserNickName() {
        return sourceUserNickName;
    }

    public void setSourceUserNickName(String sourceUserNickName) {
        this.sourceUserNickName = sourceUserNickName;
    }

    public int getSourceState() {
        return sourceState;
    }

    public void setSourceState(int sourceState) {
        this.sourceState = sourceState;
    }

    public String getSourceAnswerContent() {
        return sourceAnswerContent;
    }

    public void setSourceAnswerContent(String sourceAnswerContent) {
        this.sourceAnswerContent = sourceAnswerContent;
    }

    public ArrayList<String> getSourcePicturesList() {
        return sourcePicturesList;
    }

    public void setSourcePicturesList(ArrayList<String> sourcePicturesList) {
        this.sourcePicturesList = sourcePicturesList;
    }
}
