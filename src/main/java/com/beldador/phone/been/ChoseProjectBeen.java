/*
 * Mutable record of four strings that ChoseProjectListdapter shows in one row: name, content, date
 * and meney_number, the last placed in the tv_price view. Values are never parsed or checked, so
 * the price appears exactly as stored.
 */
package com.beldador.phone.been;

public class ChoseProjectBeen {

    private String name;
    private String content;
    private String date;
    private String meney_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMeney_number() {
        return meney_number;
    }

    public void setMeney_number(String meney_number) {
        this.meney_number = meney_number;
    }
}
