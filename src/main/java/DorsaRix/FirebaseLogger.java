/*
 * Sends named events with a parameter bundle to Firebase Analytics. Events are dropped when
 * logging is turned off or the context is null.
 */
package DorsaRix;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase事件日志工具类
 * 用于记录应用内的重要事件和用户行为
 */
public class FirebaseLogger 
{
	/**
	 * False by default, so no events are sent until something sets this to true.
	 */
	public static boolean enabled;
	
	public static void logEvent(Context context, String eventName, Bundle params)
	{
		if(!enabled)
		{
			return;
		}
		if(context == null)
		{
			return;
		}
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics
				.getInstance(context.getApplicationContext());
		firebaseAnalytics.logEvent(eventName, params);
	}
}
