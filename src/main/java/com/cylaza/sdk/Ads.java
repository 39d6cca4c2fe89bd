/*
 * Shows banner, interstitial and reward-video ads through one shared instance, and drives every ad
 * load through a Handler bound to the activity's main looper. onCreate stores the activity, reads
 * position ids and interstitial mode flags from a JSON config, then queues one init message per ad
 * kind. The handler turns each message into a load method, and the SDK callbacks queue further
 * load messages after a failure or a close, so each ad kind keeps reloading itself. Loaded flags
 * and the shared isAdShow flag are written by those callbacks and read by the show methods.
 * onCreate must run before any method that uses _handler, and the listener-taking load overloads
 * only store a listener.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cylaza.sdk.utils.ResourceUtil;
import com.myapp.sdkproxy.AdPosition;
import com.myapp.sdkproxy.OnAdListener;
import com.myapp.sdkproxy.SdkProxy;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import org.json.JSONObject;

/**
 * Methods that touch views or SDK objects post their work to _handler or to runOnUiThread, so that
 * work runs on the main thread whatever thread calls them.
 */
public class Ads {
    private static Ads _this;
    public Ads() 
    {   
    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Ads GET()
    {
        if(_this == null)
        {
            _this = new Ads();
        }
        return _this;
    }
    
    /**
     * Init codes (100x) and load codes (200x) reach the same load method. The only difference is
     * that init codes pass the pause gate in handleMessage, while load codes are pushed back while
     * paused.
     */
    private final int MSG_INIT_BANNER_AD = 1001;
    private final int MSG_INIT_INTERSTITIAL_AD = 1002;
    private final int MSG_INIT_REWARDVIDEO_AD = 1004;
    
    private final int MSG_LOAD_BANNER_AD = 2001;
    private final int MSG_LOAD_INTERSTITIAL_AD = 2002;
    private final int MSG_LOAD_REWARDVIDEO_AD = 2004;
    
    /**
     * Does nothing. All setup happens in onCreate.
     */
    public void init(final Activity activity)
    {
        
    }
    
    /**
     * Must run before any load, show or destroy call, because those all dereference _handler,
     * which is created here.
     */
    public void onCreate(final Activity activity)
    {
        _activity = activity;
        // Binding to the main looper makes handleMessage and every Runnable posted to _handler run
        // on the UI thread, which adding views and changing their visibility require.
        _handler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // while paused, only the init messages run; loads are retried later
                if (isPause && msg.what != MSG_INIT_BANNER_AD && msg.what != MSG_INIT_INTERSTITIAL_AD && msg.what != MSG_INIT_REWARDVIDEO_AD) {
                    // Re-sends the same code straight to _handler rather than through the helper,
                    // so it is queued even if a message with that code is already pending. It
                    // keeps coming back every 30 s until onResume clears isPause.
                    _handler.sendEmptyMessageDelayed(msg.what, 30000);
                    return;
                }
                // The init code and the load code for one ad kind share a case. Each lands in the
                // public load method, which posts the real work back onto this handler.
                switch (msg.what) {
                    case MSG_INIT_BANNER_AD:
                    case MSG_LOAD_BANNER_AD:
                        loadBannerAd(activity);
                        break;
                    case MSG_INIT_INTERSTITIAL_AD:
                    case MSG_LOAD_INTERSTITIAL_AD:
                        loadInterstitialAd(activity);
                        break;
                    case MSG_INIT_REWARDVIDEO_AD:
                    case MSG_LOAD_REWARDVIDEO_AD:
                        loadRewardVideoAd(activity);
                        break;
                }
            }
        };

