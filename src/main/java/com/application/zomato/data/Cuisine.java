/*
 * Gson-mapped cuisine with an id, a base name, one stored name per locale variant and a
 * categoriesAvailable string, each with a plain getter and setter. Unlike the boolean getters in
 * Category, nothing here chooses a variant by locale; callers pick the field they need. The nested
 * Container unwraps a cuisine held under the "cuisine" key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cuisine implements Serializable {

    /**
     * The fields are public and have no initializers, so any key missing from the JSON leaves its
     * string null and id 0.
     */
    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    /**
     * Each variant maps from a "name_" key whose suffix matches the field, e.g. "name_es_cl" into
     * nameEsCl. These fields are independent of name and are not filled from it when absent.
     */
    @Expose
    @SerializedName("name_es")
    public String nameEs;

    @Expose
    @SerializedName("name_es_cl")
    public String nameEsCl;

    @Expose
    @SerializedName("name_it")
    public String nameIt;

    @Expose
    @SerializedName("name_cs")
    public String nameCs;

    @Expose
    @SerializedName("name_sk")
    public String nameSk;

    @Expose
    @SerializedName("name_pl")
    public String namePl;

    @Expose
    @SerializedName("name_por")
    public String namePor;

    @Expose
    @SerializedName("name_pt")
    public String namePt;

    @Expose
    @SerializedName("name_id")
    public String nameId;

    @Expose
    @SerializedName("name_hi")
    public String nameHi;

    @Expose
    @SerializedName("name_tr")
    public String nameTr;

    /**
     * Kept as the raw string from the JSON; this class never splits or parses it.
     */
    @Expose
    @SerializedName("categories_available")
    public String categoriesAvailable;


    public String getCategoriesAvailable() {
        return categoriesAvailable;
    }

    public int getId() {
        return id;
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

    public void setId(int id) {
        this.id = id;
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

    /**
     * The getter and setter both act on the single wrapped cuisine, which is null until it is set
     * or deserialized.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("cuisine")
        public Cuisine cuisine;

        public Cuisine getCuisine() {
            return cuisine;
        }

        public void setCuisine(Cuisine cuisine) {
            this.cuisine = cuisine;
        }

    }
}
