/*
 * Describes a feature as a header text, a header image and a list of instructions read from JSON.
 * Each instruction arrives wrapped in a ZInstruction.Container. getInstructionSet and
 * setInstructionSet convert between those containers and a plain list of ZInstruction.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZFeatureInfo implements Serializable{

    @Expose
    @SerializedName ("header_text")
    private String headerText = "";

    @Expose
    @SerializedName ("header_image")
    private String headerImage = "";

    /**
     * Defaults to an empty list, but becomes null if the JSON sends null, which is why
     * getInstructionSet checks for null.
     */
    @Expose
    @SerializedName ("instructions")
    private ArrayList<ZInstruction.Container> instructionSet = new ArrayList<>();

    public String getHeaderImage() {
        return headerImage;
    }

    public String getHeaderText() {
        return headerText;
    }

    /**
     * Unwraps each container into a new list on every call. A null stored list yields an empty
     * list, and changing the returned list leaves the stored containers unchanged.
     */
    public ArrayList<ZInstruction> getInstructionSet() {
        ArrayList<ZInstruction> instructionArrayList = new ArrayList<>();
        ZInstruction instruction;
        if(instructionSet != null) {
            for (ZInstruction.Container instructionInfo : instructionSet) {
                instruction = instructionInfo.getInstruction();
                instructionArrayList.add(instruction);
            }
        }
        return instructionArrayList;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * Replaces the stored containers with new ones that wrap the given instructions by reference.
     * An empty list clears the set, and a null argument throws NullPointerException in the loop.
     */
    public void setInstructionSet(ArrayList<ZInstruction> instructionArraySet) {
        // Transforming from old to local format
        ZInstruction instruction;
        this.instructionSet = new ArrayList<>();
        ZInstruction.Container instructionContainer;
        for(ZInstruction oldInstructionFormat : instructionArraySet){
            instructionContainer = new ZInstruction.Container();
            instruction = oldInstructionFormat;
            instructionContainer.setInstruction(instruction);
            this.instructionSet.add(instructionContainer);
        }
    }

}
