/*
 * Holds a detail reply in which data splits into social_info, a profile made of String fields, and
 * works, a list of entries with a title and a cover. Gson's SerializedName is needed because one
 * reply key cannot be a Java field name.
 */
package com.beldador.been;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowDetailBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SocialInfoBean social_info;
        private WorksBean works;

        public SocialInfoBean getSocial_info() {
            return social_info;
        }

        public WorksBean getWorks() {
            return works;
        }

        public static class SocialInfoBean {

            /**
             * Every profile field, born_date included, is a String, so any date handling has to
             * parse it first.
             */
            private String real_name;
            private String user_id;
            private String en_name;
            private String alias;
            private String country;
            private String nation;
            private String born_date;
            private String job;
            private String company;

            public String getReal_name() {
                return real_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getEn_name() {
                return en_name;
            }

            public String getAlias() {
                return alias;
            }

            public String getCountry() {
                return country;
            }

            public String getNation() {
                return nation;
            }

            public String getBorn_date() {
                return born_date;
            }

            public String getJob() {
                return job;
            }

            public String getCompany() {
                return company;
            }
        }

        public static class WorksBean {

            /**
             * The key "1" cannot be a Java identifier, so SerializedName maps it onto the field
             * _$1; Gson then fills _$1 from key "1" and ignores the field's own name.
             */
            @SerializedName("1")
            private List<_$1Bean> _$1;

            public List<_$1Bean> get_$1() {
                return _$1;
            }

            /**
             * Each entry in the list under key "1" carries only a title string and a cover string.
             */
            public static class _$1Bean {

                private String title;
                private String cover;

                public String getTitle() {
                    return title;
                }

                public String getCover() {
                    return cover;
                }
            }
        }
    }
}
