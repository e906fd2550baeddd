/*
 * Holds one cuisine as read from JSON by Gson: its id (from "value"), key, image URL and display
 * name. It also has eleven localized names and a categoriesAvailable string, which are filled only
 * through setters. Container matches a JSON object whose "quick_filter" member is the cuisine.
 * Unlike Category, there is no locale-based selector, so callers pick a localized getter
 * themselves.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cuisine implements Serializable {

    /**
     * The JSON "value" member lands here. With no initializer it stays null when that member is
     * absent, whereas the other three exposed fields default to empty strings.
     */
    @Expose
    @SerializedName("value")
    private String id;

    @Expose
    @SerializedName("key")
    private String key = "";

    @Expose
    @SerializedName("image_url_2")
    private String imageUrl = "";

    @Expose
    @SerializedName("text")
    private String name = "";

    private String nameTr = "";
    private String nameHi = "";
    private String nameId = "";
    private String namePor = "";
    private String namePt = "";
    private String nameEs = "";
    private String nameEsCl = "";
    private String nameCs = "";
    private String nameSk = "";
    private String namePl = "";
    private String nameIt = "";

    /**
     * Also unexposed; holds whatever string setCategoriesAvailable was given, with no parsing
     * here.
     */
    private String categoriesAvailable = "";

    public String getCategoriesAvailable() {
        return categoriesAvailable;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getNameCs() {
        return nameCs;
    }

    public String getNameEs() {
        return nameEs;
    }

    public String getNameEsCl() {
        return nameEsCl;
    }

    public String getNameHi() {
        return nameHi;
    }

    public String getNameId() {
        return nameId;
    }

    public String getNameIt() {
        return nameIt;
    }

    public String getNamePl() {
        return namePl;
    }

    public String getNamePor() {
        return namePor;
    }

    public String getNamePt() {
        return namePt;
    }

    public String getNameSk() {
        return nameSk;
    }

    public String getNameTr() {
        return nameTr;
    }

    public void setCategoriesAvailable(String categoriesAvailable) {
        this.categoriesAvailable = categoriesAvailable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCs(String nameCs) {
        this.nameCs = nameCs;
    }

    public void setNameEs(String nameEs) {
        this.nameEs = nameEs;
    }

    public void setNameEsCl(String nameEsCl) {
        this.nameEsCl = nameEsCl;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setNameIt(String nameIt) {
        this.nameIt = nameIt;
    }

    public void setNamePl(String namePl) {
        this.namePl = namePl;
    }

    public void setNamePor(String namePor) {
        this.namePor = namePor;
    }

    public void setNamePt(String namePt) {
        this.namePt = namePt;
    }

    public void setNameSk(String nameSk) {
        this.nameSk = nameSk;
    }

    public void setNameTr(String nameTr) {
        this.nameTr = nameTr;
    }

    public static class Container implements Serializable {

        /**
         * Starts as an empty Cuisine, so when the JSON has no "quick_filter" member, getCuisine
         * returns that default instead of null.
         */
        @Expose
        @SerializedName("quick_filter")
        private Cuisine cuisine = new Cuisine();

        public Cuisine getCuisine() {
            return cuisine;
        }

        public void setCuisine(Cuisine cuisine) {
            this.cuisine = cuisine;
        }

    }

}
