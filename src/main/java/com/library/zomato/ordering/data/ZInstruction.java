package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One instruction of a feature info: its text and image. In the JSON each sits under an
 * "instruction" key, which Container matches.
 */
public class ZInstruction implements Serializable {

    @Expose
    @SerializedName("text")
    private String text = "";

    @Expose
    @SerializedName("image")
    private String image = "";

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("instruction")
        private ZInstruction instruction;

        public ZInstruction getInstruction() {
            return instruction;
        }

        public void setInstruction(ZInstruction instruction) {
            this.instruction = instruction;
        }
    }
}
