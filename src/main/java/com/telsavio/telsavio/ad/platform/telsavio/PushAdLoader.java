/*
 * Loads one push bean for a placement. It takes the shared bean list from PushAdCache, drops beans
 * that fail a package check or canShow, then picks one at random by inverse weight and reports it
 * through TelsaVioLoadListener. Filtering removes entries from the cache's own list, so dropped
 * beans stay gone until the cache reloads an emptied list. load sets the placement that
 * isAvailable later uses.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import OtophoneIdolizer.ArchiepiscopateStearins_2;
import OtophoneIdolizer.SubtreesCarpocarpal_2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushAdLoader {
    private List<TelsaVioPushBean> beans;

    private TelsaVioLoadListener loadListener;

    /**
     * load sets this. Before any load it is 0, so isAvailable checks placement 0.
     */
    private int position;

    public void setLoadListener(TelsaVioLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public boolean isAvailable(Context context, TelsaVioPushBean bean) {
        // Pacing is fixed: no interval, and at most one show and one click per placement and cid.
        // The context argument is not used.
        boolean canShow = PushAdCache.getInstance().canShow(position, bean.getCid(), 0, 1, 1);
        if (!canShow) {
            return false;
        }
        return true;
    }

    public TelsaVioPushBean findAvailableBean(@NonNull Context context) {
        if (beans == null || beans.size() == 0) {
            return null;
        }
        // Returns the first bean in list order that passes isAvailable, or null.
        for (int i = 0; i < beans.size(); i++) {
            TelsaVioPushBean telsaVioPushBean = beans.get(i);
            if (isAvailable(context, telsaVioPushBean)) {
                return telsaVioPushBean;
            }
        }
        return null;
    }

    private void preloadLogo(@NonNull Context context, TelsaVioPushBean telsaVioPushBean) {
        if (telsaVioPushBean == null) {
            return;
        }
        String logoUrl = telsaVioPushBean.getLogoUrl();
        SubtreesCarpocarpal_2.MarmatiteUntwining(context, logoUrl, true);
    }

    private void notifyLoaded(@NonNull Context context, TelsaVioPushBean telsaVioPushBean) {
        // The logo preloaded here belongs to the first available bean in list order, which may
        // differ from the weighted pick reported below.
        TelsaVioPushBean availableBean = findAvailableBean(context);
        preloadLogo(context, availableBean);
        if (loadListener != null)
            loadListener.onLoad(telsaVioPushBean);
    }

    private void notifyLoadFailed() {
        if (loadListener != null)
            loadListener.onLoadFailed();
    }

    private void refreshBeans(@NonNull Context context, int placementId) {
        beans = PushAdCache.getInstance().getPushBeans(context);
        if (beans == null || beans.size() == 0) {
            // Reports failure and retries config setup; initConfig does nothing after its first
            // call.
            notifyLoadFailed();
            PushAdCache.getInstance().initConfig(context);
            return;
        }
        // Removing through the iterator lets the list shrink while it is walked. This edits the
        // list that PushAdCache holds.
        Iterator<TelsaVioPushBean> iterator = beans.iterator();
        while (iterator.hasNext()) {
            TelsaVioPushBean telsaVioPushBean = iterator.next();
            if (ArchiepiscopateStearins_2.VestibularUnimpressibleness(context, telsaVioPushBean.getPkg()) || !PushAdCache.getInstance().canShow(placementId, telsaVioPushBean.getCid(), 0, 1, 1)) {
                iterator.remove();
            }
        }
        if (beans.size() == 0) {// 过滤后没有可展示的推送，重新初始化配置
            PushAdCache.getInstance().initConfig(context);
        }
    }

    /**
     * Each bean gets a share equal to the inverse of its own weight, so lower weights are picked
     * more often. Example: weights 2 and 3 give shares 1/2 and 1/3, cumulative 1/2 and 5/6. A
     * zero weight gives no share.
     */
    private TelsaVioPushBean pickWeightedBean(CopyOnWriteArrayList<TelsaVioPushBean> caches) {
        if (caches == null || caches.size() == 0) {
            return null;
        }
        List<Double> bsList = new ArrayList<>();
        double bsSum = 0;
        for (int i = 0; i < caches.size(); i++) {
            // A running sum, so bsList holds the cumulative bounds in list order.
            bsSum += caches.get(i).getWeight() == 0 ? 0 : 1.0 / caches.get(i).getWeight();
            bsList.add(bsSum);
        }
        if (caches.size() != bsList.size()) {
            return null;
        }
        int index = 0;
        // The draw runs from 0 up to but not including bsSum and matches the first cumulative
        // bound above it.
        double random = new Random().nextDouble() * bsSum;

        while (index < caches.size()) {
            // With weights 2 and 3 the bounds are 0.5 and about 0.833. A draw of 0.6 fails the
            // first bound and passes the second, so the second bean is picked.
            if (random < bsList.get(index)) {
                return caches.get(index);
            }
            index++;
        }
        // If every weight is zero, bsSum and the draw are both 0 and no bound lies above the draw,
        // so null is returned.
        return null;
    }

    public void load(@NonNull Context context, int placementId) {
        try {
            this.position = placementId;
            refreshBeans(context, placementId);
            if (beans == null || beans.size() == 0) {
                notifyLoadFailed();
                return;
            }

            // Copies the list so the pick works on a snapshot.
            TelsaVioPushBean telsaVioPushBean = pickWeightedBean(new CopyOnWriteArrayList<>(beans));
            if (telsaVioPushBean != null) {
                notifyLoaded(context, telsaVioPushBean);
                return;
            }
            notifyLoadFailed();
            return;
        } catch (Exception e) {
            notifyLoadFailed();
        }
    }

}
