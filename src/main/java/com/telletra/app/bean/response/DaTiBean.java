/*
 * Holds one answered question for handing in, filled through setters only. With no getters, its
 * values can be read only by means that reach the fields themselves, such as reflection.
 */
package com.telletra.app.bean.response;

/**
 * One answered question as handed in; filled from the question being answered.
 */
public class DaTiBean {

    private int paperId;
    private String result;
    private int score;
    /**
     * A String, while paperId and subjectId are ints, so the setter calls must match these types.
     */
    private String testQuestionsId;
    private int type;
    /**
     * Null until set, like result.
     */
    private String questionAnswer;
    private int subjectId;

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTestQuestionsId(String testQuestionsId) {
        this.testQuestionsId = testQuestionsId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
