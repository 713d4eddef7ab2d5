/*
 * Models one nested record: an integer status_code plus a single NoteNewItemBean, which in turn
 * holds two community records, share data and an ordered list of content blocks. Every type here
 * only stores values behind a getter and setter per field, with no logic, so nothing is checked,
 * derived or kept in step between fields. The content blocks implement the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a multi-type list adapter can ask
 * each block for its item type and pick a layout from it.
 */
package com.beldador.renovation.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Outer holder with no constructor of its own, so the implicit no-argument one applies and both
 * fields start at their Java defaults until set.
 */
public class ColumDetailBeen {

    /**
     * Plain int copied in and out as given; any meaning of particular codes lives in the callers,
     * and an unset value reads as 0.
     */
    private int status_code;
    /**
     * Stays null until setNote_new_item is called, so any caller reading the nested item must
     * handle a missing value first.
     */
    private NoteNewItemBean note_new_item;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public NoteNewItemBean getNote_new_item() {
        return note_new_item;
    }

    public void setNote_new_item(NoteNewItemBean note_new_item) {
        this.note_new_item = note_new_item;
    }

    /**
     * Flat record of one note with its author, counts, flags and display strings, plus references
     * to the nested community, share and content types below. Setting one field never touches
     * another, so a caller updating related values, such as a count and its formatted text, must
     * set each one itself.
     */
    public static class NoteNewItemBean {

        private int id;
        private String title;
        private int verify_status;
        private int status;
        private int type;
        /**
         * These is_ and has_qr_code flags are ints, not booleans, so any int can be stored and an
         * unset one reads as 0; how a value maps to on or off is decided wherever it is compared.
         */
        private int is_top;
        private int is_recommend;
        private int is_activity;
        /**
         * Kept apart from support_count further down; the class neither adds the two together nor
         * chooses between them, so whichever figure is shown is picked by the caller.
         */
        private int virtual_support_count;
        private int comment_count;
        /**
         * Times are kept as raw strings with no parsing or format check, so their layout depends
         * entirely on whatever value was stored.
         */
        private String create_time;
        private String update_time;
        private int user_id;
        private String user_name;
        private int is_locked;
        private int is_down;
        private int virtual_browse_count;
        private int community_master_id;
        private int community_second_id;
        private String city;
        private int source_type;
        private int is_hot;
        private String source_from;
        private int has_qr_code;
        private String user_avatar;
        private String user_link;
        /**
         * Two separate nested types with the same field set; both references stay null until set,
         * and one cannot be assigned where the other is expected without copying field by field.
         */
        private CommunityMasterBean community_master;
        private CommunityNewBean community_new;
        private String first_content_text;
        private int support_count;
        private int browse_count;
        /**
         * These booleans default to false when never set, so an absent value cannot be told apart
         * from an explicit false.
         */
        private boolean has_attention;
        private boolean has_collected;
        private boolean has_supported;
        private boolean has_vote;
        /**
         * Separate text from create_time and update_time; nothing here derives one from the
         * others.
         */
        private String display_time;
        private ShareBean share;
        private String forum_level_icon;
        private String forum_level;
        private boolean can_edit;
        private boolean show_subscribe;
        private String lottery_link;
        /**
         * String forms stored beside the int counts; they are not computed from support_count or
         * comment_count, so changing a count leaves its formatted text as it was.
         */
        private String format_support_count;
        private String format_comment_count;
        /**
         * Stored value only, not counted from content_list, so it can differ from the number of
         * image blocks in that list.
         */
        private int picture_count;
        /**
         * Ordered content blocks of the note; null until set, and an empty list is kept as it is
         * rather than being replaced.
         */
        private List<ContentListBean> content_list;
        /**
         * Wildcard element type: items read back as Object, and nothing except null can be added
         * through this reference, so callers cast each element themselves.
         */
        private List<?> forum_honor_icons;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getVerify_status() {
            return verify_status;
        }

