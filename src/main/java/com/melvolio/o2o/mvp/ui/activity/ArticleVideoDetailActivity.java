package com.melvolio.o2o.mvp.ui.activity;

/**
 * 资讯视频文章详情（articleId，useNewUrl），同文章详情显示标题和正文
 */
public class ArticleVideoDetailActivity extends ArticleDetailActivity {
}
