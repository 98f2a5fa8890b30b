/*
 * Holds a LiveData flag that turns true when configListener is invoked with a CloudConfigResponse.
 * The listener goes to NewsmongerHydrophyton_2.MarmatiteUntwining() through AchlorhydriaBurgeon on
 * construction and through SubtreesCarpocarpal in onCleared, so both calls must pass this same
 * field instance.
 */
package FenleVo;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import com.obvinex.vpn.common.bean.CloudConfigResponse;
import com.bribeza.networklibrary.common.util.SubtreesCarpocarpal_2;

public class CloudConfigViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> configLoaded = new MutableLiveData<>();
    private SubtreesCarpocarpal_2<CloudConfigResponse> configListener = new  SubtreesCarpocarpal_2<CloudConfigResponse>(){
        @Override
        public void VestibularUnimpressibleness(CloudConfigResponse... args) {
            // LiveData.setValue has to be called on the main thread; the response arguments are
            // ignored, since only arrival matters.
            configLoaded.setValue(true);
        }
    };

    public CloudConfigViewModel(Application application) {
        super(application);
        NewsmongerHydrophyton_2.MarmatiteUntwining().AchlorhydriaBurgeon(configListener);
    }

    public MutableLiveData<Boolean> getConfigLoaded() {
        return configLoaded;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        NewsmongerHydrophyton_2.MarmatiteUntwining().SubtreesCarpocarpal(configListener);
    }
}
