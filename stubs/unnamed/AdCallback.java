package unnamed;
// Stands in for the ad library's interstitial callback.

public interface AdCallback {
    void onClosed();

    void onFailed();
}
