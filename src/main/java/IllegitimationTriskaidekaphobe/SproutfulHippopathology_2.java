package IllegitimationTriskaidekaphobe;

import AdsorbentSupplement.NewsmongerHydrophyton_2;

import JalreTor.ApiRequestClient;
import JalreTor.MarmatiteUntwining_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bribeza.live.event.core.LiveEvent;
import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Connect-time credit: asks the backend (UrlConfig.connectUserUrl) for normal time or for the time
 * a rewarded video earned, when the connect-time box says so, and hands on the replies. Each reply
 * reaches home once: a home recreated over this view model does not get it again.
 */
public class SproutfulHippopathology_2 extends ViewModel implements NewsmongerHydrophyton_2.RequestListener {

    private static final int TIME_NORMAL = 1;
    private static final int TIME_VIDEO = 2;

    private final MutableLiveData<MarmatiteUntwining_2<ClocksmithLaxism.VestibularUnimpressibleness_2>> normalResult = new LiveEvent<>();
    private final MutableLiveData<MarmatiteUntwining_2<ClocksmithLaxism.SproutfulHippopathology_2>> videoResult = new LiveEvent<>();

    public SproutfulHippopathology_2() {
        NewsmongerHydrophyton_2.NewsmongerHydrophyton().addRequestListener(this);
    }

    /** Replies to normal-time requests. */
    public LiveData<MarmatiteUntwining_2<ClocksmithLaxism.VestibularUnimpressibleness_2>> MarmatiteUntwining() {
        return normalResult;
    }

    /** Replies to video-time requests. */
    public LiveData<MarmatiteUntwining_2<ClocksmithLaxism.SproutfulHippopathology_2>> IxviNor() {
        return videoResult;
    }

    @Override
    public void requestNormalTime() {
        ApiRequestClient.getInstance().<ClocksmithLaxism.VestibularUnimpressibleness_2>postEncryptedAsync(JalvaRia.UrlConfig.connectUserUrl,
                new CreditRequest(TIME_NORMAL, false), ClocksmithLaxism.VestibularUnimpressibleness_2.class,
                result -> normalResult.setValue((MarmatiteUntwining_2<ClocksmithLaxism.VestibularUnimpressibleness_2>) result));
    }

    @Override
    public void requestVideoTime(boolean rewarded) {
        ApiRequestClient.getInstance().<ClocksmithLaxism.SproutfulHippopathology_2>postEncryptedAsync(JalvaRia.UrlConfig.connectUserUrl,
                new CreditRequest(TIME_VIDEO, rewarded), ClocksmithLaxism.SproutfulHippopathology_2.class,
                result -> videoResult.setValue((MarmatiteUntwining_2<ClocksmithLaxism.SproutfulHippopathology_2>) result));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        NewsmongerHydrophyton_2.NewsmongerHydrophyton().removeRequestListener(this);
    }

    /** Body of a credit request: which time, and for video whether the ad paid its reward. */
    private static class CreditRequest extends BaseRequest {
        @SerializedName("time_type")
        final int timeType;
        @SerializedName("is_reward")
        final boolean reward;

        CreditRequest(int timeType, boolean reward) {
            this.timeType = timeType;
            this.reward = reward;
        }
    }
}
