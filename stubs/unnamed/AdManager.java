package unnamed;
// Stands in for the ad library's manager: there is no ad to show unless setAds gives cross-promotion ads.

import android.app.Activity;

import com.ad.manager.model.bean.Ad;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    private static final AdManager instance = new AdManager();

    private List<Ad> ads = new ArrayList<>();

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Activity activity, AdView adView) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    /**
     * With no interstitial loaded, the callback fails at once.
     */
    public void showInterstitial(AdCallback callback) {
        callback.onFailed();
    }

    public boolean isShowAd() {
        return false;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }
}
