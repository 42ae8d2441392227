/*
 * Bottom sheet that builds an HTTP-style request template from a host field, two spinners and a
 * row of header check boxes, shows it in an editable text box, and can store it in shared
 * preferences. onCreate reads the mode string from the arguments. onCreateView binds each view,
 * attaches click listeners and restores the saved host text, which onDestroyView writes back under
 * the same "ud" key. buildPayload turns the current widget state into the template and swaps the
 * input layout for the result layout. applyAndDismiss stores the result according to the mode,
 * broadcasts "restoremtdcfg" inside this package and closes the sheet; both need the view fields
 * bound by onCreateView first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PayloadGenFragment extends BottomSheetDialogFragment {
    public ImageView backIcon;
    public ImageView saveIcon;
    public LinearLayout generatePayloadLayout;
    public LinearLayout generatedPayloadLayout;
    public EditText urlInput;
    public Spinner methodSpinner;
    public Spinner httpVersionSpinner;
    public CheckBox keepAliveCheckBox;
    public CheckBox closeCheckBox;
    public CheckBox userAgentCheckBox;
    public CheckBox refererCheckBox;
    public CheckBox onlineHostCheckBox;
    public CheckBox forwardHostCheckBox;
    public CheckBox forwardForCheckBox;
    public CheckBox finishHeaderCheckBox;
    public LinearLayout generateLayout;
    public EditText generatedPayloadText;
    public Button backButton;
    public Button copyButton;
    public Button applyButton;
    /**
     * Created by DispatchThunk on the first getValue and cast to SharedPreferences at each use; it
     * holds the saved host text, the cryptoconfig value checked for the apply button, and the keys
     * applyAndDismiss writes.
     */
    public final Lazy preferences = LazyKt.lazy(new DispatchThunk(20, this));
    /**
     * applyAndDismiss compares this with "pn" and "pasni", and the value "pnull" disables the
     * apply button in onCreateView.
     */
    public String payloadMode = "pnull";

    public PayloadGenFragment()
    {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With no argument bundle the mode keeps its default "pnull".
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // Bundle.getString with a default returns "pnull" both when the key is absent and when
            // it holds null, so the field stays non-null.
            this.payloadMode = arguments.getString("pasni", "pnull");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.payload_gen, container, false);
        View topBarLeftIcon = view.findViewById(R.id.top_bar_left_icon);
        // Calling getClass() on the lookup result throws NullPointerException when the id is
        // missing from the layout, so a missing view fails here instead of at a later use; every
        // lookup below follows the same pattern.
        topBarLeftIcon.getClass();
        this.backIcon = (ImageView) topBarLeftIcon;
        View topBarRightIcon = view.findViewById(R.id.ic_salvar);
        topBarRightIcon.getClass();
        this.saveIcon = (ImageView) topBarRightIcon;
        View generatePayloadLayout2 = view.findViewById(R.id.generatepayloadlayout);
        generatePayloadLayout2.getClass();
        this.generatePayloadLayout = (LinearLayout) generatePayloadLayout2;
        View generatedPayloadLayout2 = view.findViewById(R.id.generatedpayloadlayout);
        generatedPayloadLayout2.getClass();
        this.generatedPayloadLayout = (LinearLayout) generatedPayloadLayout2;
        View hosturl = view.findViewById(R.id.hosturl);
        hosturl.getClass();
        this.urlInput = (EditText) hosturl;
        View metodo = view.findViewById(R.id.metodo);
        metodo.getClass();
        this.methodSpinner = (Spinner) metodo;
        View httpversion = view.findViewById(R.id.httpversion);
        httpversion.getClass();
        this.httpVersionSpinner = (Spinner) httpversion;
        View keepalive = view.findViewById(R.id.keepalive);
        keepalive.getClass();
        this.keepAliveCheckBox = (CheckBox) keepalive;
        View close = view.findViewById(R.id.close);
        close.getClass();
        this.closeCheckBox = (CheckBox) close;
        View useragent = view.findViewById(R.id.useragent);
        useragent.getClass();
        this.userAgentCheckBox = (CheckBox) useragent;
        View referer = view.findViewById(R.id.referer);
        referer.getClass();
        this.refererCheckBox = (CheckBox) referer;
        View onlinehost = view.findViewById(R.id.onlinehost);
        onlinehost.getClass();
        this.onlineHostCheckBox = (CheckBox) onlinehost;
        View fwrdhost = view.findViewById(R.id.fwrdhost);
        fwrdhost.getClass();
        this.forwardHostCheckBox = (CheckBox) fwrdhost;
        View fwrdfor = view.findViewById(R.id.fwrdfor);
        fwrdfor.getClass();
        this.forwardForCheckBox = (CheckBox) fwrdfor;
        View finishheader = view.findViewById(R.id.finishheader);
        finishheader.getClass();
        this.finishHeaderCheckBox = (CheckBox) finishheader;
        View gerar = view.findViewById(R.id.gerar);
        gerar.getClass();
        this.generateLayout = (LinearLayout) gerar;
        View generatedpayload = view.findViewById(R.id.generatedpayload);
        generatedpayload.getClass();
        this.generatedPayloadText = (EditText) generatedpayload;
        View backtogen = view.findViewById(R.id.backtogen);
        backtogen.getClass();
        this.backButton = (Button) backtogen;
        View copypayload = view.findViewById(R.id.copypayload);
        copypayload.getClass();
        this.copyButton = (Button) copypayload;
        View applypayload = view.findViewById(R.id.applypayload);
        applypayload.getClass();
        this.applyButton = (Button) applypayload;

        {
            CheckBox checkBox;

            checkBox = this.keepAliveCheckBox;

            // Each null check throws UninitializedPropertyAccessException carrying the given name,
            // so the following throw null is never reached.
            if (checkBox == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("keepalive");
                throw null;
            }
            // Each control gets its own listener instance built from this fragment and a distinct
            // index from 0 to 7.
            checkBox.setOnClickListener(new PayloadGenClickListener(this, 0));

            checkBox = this.closeCheckBox;

            if (checkBox == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("close");
                throw null;
            }
            checkBox.setOnClickListener(new PayloadGenClickListener(this, 1));

            ImageView imageView = this.backIcon;

            if (imageView == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("top_bar_left_icon");
                throw null;
            }
            imageView.setOnClickListener(new PayloadGenClickListener(this, 2));

            imageView = this.saveIcon;

            if (imageView == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("top_bar_right_icon");
                throw null;
            }
            imageView.setOnClickListener(new PayloadGenClickListener(this, 3));

            LinearLayout layout = this.generateLayout;

            if (layout == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("gerar");
                throw null;
            }
            layout.setOnClickListener(new PayloadGenClickListener(this, 4));

            Button button = this.backButton;

            if (button == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("backtogen");
                throw null;
            }
            button.setOnClickListener(new PayloadGenClickListener(this, 5));

            button = this.copyButton;

            if (button == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("copypayload");
                throw null;
            }
            button.setOnClickListener(new PayloadGenClickListener(this, 6));

            button = this.applyButton;

            if (button == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("applypayload");
                throw null;
            }
            button.setOnClickListener(new PayloadGenClickListener(this, 7));

            // Applying is disabled for encrypted configs or when no payload target was passed
            if (((SharedPreferences) this.preferences.getValue()).getString("cryptoconfig", "").length() > 0 || Intrinsics.areEqual(this.payloadMode, "pnull"))
            {
                // The condition is evaluated once per view creation, so changing cryptoconfig
                // while the sheet is open does not change the button state.
                button = this.applyButton;

                if (button != null)
                {
                    button.setEnabled(false);
                    button = this.applyButton;

                    if (button != null)
                    {
                        // setEnabled(false) is what blocks taps; the gray_45 tint only marks the
                        // button as disabled.
                        button.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.gray_45));
                    }
                    else
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("applypayload");
                        throw null;
                    }
                }
                else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("applypayload");
                    throw null;
                }
            }

            TextView textView = this.urlInput;

            if (textView != null)
            {
                // Restores the host text saved by onDestroyView, or an empty field when nothing
                // was saved yet.
                textView.setText(((SharedPreferences) this.preferences.getValue()).getString("ud", ""));
            }
            else
            {
                Intrinsics.throwUninitializedPropertyAccessException("urltxt");
                throw null;
            }
        }

        boolean adsEnabled = AdState.adsReady;
        FragmentActivity activity = this.requireActivity();
        activity.getClass();
        SharedPreferences sharedPreferences = (SharedPreferences) this.preferences.getValue();
        sharedPreferences.getClass();
        // Each time the view is created, the preferences and host activity go to
        // AdState.showInterstitialIfReady; requireActivity throws if the fragment is no longer
        // attached.
        AdState.showInterstitialIfReady(sharedPreferences, activity);

        return view;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        Dialog dialog = this.getDialog();

        // getDialog or getWindow can be null, for example before the dialog exists, and the
        // styling is then skipped.
        if (dialog != null)
        {
            Window window = dialog.getWindow();
            if (window != null)
            {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the sheet spans the window width
                // and takes the height of its content; the transparent ColorDrawable(0) lets the
                // layout's own background show.
                window.setLayout(-1, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setWindowAnimations(R.style.DialogFragmentAnimationTopSlide);
            }
        }
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        SharedPreferences sharedPreferences = (SharedPreferences) this.preferences.getValue();

        sharedPreferences.getClass();

        // Editor.apply updates the in-memory preferences at once and writes to disk in the
        // background, so the next onCreateView sees the text even before the write ends; the host
        // is saved whenever the view is destroyed, whether or not anything was generated or
        // applied.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        TextView textView = this.urlInput;

        if (textView != null)
        {
            editor.putString("ud", textView.getText().toString()).apply();
        }
        else
        {
            Intrinsics.throwUninitializedPropertyAccessException("urltxt");
            throw null;
        }
    }

    /**
     * Assembles the template in a fixed order: request line, Host line, then one line for each
     * checked box in the order keep-alive, close, User-Agent, Referer, X-Online-Host,
     * X-Forward-Host, X-Forwarded-For, then an optional extra [crlf] and, for method position 0, a
     * trailing backtick. Line breaks are the literal text [crlf], not real CR LF characters. Every
     * widget must already be bound by onCreateView or the matching null check throws.
     */
    public final void buildPayload()
    {
        Spinner spinner = this.methodSpinner;

        if (spinner != null)
        {

            // The method text is used only when the selected position is not 0.
            String method = spinner.getSelectedItem().toString();
            EditText editText = this.urlInput;

            if (editText != null)
            {
                // An empty field becomes the placeholder "[host_port]", which begins with "[" and
                // so gets no scheme prefix below.
                String url = editText.getText().length() > 0 ? this.urlInput.getText().toString() : "[host_port]";

                if (StringsKt.startsWith(url, "ftp://", true) || StringsKt.startsWith(url, "ssh://", true) || StringsKt.startsWith(url, "ftps://", true) || StringsKt.startsWith(url, "sftp://", true) || StringsKt.startsWith(url, "http://", true) || StringsKt.startsWith(url, "https://", true) || StringsKt.startsWith(url, "[", true))
                {

                    spinner = this.methodSpinner;
                }
                else
                {
                    spinner = this.methodSpinner;
                    url = "http://".concat(url);
                }

                if (spinner != null)
                {
                    String payload;
                    if (spinner.getSelectedItemPosition() == 0)
                    {

                        spinner = this.httpVersionSpinner;

                        if (spinner != null)
                        {
                            payload = spinner.getSelectedItem() + " [crlf]Host: " + url + "[crlf]";
                        }
                        else
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("httpv");
                            throw null;
                        }
                    }
                    else
                    {
                        StringBuilder sb = new StringBuilder();
                        sb.append(method).append(' ').append(url).append(' ');
                        spinner = this.httpVersionSpinner;

                        if (spinner != null)
                        {
                            payload = sb.append(spinner.getSelectedItem()).append("[crlf]Host: ").append(url).append("[crlf]").toString();
                        }
                        else
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("httpv");
                            throw null;
                        }
                    }

                    CheckBox checkBox = this.keepAliveCheckBox;

                    if (checkBox == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("keepalive");
                        throw null;
                    }
                    // The keep-alive and close boxes are read separately, so both Connection lines
                    // are added when both are checked.
                    if (checkBox.isChecked()) {
                        payload = payload + "Connection: keep-alive[crlf]";
                    }

                    checkBox = this.closeCheckBox;

                    if (checkBox == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("close");
                        throw null;
                    }

                    if (checkBox.isChecked())
                    {
                        payload = payload + "Connection: close[crlf]";
                    }

                    checkBox = this.userAgentCheckBox;

                    if (checkBox == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("useragent");
                        throw null;
                    }

                    if (checkBox.isChecked())
                    {
                        // If the http.agent system property is unset, getProperty returns null and
                        // StringBuilder appends the text "null".
                        payload = new StringBuilder(payload).append("User-Agent: ").append(System.getProperty("http.agent")).append("[crlf]").toString();
                    }

                    checkBox = this.refererCheckBox;

                    if (checkBox == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("referer");
                        throw null;
                    }

                    if (checkBox.isChecked())
                    {
                        payload = new StringBuilder(payload).append("Referer: ").append(url).append("[crlf]").toString();
                    }

                    checkBox = this.onlineHostCheckBox;

                    if (checkBox == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("onhost");
                        throw null;
                    }

                    if (checkBox.isChecked())
                    {
                        payload = new StringBuilder(payload).append("X-Online-Host: ").append(url).append("[crlf]").toString();
                    }

                    checkBox = this.forwardHostCheckBox;

                    if (checkBox == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("fwrdhost");
                        throw null;
                    }

                    if (checkBox.isChecked())
                    {
                        payload = new StringBuilder(payload).append("X-Forward-Host: ").append(url).append("[crlf]").toString();
                    }

                    checkBox = this.forwardForCheckBox;

                    if (checkBox == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("fwrdfor");
                        throw null;
                    }

                    if (checkBox.isChecked())
                    {
                        payload = new StringBuilder(payload).append("X-Forwarded-For: ").append(url).append("[crlf]").toString();
                    }

                    checkBox = this.finishHeaderCheckBox;

                    if (checkBox == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("finishh");
                        throw null;
                    }

                    if (checkBox.isChecked())
                    {
                        // One more [crlf] after the last header line leaves an empty line at the
                        // end of the header block.
                        payload = payload + "[crlf]";
                    }

                    spinner = this.methodSpinner;

                    if (spinner == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("metodo");
                        throw null;
                    }

                    // The method position is read again here so the backtick follows every header
                    // line and the optional final [crlf].
                    if (spinner.getSelectedItemPosition() == 0)
                    {
                        payload = payload + '`';
                    }

                    TextView textView = this.generatedPayloadText;

                    if (textView == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("generatedpayload");
                        throw null;
                    }

                    // setText replaces whatever the box held before, including earlier edits.
                    textView.setText(payload);
                    LinearLayout linearLayout = this.generatePayloadLayout;

                    if (linearLayout == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("generatepayloadlayout");
                        throw null;
                    }

                    // The input layout is hidden and the result layout shown; nothing in this
                    // method switches them back.
                    linearLayout.setVisibility(linearLayout.GONE);
                    linearLayout = this.generatedPayloadLayout;

                    if (linearLayout != null)
                    {
                        linearLayout.setVisibility(linearLayout.VISIBLE);
                    }
                    else
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("generatedpayloadlayout");
                        throw null;
                    }
                }
                else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("metodo");
                    throw null;
                }

            }
            else
            {
                Intrinsics.throwUninitializedPropertyAccessException("urltxt");
                throw null;
            }
        }
        else
        {
            Intrinsics.throwUninitializedPropertyAccessException("metodo");
            throw null;
        }
    }

    /**
     * Always writes metodo as 1; mode "pn" also sets upayload and stores the result box text under
     * payload, mode "pasni" sets upayloadat and payloadat instead, and any other mode writes only
     * metodo. The stored text is whatever the box holds at that moment, including edits made after
     * generating.
     */
    public final void applyAndDismiss() {
        SharedPreferences.Editor editor = ((SharedPreferences) this.preferences.getValue()).edit().putInt("metodo", 1);
        if (Intrinsics.areEqual(this.payloadMode, "pn")) {

            editor = editor.putBoolean("upayload", true);
            TextView textView = this.generatedPayloadText;

            if (textView != null) {
                editor.putString("payload", textView.getText().toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("generatedpayload");
                throw null;
            }
        } else if (Intrinsics.areEqual(this.payloadMode, "pasni")) {
            editor = editor.putBoolean("upayloadat", true);
            EditText generatedpayload = this.generatedPayloadText;
            if (generatedpayload != null) {
                editor.putString("payloadat", generatedpayload.getText().toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("generatedpayload");
                throw null;
            }

        }

        // One apply commits all the puts together before the broadcast, so a receiver that reads
        // the preferences afterwards sees the new in-memory values.
        editor.apply();
        // setPackage limits delivery of the "restoremtdcfg" broadcast to receivers in this app's
        // own package.
        this.requireContext().sendBroadcast((new Intent("restoremtdcfg")).setPackage(this.requireContext().getApplicationContext().getPackageName()));
        // Dismissing comes last, after requireContext, which throws if the fragment is already
        // detached.
        this.dismiss();
    }
}
