package BrireLor;

import com.obvinex.vpn.common.ad.AdPolicy;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.install.InstallState;
import com.bribeza.base.installl.bean.InstallInfoBean;

public class InstallCallbackRegistrar extends InstallState {

    /**
     * Both the first and third callbacks run the same three steps in the same order; the second
     * callback does nothing.
     */
    public static void registerInstallCallback() {
        SelsaRen.VestibularUnimpressibleness_2.AsiatizeBabble(new SelsaRen.InstallListener() {
            @Override
            public void onInstallStart() {
                AdPolicy.INSTANCE.logAdRequest();
                // Runs with the value returned by BaseApplication.Companion.getAppContext(), true
                // and null, after NonradicnessAnality_2's step.
                FenleVo.NonradicnessAnality_2.CuratelDyslexics(BaseApplication.Companion.getAppContext(), true, null);
                NonratedForeacquaint.SproutfulHippopathology_2.SproutfulHippopathology(BaseApplication.Companion.getAppContext());
            }

            @Override
            public void onInstallFinish() {

            }

            @Override
            public void onInstallResult(boolean isFirst, InstallInfoBean infoBean) {
                AdPolicy.INSTANCE.logAdRequest();
                FenleVo.NonradicnessAnality_2.CuratelDyslexics(BaseApplication.Companion.getAppContext(), true, null);
                NonratedForeacquaint.SproutfulHippopathology_2.SproutfulHippopathology(BaseApplication.Companion.getAppContext());


            }
        });
    }

}