        // config
        try {
            // getJSONObject throws JSONException when the "vivo" key is absent, and the catch
            // below absorbs it. The position ids then stay null, and each load method returns at
            // its empty-id check.
            JSONObject configJsonObject = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee"));
            if (configJsonObject.getJSONObject("vivo") != null) {
                JSONObject config = configJsonObject.getJSONObject("vivo");
                mInterstitialAd_PosId = config.optString("interstitialad_posid", "");
                // Native mode is on only for the exact string "true". Caching is on unless the
                // value is exactly "false", so a missing key gives mIsNativeInterstitialAd false
                // and mIsCacheInterstitialAd true.
                mIsNativeInterstitialAd = "true".equals(config.optString("native_interstitialad", ""));
                mIsCacheInterstitialAd = !"false".equals(config.optString("cache_interstitialad", ""));
                mRewardVideoAd_PosId = config.optString("rewardvideoad_posid", "");
                mBannerAd_PosId = config.optString("bannerad_posid", "");
                mIsVideoInterstitialAd = "true".equals(config.optString("video_interstitialad", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // All three ad kinds start loading 1 s after onCreate, once this method has returned and
        // the activity content is in place for the banner view.
        sendEmptyMessageDelayed(MSG_INIT_BANNER_AD, 1000);
        sendEmptyMessageDelayed(MSG_INIT_INTERSTITIAL_AD, 1000);
        sendEmptyMessageDelayed(MSG_INIT_REWARDVIDEO_AD, 1000);        
    }
    
    /**
     * Queues a message only if none with the same code is pending, so repeated failure callbacks
     * collapse into one retry. Example: a banner retry is queued for 30 s, and a second failure 10
     * s later is dropped, so the first retry keeps its timing.
     */
    private void sendEmptyMessageDelayed(int msg, long delayMillis) {
        if (!_handler.hasMessages(msg)) {
            _handler.sendEmptyMessageDelayed(msg, delayMillis);
        }
    }
    
    private static final String TAG = "Ads";
    
    private Activity _activity;
    private Handler _handler;
    
    /**
     * Handles the return from NativeInterstitialActivity. isAdShow is cleared whatever the result.
     * The close notification and the 3 s reload happen only while mAd is still set, so they are
     * skipped if the express ad's onAdClose already ran and nulled mAd.
     */
    public void onActivityResult(int requestCode, int resultCode,Intent intent)
    {
        if (requestCode == REQ_CODE_INTERSTITIAL) {
            Log.e(TAG, "native activity finish");
            isAdShow = false;
            if (mAd != null) {
                mAd.destroy();
                mIsInterstitialAdLoaded = false;
                if (mInterstitialAdListener != null) {
                    mInterstitialAdListener.onAdClosed();
                }
                sendEmptyMessageDelayed(MSG_LOAD_INTERSTITIAL_AD, 3000);
            }
        }
    }
    
    private boolean isPause = false;
    /**
     * Only handleMessage reads isPause. Runnables posted with _handler.post go straight to their
     * run method without passing through handleMessage, so they still execute while paused.
     */
    public void onPause(Activity activity)
    {
        isPause = true;
    }
    public void onResume(Activity activity)
    {
        isPause = false;
    }
    public void onDestroy(Activity activity)
    {
        // Only the banner is released; interstitial and reward objects are left as they are.
        // Queued loads and retries are dropped so none outlives the activity.
        _handler.removeCallbacksAndMessages(null);
        if(mBannerAd != null)
        {
            mBannerAd.destroy();
        }
    }
    /**
     * Uses the activity stored by onCreate.
     */
    public void onDestroy()
    {
        onDestroy(_activity);
    }
    
    //-----------------------------------------
    // banner
    private AdPosition mBannerPosition;
    /**
     * Comes from "bannerad_posid" in the config. An empty or missing value makes loadBannerAd
     * return at once, so no banner work is ever done.
     */
    private String mBannerAd_PosId;
    /**
     * Created lazily by showBannerAd on the first show after a load. destroyBannerAd nulls it so
     * the next show builds a fresh one.
     */
    private VivoBannerAd mBannerAd;
    /**
     * Built once by the first loadBannerAd run and handed to every later VivoBannerAd, so its
     * callbacks outlive any single banner object.
     */
    private IAdListener mBannerListener;
    /**
     * Inflated once and added over the activity content. It is non-null whenever mIsBannerAdLoaded
     * is true, because the loaded flag is set only after the inflation step.
     */
    private RelativeLayout mBannerContainer;
    private boolean mIsBannerAdLoaded;
    private OnAdListener mBannerAdListener;
    
    /**
     * Shared by all three ad kinds. While it is true, showInterstitialAd returns without showing
     * anything. Clicks and shows set it, and closes and completions clear it.
     */
    private boolean isAdShow = false;
    /**
     * Does not request a banner from the SDK. It readies the container and the listener, then
     * marks the banner loaded so that showBannerAd can create the actual VivoBannerAd.
     */
    public void loadBannerAd(final Activity activity)
    {   
        if (TextUtils.isEmpty(mBannerAd_PosId)) {
            Log.e(TAG, "banner pos id is null");
            return;
        }
        
        _handler.post(new Runnable() {

            @Override
            public void run() {
                mIsBannerAdLoaded = false;
                Log.e(TAG, "loadBannerAd");
                if (mBannerContainer == null) {
                    // The layout and id are looked up through ResourceUtil by name.
                    // mBannerPosition is null until the three-argument overload runs, and null is
                    // not TOP, so the default placement is bottom-centre.
                    View view = LayoutInflater.from(activity).inflate(ResourceUtil.getResourceId("R.layout._activity_banner"), null);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = 0;
                    int gravity = Gravity.CENTER_HORIZONTAL;
                    gravity |= mBannerPosition == AdPosition.TOP ? Gravity.TOP : Gravity.BOTTOM;
                    layoutParams.gravity = gravity;
                    activity.addContentView(view, layoutParams);
                    mBannerContainer = view.findViewById(ResourceUtil.getResourceId("R.id.banner_ad_container"));
                    // Starts INVISIBLE rather than VISIBLE, so the visibility check in
                    // showBannerAd lets the first show through.
                    mBannerContainer.setVisibility(View.INVISIBLE);
                }
                
                if (mBannerListener == null) {
                    mBannerListener = new IAdListener() {

                        public void onAdShow() {
                            Log.e(TAG, "banner onAdShow");
                            // A displayed banner clears isAdShow, so on its own it never blocks
                            // showInterstitialAd.
                            isAdShow = false;
                            if (mBannerAdListener != null) {
                                mBannerAdListener.onAdOpened();
                            }
                        }
    
                        public void onAdFailed(VivoAdError errorMsg) {
                            String error = "";
                            if (errorMsg != null) {
                                error = errorMsg.toString();
                            }
                            Log.e(TAG, "banner onAdFailed" + ":errMsg=" + error);
                            if (mBannerAdListener != null) {
                                mBannerAdListener.onAdFailed(error);
                            }
                            // After a failure the banner is retried in 30 s. A retry that is
                            // already pending is not replaced.
                            sendEmptyMessageDelayed(MSG_LOAD_BANNER_AD, 30000);
                        }
    
                        public void onAdReady() {
                            Log.e(TAG, "banner onAdReady");
                            mIsBannerAdLoaded = true;
                            if (mBannerAdListener != null) {
                                mBannerAdListener.onAdLoaded();
                            }
                        }
    
                        public void onAdClick() {
                            Log.e(TAG, "banner onAdClick");
                            // A click counts as an ad being open. It blocks interstitials until a
                            // later show or close on any ad kind clears isAdShow.
                            isAdShow = true;
                            if (mBannerAdListener != null) {
                                mBannerAdListener.onAdOpening();
                            }
                        }
    
                        // The destroy step is posted, so mBannerAd becomes null just after this
                        // callback returns. The next loadBannerAd, 30 s later, marks the banner
                        // loaded again, and the next show then builds a new VivoBannerAd.
                        public void onAdClosed() {
                            Log.e(TAG, "banner onAdClosed");
                            isAdShow = false;
                            mIsBannerAdLoaded = false;
                            mBannerContainer.setVisibility(View.GONE);
                            mBannerContainer.removeAllViews();
                            destroyBannerAd(activity);
                            if (mBannerAdListener != null) {
                                mBannerAdListener.onAdClosed();
                            }
                            sendEmptyMessageDelayed(MSG_LOAD_BANNER_AD, 30000);
                        }
                    };
                }
                // the banner itself is created when it is first shown
                mIsBannerAdLoaded = true;
            }
            
        });
    }
    
    /**
     * Stores the listener and the position and loads nothing. The position is read only when the
     * container is first inflated, so it has effect only if this is called before the first
     * loadBannerAd run, about 1 s after onCreate.
     */
    public void loadBannerAd(final Activity activity, AdPosition position, OnAdListener adListener)
    {
        mBannerAdListener = adListener;
        mBannerPosition = position;
    }
    
    /**
     * True from the end of a loadBannerAd run until a failure reload or a close resets it. It does
     * not mean the SDK has delivered an ad.
     */
    public boolean isBannerAdLoaded(final Activity activity) {
        return mIsBannerAdLoaded;
    }
    
    /**
     * Does nothing until a load has run, or while the container is already visible. The first show
     * builds the banner with a 30 s refresh and attaches its view. Later shows only make the
     * container visible again.
     */
    public void showBannerAd(final Activity activity) {
        _handler.post(new Runnable() {
            
            @Override
            public void run() {
                Log.e(TAG, "showBannerAd");
                if (!mIsBannerAdLoaded) {
                    return;
                }
                
                // Safe to dereference here because the loaded check above is passed only after the
                // container has been inflated.
                if (mBannerContainer.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mBannerAd == null) {
                    BannerAdParams.Builder builder = new BannerAdParams.Builder(mBannerAd_PosId);
                    builder.setRefreshIntervalSeconds(30);
                    mBannerAd = new VivoBannerAd(activity, builder.build(), mBannerListener);
                    View view = mBannerAd.getAdView();
                    if (view != null) {
                        Log.e(TAG, "add BannerAd view");
                        mBannerContainer.setVisibility(View.VISIBLE);
                        mBannerContainer.addView(view);
                    }
                } else {
                    mBannerContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    /**
     * Keeps the banner object and its view. INVISIBLE lets a later showBannerAd pass the VISIBLE
     * check and take the branch that only restores visibility.
     */
    public void hideBannerAd(final Activity activity) {
        _handler.post(new Runnable() {
            
            @Override
            public void run() {
                Log.e(TAG, "hideBannerAd");
                if(!mIsBannerAdLoaded)
                {
                    return;
                }
                mBannerContainer.setVisibility(View.INVISIBLE);
            }
        });
    }
    
    /**
     * Posted, so it runs after any banner work already queued on _handler. Nulling mBannerAd makes
     * the next show create a new banner.
     */
    public void destroyBannerAd(final Activity activity) {
        _handler.post(new Runnable() {
            
            @Override
            public void run() {
                Log.e(TAG, "destroyBannerAd");
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                    mBannerAd = null;
                }
            }
        });
    }
    
    //-----------------------------------------
    // interstitial
    private String mInterstitialAd_PosId;
    /**
     * Exactly one interstitial form is used per load. Native express wins when
     * mIsNativeInterstitialAd is set, then the unified video form when mIsVideoInterstitialAd is
     * set, and otherwise the classic VivoInterstitialAd.
     */
    private VivoInterstitialAd mInterstitialAd;
    /**
     * The express view delivered by a cached native load. It is read by getNativeInterstitialAd
     * and destroyed on close, in onActivityResult, or by destroyInterstitialAd.
     */
    private VivoNativeExpressView mAd;
    private UnifiedVivoInterstitialAd mUnifiedInterstitialAd;
    private UnifiedVivoNativeExpressAd mUnifiedNativeExpressAd;
    private OnAdListener mInterstitialAdListener;
    private boolean mIsInterstitialAdLoaded;
    private boolean mIsNativeInterstitialAd;
    private boolean mIsCacheInterstitialAd;
    private boolean mIsVideoInterstitialAd;
    
    /**
     * The starting index into the id list comes from SdkProxy.random(0, 100), so separate runs can
     * begin at different position ids.
     */
    private int mAdCounter = SdkProxy.random(0, 100);
    /**
     * The id picked by the latest load, which showInterstitialAd passes to
     * NativeInterstitialActivity as "pos_id".
     */
    private String curInterstitialAdId;
    /**
     * The size of the id list at the latest load. The failure retry delay is divided by it.
     */
    private int curInterstitialAdLen;
    
    public void loadInterstitialAd(final Activity activity)
    {
        if (TextUtils.isEmpty(mInterstitialAd_PosId)) {
            Log.e(TAG, "interstitial pos id is null");
            return;
        }

        _handler.post(new Runnable() {

            @Override
            public void run() {

                mIsInterstitialAdLoaded = false;
                // rotate through the comma-separated position ids
                String[] adIdArr = mInterstitialAd_PosId.split(",");
                // Takes the modulo first so the index stays in range even if the list has shrunk,
                // then post-increments. Example: ids "a,b,c" with a counter of 47 give 47 % 3 = 2,
                // so "c" is picked and the counter becomes 3. The next load gives 3 % 3 = 0, so
                // "a". A string with no comma splits into one id, which is picked every time.
                mAdCounter = mAdCounter % adIdArr.length;
                curInterstitialAdId = adIdArr[mAdCounter++];
                curInterstitialAdLen = adIdArr.length;
                Log.e(TAG, "loadInterstitialAd " + curInterstitialAdId);

                // Uncached native mode makes no SDK request here. It reports loaded at once, and
                // showInterstitialAd later starts NativeInterstitialActivity with "cached" false
                // and the chosen pos id.
                if (mIsNativeInterstitialAd) {
                    if (!mIsCacheInterstitialAd) {
                        mIsInterstitialAdLoaded = true;
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onAdLoaded();
                        }
                    } else {
                        // Cached native mode fetches an express ad now, using video policy 1 and
                        // an express width of 350, and stores it in mAd when ready.
                        AdParams.Builder builder = new AdParams.Builder(curInterstitialAdId);
                        builder.setVideoPolicy(1);
                        builder.setNativeExpressWidth(350);
                        mUnifiedNativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
                            
                            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                                Log.e(TAG, "interstitial onAdReady");
                                mAd = vivoNativeExpressView;
                                mIsInterstitialAdLoaded = true;
                                if (mInterstitialAdListener != null) {
                                    mInterstitialAdListener.onAdLoaded();
                                }
                            }
        
                            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError errorMsg) {
                                String error = "";
                                if (errorMsg != null) {
                                    error = errorMsg.toString();
                                }
                                Log.e(TAG, "interstitial onAdFailed" + ":errMsg=" + error);
                                if (mInterstitialAdListener != null) {
                                    mInterstitialAdListener.onAdFailed(error);
                                }
                                // Retries sooner when there are more ids to rotate through. Three
                                // ids give 30000 / 3 = 10000 ms, and one id gives 30000 ms. Each
                                // retry also advances to the next id.
                                sendEmptyMessageDelayed(MSG_LOAD_INTERSTITIAL_AD, 30000 / curInterstitialAdLen);
                            }
                            
                            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                                Log.e(TAG, "interstitial onAdClick");
                                if (mInterstitialAdListener != null) {
                                    mInterstitialAdListener.onAdOpening();
                                }
                                // The click is also forwarded to NativeInterstitialActivity's
                                // static instance when one exists.
                                if (NativeInterstitialActivity._this != null) {
                                    NativeInterstitialActivity._this.onAdClick();
                                }
                            }
        
                            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                                Log.e(TAG, "interstitial onAdShow");
                                if (mInterstitialAdListener != null) {
                                    mInterstitialAdListener.onAdOpened();
                                }
                            }
        
                            // Destroys and nulls mAd before the activity closes. When this runs
                            // before onActivityResult, that method finds mAd null and skips its
                            // own close callback and reload.
                            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                                Log.e(TAG, "interstitial onAdClose");
                                isAdShow = false;
                                if (mInterstitialAdListener != null) {
                                    mInterstitialAdListener.onAdClosed();
                                }
                                mIsInterstitialAdLoaded = false;
                                if (mAd != null) {
                                    mAd.destroy();
                                    mAd = null;
                                }
                                if (NativeInterstitialActivity._this != null) {
                                    NativeInterstitialActivity._this.onAdClose();
                                }
                                sendEmptyMessageDelayed(MSG_LOAD_INTERSTITIAL_AD, 3000);
                            }
                        });
                        mUnifiedNativeExpressAd.loadAd();
                    }
                } else if (mIsVideoInterstitialAd) {
                    // The video form uses a plain AdParams with only the position id. Loading
                    // starts with loadVideoAd below, after the media listener is attached.
                    AdParams.Builder builder = new AdParams.Builder(curInterstitialAdId);
                    mUnifiedInterstitialAd = new UnifiedVivoInterstitialAd(activity, builder.build(), new UnifiedVivoInterstitialAdListener() {
                        
                        public void onAdReady() {
                            Log.e(TAG, "interstitial onAdReady");
                            mIsInterstitialAdLoaded = true;
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdLoaded();
                            }
                        }

                        public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError errorMsg) {
                            String error = "";
                            if (errorMsg != null) {
                                error = errorMsg.toString();
                            }
                            Log.e(TAG, "interstitial onAdFailed" + ":errMsg=" + error);
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdFailed(error);
                            }
                            sendEmptyMessageDelayed(MSG_LOAD_INTERSTITIAL_AD, 30000 / curInterstitialAdLen);
                        }
                        
                        public void onAdClick() {
                            Log.e(TAG, "interstitial onAdClick");
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdOpening();
                            }
                        }

                        public void onAdShow() {
                            Log.e(TAG, "interstitial onAdShow");
                            isAdShow = true;
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdOpened();
                            }
                        }

                        public void onAdClose() {
                            Log.e(TAG, "interstitial onAdClose");
                            isAdShow = false;
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdClosed();
                            }
                            mIsInterstitialAdLoaded = false;
                            sendEmptyMessageDelayed(MSG_LOAD_INTERSTITIAL_AD, 3000);
                        }
                    });
                    
                    // Playback events are only logged. Load state and isAdShow are changed only by
                    // the interstitial listener above.
                    mUnifiedInterstitialAd.setMediaListener(new MediaListener() {
                        
                        public void onVideoStart() {
                            Log.e(TAG, "视频开始播放");
                        }
                        
                        public void onVideoPause() {
                            Log.e(TAG, "视频暂停播放");
                        }
                        
                        public void onVideoPlay() {
                            Log.i(TAG, "视频播放");
                        }
                        
                        public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError errorMsg) {
                            String error = "";
                            if (errorMsg != null) {
                                error = errorMsg.toString();
                            }
                            Log.e(TAG, "视频播放错误" + ", " + error);
                        }
                        
                        public void onVideoCompletion() {
                            Log.e(TAG, "视频播放完成");
                        }
                        
                        public void onVideoCached() {
                            Log.e(TAG, "onVideoCached");
                        }
                    });
                    mUnifiedInterstitialAd.loadVideoAd();
                } else {
                    // The classic form. Its callbacks follow the same pattern as the video form:
                    // flag and notify on ready, retry scaled by the id count on failure, reload 3
                    // s after close.
                    InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(curInterstitialAdId);
                    mInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {

                        public void onAdShow() {
                            Log.e(TAG, "interstitial onAdShow");
                            isAdShow = true;
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdOpened();
                            }
                        }
    
                        public void onAdFailed(VivoAdError errorMsg) {
                            String error = "";
                            if (errorMsg != null) {
                                error = errorMsg.toString();
                            }
                            Log.e(TAG, "interstitial onAdFailed" + ":errMsg=" + error);
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdFailed(error);
                            }
                            sendEmptyMessageDelayed(MSG_LOAD_INTERSTITIAL_AD, 30000 / curInterstitialAdLen);
                        }
    
                        public void onAdReady() {
                            Log.e(TAG, "interstitial onAdReady");
                            mIsInterstitialAdLoaded = true;
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdLoaded();
                            }
                        }
    
                        public void onAdClick() {
                            Log.e(TAG, "interstitial onAdClick");
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdOpening();
                            }
                        }
    
                        public void onAdClosed() {
                            Log.e(TAG, "interstitial onAdClose");
                            isAdShow = false;
                            if (mInterstitialAdListener != null) {
                                mInterstitialAdListener.onAdClosed();
                            }
                            mIsInterstitialAdLoaded = false;
                            sendEmptyMessageDelayed(MSG_LOAD_INTERSTITIAL_AD, 3000);
                        }
                    });
                    mInterstitialAd.load();
                }
            }            
        });
    }
    /**
     * Stores the listener that all interstitial callbacks notify and loads nothing. It may be set
     * at any time, because each callback reads the field when it fires.
     */
    public void loadInterstitialAd(final Activity activity, OnAdListener adListener) {
        mInterstitialAdListener = adListener;
    }
    
    public OnAdListener getInterstitialAdListener()
    {
        return mInterstitialAdListener;
    }
    
    /**
     * Null before a cached native ad is ready, after its close, and in uncached or non-native
     * modes.
     */
    public VivoNativeExpressView getNativeInterstitialAd()
    {
        return mAd;
    }
    
    public boolean isInterstitialAdLoaded(final Activity activity) {
        return mIsInterstitialAdLoaded;
    }
    
    /**
     * Matched in onActivityResult to recognise the return from NativeInterstitialActivity.
     */
    public static final int REQ_CODE_INTERSTITIAL = 3001;
    /**
     * Posted with runOnUiThread rather than to _handler, so it runs at once when already on the UI
     * thread. Native mode sets isAdShow itself before starting the activity. The video and classic
     * forms rely on their onAdShow callback to set it.
     */
    public void showInterstitialAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.e(TAG, "showInterstitialAd");
                // Pay.isIsPaying() returning true suppresses the ad entirely. Nothing is queued to
                // try again.
                if(Pay.isIsPaying())
                {
                    return;
                }
                if(isAdShow)
                {
                    return;
                }
                if (isInterstitialAdLoaded(activity)) {
                    if (mIsNativeInterstitialAd) {
                        isAdShow = true;
                        Intent intent = new Intent(activity, NativeInterstitialActivity.class);
                        intent.putExtra("pos_id", curInterstitialAdId);
                        intent.putExtra("cached", mIsCacheInterstitialAd);
                        activity.startActivityForResult(intent, REQ_CODE_INTERSTITIAL);
                    } else if (mIsVideoInterstitialAd) {
                        mUnifiedInterstitialAd.showVideoAd(activity);
                    } else {
                        mInterstitialAd.showAd();
                    }
                }
            }
        });
    }
    
    /**
     * Clears the loaded flag and releases only the objects of the current mode. No reload is
     * queued, so interstitials stay unloaded until another load message or call arrives.
     */
    public void destroyInterstitialAd(final Activity activity) {
        _handler.post(new Runnable() {
            
            @Override
            public void run() {
                Log.e(TAG, "destroyInterstitialAd");
                mIsInterstitialAdLoaded = false;
                if (mIsNativeInterstitialAd) {
                    if (mUnifiedNativeExpressAd != null) {
                        mUnifiedNativeExpressAd = null;
                    }
                    if (mAd != null) {
                        mAd.destroy();
                    }
                } else {
                    if (mInterstitialAd != null) {
                        mInterstitialAd = null;
                    }
                    if (mUnifiedInterstitialAd != null) {
                        mUnifiedInterstitialAd = null;
                    }
                }
            }
        });
    }
    
    //--------------------------------------
    // reward video
    private String mRewardVideoAd_PosId;
    /**
     * Reused across loads and replaced only after destroyRewardVideoAd has nulled it.
     */
    private VivoVideoAd mRewardVideoAd;
    private OnAdListener mRewardVideoAdListener;
    private boolean mIsRewardVideoAdLoaded;
    
    /**
     * Each run marks the ad unloaded and then calls loadAd. The reward listener's callbacks decide
     * when the next run happens.
     */
    public void loadRewardVideoAd(final Activity activity)
    {
        if (TextUtils.isEmpty(mRewardVideoAd_PosId)) {
            Log.e(TAG, "reward video pos id is null");
            return;
        }

        _handler.post(new Runnable() {

            @Override
            public void run() {
                Log.e(TAG, "loadRewardVideoAd");
                mIsRewardVideoAdLoaded = false;
                
                // After a close, the posted destroy runs before the delayed reload, so that reload
                // builds a new VivoVideoAd instead of reusing the closed one.
                if(mRewardVideoAd == null)
                {
                    VideoAdParams.Builder builder = new VideoAdParams.Builder(mRewardVideoAd_PosId);
                    mRewardVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {

                        @Override
                        public void onAdLoad() {
                            Log.e(TAG, "reward video onAdLoad");
                            mIsRewardVideoAdLoaded = true;
                            // Records the time of the last successful load, which
                            // getLoadRewardVideoAdDelay uses to space reloads at least 60 s apart.
                            lastLoadRewardVideoAd = System.currentTimeMillis();
                            if(mRewardVideoAdListener != null)
                            {
                                mRewardVideoAdListener.onAdLoaded();
                            }
                        }
    
                        @Override
                        public void onAdFailed(String msg) {
                            Log.e(TAG, "reward video onAdFailed " + msg);
                            if(mRewardVideoAdListener != null)
                            {
                                mRewardVideoAdListener.onAdFailed(msg);
                            }
                            // A failure retries after a flat 30 s and leaves the load timestamp
                            // unchanged.
                            sendEmptyMessageDelayed(MSG_LOAD_REWARDVIDEO_AD, 30000);
                        }

                        @Override
                        public void onVideoStart() {
                            Log.e(TAG, "reward video onVideoStart");
                            if(mRewardVideoAdListener != null)
                            {
                                mRewardVideoAdListener.onAdStarted();
                            }
                        }

                        @Override
                        public void onVideoCompletion() {
                            Log.e(TAG, "reward video onVideoCompletion");
                            // Completion only clears isAdShow. The loaded flag and the listener
                            // are left for the close callbacks.
                            isAdShow = false;
                        }

                        @Override
                        public void onVideoClose(int i) {
                            Log.e(TAG, "reward video onVideoClose " + i);
                            isAdShow = false;
                            if(mRewardVideoAdListener != null)
                            {
                                mRewardVideoAdListener.onAdClosed();
                            }
                            mIsRewardVideoAdLoaded = false;
                            destroyRewardVideoAd(activity);
                            sendEmptyMessageDelayed(MSG_LOAD_REWARDVIDEO_AD, getLoadRewardVideoAdDelay());
                        }

                        @Override
                        public void onVideoCloseAfterComplete() {
                            Log.e(TAG, "reward video onVideoCloseAfterComplete");
                            isAdShow = false;
                            // Finishes VideoActivity through its static instance when one exists,
                            // before the close is reported.
                            if (VideoActivity.me != null) {
                                VideoActivity.me.finish();
                            }
                            if(mRewardVideoAdListener != null)
                            {
                                mRewardVideoAdListener.onAdClosed();
                            }
                            mIsRewardVideoAdLoaded = false;
                            destroyRewardVideoAd(activity);
                            sendEmptyMessageDelayed(MSG_LOAD_REWARDVIDEO_AD, getLoadRewardVideoAdDelay());
                        }
                        
                        @Override
                        public void onVideoError(String msg) {
                            Log.e(TAG, "reward video onVideoError" + msg);
                        }

                        // Reloads on the same 60 s spacing used after a close.
                        @Override
                        public void onFrequency() {
                            Log.e(TAG, "reward video onFrequency");
                            sendEmptyMessageDelayed(MSG_LOAD_REWARDVIDEO_AD, getLoadRewardVideoAdDelay());
                        }

                        // Network errors are only logged and queue no retry.
                        @Override
                        public void onNetError(String msg) {
                            Log.e(TAG, "reward video onNetError " + msg);
                        }

                        // Request limits are only logged and queue no retry.
                        @Override
                        public void onRequestLimit() {
                            Log.e(TAG, "reward video onRequestLimit");
                        }
                        @Override
                        public void onVideoCached() {
                            Log.e(TAG, "reward video onVideoCached");
                        }

                        @Override
                        public void onRewardVerify() {
                            Log.e(TAG, "reward video onRewardVerify");
                            if(mRewardVideoAdListener != null)
                            {
                                // The reward is reported with an empty name and an amount of 0.
                                mRewardVideoAdListener.onAdRewarded("", 0f);
                            }
                        }
                    });
                }
                
                mRewardVideoAd.loadAd();
            }
        });
    }
    private long lastLoadRewardVideoAd = 0;
    /**
     * Delay before the next reward load, from the time of the last successful load: at 60 s or
     * more it is a fixed 3000 ms, otherwise it is the time left to 60 s. Example: loaded 20 s ago
     * gives a 40 s wait, loaded 90 s ago gives 3 s. With no load yet the timestamp is 0, so
     * the result is 3000 ms.
     */
    private long getLoadRewardVideoAdDelay()
    {
        long delay = System.currentTimeMillis() - lastLoadRewardVideoAd;
        if(delay >= 60 * 1000)
        {
            return 3000;
        }else
        {
            return 60 * 1000 - delay;
        }
    }
    /**
     * Stores the listener and loads nothing. The load itself is started by the init message queued
     * in onCreate.
     */
    public void loadRewardVideoAd(final Activity activity,OnAdListener adListener)
    {
        mRewardVideoAdListener = adListener;
    }
    
    public boolean isRewardVideoAdLoaded(final Activity activity) {
        return mIsRewardVideoAdLoaded;
    }
    
    /**
     * Sets isAdShow before showing, so interstitials stay blocked until a completion or close
     * callback clears it. Nothing happens if no ad is loaded or the object has been released.
     */
    public void showRewardVideoAd(final Activity activity) {
        Log.e(TAG, "showRewardVideoAd");
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(isRewardVideoAdLoaded(activity) && mRewardVideoAd != null)
                {
                    isAdShow = true;
                    mRewardVideoAd.showAd(activity);
                }
            }
        });
    }
    
    /**
     * Only drops the reference. The next loadRewardVideoAd run then constructs a new VivoVideoAd.
     */
    public void destroyRewardVideoAd(final Activity activity) {
        _handler.post(new Runnable() {
            
            @Override
            public void run() {
                if (mRewardVideoAd != null) {
                    mRewardVideoAd = null;
                }
            }
        });
    }
}
