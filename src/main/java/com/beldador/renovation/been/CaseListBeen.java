/*
 * Holds a page of design-case summaries in records; each carries an id, designer name and photo,
 * house type and style, area, title, page view count and cover image, all as strings.
 */
package com.beldador.renovation.been;

import java.util.List;

public class CaseListBeen {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One summary row; a null records list and an empty one both leave nothing to show.
     */
    public static class RecordsBean {

        private String design_case_id;
        private String designer_name;
        private String house_type;
        private String house_style;
        private String area;
        private String title;
        /**
         * A count held as text; parse it before comparing or summing.
         */
        private String page_view;
        private String case_cover_image;
        private String designer_photo_url;

        public String getDesign_case_id() {
            return design_case_id;
        }

        public String getDesigner_name() {
            return designer_name;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getHouse_style() {
            return house_style;
        }

        public String getArea() {
            return area;
        }

        public String getTitle() {
            return title;
        }

        public String getPage_view() {
            return page_view;
        }

        public String getCase_cover_image() {
            return case_cover_image;
        }

        public String getDesigner_photo_url() {
            return designer_photo_url;
        }
    }
}
