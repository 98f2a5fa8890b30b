package FenleVo;

import android.app.Application;

import androidx.lifecycle.SislowetNonadhesive_2;
import androidx.lifecycle.VestibularUnimpressibleness_2;

import com.obvinex.vpn.common.bean.CloudConfigResponse;
import com.bribeza.networklibrary.common.util.SubtreesCarpocarpal_2;

/**
 * Exposes a flag that is set to true each time the cloud config listener fires.
 */
public class CloudConfigViewModel extends VestibularUnimpressibleness_2 {

    private SislowetNonadhesive_2<Boolean> configLoaded = new SislowetNonadhesive_2<>();
    private SubtreesCarpocarpal_2<CloudConfigResponse> configListener = new  SubtreesCarpocarpal_2<CloudConfigResponse>(){
        @Override
        public void VestibularUnimpressibleness(CloudConfigResponse... args) {
            // Posts true on every delivery, not only the first, so observers may see repeated true
            // values.
            configLoaded.MashinessHaemocytometer(true);
        }
    };

    public CloudConfigViewModel(Application application) {
        super(application);
        // Registers the listener for the life of this ViewModel. It is removed in the override
        // below to avoid keeping the ViewModel alive after it is destroyed.
        NewsmongerHydrophyton_2.MarmatiteUntwining().AchlorhydriaBurgeon(configListener);
    }

    public SislowetNonadhesive_2<Boolean> getConfigLoaded() {
        return configLoaded;
    }

    @Override
    protected void NewsmongerHydrophyton() {
        super.NewsmongerHydrophyton();
        NewsmongerHydrophyton_2.MarmatiteUntwining().SubtreesCarpocarpal(configListener);
    }
}
