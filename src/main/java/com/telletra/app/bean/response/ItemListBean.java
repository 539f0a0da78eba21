/*
 * Holds one answer choice with its label, its text and a selection flag. It is Serializable so
 * that a QuestionBean holding a list of these can be serialized.
 */
package com.telletra.app.bean.response;

import java.io.Serializable;

/**
 * One choice of a question; select is true while the user has it chosen.
 */
public class ItemListBean implements Serializable {

    private String optionIndex;
    private String optionContent;
    /**
     * Defaults to false and changes only through setSelect.
     */
    private boolean select;

    public String getOptionIndex() {
        return optionIndex;
    }

    public void setOptionIndex(String optionIndex) {
        this.optionIndex = optionIndex;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
