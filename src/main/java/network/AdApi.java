/*
 * Retrofit declaration of the one configuration request. Its JSON answer arrives as an AdTotalBean
 * through an Observable.
 */
package network;

import com.orangestudio.adlibrary.model.bean.AdTotalBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AdApi {
    /**
     * path is relative to the ad-config server's base URL.
     */
    @GET
    Observable<AdTotalBean> getAdConfig(@Url String path);
}
