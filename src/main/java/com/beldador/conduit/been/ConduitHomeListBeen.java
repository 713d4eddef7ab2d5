/*
 * Holds a home-list reply as nested data: a code string, then list, whose section list holds
 * sections, each with a section_datas list of items carrying an id, title, subtitle and image
 * string. Nothing in these classes assigns a field, so every getter returns null until reflection
 * fills it, and each level must be null-checked before reading the next.
 */
package com.beldador.conduit.been;

import java.util.List;

public class ConduitHomeListBeen {

    private String code;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        public static class SectionBean {

            private List<SectionDatasBean> section_datas;

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            public static class SectionDatasBean {

                private String data_id;
                private String title;
                private String sub_title;
                private String img;

                public String getData_id() {
                    return data_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
