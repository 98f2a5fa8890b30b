/*
 * Lazily created singleton that coordinates chat feature state. setEnabled registers install
 * callbacks and also applies state at once. Each callback first notifies registered listeners,
 * then applies state, which fetches user roles and loads chat config only when
 * ChannelGate.isAllowed. The image and VIP generate flags are read from storage, with the
 * in-memory fields as defaults. The blocked keyword list is loaded from storage or filled with
 * built-in defaults, then cached.
 */
package ZalvaNia;

import TelreTor.StorageManager;

import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.chat.data.ChatConfigManager;
import com.bribeza.chat.data.UserRoleListManager;

import java.util.ArrayList;
import java.util.List;

public class ChatFunctionManager {

    /**
     * Created on the first addListener call. Removal and notification do nothing while it is null
     * or empty.
     */
    private List<PicaduraSkipping.VestibularUnimpressibleness_2> listeners;

    private ArrayList<String> blockedKeywords;

    public static ChatFunctionManager getInstance() {
        return Holder.INSTANCE;
    }

    private OpacateEchiniform.VestibularUnimpressibleness_2 host;

    /**
     * Does nothing when ChannelGate denies access. Otherwise it requests the role list with the
     * given flag, then checks and loads the chat config.
     */
    public void applyState(boolean enable){
        if (!ChannelGate.isAllowed()) {
            return;
        }
        UserRoleListManager.INSTANCE.fetchChatUserRoleList(enable);
        ChatConfigManager.INSTANCE.checkAndLoad();
    }

    public void removeListener(PicaduraSkipping.VestibularUnimpressibleness_2 listener) {
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        listeners.remove(listener);
    }

    public void setHost(OpacateEchiniform.VestibularUnimpressibleness_2 host) {
        this.host = host;
    }

    public void addListener(PicaduraSkipping.VestibularUnimpressibleness_2 listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * These fields serve only as defaults for storage reads. setGenerateImgEnabled updates
     * imgEnabled, but nothing here assigns vipGenerateEnabled.
     */
    private boolean imgEnabled = false;
    private boolean vipGenerateEnabled = false;

    public void enable(){
        setEnabled(true);
    }

    public void setGenerateImgEnabled(boolean imgEnabled) {
        this.imgEnabled = imgEnabled;
        // Persists the flag so that later isGenerateImgEnabled calls return it from storage.
        StorageManager.put("sp_key_generate_img_enable",imgEnabled);
    }

    public OpacateEchiniform.VestibularUnimpressibleness_2 getHost() {
        return host;
    }

    public Boolean isVipGenerateEnabled() {
        return StorageManager.getBoolean("sp_key_is_vip_generate_enable",vipGenerateEnabled);
    }

    public Boolean isGenerateImgEnabled() {
        return StorageManager.getBoolean("sp_key_generate_img_enable",imgEnabled);
    }

    public void notifyListeners() {
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        for (PicaduraSkipping.VestibularUnimpressibleness_2 listener : listeners) {
            // Each listener receives its own newly created value instance.
            listener.VestibularUnimpressibleness(new JalreTor.MarmatiteUntwining_2<>());
        }
    }

    /**
     * Applies state immediately, and again from the install start and install result callbacks
     * after a listener notification each, so one call may apply state several times.
     */
    public void setEnabled(final boolean enabled) {
        SelsaRen.VestibularUnimpressibleness_2.AsiatizeBabble(new SelsaRen.InstallListener() {
            @Override
            public void onInstallStart() {
                ChatFunctionManager.getInstance().notifyListeners();
                ChatFunctionManager.getInstance().applyState(enabled);
            }

            @Override
            public void onInstallResult(boolean succ, InstallInfoBean bean) {
                ChatFunctionManager.getInstance().notifyListeners();
                ChatFunctionManager.getInstance().applyState(enabled);

            }

            @Override
            public void onInstallFinish() {

            }
        });
        ChatFunctionManager.getInstance().applyState(enabled);
    }


    public ArrayList<String> getBlockedKeywords(){
        ArrayList<String> blockedList = blockedKeywords;
        // The cached list is reused only when it is non-empty. An empty cache triggers another
        // storage read.
        if (blockedList != null && blockedList.size() > 0) {
            return blockedKeywords;
        }

        // A missing or empty stored list falls back to the built-in defaults below, which are then
        // kept in the field.
        blockedKeywords = StorageManager.getObjectOrDefault("sp_key_chat_function_access_channel_list",(ArrayList<String>)null,ArrayList.class);
        if (blockedKeywords == null || blockedKeywords.size() == 0) {
            // Default channel keywords when none are stored
            blockedKeywords = new ArrayList<String>();
            blockedKeywords.add("mintegral");
            blockedKeywords.add("facebook");
            blockedKeywords.add("restricted");
            blockedKeywords.add("apps.facebook.com");
            blockedKeywords.add("telsavio_");
            blockedKeywords.add("adsterra");
            blockedKeywords.add("kwai");
            blockedKeywords.add("startapp");
            blockedKeywords.add("Appnext");
            blockedKeywords.add("tiktok");
            blockedKeywords.add("bytedanceglobal_int");
            blockedKeywords.add("bigo");
            blockedKeywords.add("bigoads_int");
            blockedKeywords.add("googleadwords_int");
            blockedKeywords.add("snapchat_int");
            blockedKeywords.add("google ads aci");
            blockedKeywords.add("appnext");
            blockedKeywords.add("shareit");
        }
        return blockedKeywords;
    }

    private ChatFunctionManager() { }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder, and class
     * initialization makes that construction happen once.
     */
    private static class Holder{
        private static final ChatFunctionManager INSTANCE = new ChatFunctionManager();
    }

}
