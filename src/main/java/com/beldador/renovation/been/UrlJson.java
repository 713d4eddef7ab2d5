/*
 * Holds data, whose single link string is read with getData().getLink(); data may be null.
 */
package com.beldador.renovation.been;

public class UrlJson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String link;

        public String getLink() {
            return link;
        }
    }
}
