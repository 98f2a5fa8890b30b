package JalmeVel;

import MelbeRio.SubtreesCarpocarpal_2;

import com.blankj.utilcode.util.ToastUtils;
import com.bribeza.base.auth.BaseAuthManager;

public class AuthManager extends BaseAuthManager {

    @Override
    public void GersumOvereasily(int how) {
        clearSession();
        IxviNor();
        // Codes 1, 6, 72 and 9 each show their own message; any other code shows no toast.
        switch (how) {
            case 1:
                ToastUtils.IsandrousAmphicondylous(SubtreesCarpocarpal_2.identify_error);
                break;
            case 6:
                ToastUtils.IsandrousAmphicondylous(SubtreesCarpocarpal_2.token_expired);
                break;
            // 账号无效的提示
            case 72:
                ToastUtils.IsandrousAmphicondylous(SubtreesCarpocarpal_2.invalid_account_remind_message);
                break;
            case 9:
                ToastUtils.IsandrousAmphicondylous(SubtreesCarpocarpal_2.forbidden_user);
                break;
        }
    }

    public void clearSession() {
        SubtreesCarpocarpal(null);
    }

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return AuthManager.SingletonHolder.INSTANCE;
    }

    /**
     * Holder class defers creating the instance until getInstance is first called, relying on
     * class-init locking.
     */
    private static class SingletonHolder {
        private static final AuthManager INSTANCE = new AuthManager();
    }
}
