/*
 * Holds request endpoints as static strings plus a global debug flag, read directly as class
 * fields. The movie-detail prefix ends with an open movie_id= parameter, so appending an id and
 * then the suffix constant yields one complete query string. Every URL field is non-final and can
 * be reassigned at runtime.
 */
package com.beldador.api;

public class StringUrl {
    //是否打印全局调试
    public static final Boolean isDebug   = true;

    //菜单列表接口
    public static String GET_TABLE_TITLE1 = "http://203.0.113.10/wspinterface/wspModuleDetails/getModuleDetailsAndPaging.do";
    //电影的 banner
    public static String MOVIE_BANNER     = "http://mobile2.leying365.com/advert/list?promotion_type=7&ver=3.1.33&pver=1.0&session_id=&source=105001&city_id=126&group=0&.sig=YOUR_SIG";
    //时尚资讯的banner
    public static String FISHION_BANNER   = "http://api.startvshow.com/v16/news/home?style=1&jwt_token=";
    //电影详情
    public static String MOVIE_DETAIL     = "http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=";
    //电影详情后面的参数
    public static String MOVIE_DETAIL1    = "&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=YOUR_SIG";
    //资讯轮播 (style=2)
    public static String START_SHOW       = "http://api.startvshow.com/v16/news/home?style=2&jwt_token=";
}
