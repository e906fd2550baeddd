/*
 * Holds a parsed set of dining-preference questions: the ids of preselected options, the ids of
 * the questions, and a QuestionInfo list whose entries each carry their own DiningOption list. The
 * inner response type wraps this object under a data key, alongside status and message strings,
 * and only its data field has a getter.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiningPreference implements Serializable {

    @SerializedName("preselected_options")
    @Expose
    private List<Integer> preselectedOptionList;

    @SerializedName("question_info")
    @Expose
    private List<QuestionInfo> questionInfoArrayList;

    @SerializedName("question_ids")
    @Expose
    private List<Integer> questionIdList;


    public List<Integer> getPreselectedOptionList() {
        return preselectedOptionList;
    }

    public List<Integer> getQuestionIdList() {
        return questionIdList;
    }

    public List<QuestionInfo> getQuestionInfoArrayList() {
        return questionInfoArrayList;
    }

    public void setPreselectedOptionList(List<Integer> preselectedOptionList) {
        this.preselectedOptionList = preselectedOptionList;
    }

    public void setQuestionIdList(List<Integer> questionIdList) {
        this.questionIdList = questionIdList;
    }

    public void setQuestionInfoArrayList(List<QuestionInfo> questionInfoArrayList) {
        this.questionInfoArrayList = questionInfoArrayList;
    }

    /**
     * This is a non-static inner class, so code that creates it with new needs an enclosing
     * DiningPreference instance. Its status and message are parsed but have no accessors.
     */
    public class DiningPreferenceResponse{

        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("data")
        @Expose
        private DiningPreference data;
        @SerializedName("message")
        @Expose
        private String message;

        public DiningPreference getData() {
            return data;
        }

    }

}
