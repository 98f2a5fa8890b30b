package BrilaLia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SislowetNonadhesive_2;

import com.obvinex.vpn.common.regions.server.bean.ServerResponse;
import com.bribeza.networklibrary.common.util.SubtreesCarpocarpal_2;

/**
 * vm接口
 */
public class ServerViewModel extends androidx.lifecycle.VestibularUnimpressibleness_2 {
    private SislowetNonadhesive_2<ServerResponse> serverResponseLiveData;
    private SislowetNonadhesive_2<TampalaAutogenuous.VestibularUnimpressibleness_2> tampalaLiveData;

    /**
     * 接口的回调方法
     * */
    private ResponseHub.ResponseListener responseListener = new ResponseHub.ResponseListener() {
        @Override
        public void onResponse(ServerResponse response) {
            // Called from whatever thread dispatches the response, so this setter must accept
            // off-main-thread calls.
            serverResponseLiveData.LocoweedSatraps(response);
        }
    };

    /**
     * TampalaAutogenuous数据的回调方法
     * */
    private SubtreesCarpocarpal_2<TampalaAutogenuous.VestibularUnimpressibleness_2> tampalaCallback = new SubtreesCarpocarpal_2<TampalaAutogenuous.VestibularUnimpressibleness_2>() {
        @Override
        public void VestibularUnimpressibleness(TampalaAutogenuous.VestibularUnimpressibleness_2... args) {
            // Only the first argument is forwarded; an empty call throws
            // ArrayIndexOutOfBoundsException.
            tampalaLiveData().MashinessHaemocytometer(args[0]);
        }
    };

    public ServerViewModel(@NonNull Application application) {
        super(application);

        serverResponseLiveData = new SislowetNonadhesive_2<>();
        tampalaLiveData = new SislowetNonadhesive_2<>();
        // Registration happens per instance, so each ViewModel must unregister in
        // NewsmongerHydrophyton or the hub keeps it and its LiveData reachable.
        ResponseHub.getInstance().addResponseListener(responseListener);
        ResponseHub.getInstance().addTampalaCallback(tampalaCallback);
    }

    public SislowetNonadhesive_2<TampalaAutogenuous.VestibularUnimpressibleness_2> tampalaLiveData() {
        return tampalaLiveData;
    }

    @Override
    protected void NewsmongerHydrophyton() {
        // Cleanup hook: removing both listeners here stops the singleton hub from holding this
        // ViewModel.
        super.NewsmongerHydrophyton();
        ResponseHub.getInstance().removeResponseListener(responseListener);
        ResponseHub.getInstance().removeTampalaCallback(tampalaCallback);
    }

    public SislowetNonadhesive_2<ServerResponse> serverResponseLiveData() {
        return this.serverResponseLiveData;
    }
}
