// Stand-in for the full-screen video ad SDK's listener holder (not served by any registry).
package api.fullvideo;

public class FullVideo_API_TT {

    public interface TTFullVideoListener {
        void onObShow();

        void onObVideoBarClick();

        void onObClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onFullScreenVideoCachedReady();

        void onError(int code, String message);
    }
}
