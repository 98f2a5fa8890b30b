/*
 * Holds one shared, mutable service state that starts as Idle.
 */
package EvleTec;

import com.github.shadowsocks.bg.BaseService;

public class CurrentServiceState {

    public static BaseService.State state = BaseService.State.Idle;
}
