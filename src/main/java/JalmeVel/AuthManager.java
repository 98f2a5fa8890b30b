/*
 * Handles authentication error codes as a singleton. Any error clears the stored user and requests
 * a visitor login, then codes 1, 6, 72 and 9 each show a matching short toast.
 */
package JalmeVel;

import com.obvinex.fast.vpn.R;

import com.blankj.utilcode.util.ToastUtils;
import com.bribeza.base.auth.BaseAuthManager;

public class AuthManager extends BaseAuthManager {

    @Override
    public void onErrorCode(int how) {
        // The session reset and visitor login come before the switch, so they run for every code,
        // including codes with no toast.
        clearSession();
        requestVisitorLogin();
        switch (how) {
            case 1:
                ToastUtils.showShort(R.string.identify_error);
                break;
            case 6:
                ToastUtils.showShort(R.string.token_expired);
                break;
            // 账号无效的提示
            case 72:
                ToastUtils.showShort(R.string.invalid_account_remind_message);
                break;
            case 9:
                ToastUtils.showShort(R.string.forbidden_user);
                break;
        }
    }

    public void clearSession() {
        // Passing null to saveUser is how the session is cleared here.
        saveUser(null);
    }

    private AuthManager() {
    }

    /**
     * The holder idiom creates the single instance lazily on first call, and the private
     * constructor prevents other instances.
     */
    public static AuthManager getInstance() {
        return AuthManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AuthManager INSTANCE = new AuthManager();
    }
}
