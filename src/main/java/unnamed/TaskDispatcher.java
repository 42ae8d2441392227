/*
 * Restyles two screens from a posted callback, with run() choosing the work by kind. For 11 it
 * checks the ad flags in VpnEnvironment and AdState and computes an AdSize from the container's
 * parent width. It then either moves the one banner view held in AdState.adLoader into the
 * container, or creates and loads that banner; both paths write shared static AdState fields. For
 * 18 it sets the Renew dialog's status to 2, walks its view fields in a fixed order setting text,
 * colours, listener and visibility, and ends by broadcasting "renewed" to its own package. A null
 * view field stops that walk with Kotlin's UninitializedPropertyAccessException, and views changed
 * before it stay changed.
 */
package unnamed;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable shape reused for many posted callbacks: kind picks the branch, and first and second
 * carry that branch's two arguments. Kind 11 places Home's shared banner in a container, kind 18
 * shows Renew's success.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Read on each run(); only 11 and 18 have branches, and any other value makes run() return
     * without doing anything.
     */
    public final int kind;
    /**
     * Cast to Home for kind 11 and to Renew for kind 18 with no type check first, so a wrong kind
     * and argument pairing fails with ClassCastException inside run().
     */
    public final Object first;
    /**
     * For kind 11 the FrameLayout that should hold the banner; for kind 18 the time-left text,
     * where null or empty selects the shorter success message.
     */
    public final Object second;

    /**
     * Stores the three values unchanged; kind and arguments are only checked by the casts in
     * run().
     */
    public TaskDispatcher(int kind, Object operation, Object result) {
        this.kind = kind;
        this.first = operation;
        this.second = result;
    }

    @Override
    public final void run() {
        // No default case, so an unknown kind leaves everything as it was.
        switch (kind) {
            case 11:
                Home home = (Home) this.first;
                FrameLayout widget = (FrameLayout) this.second;
                // All four checks must pass or the container is left untouched: ads not disabled,
                // data not verified, ads ready, and Home still added, which keeps requireContext
                // below from throwing.
                if (!VpnEnvironment.adsDisabled && !VpnEnvironment.dataVerified && AdState.adsReady && home.isAdded()) {
                    // The parent is cast to View below without a null check, so widget must
                    // already be attached to a parent when this runs.
                    ViewParent parent = widget.getParent();
                    // Width in dp is the parent's pixel width divided by density, and that width
                    // selects the banner size.
                    int width = (int) (((View) parent).getWidth() / home.getResources().getDisplayMetrics().density);
                    // Example: a 1080 px wide parent at density 2.75 gives 392 dp, so the size is
                    // 392 by the BANNER height; a parent not yet laid out has width 0 and falls
                    // back to the BANNER width. The size is kept in shared AdState, and the
                    // request at the end of this branch reads it from there.
                    AdState.adState = new AdSize(width > 0 ? width : AdSize.BANNER.getWidth(), AdSize.BANNER.getHeight());
                    // An existing banner is reused, and moved only when it is not already inside
                    // widget.
                    View adViewBanner = AdState.adLoader;
                    // AdState.adLoader is static, so a single banner view outlives this Home and
                    // is shared by every container passed to kind 11.
                    if (adViewBanner != null) {
                        ViewParent bannerParent = adViewBanner.getParent();
                        // A parent that is null or not a ViewGroup counts as no owner.
                        ViewGroup owner = bannerParent instanceof ViewGroup ? (ViewGroup) bannerParent : null;
                        // equals with null is false, so a detached banner is also added to widget;
                        // when widget already holds the banner, only the stored size has changed.
                        if (!widget.equals(owner)) {
                            // The old owner's width is read before its views are removed and is
                            // passed to RetryTask; it is 0 when there was no owner.
                            int parentWidth = owner != null ? owner.getWidth() : 0;
                            if (owner != null) {
                                // A view can have only one parent.
                                owner.removeAllViews();
                            }
                            // Whatever widget held before is dropped, so the banner ends up as its
                            // only child.
                            widget.removeAllViews();
                            widget.addView(adViewBanner);
                            // Queued on widget's message queue, so RetryTask runs after this run()
                            // returns, with Home, the container, the old owner's width and the
                            // banner.
                            widget.post(new RetryTask(home, widget, parentWidth, adViewBanner, 1));
                        }
                    } else {
                        // Creation path: the shared AdView is built on the application context, so
                        // it holds no reference to Home's own context; requireNonNull throws
                        // NullPointerException if that context is null.
                        widget.addView(AdState.adLoader = new AdView(
                                Objects.requireNonNull(home.requireContext().getApplicationContext())));
                        // Set only on this creation path; moving an existing banner leaves the
                        // flag as it was.
                        AdState.pendingAppOpen = true;
                        // The request carries AdState's ad unit id and the AdSize stored just
                        // above, and AdState.mainThreadExecutor is passed to loadAd with it.
                        AdState.adLoader.loadAd(new BannerAdRequest.Builder(AdState.adUnitIdInterstitial, AdState.adState).build(),
                                AdState.mainThreadExecutor);
                    }
                }
                break;
            case 18:
                // first must be the Renew dialog and second the time-left text.
                Renew renew = (Renew) this.first;
                String timeLeft = (String) this.second;
                // Set before any view is checked, so the status stays 2 even when a missing view
                // makes this branch throw further down.
                renew.renewStatus = 2;
                // corDialog takes the toolbar background colour, used for the root background and
                // the spinner tint; accentColor takes the neutral icon tint, used for the progress
                // indicator.
                TypedValue corDialog = new TypedValue();
                TypedValue accentColor = new TypedValue();
                // resolveRefs is true, so attribute references are followed to their final value,
                // and the data field is then used directly as a colour int.
                renew.getTheme().resolveAttribute(R.attr.dialogToolbarBackground, corDialog, true);
                renew.getTheme().resolveAttribute(R.attr.iconTintNeutral, accentColor, true);
                View view3 = renew.rootLayout;
                // Each view field is checked as it is used; the first null one leads to a throw,
                // and every view touched before it keeps its new state.
                if (view3 != null) {
                    view3.setBackgroundColor(corDialog.data);
                    View view4 = renew.contentLayout;
                    if (view4 != null) {
                        // contentLayout gets the bg_botao background here and is enabled again
                        // just below, before the click listener is attached later in the chain.
                        view4.setBackgroundResource(R.drawable.bg_botao);
                        TextView textView = renew.iconLabel;
                        if (textView != null) {
                            // Right padding of 42 dp in pixels, rounded by adding 0.5 before the
                            // int cast: at density 2 that is 84.5, giving 84 px; at density 1.5,
                            // 63.5 gives 63 px.
                            textView.setPadding(0, 0, (int) ((42.0f * renew.getResources().getDisplayMetrics().density) + 0.5f), 0);
                            View view5 = renew.contentLayout;
                            if (view5 != null) {
                                view5.setEnabled(true);
                                ProgressBar view6 = renew.progressBar;
                                if (view6 != null) {
                                    // The spinner is tinted with the same colour as the root
                                    // background set above.
                                    view6.setIndeterminateTintList(ColorStateList.valueOf(corDialog.data));
                                    TextView textView2 = renew.titleView;
                                    if (textView2 != null) {
                                        // The title is set the same way in both branches; they
                                        // differ only in the message text and in whether anything
                                        // is logged.
                                        textView2.setText(R.string.sucesso);
                                        // Non-empty time left gives an HTML message and two log
                                        // entries; null or empty gives the plain renovado message
                                        // and no log entries. Each branch ends in its own return
                                        // or throw.
                                        if (timeLeft != null && timeLeft.length() != 0) {
                                            TextView textView3 = renew.messageView;
                                            if (textView3 != null) {
                                                // The HTML joins the renovado string, a blank line,
                                                // the bold hourglass label and the value; with
                                                // timeLeft "3d" the markup ends in "</b> ~ 3d".
                                                textView3.setText(Html.fromHtml(renew.getString(R.string.renovado) + "<br><br><b>⏳ " + renew.getString(R.string.timeleft) + "</b> ~ " + timeLeft, 63));
                                                // First log entry: serverView's current text in
                                                // bold, a colon, then the renovado string.
                                                StringBuilder sb = new StringBuilder();
                                                sb.append("<b>");
                                                TextView textView4 = renew.serverView;
                                                if (textView4 != null) {
                                                    sb.append(textView4.getText());
                                                    sb.append("</b>: ");
                                                    sb.append(renew.getString(R.string.renovado));
                                                    // logMessage receives the tagged string as plain
                                                    // text, not a parsed Spanned.
                                                    renew.logMessage(sb.toString());
                                                    // Second entry: the same bold server prefix, the
                                                    // bold time-left label, then the raw value, for
                                                    // example "<b>name</b>: <b>label</b> ~ 3d".
                                                    StringBuilder sb2 = new StringBuilder();
                                                    sb2.append("<b>");
                                                    TextView textView5 = renew.serverView;
                                                    if (textView5 != null) {
                                                        sb2.append(textView5.getText());
                                                        sb2.append("</b>: <b>");
                                                        sb2.append(renew.getString(R.string.timeleft));
                                                        sb2.append("</b> ~ ");
                                                        sb2.append(timeLeft);
                                                        renew.logMessage(sb2.toString());
                                                        // From here to the broadcast, both branches run the
                                                        // same sequence of steps on different locals.
                                                        TextView textView6 = renew.iconLabel;
                                                        if (textView6 != null) {
                                                            textView6.setText(R.string.pronto);
                                                            View view7 = renew.contentLayout;
                                                            if (view7 != null) {
                                                                // Replaces contentLayout's click listener with a
                                                                // RenewClickListener built from the dialog and 1.
                                                                view7.setOnClickListener(new RenewClickListener(renew, 1));
                                                                // Called before the visibility of freeRenewLimitView
                                                                // is changed further down.
                                                                renew.updateFreeRenewLimit();
                                                                View view8 = renew.progressBar;
                                                                if (view8 != null) {
                                                                    // The remaining steps mostly set visibilities, one
                                                                    // field at a time in a fixed order; fields already
                                                                    // checked above, such as rootLayout and
                                                                    // contentLayout, are read and checked again.
                                                                    view8.setVisibility(8);
                                                                    View view9 = renew.serverView;
                                                                    if (view9 != null) {
                                                                        view9.setVisibility(0);
                                                                        BaseProgressIndicator iProgressIndicator = renew.loadIndicator;
                                                                        if (iProgressIndicator != null) {
                                                                            // The indicator leaves indeterminate mode before its
                                                                            // progress is set to 100 and it is tinted with the
                                                                            // neutral icon colour.
                                                                            iProgressIndicator.setIndeterminate(false);
                                                                            // loadIndicator is read again for each call, and
                                                                            // each read has its own null check and its own
                                                                            // throw.
                                                                            BaseProgressIndicator iProgressIndicator2 = renew.loadIndicator;
                                                                            if (iProgressIndicator2 != null) {
                                                                                iProgressIndicator2.setProgress(100);
                                                                                LinearProgressIndicator linearProgressIndicator = renew.loadIndicator;
                                                                                if (linearProgressIndicator != null) {
                                                                                    linearProgressIndicator.setIndicatorColor(accentColor.data);
                                                                                    View view10 = renew.loadIndicator;
                                                                                    if (view10 != null) {
                                                                                        view10.setVisibility(0);
                                                                                        View view11 = renew.freeRenewLimitView;
                                                                                        if (view11 != null) {
                                                                                            view11.setVisibility(0);
                                                                                            ImageView imageView = renew.proButton;
                                                                                            if (imageView != null) {
                                                                                                imageView.setVisibility(8);
                                                                                                View view12 = renew.removeAdsDot;
                                                                                                if (view12 != null) {
                                                                                                    view12.setVisibility(8);
                                                                                                    View view13 = renew.rootLayout;
                                                                                                    if (view13 != null) {
                                                                                                        view13.setVisibility(0);
                                                                                                        View view14 = renew.messageView;
                                                                                                        if (view14 != null) {
                                                                                                            view14.setVisibility(0);
                                                                                                            View view15 = renew.contentLayout;
                                                                                                            if (view15 != null) {
                                                                                                                view15.setVisibility(0);
                                                                                                                ImageView imageView2 = renew.iconView;
                                                                                                                // The last view to check; only when it is present
                                                                                                                // does the done icon appear and the broadcast go
                                                                                                                // out.
                                                                                                                if (imageView2 != null) {
                                                                                                                    imageView2.setImageResource(R.drawable.ic_baseline_done_24);
                                                                                                                    // setPackage limits the "renewed" intent to this
                                                                                                                    // app's package name, so only receivers in this app
                                                                                                                    // get it.
                                                                                                                    renew.sendBroadcast(new Intent("renewed").setPackage(renew.getApplicationContext().getPackageName()));
                                                                                                                    return;
                                                                                                                }
                                                                                                                // iconView is null:
                                                                                                                // throwUninitializedPropertyAccessException always
                                                                                                                // throws with the given name, so the throw null
                                                                                                                // after it never runs. Every other step of this
                                                                                                                // branch, both log entries included, has already
                                                                                                                // happened.
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("btnAssistirImg");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            // contentLayout null on its last check: every
                                                                                                            // earlier visibility change is done, but the done
                                                                                                            // icon and the broadcast are not.
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // rootLayout null on its second check, although it
                                                                                                    // was non-null at the start of the branch; this
                                                                                                    // throw can only be reached if the field became null
                                                                                                    // in between.
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("header");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("removeAdsDot");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("removeads");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("freeRenewLimit");
                                                                                        throw null;
                                                                                    }
                                                                                    // Four separate loadIndicator checks throw with the
                                                                                    // same name, so the message alone does not tell
                                                                                    // which call was reached.
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                                                                        throw null;
                                                                    }
                                                                    // serverView null on its third read in this branch;
                                                                    // both log entries have already been written.
                                                                    Intrinsics.throwUninitializedPropertyAccessException("server");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("progresso");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                                                            throw null;
                                                        }
                                                        // iconLabel null here; the message view already
                                                        // shows the HTML text and both log entries are
                                                        // written.
                                                        Intrinsics.throwUninitializedPropertyAccessException("btnAssistirTxt");
                                                        throw null;
                                                    }
                                                    // serverView null on its second read: the first log
                                                    // entry has already gone to logMessage, the second
                                                    // has not.
                                                    Intrinsics.throwUninitializedPropertyAccessException("server");
                                                    throw null;
                                                }
                                                // serverView null on its first read: the HTML
                                                // message is already shown, but nothing has been
                                                // logged.
                                                Intrinsics.throwUninitializedPropertyAccessException("server");
                                                throw null;
                                            }
                                            // messageView null: backgrounds, padding, spinner tint
                                            // and title are already changed, but there is no
                                            // message and no log entry.
                                            Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
                                            throw null;
                                        }
                                        // Null or empty timeLeft continues here with the plain
                                        // message.
                                        TextView textView7 = renew.messageView;
                                        if (textView7 != null) {
                                            // Plain renovado text, without the time-left line.
                                            textView7.setText(R.string.renovado);
                                            TextView textView8 = renew.iconLabel;
                                            if (textView8 != null) {
                                                textView8.setText(R.string.pronto);
                                                View view16 = renew.contentLayout;
                                                if (view16 != null) {
                                                    view16.setOnClickListener(new RenewClickListener(renew, 1));
                                                    renew.updateFreeRenewLimit();
                                                    View view17 = renew.progressBar;
                                                    if (view17 != null) {
                                                        view17.setVisibility(8);
                                                        View view18 = renew.serverView;
                                                        if (view18 != null) {
                                                            view18.setVisibility(0);
                                                            BaseProgressIndicator iProgressIndicator3 = renew.loadIndicator;
                                                            if (iProgressIndicator3 != null) {
                                                                iProgressIndicator3.setIndeterminate(false);
                                                                BaseProgressIndicator iProgressIndicator4 = renew.loadIndicator;
                                                                if (iProgressIndicator4 != null) {
                                                                    iProgressIndicator4.setProgress(100);
                                                                    LinearProgressIndicator linearProgressIndicator2 = renew.loadIndicator;
                                                                    if (linearProgressIndicator2 != null) {
                                                                        linearProgressIndicator2.setIndicatorColor(accentColor.data);
                                                                        View view19 = renew.loadIndicator;
                                                                        if (view19 != null) {
                                                                            view19.setVisibility(0);
                                                                            View view20 = renew.freeRenewLimitView;
                                                                            if (view20 != null) {
                                                                                view20.setVisibility(0);
                                                                                ImageView imageView3 = renew.proButton;
                                                                                if (imageView3 != null) {
                                                                                    imageView3.setVisibility(8);
                                                                                    View view21 = renew.removeAdsDot;
                                                                                    if (view21 != null) {
                                                                                        view21.setVisibility(8);
                                                                                        View view22 = renew.rootLayout;
                                                                                        if (view22 != null) {
                                                                                            view22.setVisibility(0);
                                                                                            View view23 = renew.messageView;
                                                                                            if (view23 != null) {
                                                                                                view23.setVisibility(0);
                                                                                                View view24 = renew.contentLayout;
                                                                                                if (view24 != null) {
                                                                                                    view24.setVisibility(0);
                                                                                                    ImageView imageView4 = renew.iconView;
                                                                                                    if (imageView4 != null) {
                                                                                                        imageView4.setImageResource(R.drawable.ic_baseline_done_24);
                                                                                                        // The same package-limited "renewed" broadcast as in
                                                                                                        // the other branch.
                                                                                                        renew.sendBroadcast(new Intent("renewed").setPackage(renew.getApplicationContext().getPackageName()));
                                                                                                        return;
                                                                                                    }
                                                                                                    // The throw paths below follow the other branch step
                                                                                                    // for step, each naming the field that was null;
                                                                                                    // none of them comes after any logging.
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistirImg");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("header");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("removeAdsDot");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("removeads");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("freeRenewLimit");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("server");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("progresso");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("btnAssistirTxt");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
                                        throw null;
                                    }
                                    // titleView null: the root and contentLayout backgrounds, the
                                    // enabled state, the label padding and the spinner tint are
                                    // already set, but no text has changed.
                                    Intrinsics.throwUninitializedPropertyAccessException("txtTitulo");
                                    throw null;
                                }
                                // progressBar null: contentLayout has been enabled, but no tint or
                                // text is set yet.
                                Intrinsics.throwUninitializedPropertyAccessException("progresso");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                            throw null;
                        }
                        // iconLabel null before its padding is set; only the root and
                        // contentLayout backgrounds have changed.
                        Intrinsics.throwUninitializedPropertyAccessException("btnAssistirTxt");
                        throw null;
                    }
                    // contentLayout null: only the root background has changed.
                    Intrinsics.throwUninitializedPropertyAccessException("btnAssistir");
                    throw null;
                }
                // rootLayout null: nothing visible has changed, but renewStatus is already 2 and
                // both theme values have been resolved.
                Intrinsics.throwUninitializedPropertyAccessException("header");
                throw null;
        }
    }
}
