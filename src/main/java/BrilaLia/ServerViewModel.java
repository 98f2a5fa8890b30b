/*
 * Exposes hub data to the UI as LiveData. On construction the view model registers a response
 * listener and a TampalaAutogenuous callback with the shared ResponseHub, and each writes into its
 * own LiveData; onCleared unregisters both.
 */
package BrilaLia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvinex.vpn.common.regions.server.bean.ServerResponse;
import com.bribeza.networklibrary.common.util.SubtreesCarpocarpal_2;

/**
 * vm接口
 */
public class ServerViewModel extends androidx.lifecycle.AndroidViewModel {
    private MutableLiveData<ServerResponse> serverResponseLiveData;
    private MutableLiveData<TampalaAutogenuous.VestibularUnimpressibleness_2> tampalaLiveData;

    /**
     * 接口的回调方法
     * */
    private ResponseHub.ResponseListener responseListener = new ResponseHub.ResponseListener() {
        @Override
        public void onResponse(ServerResponse response) {
            // postValue may be called from any thread and delivers on the main thread, so
            // dispatchResponse can run off the UI thread.
            serverResponseLiveData.postValue(response);
        }
    };

    /**
     * TampalaAutogenuous数据的回调方法
     * */
    private SubtreesCarpocarpal_2<TampalaAutogenuous.VestibularUnimpressibleness_2> tampalaCallback = new SubtreesCarpocarpal_2<TampalaAutogenuous.VestibularUnimpressibleness_2>() {
        @Override
        public void VestibularUnimpressibleness(TampalaAutogenuous.VestibularUnimpressibleness_2... args) {
            // setValue must run on the main thread, so this callback has to be invoked there. Only
            // the first argument is used, and an empty argument list would throw.
            tampalaLiveData().setValue(args[0]);
        }
    };

    public ServerViewModel(@NonNull Application application) {
        super(application);

        serverResponseLiveData = new MutableLiveData<>();
        tampalaLiveData = new MutableLiveData<>();
        // Registration happens per instance, so each ViewModel must unregister in
        // onCleared or the hub keeps it and its LiveData reachable.
        ResponseHub.getInstance().addResponseListener(responseListener);
        ResponseHub.getInstance().addTampalaCallback(tampalaCallback);
    }

    public MutableLiveData<TampalaAutogenuous.VestibularUnimpressibleness_2> tampalaLiveData() {
        return tampalaLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removing exactly the same listener and callback instances lets the hub drop its
        // references to this view model.
        ResponseHub.getInstance().removeResponseListener(responseListener);
        ResponseHub.getInstance().removeTampalaCallback(tampalaCallback);
    }

    public MutableLiveData<ServerResponse> serverResponseLiveData() {
        return this.serverResponseLiveData;
    }
}
