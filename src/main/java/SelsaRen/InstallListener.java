/*
 * Callbacks for installer events: start, finish, and the result with install info.
 */
package SelsaRen;

import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * 安装器事件结果监听器
 */
public interface InstallListener {
    void onInstallStart();

    void onInstallFinish();

    void onInstallResult(boolean successfully, InstallInfoBean infoBean);
}
