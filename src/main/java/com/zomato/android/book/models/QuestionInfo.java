/*
 * Represents one dining-preference question: its id, its description, and the DiningOption answers
 * found under the options key. DiningPreference keeps a list of these. Each field has a setter, so
 * a caller can swap the option list after parsing. A missing question_id reads as 0, and a missing
 * options key leaves the list null.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionInfo implements Serializable {
    @SerializedName("question_description")
    @Expose
    private String questionDesc;

    @SerializedName("question_id")
    @Expose
    private int questionId;

    @SerializedName("options")
    @Expose
    private List<DiningOption> diningOptionList;

    public List<DiningOption> getDiningOptionList() {
        return diningOptionList;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setDiningOptionList(List<DiningOption> diningOptionList) {
        this.diningOptionList = diningOptionList;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
