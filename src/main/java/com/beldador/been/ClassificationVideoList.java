/*
 * Holds a response envelope whose result carries a total count and a list of rows, each row a
 * record of thirty-eight fields. The rows share field names and order with the single record in
 * BannerDetailBeen, but viLat and viLong are boxed Double here and may be null. Every method is a
 * plain getter or setter; nothing keeps total in step with the list or checks any value.
 */
package com.beldador.been;

import java.util.List;

/**
 * Unset fields keep Java defaults: null references, and false for success, so isSuccess() is false
 * until setSuccess(true) is called.
 */
public class ClassificationVideoList {

    /**
     * ac, errorInfo, responseType and ret are typed Object and hold any value; test with
     * instanceof before casting.
     */
    private Object ac;
    private Object errorInfo;
    /**
     * The field is jSESSIONID while the accessors are getJSESSIONID and setJSESSIONID, so
     * name-based mapping by field and by accessor differ in spelling.
     */
    private String jSESSIONID;
    private Object responseType;
    /**
     * Null until setResult runs, so getResult().getRows() needs a null check on each step.
     */
    private ResultBean result;
    private Object ret;
    private boolean success;

    public Object getAc() {
        return ac;
    }

    public void setAc(Object ac) {
        this.ac = ac;
    }

    public Object getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(Object errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getJSESSIONID() {
        return jSESSIONID;
    }

    public void setJSESSIONID(String jSESSIONID) {
        this.jSESSIONID = jSESSIONID;
    }

    public Object getResponseType() {
        return responseType;
    }

    public void setResponseType(Object responseType) {
        this.responseType = responseType;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public Object getRet() {
        return ret;
    }

    public void setRet(Object ret) {
        this.ret = ret;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Pairs a count with a list, stored independently: total 45 with a rows list of 10 elements is
     * a valid state, so rows.size() only tells how many rows this object holds, not total.
     */
    public static class ResultBean {

        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int total;
        /**
         * Null until set; an empty list and a missing list are different states, so loops over
         * getRows() need a null check first.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this object.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's reference; changes the caller makes to that list afterward show here
         * too.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Static nested so rows can be built without ResultBean or outer instances.
         */
        public static class RowsBean {

            private String itemType;
            private String pkId;
            private String viCode;
            /**
             * Boxed so an absent value stays null; arithmetic like getViLat() * 2 auto-unboxes and
             * throws NullPointerException when it is null.
             */
            private Double viLat;
            private String userAuthTitle;
            private String viType;
            /**
             * Same rule as viLat: check for null before using it as a double.
             */
            private Double viLong;
            private String viPassDate;
            /**
             * Strings such as nikeName, viActor and viDirector are stored as given; nothing here
             * trims, checks or interprets them.
             */
            private String nikeName;
            private String viActor;
            private String userRealAuthStatus;
            /**
             * The flags viHide, viHasFollowed, viHasUpvote and viHasCollect are primitive boolean,
             * so they read false when never set, unlike the Double fields.
             */
            private boolean viHide;
            private String viUserHeadImg;
            private String viCheckStatus;
            private String viUrl;
            private String viName;
            private String viNoPassCause;
            /**
             * The counters viReplyCount, viPraiseCount, viShowCount and viCollectCount are int,
             * default to 0 and take any int value, negatives included.
             */
            private int viReplyCount;
            /**
             * viDatetime and viPassDate are raw strings; sorting or comparing them as dates
             * requires parsing them first.
             */
            private String viDatetime;
            private int viPraiseCount;
            private int viShowCount;
            private String viUserName;
            private int viCollectCount;
            private String viProvince;
            private boolean viHasFollowed;
            private String viCheckAdimnName;
            private String viDirector;
            private String viFirstPhotoUrl;
            private String viRecorder;
            private String userAuthType;
            private String viCheckAdminCode;
            private String filmId;
            private String viUserCode;
            private String viAfter;
            private boolean viHasUpvote;
            private String viRemark;
            private String viCity;
            private boolean viHasCollect;

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public String getPkId() {
                return pkId;
            }

            public void setPkId(String pkId) {
                this.pkId = pkId;
            }

            public String getViCode() {
                return viCode;
            }

            public void setViCode(String viCode) {
                this.viCode = viCode;
            }

            /**
             * May return null; assigning the result to a double unboxes it and throws
             * NullPointerException in that case.
             */
            public Double getViLat() {
                return viLat;
            }

            /**
             * Accepts null, which marks the value as absent; a double argument is boxed
             * automatically.
             */
            public void setViLat(Double viLat) {
                this.viLat = viLat;
            }

            public String getUserAuthTitle() {
                return userAuthTitle;
            }

            public void setUserAuthTitle(String userAuthTitle) {
                this.userAuthTitle = userAuthTitle;
            }

            public String getViType() {
                return viType;
            }

            public void setViType(String viType) {
                this.viType = viType;
            }

            /**
             * May return null, as getViLat can.
             */
            public Double getViLong() {
                return viLong;
            }

            public void setViLong(Double viLong) {
                this.viLong = viLong;
            }

            public String getViPassDate() {
                return viPassDate;
            }

            public void setViPassDate(String viPassDate) {
                this.viPassDate = viPassDate;
            }

            public String getViActor() {
                return viActor;
            }

            public void setViActor(String viActor) {
                this.viActor = viActor;
            }

            public String getUserRealAuthStatus() {
                return userRealAuthStatus;
            }

            public void setUserRealAuthStatus(String userRealAuthStatus) {
                this.userRealAuthStatus = userRealAuthStatus;
            }

            public boolean isViHide() {
                return viHide;
            }

            public void setViHide(boolean viHide) {
                this.viHide = viHide;
            }

            public String getViUserHeadImg() {
                return viUserHeadImg;
            }

            public void setViUserHeadImg(String viUserHeadImg) {
                this.viUserHeadImg = viUserHeadImg;
            }

            public String getViCheckStatus() {
                return viCheckStatus;
            }

            public void setViCheckStatus(String viCheckStatus) {
                this.viCheckStatus = viCheckStatus;
            }

            public String getViUrl() {
                return viUrl;
            }

            public void setViUrl(String viUrl) {
                this.viUrl = viUrl;
            }

            public String getViName() {
                return viName;
            }

            public void setViName(String viName) {
                this.viName = viName;
            }

            public String getViNoPassCause() {
                return viNoPassCause;
            }

            public void setViNoPassCause(String viNoPassCause) {
                this.viNoPassCause = viNoPassCause;
            }

            public int getViReplyCount() {
                return viReplyCount;
            }

            /**
             * Writes only this counter; no counter is computed from another, e.g.
             * setViReplyCount(3) leaves viShowCount as it was.
             */
            public void setViReplyCount(int viReplyCount) {
                this.viReplyCount = viReplyCount;
            }

            public String getViDatetime() {
                return viDatetime;
            }

            public void setViDatetime(String viDatetime) {
                this.viDatetime = viDatetime;
            }

            public int getViPraiseCount() {
                return viPraiseCount;
            }

            public void setViPraiseCount(int viPraiseCount) {
                this.viPraiseCount = viPraiseCount;
            }

            public int getViShowCount() {
                return viShowCount;
            }

            public void setViShowCount(int viShowCount) {
                this.viShowCount = viShowCount;
            }

            public String getViUserName() {
                return viUserName;
            }

            public void setViUserName(String viUserName) {
                this.viUserName = viUserName;
            }

            public int getViCollectCount() {
                return viCollectCount;
            }

            public void setViCollectCount(int viCollectCount) {
                this.viCollectCount = viCollectCount;
            }

            public String getViProvince() {
                return viProvince;
            }

            public void setViProvince(String viProvince) {
                this.viProvince = viProvince;
            }

            public boolean isViHasFollowed() {
                return viHasFollowed;
            }

            /**
             * Overwrites one flag only; the flags are independent of one another.
             */
            public void setViHasFollowed(boolean viHasFollowed) {
                this.viHasFollowed = viHasFollowed;
            }

            public String getViCheckAdimnName() {
                return viCheckAdimnName;
            }

            public void setViCheckAdimnName(String viCheckAdimnName) {
                this.viCheckAdimnName = viCheckAdimnName;
            }

            public String getViDirector() {
                return viDirector;
            }

            public void setViDirector(String viDirector) {
                this.viDirector = viDirector;
            }

            public String getViFirstPhotoUrl() {
                return viFirstPhotoUrl;
            }

            public void setViFirstPhotoUrl(String viFirstPhotoUrl) {
                this.viFirstPhotoUrl = viFirstPhotoUrl;
            }

            public String getViRecorder() {
                return viRecorder;
            }

            public void setViRecorder(String viRecorder) {
                this.viRecorder = viRecorder;
            }

            public String getUserAuthType() {
                return userAuthType;
            }

            public void setUserAuthType(String userAuthType) {
                this.userAuthType = userAuthType;
            }

            public String getViCheckAdminCode() {
                return viCheckAdminCode;
            }

            public void setViCheckAdminCode(String viCheckAdminCode) {
                this.viCheckAdminCode = viCheckAdminCode;
            }

            public String getFilmId() {
                return filmId;
            }

            public void setFilmId(String filmId) {
                this.filmId = filmId;
            }

            public String getViUserCode() {
                return viUserCode;
            }

            public void setViUserCode(String viUserCode) {
                this.viUserCode = viUserCode;
            }

            public String getViAfter() {
                return viAfter;
            }

            public void setViAfter(String viAfter) {
                this.viAfter = viAfter;
            }

            public boolean isViHasUpvote() {
                return viHasUpvote;
            }

            public void setViHasUpvote(boolean viHasUpvote) {
                this.viHasUpvote = viHasUpvote;
            }

            public String getNikeName() {
                return nikeName;
            }

            public void setNikeName(String nikeName) {
                this.nikeName = nikeName;
            }

            public String getViRemark() {
                return viRemark;
            }

            public void setViRemark(String viRemark) {
                this.viRemark = viRemark;
            }

            public String getViCity() {
                return viCity;
            }

            public void setViCity(String viCity) {
                this.viCity = viCity;
            }

            public boolean isViHasCollect() {
                return viHasCollect;
            }

            /**
             * Last setter of the row; setters return void, so calls cannot be chained.
             */
            public void setViHasCollect(boolean viHasCollect) {
                this.viHasCollect = viHasCollect;
            }
        }
    }
}
