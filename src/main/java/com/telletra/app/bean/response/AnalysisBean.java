/*
 * Empty response type with no fields or methods.
 */
package com.telletra.app.bean.response;

public class AnalysisBean {

}
