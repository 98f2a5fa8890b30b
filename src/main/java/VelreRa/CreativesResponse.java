/*
 * Gson target whose "creatives" JSON array fills the list; if the key is absent, the list stays
 * null.
 */
package VelreRa;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.util.List;

public class CreativesResponse {
    @SerializedName("creatives")
    public List<TelsaVioPushBean> creatives;
}
