package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter for many callback interfaces. Methods that switch on kind pick their behavior from
 * it, and each path casts target to the type it expects, so a mismatched target fails with
 * ClassCastException.
 */
public final class DelegatingCallback implements ActivityResultCallback, OnSuccessListener, OnCompleteListener {
    public final byte kind;
    public final Object target;

    public DelegatingCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {

        Object source = this.target;

        switch (this.kind) {

            case 0: {
                // true finishes the screen. false turns it into a denial notice whose button
                // closes it.
                Aviso aviso = (Aviso) source;

                if ((Boolean) result) {
                    int flag = Aviso.DEFAULT_VALUE;

                    aviso.finish();
                } else {
                    View toolbar = aviso.toolbar;
                    // Each unset view is reported by field name. The throw null after it ends
                    // the method if the report returns.
                    if (toolbar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                        throw null;
                    }

                    toolbar.setBackground(ContextCompat.getDrawable(aviso.getApplicationContext(),
                            R.color.APKTOOL_DUPLICATE_color_0x7f06041a));

                    View applyButton = aviso.applyButton;
                    if (applyButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                        throw null;
                    }

                    applyButton.setBackground(ContextCompat.getDrawable(aviso.getApplicationContext(),
                            R.drawable.APKTOOL_DUPLICATE_drawable_0x7f08007d));

                    TextView infoText = aviso.msgView;
                    if (infoText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("msginfo");
                        throw null;
                    }

                    infoText.setText(R.string.permissaontfnegada);

                    TextView applyText = aviso.applyText;
                    if (applyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aplicartxt");
                        throw null;
                    }

                    applyText.setText(R.string.fechar);

                    View closeButton = aviso.applyButton;
                    if (closeButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                        throw null;
                    }

                    closeButton.setOnClickListener(new AvisoClickListener(aviso, (byte) 2));
                }

                return;
            }

        }
    }

    @Override
    public void onComplete(Task task) {

        // Sets the flag whether the task succeeded or failed. apply writes it asynchronously.
        MainActivity activity = (MainActivity) this.target;

        task.getClass();

        int flag = MainActivity.Companion.getInitialFlag();

        SharedPreferences preferences = activity.getAppPreferences();
        preferences.getClass();

        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("reviewRequested", true);
        editor.apply();
    }

    @Override
    public void onSuccess(Object result) {

        Function1 resultHandler = (Function1) this.target;

        // Both kinds forward the result the same way.
        switch (this.kind) {
            case 13: {

                int flag = MainActivity.Companion.getInitialFlag();

                resultHandler.invoke(result);

                return;
            }

            default: {

                int flag = MainActivity.Companion.getInitialFlag();

                resultHandler.invoke(result);

                return;
            }
        }

    }
}
