/*
 * Holds a reply code and a data object whose only field, followStatus, is kept as a String rather
 * than a boolean.
 */
package com.beldador.been;

public class FollowBeen {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String followStatus;

        public String getFollowStatus() {
            return followStatus;
        }
    }
}
