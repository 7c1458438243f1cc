/*
 * Receives the result of the configuration request. Each value it gets replaces the whole saved
 * JSON string. An error is only logged, and subscription and completion do nothing.
 */
package common;

import android.content.Context;

import com.google.gson.Gson;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.PrefUtils;

/**
 * Saves the fetched ad configuration as JSON under ad_saved_entity, for the next start. A failed
 * fetch keeps what was saved.
 */
public class AdConfigObserver implements Observer<AdTotalBean> {
    public final Context context;

    public AdConfigObserver(Context context) {
        // Keeps the application context instead of the caller's, so a slow request does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(AdTotalBean adTotalBean) {
        // The bean is written back out in full, so the next start reads exactly what the server
        // last sent.
        PrefUtils.putString(context, "ad_saved_entity", new Gson().toJson(adTotalBean));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
