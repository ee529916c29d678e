/*
 * Runs the splash screen as a message-driven sequence on its own Handler. onCreateView queues
 * message 6, which may load an interstitial and starts a SplashTimer over the splash time. Message
 * 7 fills the progress bar and then either shows the interstitial or goes to loadConfig.
 * loadConfig enters home when the agree box is checked and requests remote config; two seconds
 * later, message 10004 starts config loading and app-switch tracking. enterHome swaps the splash
 * for HomeFragment, marks the privacy notice as seen, and schedules message 17, which runs the
 * registered config requests on a background thread.
 */
package app.ui.main;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calvofen.colorpuzzle.AppSwitchManager;
import com.calvofen.colorpuzzle.R;
import com.calvofen.config.AdConfig;
import com.calvofen.config.AppConfig;
import com.calvofen.config.RequestClient;

import java.util.Arrays;
import java.util.Iterator;

import app.billing.AdManager;
import app.config.ConfigCallback;
import app.game.board.BaseFragment;
import app.game.board.FragmentHost;
import app.prefs.PrefsHelper;
import app.network.ConfigEntry;
import app.network.ConfigRegistry;
import app.util.AppUtils;
import android.os.CountDownTimer;

public class SplashFragment extends BaseFragment {
    private static final int REQUESTS_DELAY_MS = 3000;
    public View fragmentRootView;
    public final SplashHandler handler = new SplashHandler();
    public CountDownTimer splashTimer;
    public ProgressBar progressBar;
    public boolean canShowAd = false;
    public CheckBox checkBox;
    public LinearLayout privacyLayout;
    public boolean configRequested = false;
    /**
     * Every step sits in one try block. An exception, such as a host activity that is not a
     * FragmentHost, is printed and the remaining steps are skipped.
     */
    public final void enterHome() {
        AppUtils.debugLog("loadFragment  HomeFragment");
        try {
            AppUtils.logEvent("app_splash_close");
            fragmentRootView.findViewById(R.id.splash_content).setVisibility(View.GONE);
            ((FragmentHost) getActivity()).hideFragment(this);
            // Storing 1 here is what makes onCreateView hide the privacy notice on later launches.
            PrefsHelper.putInt(getActivity(), "sp:privacy:show", 1);
            HomeFragment fragment = new HomeFragment();
            FragmentRouter.navigate(fragment);
            if (!AppUtils.isVibeOrSoundOn(getContext())) {
                handler.sendEmptyMessageDelayed(4, 1000);
            }
            // The registered config requests run three seconds after home is entered.
            handler.sendEmptyMessageDelayed(17, REQUESTS_DELAY_MS);
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class SplashHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Runs two seconds after loadConfig. It starts a config loader thread, then hooks
                // AppSwitchManager into the application's activity callbacks, the system-dialog
                // close broadcast and the process lifecycle. Any failure is printed and the rest
                // of the setup is skipped.
                case 10004: {
                    try {
                        new ConfigLoadThread(SplashFragment.this).start();
                        AppSwitchManager appSwitchManager = AppSwitchManager.instance;
                        (appSwitchManager.application = requireActivity().getApplication()).registerActivityLifecycleCallbacks(appSwitchManager);
                        appSwitchManager.homeWatcherReceiver = appSwitchManager.new HomeWatcherReceiver();
                        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                        appSwitchManager.application.registerReceiver(appSwitchManager.homeWatcherReceiver, filter);
                        ProcessLifecycleOwner.get().getLifecycle().addObserver(appSwitchManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 17: {
                    // A fresh thread keeps the reflective calls off the handler's thread.
                    new Thread() {
                        @Override
                        public void run() {
                            ConfigRegistry registry = ConfigRegistry.getInstance();
                            try {
                                // One try wraps the whole loop, so an entry whose method is
                                // missing or throws stops the entries after it.
                                Iterator<String> iterator = registry.entries.keySet().iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    ConfigEntry entry = registry.entries.get(key);
                                    // Invokes the static RequestClient method named by each registered entry
                                    RequestClient.class.getMethod(entry.methodName, RequestClient.Caller.class)
                                            .invoke(RequestClient.class, entry.caller);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    break;
                }
                case 6: {
                    loadInter();
                    AppUtils.logEvent("app_splash_load");
                    progressBar = fragmentRootView.findViewById(R.id.progress_bar);
                    // Splash length comes from AppConfig, except that 2000 ms is forced when
                    // AppUtils.isVibeOrSoundOn is true.
                    int totalTime = AppConfig.getIns().getSplashTime();
                    if (AppUtils.isVibeOrSoundOn(getContext())) {
                        totalTime = 2000;
                    }
                    progressBar.setMax(totalTime);
                    // The timer gets the total length as both its duration and its last argument,
                    // with a 50 ms step.
                    splashTimer = new SplashTimer(SplashFragment.this, totalTime, 50L, totalTime);
                    splashTimer.start();
                    break;
                }
                case 7: {
                    progressBar.setProgress(progressBar.getMax());
                    AppUtils.setAnalyticsList("has_ad_inter", Arrays.asList(Boolean.toString(AdManager.isInterstitialReady(AdConfig.getInterIdList())), "ad_inter_splash"));
                    AppUtils.logEvent("ad_inter");
                    // canShowAd starts false. The interstitial is shown only when canShowAd is
                    // true and isSrdPrefSet is false; otherwise the flow goes straight to
                    // loadConfig.
                    if (AppUtils.isSrdPrefSet(getActivity()) || !canShowAd) {
                        AppUtils.logEvent("ad_inter_no_fill");
                        loadConfig();
                        return;
                    }
                    AdManager.showInterstitial(getActivity(), AdConfig.getInterIdList(), new SplashInterShowCallback(SplashFragment.this));

                    // SplashDelayedEnter is posted 500 ms after the show request, on a new Handler
                    // for the current thread.
                    new Handler().postDelayed(new SplashDelayedEnter(SplashFragment.this), 500L);
                    break;
                }
            }
        }
    }

    public static final int DEFAULT_INDEX = 0;
    private void loadInter() {
        // Loads only when the launcher status is open and isVibeOrSoundOn is false. The same check
        // forces a 2000 ms splash in message 6.
        if (AppConfig.getIns().getLauncher() == AppConfig.STATUS_OPEN&&!AppUtils.isVibeOrSoundOn(getActivity())) {
            FragmentActivity activity = getActivity();
            SplashInterLoadCallback callback = new SplashInterLoadCallback(this);
            AdManager.loadInter(activity, AdConfig.UNIT_INTER, DEFAULT_INDEX, true, callback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentRootView = inflater.inflate(R.layout.fragment_splash, container, false);
        // A splash restored hidden, after home was entered, starts nothing again.
        if (isHidden()) return fragmentRootView;
        // Queued with no delay, so message 6 runs after onCreateView returns, once the check box
        // and privacy views below are set.
        handler.sendEmptyMessageDelayed(6, 0);

        privacyLayout = fragmentRootView.findViewById(R.id.privacy_layout);
        // The privacy notice shows while the stored value is still 0, that is until enterHome has
        // stored 1.
        boolean shouldShow = PrefsHelper.getInt(getContext(), "sp:privacy:show", 0) == 0;
        if (shouldShow) {
            privacyLayout.setVisibility(View.VISIBLE);
        } else {
            privacyLayout.setVisibility(View.GONE);
        }
        checkBox = fragmentRootView.findViewById(R.id.check_box);
        checkBox.setOnCheckedChangeListener(new AgreeCheckListener(this));

        TextView privacyLink = fragmentRootView.findViewById(R.id.text_view_privacy_2);
        privacyLink.setOnClickListener(new PrivacyClickListener(this));

        AppUtils.logEvent("app_splash_show");
        return fragmentRootView;
    }

    public final void loadConfig() {
        try {
            configRequested = true;
            // Entering home does not end this method; the config request and message 10004 are
            // still issued afterwards.
            if (checkBox.isChecked()) {
                enterHome();
            }
            Context applicationContext = getActivity().getApplicationContext();
            String entry = "superhero";
            String url = RequestClient.getConfigUrl(entry);
            ConfigCallback callback = new ConfigCallback(applicationContext);
            RequestClient.getConfig(url, callback);

            handler.sendEmptyMessageDelayed(10004, 2000L);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
