/*
 * Shows a notice built from the starting intent's extras: "title", "msg" and "atype". The message
 * has newlines turned into <br> tags and is then rendered as HTML; a missing or empty title or
 * message leaves the layout's text. "sshaf" sets both top icons, and "perminotif" also recolours
 * the toolbar and apply button, sets the label to the permitir string and swaps in listener code
 * 1; any other atype keeps the layout defaults. The enter and exit animations use the transition
 * call suited to the SDK level, both on create and in finish. A runtime-permission launcher is
 * registered, and its result goes to DelegatingCallback.
 */
package com.cyvetor.tlstunnel.ui.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cyvetor.tlstunnel.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AvisoClickListener;
import unnamed.DelegatingCallback;

public final class Aviso extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    public ConstraintLayout toolbar;
    public ImageView topBarLeftIcon;
    public ImageView topBarRightIcon;
    public TextView titleView;
    public TextView msgView;
    public LinearLayout applyButton;
    public TextView applyText;
    /**
     * It is registered in a field initializer, so it is in place before the activity is created,
     * which registerForActivityResult requires; the callback receives whether the permission was
     * granted.
     */
    public final ActivityResultLauncher<String> permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DelegatingCallback(this, (byte) 0));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sdkInt = Build.VERSION.SDK_INT;
        // overrideActivityTransition exists from API 34, where overridePendingTransition is
        // deprecated; type 0 is OVERRIDE_TRANSITION_OPEN.
        if (sdkInt >= 34) {
            this.overrideActivityTransition(0, R.anim.activity_enter, R.anim.activity_exit);
        } else {
            this.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }

        // The layout must be set before the findViewById calls, or they return null.
        this.setContentView(R.layout.aviso);
        View found = this.findViewById(R.id.toolbar);
        // Acts as a null check, so a missing id fails here with NullPointerException rather than
        // at a later use.
        found.getClass();
        this.toolbar = (ConstraintLayout) found;
        found = this.findViewById(R.id.topBarLeftIcon);
        found.getClass();
        this.topBarLeftIcon = (ImageView) found;
        found = this.findViewById(R.id.home);
        found.getClass();
        // The view with id home is used as the right-hand top icon.
        this.topBarRightIcon = (ImageView) found;
        found = this.findViewById(R.id.titulo);
        found.getClass();
        this.titleView = (TextView) found;
        found = this.findViewById(R.id.msginfo);
        found.getClass();
        this.msgView = (TextView) found;
        found = this.findViewById(R.id.aplicar);
        found.getClass();
        this.applyButton = (LinearLayout) found;
        found = this.findViewById(R.id.aplicartxt);
        found.getClass();
        this.applyText = (TextView) found;
        LinearLayout button = this.applyButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aplicar");
            throw null;
        }

        // Listener code 0 is the default; the "perminotif" branch replaces it with code 1.
        button.setOnClickListener(new AvisoClickListener(this, (byte) 0));
        // Without a starting intent there is nothing to show, so the activity closes at once.
        if (this.getIntent() != null) {
            String atype = this.getIntent().getStringExtra("atype");
            String title = this.getIntent().getStringExtra("title");
            String msg = this.getIntent().getStringExtra("msg");
            String msgHtml = msg;
            if (msg != null) {
                // HTML rendering merges raw newlines into spaces, so "a\nb" becomes "a<br>b" to
                // keep two lines; false means case-sensitive matching.
                msgHtml = StringsKt.replace(msg, "\n", "<br>", false);
            }

            if (title != null && title.length() != 0) {
                TextView titleText = this.titleView;
                if (titleText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titulo");
                    throw null;
                }

                titleText.setText(title);
            }

            if (msgHtml != null && msgHtml.length() != 0) {
                TextView msgText = this.msgView;
                if (msgText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("msginfo");
                    throw null;
                }

                msgText.setText(Html.fromHtml(msgHtml, 63));
            }

            ImageView leftIcon;
            ImageView rightIcon;
            // areEqual handles null, so a missing "atype" matches neither branch.
            if (Intrinsics.areEqual(atype, "sshaf")) {
                leftIcon = this.topBarLeftIcon;
                if (leftIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("topBarLeftIcon");
                    throw null;
                }

                leftIcon.setImageResource(R.drawable.sshaf_icon);
                rightIcon = this.topBarRightIcon;
                if (rightIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("topBarRightIcon");
                    throw null;
                }

                rightIcon.setImageResource(R.drawable.sshaf_icon);
            } else if (Intrinsics.areEqual(atype, "perminotif")) {
                leftIcon = this.topBarLeftIcon;
                if (leftIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("topBarLeftIcon");
                    throw null;
                }

                leftIcon.setImageResource(R.drawable.perminotif_icon);
                leftIcon = this.topBarRightIcon;
                if (leftIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("topBarRightIcon");
                    throw null;
                }

                leftIcon.setImageResource(R.drawable.perminotif_icon);
                ConstraintLayout bar = this.toolbar;
                if (bar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                    throw null;
                }

                // R.color is loaded as a drawable, which gives a colour drawable for the toolbar
                // background.
                bar.setBackground(ContextCompat.getDrawable(this.getApplicationContext(), R.color.toolbar_perm));
                LinearLayout applyBackground = this.applyButton;
                if (applyBackground == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                    throw null;
                }

                applyBackground.setBackground(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.button_background));
                TextView applyLabel = this.applyText;
                if (applyLabel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aplicartxt");
                    throw null;
                }

                applyLabel.setText(R.string.permitir);
                LinearLayout applyClick = this.applyButton;
                if (applyClick == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                    throw null;
                }

                // A view keeps one click listener, so this replaces the code 0 listener set
                // earlier.
                applyClick.setOnClickListener(new AvisoClickListener(this, (byte) 1));
            }
        } else {
            // Calls the overridden finish below, so the close animation still plays.
            this.finish();
        }

    }

    @Override
    public final void finish() {
        super.finish();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 34) {
            // Type 1 is OVERRIDE_TRANSITION_CLOSE; on older versions overridePendingTransition
            // must follow super.finish() directly.
            this.overrideActivityTransition(1, R.anim.activity_enter, R.anim.activity_exit);
        } else {
            this.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }
}