        public void setVerify_status(int verify_status) {
            this.verify_status = verify_status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public int getIs_activity() {
            return is_activity;
        }

        public void setIs_activity(int is_activity) {
            this.is_activity = is_activity;
        }

        public int getVirtual_support_count() {
            return virtual_support_count;
        }

        public void setVirtual_support_count(int virtual_support_count) {
            this.virtual_support_count = virtual_support_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getIs_locked() {
            return is_locked;
        }

        public void setIs_locked(int is_locked) {
            this.is_locked = is_locked;
        }

        public int getIs_down() {
            return is_down;
        }

        public void setIs_down(int is_down) {
            this.is_down = is_down;
        }

        public int getVirtual_browse_count() {
            return virtual_browse_count;
        }

        public void setVirtual_browse_count(int virtual_browse_count) {
            this.virtual_browse_count = virtual_browse_count;
        }

        public int getCommunity_master_id() {
            return community_master_id;
        }

        public void setCommunity_master_id(int community_master_id) {
            this.community_master_id = community_master_id;
        }

        public int getCommunity_second_id() {
            return community_second_id;
        }

        public void setCommunity_second_id(int community_second_id) {
            this.community_second_id = community_second_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public String getSource_from() {
            return source_from;
        }

        public void setSource_from(String source_from) {
            this.source_from = source_from;
        }

        public int getHas_qr_code() {
            return has_qr_code;
        }

        public void setHas_qr_code(int has_qr_code) {
            this.has_qr_code = has_qr_code;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getUser_link() {
            return user_link;
        }

        public void setUser_link(String user_link) {
            this.user_link = user_link;
        }

        public CommunityMasterBean getCommunity_master() {
            return community_master;
        }

        public void setCommunity_master(CommunityMasterBean community_master) {
            this.community_master = community_master;
        }

        public CommunityNewBean getCommunity_new() {
            return community_new;
        }

        public void setCommunity_new(CommunityNewBean community_new) {
            this.community_new = community_new;
        }

        public String getFirst_content_text() {
            return first_content_text;
        }

        public void setFirst_content_text(String first_content_text) {
            this.first_content_text = first_content_text;
        }

        public int getSupport_count() {
            return support_count;
        }

        public void setSupport_count(int support_count) {
            this.support_count = support_count;
        }

        public int getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(int browse_count) {
            this.browse_count = browse_count;
        }

        public boolean isHas_attention() {
            return has_attention;
        }

        public void setHas_attention(boolean has_attention) {
            this.has_attention = has_attention;
        }

        public boolean isHas_collected() {
            return has_collected;
        }

        public void setHas_collected(boolean has_collected) {
            this.has_collected = has_collected;
        }

        public boolean isHas_supported() {
            return has_supported;
        }

        public void setHas_supported(boolean has_supported) {
            this.has_supported = has_supported;
        }

        public boolean isHas_vote() {
            return has_vote;
        }

        public void setHas_vote(boolean has_vote) {
            this.has_vote = has_vote;
        }

        public String getDisplay_time() {
            return display_time;
        }

        public void setDisplay_time(String display_time) {
            this.display_time = display_time;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public String getForum_level_icon() {
            return forum_level_icon;
        }

        public void setForum_level_icon(String forum_level_icon) {
            this.forum_level_icon = forum_level_icon;
        }

        public String getForum_level() {
            return forum_level;
        }

        public void setForum_level(String forum_level) {
            this.forum_level = forum_level;
        }

        public boolean isCan_edit() {
            return can_edit;
        }

        public void setCan_edit(boolean can_edit) {
            this.can_edit = can_edit;
        }

        public boolean isShow_subscribe() {
            return show_subscribe;
        }

        public void setShow_subscribe(boolean show_subscribe) {
            this.show_subscribe = show_subscribe;
        }

        public String getLottery_link() {
            return lottery_link;
        }

        public void setLottery_link(String lottery_link) {
            this.lottery_link = lottery_link;
        }

        public String getFormat_support_count() {
            return format_support_count;
        }

        public void setFormat_support_count(String format_support_count) {
            this.format_support_count = format_support_count;
        }

        public String getFormat_comment_count() {
            return format_comment_count;
        }

        public void setFormat_comment_count(String format_comment_count) {
            this.format_comment_count = format_comment_count;
        }

        public int getPicture_count() {
            return picture_count;
        }

        public void setPicture_count(int picture_count) {
            this.picture_count = picture_count;
        }

        /**
         * Hands back the stored list itself, not a copy, so adding to or removing from the result
         * changes this item's content directly.
         */
        public List<ContentListBean> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<ContentListBean> content_list) {
            this.content_list = content_list;
        }

        public List<?> getForum_honor_icons() {
            return forum_honor_icons;
        }

        public void setForum_honor_icons(List<?> forum_honor_icons) {
            this.forum_honor_icons = forum_honor_icons;
        }

        /**
         * Community record made only of stored values: ids, title, image links, raw counts and
         * their formatted strings, with no link between a count and its text.
         */
        public static class CommunityMasterBean {

            private int id;
            private String title;
            private String icon_url;
            private int note_count;
            private int comment_count;
            private int browse_count;
            private String image_url;
            /**
             * Stored as an int, while format_hot_count is a separate string; the two are never
             * reconciled here.
             */
            private int hot_score;
            private String format_comment_count;
            private String format_browse_count;
            private String format_note_count;
            private String format_hot_count;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public int getNote_count() {
                return note_count;
            }

            public void setNote_count(int note_count) {
                this.note_count = note_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getBrowse_count() {
                return browse_count;
            }

            public void setBrowse_count(int browse_count) {
                this.browse_count = browse_count;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getHot_score() {
                return hot_score;
            }

            public void setHot_score(int hot_score) {
                this.hot_score = hot_score;
            }

            public String getFormat_comment_count() {
                return format_comment_count;
            }

            public void setFormat_comment_count(String format_comment_count) {
                this.format_comment_count = format_comment_count;
            }

            public String getFormat_browse_count() {
                return format_browse_count;
            }

            public void setFormat_browse_count(String format_browse_count) {
                this.format_browse_count = format_browse_count;
            }

            public String getFormat_note_count() {
                return format_note_count;
            }

            public void setFormat_note_count(String format_note_count) {
                this.format_note_count = format_note_count;
            }

            public String getFormat_hot_count() {
                return format_hot_count;
            }

            public void setFormat_hot_count(String format_hot_count) {
                this.format_hot_count = format_hot_count;
            }
        }

        /**
         * Same fields and accessors as CommunityMasterBean but a distinct type, so code written
         * for one does not accept the other.
         */
        public static class CommunityNewBean {

            private int id;
            private String title;
            private String icon_url;
            private int note_count;
            private int comment_count;
            private int browse_count;
            private String image_url;
            private int hot_score;
            private String format_comment_count;
            private String format_browse_count;
            private String format_note_count;
            private String format_hot_count;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public int getNote_count() {
                return note_count;
            }

            public void setNote_count(int note_count) {
                this.note_count = note_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getBrowse_count() {
                return browse_count;
            }

            public void setBrowse_count(int browse_count) {
                this.browse_count = browse_count;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getHot_score() {
                return hot_score;
            }

            public void setHot_score(int hot_score) {
                this.hot_score = hot_score;
            }

            public String getFormat_comment_count() {
                return format_comment_count;
            }

            public void setFormat_comment_count(String format_comment_count) {
                this.format_comment_count = format_comment_count;
            }

            public String getFormat_browse_count() {
                return format_browse_count;
            }

            public void setFormat_browse_count(String format_browse_count) {
                this.format_browse_count = format_browse_count;
            }

            public String getFormat_note_count() {
                return format_note_count;
            }

            public void setFormat_note_count(String format_note_count) {
                this.format_note_count = format_note_count;
            }

            public String getFormat_hot_count() {
                return format_hot_count;
            }

            public void setFormat_hot_count(String format_hot_count) {
                this.format_hot_count = format_hot_count;
            }
        }

        /**
         * Four strings for sharing the note; each stays null until set, and none is checked for
         * being empty.
         */
        public static class ShareBean {

            private String share_title;
            private String share_desc;
            private String share_link;
            private String share_img_url;

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public void setShare_desc(String share_desc) {
                this.share_desc = share_desc;
            }

            public String getShare_link() {
                return share_link;
            }

            public void setShare_link(String share_link) {
                this.share_link = share_link;
            }

            public String getShare_img_url() {
                return share_img_url;
            }

            public void setShare_img_url(String share_img_url) {
                this.share_img_url = share_img_url;
            }
        }

        /**
         * One block of note content; implementing MultiItemEntity lets a
         * BaseRecyclerViewAdapterHelper multi-type adapter call getItemType on each block to
         * choose which layout to bind. The block carries both a text field and url, width and
         * height fields, and nothing here clears the others when one is set.
         */
        public static class ContentListBean implements MultiItemEntity {
            /**
             * Public int constants for block kinds; the class itself compares neither field
             * against them, so callers choose where they apply.
             */
            public static final int TYPE_TEXT=1;
            public static final int TYPE_IMAGE=2;
            /**
             * Independent of itemType: setType changes this field only, and nothing in the class
             * ties the two values together.
             */
            private int type;
            private String text;
            private String url;
            /**
             * Plain stored sizes that default to 0 when never set, so a caller using them for
             * layout or ratios must allow for zero.
             */
            private int width;
            private int height;
            /**
             * Set only through the constructor and has no setter, so a block's item type is fixed
             * once it exists.
             */
            private int itemType;

            /**
             * Declaring this constructor removes the implicit no-argument one, so every instance
             * made with new must pick its item type up front, for example new
             * ContentListBean(ContentListBean.TYPE_IMAGE), which makes getItemType return 2.
             */
            public ContentListBean(int itemType) {
                this.itemType = itemType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            /**
             * Returns the value given to the constructor, not the type field; an adapter keyed on
             * item types sees only that fixed value.
             */
            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
