/*
 * Opens each of the ten filler activities in turn and checks that the first view under the content
 * frame carries the tag named after that filler's number. A layout that is swapped between two
 * fillers, or missing its tag, fails the test.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.obvinex.fast.vpn.filler.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillerActivitiesTest {
    @Test
    public void eachFillerOpensOnItsOwnLayout() {
        Class<?>[] fillers = {FillerZeroActivity.class, FillerOneActivity.class, FillerTwoActivity.class,
                FillerThreeActivity.class, FillerFourActivity.class, FillerFiveActivity.class,
                FillerSixActivity.class, FillerSevenActivity.class, FillerEightActivity.class,
                FillerNineActivity.class};
        // names[i] belongs to fillers[i] by position, so both arrays must keep the same order and
        // length.
        String[] names = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
        for (int i = 0; i < fillers.length; i++) {
            // The array's element type is Class<?>, so each element is cast to Class<Activity> for
            // buildActivity. An entry that is not an Activity would only fail at run time.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) fillers[i]).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // getChildAt(0) is the root of the layout the activity set as its content view.
            assertEquals("filler_" + names[i], content.getChildAt(0).getTag());
        }
    }
}
