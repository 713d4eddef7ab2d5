/*
 * Holds a response envelope whose result is one record of thirty-eight string, int, boolean and
 * double fields. Both classes are plain storage: each getter returns its field, each setter
 * overwrites it, and no method checks, converts or links values. The nested record has the same
 * field names in the same order as the rows in ClassificationVideoList, so the two can be copied
 * field by field.
 */
package com.beldador.been;

/**
 * Unset fields keep Java defaults: null for the object references and false for success, so
 * isSuccess() returns false until setSuccess(true) is called.
 */
public class BannerDetailBeen {

    /**
     * ac, errorInfo, responseType and ret are declared as Object, so any value type can be stored;
     * callers must test with instanceof before casting or risk ClassCastException.
     */
    private Object ac;
    private Object errorInfo;
    /**
     * The accessors are spelled getJSESSIONID and setJSESSIONID while the field is jSESSIONID, so
     * code matching by field name and code matching by accessor name see different spellings.
     */
    private String jSESSIONID;
    private Object responseType;
    /**
     * Holds the single detail record; stays null until setResult is called, so chained calls like
     * getResult().getViName() need a null check.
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

    /**
     * Replaces errorInfo with any object, null included; success is not changed with it, so the
     * two are set independently.
     */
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

    /**
     * Boolean accessor uses the is prefix, following the JavaBean rule for primitive boolean
     * properties.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested so it can be created without an outer instance. Copying a
     * ClassificationVideoList row in with setViLat(row.getViLat()) unboxes the Double and throws
     * NullPointerException when the row's value is null.
     */
    public static class ResultBean {

        /**
         * itemType, like most fields here, is a String that nothing in this class interprets or
         * checks.
         */
        private String itemType;
        private String pkId;
        private String viCode;
        /**
         * viLat and viLong are double here but Double in the list rows, so an unset value reads as 0
         * here rather than null.
         */
        private double viLat;
        private String userAuthTitle;
        private String viType;
        private double viLong;
        /**
         * viPassDate and viDatetime stay raw strings; nothing here parses them, so date ordering
         * or arithmetic needs parsing by the caller.
         */
        private String viPassDate;
        private String nikeName;
        private String viActor;
        private String userRealAuthStatus;
        /**
         * The four boolean flags viHide, viHasFollowed, viHasUpvote and viHasCollect default to
         * false when never set.
         */
        private boolean viHide;
        private String viUserHeadImg;
        private String viCheckStatus;
        private String viUrl;
        private String viName;
        private String viNoPassCause;
        /**
         * The four counters viReplyCount, viPraiseCount, viShowCount and viCollectCount default to
         * 0 and accept any int, negatives included.
         */
        private int viReplyCount;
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

        public double getViLat() {
            return viLat;
        }

        public void setViLat(double viLat) {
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

        public double getViLong() {
            return viLong;
        }

        public void setViLong(double viLong) {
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

        /**
         * Returns the stored url string unchanged, null if never set; nothing here checks its
         * format.
         */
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
         * Writes only viReplyCount; no counter is derived from another, e.g. setViReplyCount(5)
         * leaves viPraiseCount as it was.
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
         * Overwrites this flag only; the flags are independent, so setting viHasFollowed never
         * touches viHasUpvote or viHasCollect.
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

        /**
         * filmId and pkId are separate String fields; nothing here ties one to the other.
         */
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
         * Last setter of the record; like the others it returns void, so calls cannot be chained.
         */
        public void setViHasCollect(boolean viHasCollect) {
            this.viHasCollect = viHasCollect;
        }
    }
}
