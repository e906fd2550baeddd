/*
 * Holds one category's numeric id, display order, icon strings, and a base title and filter title,
 * each with a set of per-locale variants. The two getters that take a boolean choose a variant
 * from the JVM default Locale at call time, so the result follows whatever the default locale is
 * at that moment. The plain getters and setters read and write the stored strings directly. Every
 * title string starts as the empty string, so an unset variant reads back as "" rather than null.
 */
package com.application.zomato.data;

import java.io.Serializable;
import java.util.Locale;

public class Category implements Serializable {
    private int id;
    private int order;
    /**
     * These three icon strings have no initializer, so a constructor or setter must set them; both
     * constructors do.
     */
    private String icon;
    private String filterIcon;
    private String filterIconSelected;
    /**
     * The inline "" initializers matter for the seven-argument constructor, which sets only title
     * and filterTitle. Every localized variant still ends up non-null.
     */
    private String title = "";
    private String titleHi = "";
    private String titleId = "";
    private String titleTr = "";
    private String titlePor = "";
    private String titlePt = "";
    private String titleEs = "";
    private String titleEsCl = "";
    private String titleCs = "";
    private String titleSk = "";
    private String titlePl = "";
    private String titleIt = "";
    private String filterTitle = "";
    private String filterTitlePor = "";
    private String filterTitleId = "";
    private String filterTitleTr = "";
    private String filterTitleHi = "";
    private String filterTitlePt = "";
    private String filterTitleEs = "";
    private String filterTitleEsCl = "";
    private String filterTitleCs = "";
    private String filterTitleSk = "";
    private String filterTitlePl = "";
    private String filterTitleIt = "";

    /**
     * Sets id to 0 and order to 1, and re-assigns the empty-string defaults the field initializers
     * already gave, so a bare instance has no null strings. Order is the only field that starts at
     * a non-zero value.
     */
    public Category() {
        id = 0;
        order = 1;
        icon = "";
        filterIcon = "";
        filterIconSelected = "";
        title = "";
        filterTitle = "";
        titleHi = "";
        titleId = "";
        titleTr = "";
        titlePor = "";
        titlePt = "";
        titleEs = "";
        titleEsCl = "";
        titleCs = "";
        titleSk = "";
        titlePl = "";
        titleIt = "";
        filterTitlePor = "";
        filterTitleId = "";
        filterTitleTr = "";
        filterTitleHi = "";
        filterTitlePt = "";
        filterTitleEs = "";
        filterTitleEsCl = "";
        filterTitleCs = "";
        filterTitleSk = "";
        filterTitlePl = "";
        filterTitleIt = "";
    }

    public String getFilterIcon() {
        return filterIcon;
    }

    public String getFilterIconSelected() {
        return filterIconSelected;
    }

    /**
     * Uses the same lookup as getTitle(boolean), but over the filter-title fields. For example, a
     * default locale of es_CL returns filterTitleEsCl while es_MX returns filterTitleEs. With
     * localization off, or for any language not listed, it returns filterTitle.
     */
    public String getFilterTitle(boolean support_localization) {
        if (support_localization) {
            // Language and country are read fresh on every call and not cached, so the choice
            // tracks the current default Locale.
            String mLang = Locale.getDefault().getLanguage();
            String mLangCode = Locale.getDefault().getCountry();
            // Branch order matters only within a language. For "pt", the PT and BR country checks
            // run before the plain "pt" fallback, and likewise CL is checked before plain "es".
            if (mLang.equals("tr"))
                return filterTitleTr;
            else if (mLang.equals("hi"))
                return filterTitleHi;
            else if (mLang.equals("pt") && mLangCode.equalsIgnoreCase("PT"))
                return filterTitlePt;
            else if (mLang.equals("in"))
                return filterTitleId;
            else if (mLang.equals("pt") && mLangCode.equalsIgnoreCase("BR"))
                return filterTitlePor;
            else if (mLang.equals("pt"))
                return filterTitlePt;
            else if (mLang.equals("es") && mLangCode.equalsIgnoreCase("CL"))
                return filterTitleEsCl;
            else if (mLang.equals("es"))
                return filterTitleEs;
            else if (mLang.equals("cs"))
                return filterTitleCs;
            else if (mLang.equals("sk"))
                return filterTitleSk;
            else if (mLang.equals("pl"))
                return filterTitlePl;
            else if (mLang.equals("it"))
                return filterTitleIt;
        }
        // Reached when localization is off or no language branch matched.
        return filterTitle;
    }

