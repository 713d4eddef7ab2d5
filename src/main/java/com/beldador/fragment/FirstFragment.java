/*
 * Fills the home tab with two parts: a movie grid loaded by a network request, and a banner built
 * from lists that initData writes each time (four banner entries and ten signed detail URLs). The
 * banner's images are copied from mList into localImages, so banner position i and mList index i
 * describe the same entry. A grid tap finds the tapped movie among the signed URLs with a prefix
 * test. The grid request is asynchronous, while the banner is set up at once from the local lists.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.banner.BannerDetailActivity;
import com.beldador.banner.GlideImageLoader;
import com.beldador.banner.MoiveBannerBeen;
import com.beldador.base.BaseFragment;
import com.beldador.been.MovieListBeen;
import com.beldador.phone.adapter.MovieListdapter;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ReportItemDecoration;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab with a fixed banner above a three-column movie grid. Both open BannerDetailActivity:
 * the banner with a URL chosen by position, the grid with the tapped movie's URL.
 */
public class FirstFragment extends BaseFragment {
    /**
     * Image URLs handed to the banner, rebuilt by loadBannerImages in mList order.
     */
    private ArrayList<String> localImages = new ArrayList<>();
    private MovieListdapter mAdapter;
    private LoadingDialog mDialog;
    /**
     * The signed movie-info URLs of ten movies. A grid row opens the one with its movie_id, or the
     * same URL without a signature for a movie not listed here.
     */
    private ArrayList<String> mMovieDetailUrl = new ArrayList<>();
    /**
     * Banner entries in display order. The banner listener indexes this list directly, so it must
     * hold one entry for each image in localImages.
     */
    private ArrayList<MoiveBannerBeen> mList = new ArrayList<>();
    private Banner mBanner;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mDialog = new LoadingDialog(getActivity());
        mBanner = view.findViewById(R.id.banner);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ReportItemDecoration decoration = new ReportItemDecoration(getActivity());
        recyclerView.addItemDecoration(decoration);
        recyclerView.setNestedScrollingEnabled(false); //解决RecyclerView嵌套RecyleView时的滑动不流畅
        recyclerView.setFocusableInTouchMode(true);
        mAdapter = new MovieListdapter(R.layout.home_movie_list_item);
        mAdapter.bindToRecyclerView(recyclerView);
        // position is a banner page index. It is valid for mList because loadBannerImages built
        // the images from mList in the same order.
        mBanner.setOnBannerListener(position -> {
            MoiveBannerBeen bannerBeen = mList.get(position);
            Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
            intent.putExtra("url", bannerBeen.getBanner_detail_url());
            startActivity(intent);
        });

        //电影详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                // Unsigned detail URL for the tapped movie. It ends with "group=0", the same text
                // that comes just before "&.sig=" in each signed entry.
                String url = "http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=" + mAdapter.getItem(position).getMovie_id() + "&client_id=YOUR_CLIENT_ID&city_id=499&group=0";
                // The match is a prefix test on the whole query up to group=0 followed by "&";
                // movie_id is not parsed. Example: movie_id 5246 gives a URL that the sixth entry
                // starts with, followed by "&.sig=...", so that entry replaces url. The ten
                // movie_ids are distinct, so at most one entry can match, and the loop without a
                // break gives the same result.
                for (String signed : mMovieDetailUrl) {
                    if (signed.startsWith(url + "&")) {
                        url = signed;
                    }
                }
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

