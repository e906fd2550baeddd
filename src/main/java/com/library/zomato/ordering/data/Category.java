/*
 * Holds a category's id, display order, three icon strings and two kinds of text: a title and a
 * filter title. Each text has a default value plus eleven language variants. Nearly everything is
 * plain fields with getters and setters. The only logic is in getTitle(boolean) and
 * getFilterTitle(boolean), which read the default Locale on each call and pick a variant by
 * language code, and for Portuguese and Spanish also by country. Because the choice is made on
 * every read, a change of default locale shows up on the next call with nothing to reset.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;
import java.util.Locale;

public class Category implements Serializable {
    private String filterIcon;

    private String filterIconSelected;

    /**
     * Default filter text. getFilterTitle(false) returns it, and getFilterTitle(true) falls back
     * to it when the locale's language is none of the eleven handled ones.
     */
    private String filterTitle = "";

    private int id;

    private String icon;

    /**
     * The no-argument constructor sets this to 1, not 0; the seven-argument constructor takes it
     * from the caller.
     */
    private int order;

    /**
     * Base title, returned by getTitle(false) and as the fallback of getTitle(true). The variants
     * below start as empty strings. A variant that is selected but was never set yields "" rather
     * than falling back to this value.
     */
    private String title = "";
    private String titleTr = "";
    private String titleHi = "";
    private String titleId = "";
    private String titlePor = "";
    private String titlePt = "";
    private String titleEs = "";
    private String titleEsCl = "";
    private String titleCs = "";
    private String titleSk = "";
    private String titlePl = "";
    private String titleIt = "";

    /**
     * Filter-title variants, picked by getFilterTitle(true) with the same locale rules as the
     * title variants above.
     */
    private String filterTitleTr = "";
    private String filterTitleHi = "";
    private String filterTitleId = "";
    private String filterTitlePor = "";
    private String filterTitlePt = "";
    private String filterTitleEs = "";
    private String filterTitleEsCl = "";
    private String filterTitleCs = "";
    private String filterTitleSk = "";
    private String filterTitlePl = "";
    private String filterTitleIt = "";

    /**
     * Every string assignment here repeats a field initializer. id, order, icon, filterIcon and
     * filterIconSelected get their defaults only here: 0, 1 and empty strings.
     */
    public Category() {
        this.id = 0;
        this.order = 1;
        this.icon = "";
        this.filterIcon = "";
        this.filterIconSelected = "";
        this.title = "";
        titleTr = "";
        titleHi = "";
        titleId = "";
        titlePor = "";
        titlePt = "";
        titleEs = "";
        titleEsCl = "";
        titleCs = "";
        titleSk = "";
        titlePl = "";
        titleIt = "";

        // filter titles
        this.filterTitle = "";
        filterTitleTr = "";
        filterTitleHi = "";
        filterTitleId = "";
        filterTitlePor = "";
        filterTitlePt = "";
        filterTitleEs = "";
        filterTitleEsCl = "";
        filterTitleCs = "";
        filterTitleSk = "";
        filterTitlePl = "";
        filterTitleIt = "";
    }

    public String getFilterIcon() {
        return this.filterIcon;
    }

    public String getFilterIconSelected() {
        return this.filterIconSelected;
    }

    /**
     * Returns the base filter title with no locale lookup, the same as getFilterTitle(false).
     */
    public String getFilterTitle() {
        return this.filterTitle;
    }

    /**
     * With the flag false, returns filterTitle directly. With it true, reads the default Locale's
     * language and country and returns the matching variant, or filterTitle for any other
     * language. A matched variant is returned even when it is empty.
     */
    public String getFilterTitle(boolean islocaleLanguage) {
        if (islocaleLanguage) {
            String languageCode = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            // Tests run top to bottom and the first match wins. For pt_BR, the first Portuguese
            // test fails on country, the "in" test fails, and the BR test returns filterTitlePor.
            // pt_PT and any other Portuguese country, such as pt_AO, end at filterTitlePt.
            if (languageCode.equals("tr")) {
                return filterTitleTr;
            } else if (languageCode.equals("hi")) {
                return filterTitleHi;
            } else if (languageCode.equals("pt") && country.equalsIgnoreCase("PT")) {
                return filterTitlePt;
            } else if (languageCode.equals("in")) {
                return filterTitleId;
            } else if (languageCode.equals("pt") && country.equalsIgnoreCase("BR")) {
                return filterTitlePor;
            } else if (languageCode.equals("pt")) {
                return filterTitlePt;
            } else if (languageCode.equals("es") && country.equalsIgnoreCase("CL")) {
                return filterTitleEsCl;
            } else if (languageCode.equals("es")) {
                return filterTitleEs;
            } else if (languageCode.equals("cs")) {
                return filterTitleCs;
            } else if (languageCode.equals("sk")) {
                return filterTitleSk;
            } else if (languageCode.equals("pl")) {
                return filterTitlePl;
            } else if (languageCode.equals("it")) {
                return filterTitleIt;
            } else {
                return filterTitle;
            }
        } else {
            return filterTitle;
        }
    }

    public String getFilterTitleCs() {
        return this.filterTitleCs;
    }

    public String getFilterTitleEs() {
        return this.filterTitleEs;
    }

    public String getFilterTitleEsCl() {
        return this.filterTitleEsCl;
    }

    public String getFilterTitleHi() {
        return this.filterTitleHi;
    }

    public String getFilterTitleId() {
        return this.filterTitleId;
    }

    public String getFilterTitleIt() {
        return this.filterTitleIt;
    }

    public String getFilterTitlePl() {
        return this.filterTitlePl;
    }

    public String getFilterTitlePor() {
        return this.filterTitlePor;
    }

    public String getFilterTitlePt() {
        return this.filterTitlePt;
    }

    public String getFilterTitleSk() {
        return this.filterTitleSk;
    }

    public String getFilterTitleTr() {
        return this.filterTitleTr;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public int getOrder() {
        return this.order;
    }

    /**
     * Applies the same selection as getFilterTitle(boolean) to the title fields. false returns
     * title; true picks by the default Locale's language, and for pt and es also by country.
     */
    public String getTitle(boolean islocaleLanguage) {
        if (islocaleLanguage) {
            String languageCode = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            // For a tr_TR locale the first test matches and titleTr is returned, even if it still
            // holds the empty string from its initializer.
            if (languageCode.equals("tr")) {
                return titleTr;
            } else if (languageCode.equals("hi")) {
                return titleHi;
            } else if (languageCode.equals("pt") && country.equalsIgnoreCase("PT")) {
                return titlePt;
            } else if (languageCode.equals("in")) {
                return titleId;
            } else if (languageCode.equals("pt") && country.equalsIgnoreCase("BR")) {
                return titlePor;
            } else if (languageCode.equals("pt")) {
                return titlePt;
            } else if (languageCode.equals("es") && country.equalsIgnoreCase("CL")) {
                return titleEsCl;
            } else if (languageCode.equals("es")) {
                return titleEs;
            } else if (languageCode.equals("cs")) {
                return titleCs;
            } else if (languageCode.equals("sk")) {
                return titleSk;
            } else if (languageCode.equals("pl")) {
                return titlePl;
            } else if (languageCode.equals("it")) {
                return titleIt;
            } else {
                return title;
            }
        } else {
            return title;
        }
    }

    public String getTitleCs() {
        return this.titleCs;
    }

    public String getTitleEs() {
        return this.titleEs;
    }

    public String getTitleEsCl() {
        return this.titleEsCl;
    }

    public String getTitleHi() {
        return this.titleHi;
    }

    public String getTitleId() {
        return this.titleId;
    }

    public String getTitleIt() {
        return this.titleIt;
    }

    public String getTitlePl() {
        return this.titlePl;
    }

    public String getTitlePor() {
        return this.titlePor;
    }

    public String getTitlePt() {
        return this.titlePt;
    }

    public String getTitleSk() {
        return this.titleSk;
    }

    public String getTitleTr() {
        return this.titleTr;
    }

    public void setFilterIcon(String filterIcon) {
        this.filterIcon = filterIcon;
    }

    public void setFilterIconSelected(String filterIconSelected) {
        this.filterIconSelected = filterIconSelected;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public void setFilterTitleCs(String filterTitleCs) {
        this.filterTitleCs = filterTitleCs;
    }

    public void setFilterTitleEs(String filterTitleEs) {
        this.filterTitleEs = filterTitleEs;
    }

    public void setFilterTitleEsCl(String filterTitleEsCl) {
        this.filterTitleEsCl = filterTitleEsCl;
    }

    public void setFilterTitleHi(String filterTitleHi) {
        this.filterTitleHi = filterTitleHi;
    }

    public void setFilterTitleId(String filterTitleId) {
        this.filterTitleId = filterTitleId;
    }

    public void setFilterTitleIt(String filterTitleIt) {
        this.filterTitleIt = filterTitleIt;
    }

    public void setFilterTitlePl(String filterTitlePl) {
        this.filterTitlePl = filterTitlePl;
    }

    public void setFilterTitlePor(String filterTitlePor) {
        this.filterTitlePor = filterTitlePor;
    }

    public void setFilterTitlePt(String filterTitlePt) {
        this.filterTitlePt = filterTitlePt;
    }

    public void setFilterTitleSk(String filterTitleSk) {
        this.filterTitleSk = filterTitleSk;
    }

    public void setFilterTitleTr(String filterTitleTr) {
        this.filterTitleTr = filterTitleTr;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleCs(String titleCs) {
        this.titleCs = titleCs;
    }

    public void setTitleEs(String titleEs) {
        this.titleEs = titleEs;
    }

    public void setTitleEsCl(String titleEsCl) {
        this.titleEsCl = titleEsCl;
    }

    public void setTitleHi(String titleHi) {
        this.titleHi = titleHi;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public void setTitleIt(String titleIt) {
        this.titleIt = titleIt;
    }

    public void setTitlePl(String titlePl) {
        this.titlePl = titlePl;
    }

    public void setTitlePor(String titlePor) {
        this.titlePor = titlePor;
    }

    public void setTitlePt(String titlePt) {
        this.titlePt = titlePt;
    }

    public void setTitleSk(String titleSk) {
        this.titleSk = titleSk;
    }

    public void setTitleTr(String titleTr) {
        this.titleTr = titleTr;
    }

    /**
     * Sets only these seven fields, and every language variant keeps its empty-string initializer.
     * So getTitle(true) and getFilterTitle(true) return "" under any handled language until the
     * variant setters are called.
     */
    public Category(int id, int order, String icon, String filterIcon, String filterIconSelected, String title, String filterTitle) {
        this.id = id;
        this.order = order;
        this.icon = icon;
        this.filterIcon = filterIcon;
        this.filterIconSelected = filterIconSelected;
        this.title = title;
        this.filterTitle = filterTitle;
    }

}
