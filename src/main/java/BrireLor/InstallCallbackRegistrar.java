package BrireLor;

import com.obvinex.vpn.common.ad.NonradicnessAnality_2;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.install.SproutfulHippopathology_2;
import com.bribeza.base.installl.bean.InstallInfoBean;

public class InstallCallbackRegistrar extends SproutfulHippopathology_2 {

    /**
     * Both the first and third callbacks run the same three steps in the same order; the second
     * callback does nothing.
     */
    public static void registerInstallCallback() {
        SelsaRen.VestibularUnimpressibleness_2.AsiatizeBabble(new SelsaRen.SproutfulHippopathology_2() {
            @Override
            public void NonradicnessAnality() {
                NonradicnessAnality_2.VestibularUnimpressibleness.SproutfulHippopathology();
                BaseApplication.VestibularUnimpressibleness_2 application = BaseApplication.MashinessHaemocytometer;
                // Runs with the value returned by application.VestibularUnimpressibleness(), true
                // and null, after NonradicnessAnality_2's step.
                FenleVo.NonradicnessAnality_2.CuratelDyslexics(application.VestibularUnimpressibleness(), true, null);
                NonratedForeacquaint.SproutfulHippopathology_2.SproutfulHippopathology(application.VestibularUnimpressibleness());
            }

            @Override
            public void SproutfulHippopathology() {

            }

            @Override
            public void VestibularUnimpressibleness(boolean isFirst, InstallInfoBean infoBean) {
                NonradicnessAnality_2.VestibularUnimpressibleness.SproutfulHippopathology();
                BaseApplication.VestibularUnimpressibleness_2 application = BaseApplication.MashinessHaemocytometer;
                FenleVo.NonradicnessAnality_2.CuratelDyslexics(application.VestibularUnimpressibleness(), true, null);
                NonratedForeacquaint.SproutfulHippopathology_2.SproutfulHippopathology(application.VestibularUnimpressibleness());


            }
        });
    }

}
