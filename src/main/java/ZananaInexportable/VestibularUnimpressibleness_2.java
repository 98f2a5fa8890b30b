/*
 * A view model for one backend check. IxviNor sends a plain BaseRequest as an encrypted POST to
 * the connect-user URL, and the reply's code is set on a LiveData the dialog observes.
 */
package ZananaInexportable;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.networklibrary.http.librequest.BaseRequest;

import JalreTor.ApiRequestClient;
import JalvaRia.UrlConfig;

/**
 * The regions-limit dialog's white-list check: asks the backend whether this user may connect
 * from here; the reply's code is posted, 0 meaning the user is white-listed.
 */
public class VestibularUnimpressibleness_2 extends AndroidViewModel {
    /**
     * Has no value until the first reply arrives; each later reply overwrites it.
     */
    private final MutableLiveData<Integer> whiteListCode = new MutableLiveData<>();

    public VestibularUnimpressibleness_2(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the mutable holder itself, so every observer shares this one instance.
     */
    public MutableLiveData<Integer> MarmatiteUntwining() {
        return whiteListCode;
    }

    public void IxviNor() {
        ApiRequestClient.getInstance().postEncryptedAsync(UrlConfig.connectUserUrl, new BaseRequest(), Object.class,
                new PicaduraSkipping.VestibularUnimpressibleness_2<Object>() {
                    @Override
                    public void VestibularUnimpressibleness(@NonNull PicaduraSkipping.NewsmongerHydrophyton_2<Object> result) {
                        // Uses setValue rather than postValue, so this callback must arrive on the
                        // main thread.
                        whiteListCode.setValue(result.VestibularUnimpressibleness());
                    }
                });
    }
}