    public String getFilterTitleCs() {
        return filterTitleCs;
    }

    public String getFilterTitleEs() {
        return filterTitleEs;
    }

    public String getFilterTitleEsCl() {
        return filterTitleEsCl;
    }

    public String getFilterTitleHi() {
        return filterTitleHi;
    }

    public String getFilterTitleId() {
        return filterTitleId;
    }

    public String getFilterTitleIt() {
        return filterTitleIt;
    }

    public String getFilterTitlePl() {
        return filterTitlePl;
    }

    public String getFilterTitlePor() {
        return filterTitlePor;
    }

    public String getFilterTitlePt() {
        return filterTitlePt;
    }

    public String getFilterTitleSk() {
        return filterTitleSk;
    }

    public String getFilterTitleTr() {
        return filterTitleTr;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    /**
     * When support_localization is true, picks the title variant for the default Locale;
     * otherwise, and for any unlisted language, returns the base title. A matched variant is
     * returned even when it is empty, so a "tr" locale with no titleTr set gets "" rather than the
     * base title.
     */
    public String getTitle(boolean support_localization) {
        if (support_localization) {
            String mLang = Locale.getDefault().getLanguage();
            String mLangCode = Locale.getDefault().getCountry();
            // Trace for pt_BR: the "tr", "hi", pt+PT and "in" checks fail, then pt+BR matches and
            // titlePor is returned. For pt_AO, both country checks fail and the plain "pt" branch
            // returns titlePt. Country codes are compared ignoring case, while language codes must
            // match exactly.
            if (mLang.equals("tr"))
                return titleTr;
            else if (mLang.equals("hi"))
                return titleHi;
            else if (mLang.equals("pt") && mLangCode.equalsIgnoreCase("PT"))
                return titlePt;
            else if (mLang.equals("in"))
                return titleId;
            else if (mLang.equals("pt") && mLangCode.equalsIgnoreCase("BR"))
                return titlePor;
            else if (mLang.equals("pt"))
                return titlePt;
            else if (mLang.equals("es") && mLangCode.equalsIgnoreCase("CL"))
                return titleEsCl;
            else if (mLang.equals("es"))
                return titleEs;
            else if (mLang.equals("cs"))
                return titleCs;
            else if (mLang.equals("sk"))
                return titleSk;
            else if (mLang.equals("pl"))
                return titlePl;
            else if (mLang.equals("it"))
                return titleIt;
        }
        // Reached when localization is off or the language is not listed, e.g. "fr" or "en".
        return title;
    }

    public String getTitleCs() {
        return titleCs;
    }

    public String getTitleEs() {
        return titleEs;
    }

    public String getTitleEsCl() {
        return titleEsCl;
    }

    public String getTitleHi() {
        return titleHi;
    }

    public String getTitleId() {
        return titleId;
    }

    public String getTitleIt() {
        return titleIt;
    }

    public String getTitlePl() {
        return titlePl;
    }

    public String getTitlePor() {
        return titlePor;
    }

    public String getTitlePt() {
        return titlePt;
    }

    public String getTitleSk() {
        return titleSk;
    }

    public String getTitleTr() {
        return titleTr;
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
     * This no-argument form always returns the base filterTitle, whatever the locale.
     */
    public String getFilterTitle() {
        return filterTitle;
    }

    /**
     * Sets only the listed fields; every localized title and filter title keeps its inline ""
     * value. The passed strings are stored as given, so null arguments stay null.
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
