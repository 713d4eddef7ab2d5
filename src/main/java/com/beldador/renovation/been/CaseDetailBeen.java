/*
 * Holds one design case: title, build area, house type, budget and description strings, a list of
 * style strings, and two image lists. House images carry only a URL, while effect images also
 * carry a space-style label and their own description. With no setters, every value, lists
 * included, stays null until reflection sets it.
 */
package com.beldador.renovation.been;

import java.util.List;

public class CaseDetailBeen {

    private String title;
    private String build_area;
    /**
     * Plain strings; joining them for display is left to the caller, and null means none were set.
     */
    private List<String> decorate_style_list;
    private String house_type;
    private String decorate_budget;
    private String description;
    private List<HouseImageInfoListBean> house_image_info_list;
    private List<EffectImageInfoListBean> effect_image_info_list;

    public String getTitle() {
        return title;
    }

    public String getBuild_area() {
        return build_area;
    }

    public List<String> getDecorate_style_list() {
        return decorate_style_list;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getDecorate_budget() {
        return decorate_budget;
    }

    public String getDescription() {
        return description;
    }

    public List<HouseImageInfoListBean> getHouse_image_info_list() {
        return house_image_info_list;
    }

    public List<EffectImageInfoListBean> getEffect_image_info_list() {
        return effect_image_info_list;
    }

    public static class HouseImageInfoListBean {

        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    /**
     * Its description is separate from the case-level description field.
     */
    public static class EffectImageInfoListBean {

        private String image_space_style;
        private String description;
        private String image_url;

        public String getImage_space_style() {
            return image_space_style;
        }

        public String getDescription() {
            return description;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