        MoiveBannerBeen bannerBeen = new MoiveBannerBeen();
        bannerBeen.setBanner_img_rul("https://dwz.cn/y6is9oV6");
        // initData runs again when the view is rebuilt, so the lists start empty each time and
        // hold 4 and 10 entries.
        mList.clear();
        mMovieDetailUrl.clear();
        bannerBeen.setBanner_detail_url("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=4446&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=6015d497bfb4c06d2eef22f161a39fb8");
        mList.add(bannerBeen);
        MoiveBannerBeen bannerBeen3 = new MoiveBannerBeen();
        bannerBeen3.setBanner_img_rul("http://img.leying365.com/data/resource/file/dynamic/adContent/2019/6/27/20190627101155217_dlh7g_104_1242.jpg");
        bannerBeen3.setBanner_detail_url("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5246&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=be42265736ae49af17670226e85beff5");
        mList.add(bannerBeen3);
        MoiveBannerBeen bannerBeen1 = new MoiveBannerBeen();
        bannerBeen1.setBanner_img_rul("http://img.leying365.com/data/resource/file/dynamic/adContent/2019/6/20/20190620110836326_xrgjj_104_1242.jpg");
        bannerBeen1.setBanner_detail_url("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5270&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=0180a2adee522449033fb5835c5fa6a8");
        mList.add(bannerBeen1);
        MoiveBannerBeen bannerBeen2 = new MoiveBannerBeen();
        bannerBeen2.setBanner_img_rul("http://img.leying365.com/data/resource/file/dynamic/adContent/2019/6/13/20190613101723802_g4tzp_104_1242.jpg");
        bannerBeen2.setBanner_detail_url("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5219&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=d3b8ba9562117324e85a56f806989fe6");
        mList.add(bannerBeen2);
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5312&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=fd5a95568c4b57c699b8befbf03bef2f");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5181&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=b47b9d690e7d21ea270117e5978c5236");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5247&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=1fff2ef8334dc6fce8c215c87f50210b");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5124&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=25e392e26e93a0c1dd7a5d3278286aae");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5221&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=ab30d12cd4f6e8e5674d302463298de2");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5246&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=be42265736ae49af17670226e85beff5");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=4552&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=8719c84a76e65dbea56701c58e5bc7bc");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5366&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=922c7d4fe352d7c2e34ccb1235c2fc27");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5245&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=0b0b9b3734583681e3f401aea5332305");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5240&client_id=YOUR_CLIENT_ID&city_id=499&group=0&.sig=9c1436d4daa6793c9e321df8e25ee870");


        // This call only starts the request. The grid fills later in its callback, apart from the
        // banner setup below.
        getMovieList();
        // Must run after mList is filled above and before setImages, so that localImages holds the
        // four image URLs.
        loadBannerImages();

        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(localImages);
        // The loader and the image list have to be set before start(), which builds the banner
        // pages from them.
        mBanner.start();
    }

    /**
     * Shows the loading dialog and dismisses it on both success and failure. Only status 1
     * replaces the grid with movie_data. Any other status, or a failed request, leaves the current
     * rows.
     */
    public void getMovieList() {
        mDialog.showDialog();
        // A fixed signed URL. The empty map adds no parameters, so the request goes out exactly as
        // written.
        String MOVIE_LIST = "http://mobile2.leying365.com/movie/online?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&city_id=126&group=0&.sig=6a1e57b8855717eaa44ef046b6baedfe";
        Map<String, String> map = new HashMap<>();
        Okhttp.get(MOVIE_LIST, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                MovieListBeen movieListBeen = new Gson().fromJson(data, MovieListBeen.class);
                if (movieListBeen.getStatus() == 1) {
                    List<MovieListBeen.DataBean.MovieDataBean> dataBeanList = movieListBeen.getData().getMovie_data();
                    mAdapter.setNewData(dataBeanList);
                }
            }

            @Override
            public void onFalia(int code, String message) {
                mDialog.dismissDialog();

            }
        });
    }


    /**
     * Clears first so that repeated calls do not append a second copy. It then copies each entry's
     * image URL in order, so localImages.size() equals mList.size().
     */
    public void loadBannerImages() {
        localImages.clear();
        for (int i = 0; i < mList.size(); i++) {
            MoiveBannerBeen bannerBeen = mList.get(i);
            localImages.add(bannerBeen.getBanner_img_rul());
        }
    }

    /**
     * Reads the value of a static int field of class c by name, and returns -1 when the field is
     * missing, not accessible or not an int. For a static field the argument to getInt is ignored.
     * For an instance field the Field object is not an instance of c, so getInt throws and the
     * result is -1.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the banner and recyclerView ids read in initView.
        return R.layout.fragment_1home;
    }
}
