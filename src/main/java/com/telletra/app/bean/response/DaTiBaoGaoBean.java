/*
 * Maps the reply for a test report. It uses the same isSuccess / errorMessage / code envelope as
 * the other response beans, wrapping a ResponseBean of score, classroom id, province name, time
 * values and counts. Values pass straight through fields and accessors with no checks or derived
 * data. Unlike AssessmentKnowBean and HomeDataBean, neither class here implements Serializable.
 */
package com.telletra.app.bean.response;

public class DaTiBaoGaoBean {

    /**
     * response : {"score":51.75,"allStudents":4,"mobie":"","classroomId":"1","provinceName":"广西壮族自治区","time":45,"provinceSort":2,"alltime":38,"allSort":3,"provinceStudent":2}
     * isSuccess : true
     * errorMessage : null
     * code : 0
     */

    private ResponseBean response;
    private String isSuccess;
    private String errorMessage;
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

    public static class ResponseBean {
        /**
         * score : 51.75
         * allStudents : 4
         * mobie :
         * classroomId : 1
         * provinceName : 广西壮族自治区
         * time : 45
         * provinceSort : 2
         * alltime : 38
         * allSort : 3
         * provinceStudent : 2
         */

        private String score;
        private int allStudents;
        /**
         * mobie is empty in the sample, so an empty string is a normal value here.
         */
        private String mobie;
        /**
         * classroomId is a String ("1" in the sample) while the counts and times below are ints.
         */
        private String classroomId;
        private String provinceName;
        /**
         * time (45 in the sample) and alltime (38) are raw ints; this class attaches no unit to
         * either.
         */
        private int time;
        /**
         * The sample pairs provinceSort 2 with provinceStudent 2 and allSort 3 with allStudents 4;
         * all four are ints that stay 0 when the reply leaves them out.
         */
        private int provinceSort;
        private int alltime;
        private int allSort;
        private int provinceStudent;

        /**
         * Returns the score as text, e.g. "51.75" from the sample; parse it, for example with
         * Double.parseDouble, before arithmetic, which throws NumberFormatException on non-numeric
         * text.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getAllStudents() {
            return allStudents;
        }

        public void setAllStudents(int allStudents) {
            this.allStudents = allStudents;
        }

        public String getClassroomId() {
            return classroomId;
        }

        public void setClassroomId(String classroomId) {
            this.classroomId = classroomId;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getProvinceSort() {
            return provinceSort;
        }

        public void setProvinceSort(int provinceSort) {
            this.provinceSort = provinceSort;
        }

        public int getAlltime() {
            return alltime;
        }

        public void setAlltime(int alltime) {
            this.alltime = alltime;
        }

        public int getAllSort() {
            return allSort;
        }

        public void setAllSort(int allSort) {
            this.allSort = allSort;
        }

        public String getMobie() {
            return mobie;
        }

        public void setMobie(String mobie) {
            this.mobie = mobie;
        }

        public int getProvinceStudent() {
            return provinceStudent;
        }

        public void setProvinceStudent(int provinceStudent) {
            this.provinceStudent = provinceStudent;
        }
    }
}
