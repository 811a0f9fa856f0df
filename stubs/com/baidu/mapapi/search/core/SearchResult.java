// Stand-in for Baidu's search SDK (com.baidu.mapapi.search.core.SearchResult): a search answer with its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
