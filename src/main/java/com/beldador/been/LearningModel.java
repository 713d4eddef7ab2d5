/*
 * Groups one nested type, BooksBean; the outer class declares no fields and serves only as its
 * namespace.
 */
package com.beldador.been;

import java.io.Serializable;

public class LearningModel {

    /**
     * Implements Serializable, so a whole book can be put into a Bundle or an Intent extra. Every
     * field, pages included, is a String, which serializes with no extra work.
     */
    public static class BooksBean implements Serializable {

        private String title;
        private String summary;
        private String image;
        private String pubdate;
        private String publisher;
        private String pages;
        private String subtitle;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImage() {
            return image;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getPages() {
            return pages;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
