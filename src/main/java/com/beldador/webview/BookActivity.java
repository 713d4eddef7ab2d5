/*
 * Shows the details of one book handed over in the intent extra "data" as a serialized
 * LearningModel.BooksBean. initView loads the book's image into the ImageView through Glidelode
 * and fills labelled TextViews with its title, publisher, page count, subtitle and summary, and
 * back closes the screen.
 */
package com.beldador.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.been.LearningModel;
import com.beldador.utils.Glidelode;

public class BookActivity extends BaseActivity {

    private TextView title;
    private TextView press;
    private TextView booknumber;
    private TextView thetitle;
    private TextView book;
    private TextView booktext;
    private ImageView image;

    @Override
    protected int setContentView() {
        return R.layout.activity_book;
    }

    @Override
    protected void initView() {
     //获得数据
        LearningModel.BooksBean currentData = (LearningModel.BooksBean) getIntent().getSerializableExtra("data");
        title = findViewById(R.id.title);
        press = findViewById(R.id.press);
        booknumber = findViewById(R.id.booknumber);
        thetitle = findViewById(R.id.thetitle);
        book = findViewById(R.id.book);
        booktext = findViewById(R.id.booktext);
        image = findViewById(R.id.image);
        //获得图片地址
        String imageurl = currentData.getImage();
        Glidelode.Glideimg(this, imageurl, image);
        // Each label is a fixed Chinese prefix joined to the getter's value by string
        // concatenation, so a null value shows up as the text "null" after the prefix.
        title.setText("标题 :"+ currentData.getTitle());
        press.setText("出版社 :"+ currentData.getPublisher());
        booknumber.setText("页数 :"+ currentData.getPages());
        book.setText("副标题 :"+ currentData.getSubtitle());
        booktext.setText("丛书 :"+ currentData.getSummary());

    }

    @Override
    protected void initData() {

    }

    /**
     * Has the public void (View) shape of a click handler; the View argument is not read.
     */
    public void back(View view) {
        _mActivity.finish();

    }
}
