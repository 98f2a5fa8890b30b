/*
 * add scans back from the end past beans that compare greater. With priorities 1, 3, 3, 5, a new 3
 * lands at index 3, after both existing 3s.
 */
package com.telsavio.telsavio.ad.list;

import com.telsavio.telsavio.ad.bean.BaseAdBean;

import java.util.ArrayList;

/**
 * The loaders' ad cache: kept in the beans' natural order (priority ascending), each added bean
 * going after those of equal priority.
 */
public class CustomAdCacheList extends ArrayList<BaseAdBean> {
    @Override
    public boolean add(BaseAdBean bean) {
        int index = size();
        while (index > 0 && get(index - 1).compareTo(bean) > 0) {
            index--;
        }
        super.add(index, bean);
        return true;
    }
}
