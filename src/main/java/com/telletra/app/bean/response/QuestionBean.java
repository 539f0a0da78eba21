/*
 * Holds one question with its content, choices, right answer, explanation, the user's answer and
 * score, and two flags kept on the client. The nested ItemListBean choices are Serializable too,
 * so a whole question with its choices can be serialized. The selection of choices lives on each
 * ItemListBean, while the answer text lives in result, and nothing here keeps the two in step.
 */
package com.telletra.app.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * A question (daily question or wrong question). Passed between screens as a Serializable extra.
 * type 2 is a question without choices; state 1 once answered; result is the user's answer,
 * questionAnswer the right one; jieXi is true while the analysis is shown.
 */
public class QuestionBean implements Serializable {

    /**
     * Text, unlike the int ids paperId and subjectId, so compare it with equals rather than ==.
     */
    private String testQuestionsId;
    private int paperId;
    private int subjectId;
    /**
     * A primitive, so an unset type reads as 0, not 2.
     */
    private int type;
    private int state;
    /**
     * Kept as text, while createTime is a millisecond count; neither is derived from the other
     * here.
     */
    private String executeDate;
    /**
     * Time in ms since 1970.
     */
    private long createTime;
    private String exerciseContent;
    private String materialHtml;
    /**
     * Null until set, and returned without copying, so toggling select on an element changes this
     * question.
     */
    private List<ItemListBean> optionlist;
    private String questionAnswer;
    private String questionExplain;
    /**
     * Null until set; compare it with questionAnswer using equals, since both are strings.
     */
    private String result;
    /**
     * Defaults to 0 before any score is set, so a 0 does not by itself show that the question was
     * scored.
     */
    private int score;
    /**
     * Defaults to false, so a new question starts with the analysis hidden.
     */
    private boolean jieXi;

    public String getTestQuestionsId() {
        return testQuestionsId;
    }

    public void setTestQuestionsId(String testQuestionsId) {
        this.testQuestionsId = testQuestionsId;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(String executeDate) {
        this.executeDate = executeDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExerciseContent() {
        return exerciseContent;
    }

    public void setExerciseContent(String exerciseContent) {
        this.exerciseContent = exerciseContent;
    }

    public String getMaterialHtml() {
        return materialHtml;
    }

    public void setMaterialHtml(String materialHtml) {
        this.materialHtml = materialHtml;
    }

    public List<ItemListBean> getOptionlist() {
        return optionlist;
    }

    public void setOptionlist(List<ItemListBean> optionlist) {
        this.optionlist = optionlist;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getQuestionExplain() {
        return questionExplain;
    }

    public void setQuestionExplain(String questionExplain) {
        this.questionExplain = questionExplain;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isJieXi() {
        return jieXi;
    }

    public void setJieXi(boolean jieXi) {
        this.jieXi = jieXi;
    }
}
