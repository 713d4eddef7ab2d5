/*
 * Mutable order record of six strings: name, place, phone model, describe, content and callPhone.
 */
package com.beldador.phone.been;

import java.io.Serializable;

/**
 * Every field is a String, so an instance can be written whole with Java serialization, for
 * example into an Intent extra or Bundle; adding a non-serializable field would break that.
 */
public class OrderBeen implements Serializable {

    private String name;
    private String place;
    private String phoneModel;
    private String describe;
    private String content;
    private String callPhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }
}
