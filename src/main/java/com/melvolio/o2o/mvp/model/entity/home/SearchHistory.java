/*
 * One search history row. The id is a boxed Long, so it stays null until SearchHistoryDao.insert
 * assigns the row id.
 */
package com.melvolio.o2o.mvp.model.entity.home;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一条搜索记录，存在本地数据库（SearchHistoryDao）
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchHistory {
    private Long id;
    private String historyType;//搜索的分类
    private String keyWord;
    private long recordTime;
}
