/*
 * Maps the reply for a test paper. An outer envelope with isSuccess, errorMessage and code wraps a
 * ResponseBean, which holds the paper id, description, desctime and a list of PaperBean questions,
 * each with its own option list. All state lives in plain fields behind getters and setters,
 * filled in by whatever maps the reply onto them. Nothing is computed or checked here. The outer
 * class and both nested classes implement Serializable.
 */
package com.telletra.app.bean.response;

import java.io.Serializable;
import java.util.List;

public class AssessmentKnowBean implements Serializable{

    /**
     * response : {"paper":[...],"paperId":1,"paperDescribe":"周测试","desctime":5}
     * isSuccess : true
     * errorMessage : null
     * code : 0
     */

    private ResponseBean response;
    /**
     * Held as a String, so the true shown in the sample is compared as text rather than tested as
     * a boolean.
     */
    private String isSuccess;
    /**
     * Null in the sample, so a successful reply may leave this unset.
     */
    private String errorMessage;
    /**
     * Also a String, "0" in the sample; compare it as text.
     */
    private String code;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Payload of the reply; getResponse returns null until it is set, so check it before reading
     * its fields.
     */
    public static class ResponseBean implements Serializable {
        /**
         * paper : [...]
         * paperId : 1
         * paperDescribe : 周测试
         * desctime : 5
         */

        private int paperId;
        private String paperDescribe;
        /**
         * desctime is a plain int, 5 in the sample; this class attaches no unit to it.
         */
        private int desctime;
        /**
         * Questions of the paper in the order received; null when the reply has no paper list,
         * since no default list is created.
         */
        private List<PaperBean> paper;

        public String getPaperDescribe() {
            return paperDescribe;
        }

        public void setPaperDescribe(String paperDescribe) {
            this.paperDescribe = paperDescribe;
        }

        public int getPaperId() {
            return paperId;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public int getDesctime() {
            return desctime;
        }

        public void setDesctime(int desctime) {
            this.desctime = desctime;
        }

        public List<PaperBean> getPaper() {
            return paper;
        }

        public void setPaper(List<PaperBean> paper) {
            this.paper = paper;
        }

        /**
         * One question of the paper. Java serialization of it also needs ItemListBean and every
         * value held in the Object-typed fields to be serializable, because those types are not
         * fixed here.
         */
        public static class PaperBean implements Serializable {

            private String exerciseContent;
            /**
             * Object-typed fields take whatever value the mapper produces, so callers check the
             * runtime type before casting.
             */
            private Object creatorId;
            private String questionExplain;
            /**
             * These identifiers stay Strings while paperId below is an int; convert one side
             * before comparing them.
             */
            private String qId;
            private String testQuestionsId;
            private String result;//结果
            private String materialHtml;//阅读理解
            private int score;//分数
            private Object exerciseStatus;
            private Object exerciseQuality;
            private Object state;
            /**
             * type is a bare int code; this class gives its values no meaning, so any code that
             * switches on it must match the server's numbering.
             */
            private int type;
            private Object subjectId;
            private String questionAnswer;//答案
            private Object exerciseId;
            private Object subjectCode;
            /**
             * Each question repeats a paperId that the enclosing ResponseBean also holds; they are
             * separate fields and nothing keeps them equal.
             */
            private int paperId;
            /**
             * Options of the question; null when absent, and the getter hands back the same list
             * instance, so changes through it alter this bean.
             */
            private List<ItemListBean> optionlist;

            public int getPaperId() {
                return paperId;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public String getMaterialHtml() {
                return materialHtml;
            }

            public void setMaterialHtml(String materialHtml) {
                this.materialHtml = materialHtml;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public void setQuestionAnswer(String questionAnswer) {
                this.questionAnswer = questionAnswer;
            }

            public Object getExerciseId() {
                return exerciseId;
            }

            public void setExerciseId(Object exerciseId) {
                this.exerciseId = exerciseId;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getExerciseContent() {
                return exerciseContent;
            }

            public void setExerciseContent(String exerciseContent) {
                this.exerciseContent = exerciseContent;
            }

            public Object getExerciseStatus() {
                return exerciseStatus;
            }

            public void setExerciseStatus(Object exerciseStatus) {
                this.exerciseStatus = exerciseStatus;
            }

            public Object getExerciseQuality() {
                return exerciseQuality;
            }

            public void setExerciseQuality(Object exerciseQuality) {
                this.exerciseQuality = exerciseQuality;
            }

            public Object getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(Object creatorId) {
                this.creatorId = creatorId;
            }

            public Object getSubjectCode() {
                return subjectCode;
            }

            public void setSubjectCode(Object subjectCode) {
                this.subjectCode = subjectCode;
            }

            public String getQuestionExplain() {
                return questionExplain;
            }

            public void setQuestionExplain(String questionExplain) {
                this.questionExplain = questionExplain;
            }

            public String getTestQuestionsId() {
                return testQuestionsId;
            }

            public void setTestQuestionsId(String testQuestionsId) {
                this.testQuestionsId = testQuestionsId;
            }

            public String getQId() {
                return qId;
            }

            public void setQId(String qId) {
                this.qId = qId;
            }

            public Object getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(Object subjectId) {
                this.subjectId = subjectId;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ItemListBean> getOptionlist() {
                return optionlist;
            }

            public void setOptionlist(List<ItemListBean> optionlist) {
                this.optionlist = optionlist;
            }

        }
    }
}
