/*
 * Applies one of six view states to a Renew screen, chosen by the action code fixed at
 * construction; the instances created here are posted with runOnUiThread. Action 2 starts an ad
 * cycle and then either hands off to action 0 when a rewarded ad is already held, schedules a
 * load, or hands off to action 3. Action 1 hands off to 3 once the load countdown is absent or
 * finished. Actions 0, 1 and 3 act only while the screen is not destroyed and renewStatus is 0, so
 * once action 4 sets it to 1 or the default branch sets it to 3, updaters still pending do
 * nothing. Each click listener installed carries a code of its own.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import kotlin.jvm.internal.Intrinsics;

public final class RenewUiUpdater implements Runnable {
    /**
     * Screen whose views and status fields every action reads and writes. Each view field is
     * checked before use, and a null one raises Kotlin's UninitializedPropertyAccessException with
     * the view's name.
     */
    public final Renew renew;

    /**
     * The kind is stored without checks; any value other than 0 to 4 selects the error state in
     * the default branch.
     */
    public RenewUiUpdater(Renew renew1, int kind) {
        this.action = kind;
        this.renew = renew1;
    }

    public final int action;

    public final void run() {
        switch (action) {
            // Rewarded ad ready: stops any load countdown, then shows a full, neutral-tinted
            // indicator and enables the button as a watch action whose listener uses code 5.
            case 0: {
                if (!renew.isDestroyed() && renew.renewStatus == 0) {
                    // The countdown is optional here. Hiding the indicator and stopping the timer
                    // sit in a try block whose exceptions are dropped, so a failure there does not
                    // stop the ready state below from being applied.
                    if (renew.countDownTimer != null) {
                        try {
                            View loadIndicator = renew.loadIndicator;
                            if (loadIndicator == null) {
                                // Intrinsics.throwUninitializedPropertyAccessException always
                                // throws, so the throw null after it is never reached; the same
                                // pattern guards every view access below.
                                Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                                throw null;
                            }
                            // 8 is View.GONE. The indicator is made visible again further down,
                            // after it has been recoloured.
                            loadIndicator.setVisibility(8);
                            CountDownTimer countDownTimer = renew.countDownTimer;
                            if (countDownTimer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadCountDown");
                                throw null;
                            }
                            countDownTimer.cancel();
                            RenewCountDownTimer loadCountDown = renew.countDownTimer;
                            if (loadCountDown == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadCountDown");
                                throw null;
                            }
                            // Besides cancel(), the timer's own cancelled flag is also set, the
                            // same pair of steps case 4 performs.
                            loadCountDown.cancelled = true;
                        } catch (Exception ignored) {
                        }
                    }
                    TypedValue typedValue = new TypedValue();
                    // With resolveRefs set to true, resolveAttribute follows theme references, so
                    // typedValue.data holds the colour that is then passed to setIndicatorColor.
                    renew.getTheme().resolveAttribute(R.attr.iconTintNeutral, typedValue, true);
                    LinearProgressIndicator indicator = renew.loadIndicator;
                    if (indicator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                        throw null;
                    }
                    indicator.setIndicatorColor(typedValue.data);
                    View indicatorView = renew.loadIndicator;
                    if (indicatorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                        throw null;
                    }
                    indicatorView.setVisibility(0);
                    BaseProgressIndicator indicatorBase = renew.loadIndicator;
                    if (indicatorBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                        throw null;
                    }
                    indicatorBase.setIndeterminate(false);
                    indicatorBase = renew.loadIndicator;
                    if (indicatorBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                        throw null;
                    }
                    // A determinate bar at 100 shows as full. Case 3 uses the same look with a
                    // yellow tint, and the default branch uses it with the error tint.
                    indicatorBase.setProgress(100);
                    View watchAdButton = renew.contentLayout;
                    if (watchAdButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                        throw null;
                    }
                    watchAdButton.setEnabled(true);
                    TextView watchAdText = renew.iconLabel;
                    if (watchAdText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnAssistirTxt");
                        throw null;
                    }
                    watchAdText.setText(R.string.assistir);
                    watchAdButton = renew.contentLayout;
                    if (watchAdButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                        throw null;
                    }
                    // setOnClickListener replaces any earlier listener on the button, so only the
                    // click behaviour of the latest state applies.
                    watchAdButton.setOnClickListener(new RenewClickListener(renew, 5));
                }
                return;
            }
            // Load failed or stalled: with no countdown, or one that has finished, the renew state
            // (action 3) takes over. Otherwise an empty bar and an enabled retry button with
            // listener code 4 are shown.
            case 1: {
                if (!renew.isDestroyed() && renew.renewStatus == 0) {
                    RenewCountDownTimer loadCountDown = renew.countDownTimer;
                    // Either no countdown exists or it has reported finished, so the retry offer
                    // is skipped in favour of action 3.
                    if (loadCountDown == null || loadCountDown.finished) {
                        renew.runOnUiThread(new RenewUiUpdater(renew, 3));
                    } else {
                        View indicatorView = renew.loadIndicator;
                        if (indicatorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                            throw null;
                        }
                        indicatorView.setVisibility(0);
                        BaseProgressIndicator indicatorBase = renew.loadIndicator;
                        if (indicatorBase == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                            throw null;
                        }
                        indicatorBase.setIndeterminate(false);
                        indicatorBase = renew.loadIndicator;
                        if (indicatorBase == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                            throw null;
                        }
                        // Progress 0 with indeterminate off shows an empty determinate bar, the
                        // opposite of the full bar in actions 0 and 3.
                        indicatorBase.setProgress(0);
                        View watchAdButton = renew.contentLayout;
                        if (watchAdButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                            throw null;
                        }
                        watchAdButton.setEnabled(true);
                        watchAdButton = renew.contentLayout;
                        if (watchAdButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                            throw null;
                        }
                        watchAdButton.setOnClickListener(new RenewClickListener(renew, 4));
                        TextView watchAdText = renew.iconLabel;
                        if (watchAdText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnAssistirTxt");
                            throw null;
                        }
                        watchAdText.setText(R.string.retentar);
                    }
                }
                return;
            }
            // Entry state for an ad cycle: resets renewStatus, hides the progress spinner, shows
            // the message, server, indicator and a disabled button, then picks the next step.
            case 2: {
                // Must be set before any follow-up updater is posted below, because those updaters
                // check for status 0.
                renew.renewStatus = 0;
                View view = renew.progressBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progresso");
                    throw null;
                }
                view.setVisibility(8);
                view = renew.messageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
                    throw null;
                }
                view.setVisibility(0);
                view = renew.serverView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("server");
                    throw null;
                }
                view.setVisibility(0);
                view = renew.loadIndicator;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                    throw null;
                }
                view.setVisibility(0);
                view = renew.contentLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                    throw null;
                }
                view.setVisibility(0);
                view = renew.contentLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                    throw null;
                }
                // The button stays disabled until action 0, 1 or 3, or the default branch,
                // re-enables it.
                view.setEnabled(false);
                boolean appOpenLoading = AdState.appOpenLoading;
                // Indeterminate while an ad may load now; otherwise the user has to wait.
                boolean indeterminate = AdState.rewardedRetryTime <= System.currentTimeMillis();
                BaseProgressIndicator indicatorBase = renew.loadIndicator;
                if (indicatorBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                    throw null;
                }
                indicatorBase.setIndeterminate(indeterminate);
                TextView watchAdText = renew.iconLabel;
                if (watchAdText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistirTxt");
                    throw null;
                }
                // The text follows the indicator mode: loadingad when the bar is indeterminate,
                // aguarde when the retry time is still ahead. Example: a rewardedRetryTime 10 s in
                // the future gives a determinate bar and aguarde.
                int textRes;
                if (indeterminate) {
                    textRes = R.string.loadingad;
                } else {
                    textRes = R.string.aguarde;
                }

                watchAdText.setText(textRes);
                // Three outcomes: an ad already held goes straight to action 0; with countdown
                // time left a rewarded load is scheduled; with none left the renew state (action
                // 3) is shown and no load is requested.
                if (AdState.rewardedAd != null) {
                    renew.runOnUiThread(new RenewUiUpdater(renew, 0));
                } else if (renew.cdTimeLeft > 0) {
                    Context context = renew.getApplicationContext();
                    long delay;
                    // If a load is already scheduled, the new request is delayed by 5000 ms;
                    // otherwise it is requested with no delay. The 4 is passed through unchanged.
                    if (AdState.rewardedScheduled) {
                        delay = 5000;
                    } else {
                        delay = 0;
                    }
                    AdState.scheduleRewardedLoadDefault(context, 4, delay);
                } else {
                    renew.runOnUiThread(new RenewUiUpdater(renew, 3));
                }
                return;
            }
            // Renew offered: full bar tinted with the theme's iconTintYellow, button enabled and
            // labelled renovar, click listener code 0.
            case 3: {
                if (!renew.isDestroyed() && renew.renewStatus == 0) {
                    View indicatorView = renew.loadIndicator;
                    if (indicatorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                        throw null;
                    }
                    indicatorView.setVisibility(0);
                    BaseProgressIndicator indicatorBase = renew.loadIndicator;
                    if (indicatorBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                        throw null;
                    }
                    indicatorBase.setIndeterminate(false);
                    indicatorBase = renew.loadIndicator;
                    if (indicatorBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                        throw null;
                    }
                    indicatorBase.setProgress(100);
                    TypedValue typedValue = new TypedValue();
                    renew.getTheme().resolveAttribute(R.attr.iconTintYellow, typedValue, true);
                    LinearProgressIndicator indicator = renew.loadIndicator;
                    if (indicator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                        throw null;
                    }
                    indicator.setIndicatorColor(typedValue.data);
                    View watchAdButton = renew.contentLayout;
                    if (watchAdButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                        throw null;
                    }
                    watchAdButton.setEnabled(true);
                    TextView watchAdText = renew.iconLabel;
                    if (watchAdText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnAssistirTxt");
                        throw null;
                    }
                    watchAdText.setText(R.string.renovar);
                    watchAdButton = renew.contentLayout;
                    if (watchAdButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                        throw null;
                    }
                    watchAdButton.setOnClickListener(new RenewClickListener(renew, 0));
                }
                return;
            }
            // Renewal in progress: stops the load countdown and sets renewStatus to 1 so pending
            // actions 0, 1 and 3 do nothing. It then shows an indeterminate spinner and hides the
            // header, message, server, remove-ads controls, indicator, limit notice and button.
            case 4: {
                CountDownTimer countDownTimer = renew.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    RenewCountDownTimer loadCountDown = renew.countDownTimer;
                    if (loadCountDown == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadCountDown");
                        throw null;
                    }
                    loadCountDown.cancelled = true;
                }
                renew.renewStatus = 1;
                View view = renew.progressBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progresso");
                    throw null;
                }
                view.setVisibility(0);
                ProgressBar progressBar = renew.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progresso");
                    throw null;
                }
                progressBar.setIndeterminate(true);
                progressBar = renew.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progresso");
                    throw null;
                }
                // Progress is zeroed as well, although indeterminate mode does not display it.
                progressBar.setProgress(0);
                view = renew.rootLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("header");
                    throw null;
                }
                view.setVisibility(8);
                view = renew.messageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
                    throw null;
                }
                view.setVisibility(8);
                view = renew.serverView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("server");
                    throw null;
                }
                view.setVisibility(8);
                ImageView removeAdsButton = renew.proButton;
                if (removeAdsButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("removeads");
                    throw null;
                }
                removeAdsButton.setVisibility(8);
                view = renew.removeAdsDot;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("removeAdsDot");
                    throw null;
                }
                view.setVisibility(8);
                view = renew.loadIndicator;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                    throw null;
                }
                view.setVisibility(8);
                view = renew.freeRenewLimitView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("freeRenewLimit");
                    throw null;
                }
                view.setVisibility(8);
                view = renew.contentLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                    throw null;
                }
                view.setVisibility(8);
                return;
            }
            // Any other action code gives the error state. renewStatus 3 stops pending actions 0,
            // 1 and 3, and the theme's colorError tints the header, the spinner and the indicator.
            // The button becomes a retry with the refresh icon and listener code 2.
            default: {
                renew.renewStatus = 3;
                TypedValue typedValue = new TypedValue();
                renew.getTheme().resolveAttribute(R.attr.colorError, typedValue, true);
                View view = renew.rootLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("header");
                    throw null;
                }
                view.setBackgroundColor(typedValue.data);
                view = renew.contentLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                    throw null;
                }
                view.setBackgroundResource(R.drawable.bg_botaoe);
                TextView watchAdText = renew.iconLabel;
                if (watchAdText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistirTxt");
                    throw null;
                }
                // Right padding of 42 dp, converted to pixels with rounding. Density 2.0 gives
                // 84.5, cast to 84 px; density 2.625 gives 110.75, cast to 110 px.
                watchAdText.setPadding(0, 0, (int) (42.0f * renew.getResources().getDisplayMetrics().density + 0.5f), 0);
                ProgressBar progressBar = renew.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progresso");
                    throw null;
                }
                // The same resolved error colour is reused for the spinner tint, even though the
                // spinner is hidden further down.
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(typedValue.data));
                TextView textView = renew.titleView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtTitulo");
                    throw null;
                }
                textView.setText(R.string.erro);
                textView = renew.messageView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
                    throw null;
                }
                textView.setText(R.string.renerro);
                view = renew.contentLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                    throw null;
                }
                view.setEnabled(true);
                watchAdText = renew.iconLabel;
                if (watchAdText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistirTxt");
                    throw null;
                }
                watchAdText.setText(R.string.retentar);
                view = renew.contentLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                    throw null;
                }
                view.setOnClickListener(new RenewClickListener(renew, 2));
                view = renew.serverView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("server");
                    throw null;
                }
                // Header, message, server, indicator and button are made visible again because
                // action 4 may have hidden them all.
                view.setVisibility(0);
                BaseProgressIndicator indicatorBase = renew.loadIndicator;
                if (indicatorBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                    throw null;
                }
                indicatorBase.setIndeterminate(false);
                indicatorBase = renew.loadIndicator;
                if (indicatorBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                    throw null;
                }
                indicatorBase.setProgress(100);
                LinearProgressIndicator indicator = renew.loadIndicator;
                if (indicator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                    throw null;
                }
                indicator.setIndicatorColor(typedValue.data);
                view = renew.loadIndicator;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                    throw null;
                }
                view.setVisibility(0);
                view = renew.progressBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progresso");
                    throw null;
                }
                view.setVisibility(8);
                ImageView removeAdsButton = renew.proButton;
                if (removeAdsButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("removeads");
                    throw null;
                }
                removeAdsButton.setVisibility(8);
                view = renew.removeAdsDot;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("removeAdsDot");
                    throw null;
                }
                view.setVisibility(8);
                view = renew.rootLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("header");
                    throw null;
                }
                view.setVisibility(0);
                view = renew.messageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
                    throw null;
                }
                view.setVisibility(0);
                view = renew.contentLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                    throw null;
                }
                view.setVisibility(0);
                ImageView watchAdIcon = renew.iconView;
                if (watchAdIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistirImg");
                    throw null;
                }
                watchAdIcon.setImageResource(R.drawable.ic_baseline_refresh_24);
                return;
            }
        }
    }
}
