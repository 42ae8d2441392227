/*
 * Runs the UI and logging work that follows a purchase check or a network change, as coroutine
 * bodies chosen by caseId. A caller builds an instance with a receiver in argument and data in
 * payload; invoke then calls create to make a fresh copy for the new continuation and runs
 * invokeSuspend on it right away. Case 5 updates a ProVersionDialog to its activated state and,
 * when an order id exists, asks ServerAction for a status check. Case 3 appends the local IP
 * address to the shared VpnEnvironment.logs list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.cyvetor.tlstunnel.services.serveraction.ServerAction;

import com.cyvetor.tlstunnel.R;

import android.widget.TextView;

import android.view.View;

import android.content.Intent;

import android.content.Context;

import android.net.LinkAddress;
import android.text.Html;

import com.cyvetor.tlstunnel.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One class carries many coroutine bodies, chosen by caseId. create, invoke and invokeSuspend each
 * switch on the same value, so a case added to one needs the same casts of argument and payload in
 * all three.
 */
public final class PurchaseSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body to run. It is set once per instance and passed unchanged into every copy that
     * create makes.
     */
    public final byte caseId;
    /**
     * The receiver the body acts on: a ProVersionDialog in case 5 and a MainActivity in case 3. It
     * is not final, but nothing shown changes it after construction.
     */
    public Object argument;
    public final Object payload;

    /**
     * super(2, continuation) gives the lambda an arity of two, which matches the two-argument
     * Function2.invoke below.
     */
    public PurchaseSyncTask(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.caseId = b;
        this.argument = obj;
        this.payload = obj2;
    }

    /**
     * The obj argument is ignored, so each copy reuses this.argument and payload. Only case 3
     * casts them to its expected types, which makes a wrong receiver fail here with
     * ClassCastException instead of later inside the body.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.payload;
        switch (this.caseId) {
            case 3:
                return new PurchaseSyncTask((MainActivity) this.argument, (LinkAddress) obj2, continuation, (byte) 3);
        }
        return new PurchaseSyncTask(this.argument, obj2, continuation, this.caseId);
    }

    /**
     * obj2 must be the Continuation. obj only reaches create, which ignores it. The fresh copy
     * runs at once with Unit as its resume value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseSyncTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Returns Unit for every case id, including ids that have no branch here.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 5: {
                ProVersionDialog purchaseReceiver = (ProVersionDialog) this.argument;
                // Rethrows the failure if the resume value carries one, so a failed resume never
                // updates the dialog.
                ResultKt.throwOnFailure(obj);
                // The broadcast goes out only while verification has not happened yet. setPackage
                // limits delivery to receivers inside this app's own package.
                if (!VpnEnvironment.dataVerified) {
                    purchaseReceiver.requireContext()
                            .sendBroadcast(new Intent("pVacTd")
                            .setPackage(purchaseReceiver.requireContext().getApplicationContext().getPackageName()));
                }
                View view = purchaseReceiver.contentLayout;
                // Each lateinit view is checked before use. A dialog whose layout was never bound
                // throws UninitializedPropertyAccessException at the first missing view, after any
                // earlier views have already changed.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("conteudo");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the content replaces the progress bar.
                view.setVisibility(0);
                View view2 = purchaseReceiver.progressBar;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progress");
                    throw null;
                }
                view2.setVisibility(8);
                TextView textView = purchaseReceiver.messageText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("msginfo");
                    throw null;
                }
                textView.setText(R.string.proversionactivatedmsg);
                View view3 = purchaseReceiver.plansGroup;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rgplanos");
                    throw null;
                }
                view3.setVisibility(8);
                TextView textView2 = purchaseReceiver.orderIdView;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderIdTv");
                    throw null;
                }
                // The text shown comes from payload, while the status request below uses the
                // dialog's orderId field, so the two can differ.
                textView2.setText((String) this.payload);
                View textView3 = purchaseReceiver.orderIdView;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderIdTv");
                    throw null;
                }
                textView3.setVisibility(0);
                View view4 = purchaseReceiver.subscribeLayout;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("assinar");
                    throw null;
                }
                view4.setEnabled(true);
                TextView textView4 = purchaseReceiver.subscribeText;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("assinartxt");
                    throw null;
                }
                textView4.setText(R.string.fechar);
                View view5 = purchaseReceiver.subscribeLayout;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("assinar");
                    throw null;
                }
                // The subscribe button is reused as a close button. Its label changed above, and
                // its click now goes to ClickListener variant 0 of this dialog.
                view5.setOnClickListener(new ClickListener(purchaseReceiver, (byte) 0));
                // An empty orderId skips the server request, so the dialog still shows its
                // activated state without a status check.
                if (purchaseReceiver.orderId.length() > 0) {
                    Context requireContext = purchaseReceiver.requireContext();
                    // In ServerAction's case 0 handler, cTp 2 builds the renewal request from frn
                    // and rtype, and a non-empty srv replaces the server list with {"Automatic",
                    // orderId}. With cTp 2 and a saved portIndex of 0, the ports become the
                    // automatic label plus "T 443".
                    Intent intent2 = new Intent("CONSULTSTATUS", null, requireContext, ServerAction.class);
                    intent2.putExtra("srv", purchaseReceiver.orderId);
                    intent2.putExtra("cId", 0);
                    intent2.putExtra("frn", false);
                    intent2.putExtra("rtype", "video");
                    intent2.putExtra("cTp", 2);
                    // Any exception from startService, such as a refused background start, is
                    // dropped, and the coroutine still completes normally.
                    try {
                        purchaseReceiver.requireContext().startService(intent2);
                    } catch (Exception e) {}
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                // Same local IP line as case 2, but stamped with the current time and added as
                // HTML to VpnEnvironment.logs instead of a Logs view.
                VpnEnvironment.logs.add(Html.fromHtml("[" + MainActivity.Companion.currentTime() + "] <b>Local IP</b>: "
                        + ((LinkAddress) this.payload).getAddress().getHostAddress(), 0));
                return Unit.INSTANCE;
            }
        }
        // Ids without a branch do nothing.
        return Unit.INSTANCE;
    }
}
