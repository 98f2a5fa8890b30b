/*
 * Tests and ranks proxy server profiles, then picks one to use. testConnections pings every
 * profile concurrently, waits until all of them report, and records each score in a shared static
 * map keyed by the profile's formatted address. selectBest reads those scores back onto the
 * profiles and drops profiles whose mode or encryption method is not a known enum value. It then
 * walks the weight groups from highest to lowest and takes the best positively scored profile from
 * the first group that has one. The score map outlives calls, so old results remain until
 * clearScores runs or a new test overwrites them.
 */
package BelviTo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.github.shadowsocks.MarmatiteUntwining_2;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.SsEncMethod;
import com.github.shadowsocks.database.SsMode;
import com.github.shadowsocks.preference.MMKVStore;
import com.lzh.easythread.SproutfulHippopathology_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class ServerSelector {

    private static final String TAG = ServerSelector.class.getSimpleName();

    // 评分针对节点地址而设计，Key为节点地址（ip:port），对应它自己的评分
    private static Map<String, Long> scores = new ConcurrentHashMap<>();

    public static void testConnections(Context context, List<Profile> list)
    {
        // 1.参数检查
        if (context == null || list == null || list.size() <= 0) {
            return;
        }

        // 2.初始化计时和计数
        long startTime = System.currentTimeMillis();
        int size = list.size();
        // The latch starts at the profile count, and each callback counts it down once on success
        // or failure, so await returns only after every profile has reported.
        CountDownLatch latch = new CountDownLatch(size);

        // 3.循环进行连接测试和检查
        new StringBuilder().append("connection test size ").append(size);
        for (int i = 0; i < size; i++) {
            final Profile profile = list.get(i);
            // 连接服务器
            MarmatiteUntwining_2.VestibularUnimpressibleness(context).VestibularUnimpressibleness(() -> pingProfile(context, profile), new SproutfulHippopathology_2<Long>() {
                @Override
                public void onSuccess(Long result) {
                    profile.setScore(result);

                    latch.countDown();
                }

                @Override
                public void NonradicnessAnality(Throwable t) {
                    t.printStackTrace();

                    latch.countDown();
                }
            });
        }

        try {
            // An interrupt ends the wait early, and scores are then copied while some pings may
            // still be running.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Scores are copied only after the wait, so every profile writes its current score, failed
        // ones included.
        for (Profile profile : list) {
            putScore(profile.getFormattedAddress(), profile.getScore());
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        new StringBuilder().append("connection test cost time is ").append(costTime);
    }

    public static void putScore(String domain, long score)
    {
        // Overwrites any earlier score for the same address.
        scores.put(domain, score);
    }

    private static Profile pickBest(List<Profile> servers)
    {
        // Sorts the given list in place, highest score first. For scores 120, 0 and 45 the order
        // becomes 120, 45, 0, and the 120 profile is returned.
        Collections.sort(servers, (p1, p2) -> Long.valueOf(p2.getScore()).compareTo(p1.getScore()));

        Profile bestServer = servers.get(0);

        // A top score of zero or below means no profile in the group is usable, and null tells
        // selectBest to try the next lower weight.
        if (bestServer != null && bestServer.getScore() > 0) {
            return bestServer;
        }

        return null;
    }

    /**
     * Mutates the caller's list: scores are overwritten from the map, the list is sorted, and
     * unsupported profiles are removed from it. Returns null for null or empty input.
     */
    public static Profile selectBest(List<Profile> configurations)
    {
        if (configurations == null || configurations.size() <= 0) {
            return null;
        }

        Profile bestServer = null;

        for (Profile server : configurations)
        {
            // Addresses with no recorded score get 0, which pickBest treats as unusable.
            server.setScore(scoreOf(server.getFormattedAddress()));
        }

        // sort them
        Collections.sort(configurations);

        removeUnsupported(configurations);

        // Counts profiles per weight. Weights must lie in 0..99; any other weight throws an index
        // error that is caught, so that profile is never counted or grouped and cannot be chosen.
        int[] weightHistogram = new int[100];
        for (Profile server : configurations)
        {
            try {
                weightHistogram[server.getWeight()]++;
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }

        int weightFrom = 99;
        List<Profile> shortList = null;
        List<Profile> firstList = null;
        // For example, weights 5, 5 and 3 with scores 0, 0 and 80 give no positive score in the
        // weight 5 group, so the loop moves on and returns the weight 3 profile.
        for (;weightFrom >= 0; weightFrom--)
        {
            int size = weightHistogram[weightFrom];

            if (size > 0)
            {
                shortList = new ArrayList<>(size);
                for (Profile server : configurations)
                {
                    if (server.getWeight() == weightFrom)
                    {
                        shortList.add(server);
                    }
                }

                // firstList keeps the highest nonempty weight group for the fallback below.
                if (firstList == null)
                    firstList = shortList;

                bestServer = pickBest(shortList);
                if (bestServer != null) {
                    break;
                }
            }
        }

        // 没有评分为正的节点时，从最高权重的一组中随机选一个
        if (bestServer == null && firstList != null)
        {
            int pos = 0;
            // firstList is null if every server was removed or had an out-of-range weight, and then
            // null is returned.
            if (firstList.size() > 1) {
                // When the group has more than one entry, a random index into firstList is drawn;
                // a single entry is used directly.
                Random r = new Random();
                pos = r.nextInt(firstList.size() - 1);
            }

            bestServer = firstList.get(pos);
        }

        if (bestServer != null) {
            new StringBuilder().append("final best server, url = ").append(bestServer.getFormattedAddress())
                    .append(", country = ").append(bestServer.getIsoCode()).append(", score = ").append(bestServer.getScore())
                    .append(", weight = ").append(bestServer.getWeight()).append(", gip = ").append(bestServer.getGip());
            // The chosen profile is handed to MMKVStore; a null result is never stored.
            MMKVStore.VestibularUnimpressibleness.GersumOvereasily(bestServer);
        }

        return bestServer;
    }

    public static void clearScores()
    {
        // Forgets all recorded scores, so later selectBest calls see 0 for every address until
        // testConnections runs again.
        scores.clear();
    }

    /**
     * 移除不支持的模式或加密算法的server
     */
    private static void removeUnsupported(@NonNull List<Profile> servers)
    {
        // Collects the string form of every SsMode value as the accepted modes.
        List<SsMode> modes = Arrays.asList(SsMode.values());
        List<String> modes_str = new ArrayList<>();
        for (SsMode mode: modes) {
            modes_str.add(mode.getMode());
        }

        // Collects the string form of every SsEncMethod value as the accepted methods.
        List<SsEncMethod> supportedMethods = Arrays.asList(SsEncMethod.values());
        List<String> supportedMethods_str = new ArrayList<>();
        for (SsEncMethod method: supportedMethods) {
            supportedMethods_str.add(method.getMethod());
        }

        // Removes through the iterator so the list can shrink during the walk. A profile is
        // dropped if its mode or its method is missing from the accepted set.
        Iterator<Profile> iterator = servers.iterator();
        while (iterator.hasNext()) {
            Profile server = iterator.next();

            if (modes_str.contains(server.getMode()) == false) {
                iterator.remove();
                continue;
            }
            if (supportedMethods_str.contains(server.getMethod()) == false) {
                iterator.remove();
                continue;
            }
        }
    }

    private static Long pingProfile(Context context, Profile profile) throws Exception
    {
        // Delegates to TuttiesUnavertibleness; any exception propagates to the task started by
        // testConnections.
        Long score = TuttiesUnavertibleness.SproutfulHippopathology_2.PebbleQuodlibetarian(context, profile);

        return score;
    }

    // 查询节点地址的评分，没有记录时为0
    public static long scoreOf(String node)
    {
        // Returns 0 for an address that was never scored or was cleared.
        Long s = scores.get(node);

        return s == null ? 0L : s.longValue();
    }
}
