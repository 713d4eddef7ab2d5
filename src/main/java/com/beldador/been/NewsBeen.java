/*
 * Holds a reply with a code string and a data object that carries one article's title and content,
 * both kept as Strings.
 */
package com.beldador.been;

public class NewsBeen {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
