/*
 * Bottom-sheet form for a private SSH server's host, port, UDP gateway port, user and password,
 * kept in SharedPreferences. onCreateView binds the widgets and fills them from preferences. It
 * then builds a ProxyConfig from the same preferences and uses it to pick one of four layouts,
 * each with its own close and apply click listeners. saveConfig and validateCredentials check the
 * required fields, write the pserver flag and end in saveAndRestart. saveAndRestart stores every
 * field, broadcasts restoreHome to this app and dismisses the sheet. onDestroyView stores the
 * fields again, so typed values persist when the view is torn down.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Every widget field stays null until onCreateView assigns it, and onDestroyView leaves them set;
 * any method that reads one before the view exists ends in an exception.
 */
public final class PrivateServerDialog extends BottomSheetDialogFragment {

    /**
     * Computed on the first getPreferences call from a DispatchThunk bound to this fragment, then
     * reused; its value is cast to SharedPreferences, so it must produce one.
     */
    public final Lazy preferencesLazy;

    /**
     * Controls whether onCreateView marks the first blank required field when the sheet opens;
     * stays true unless the arguments bundle sets eptalert to false.
     */
    public boolean alertEnabled = true;

    /**
     * Wrapper of the host field; it shows the error text from R.string.empty when the host is
     * blank.
     */
    public TextInputLayout sshHostLayout;
    /**
     * hostPortTable is hidden in the credentials-only layout, and serverInfoLayout is hidden in
     * the two layouts that show only a message.
     */
    public EditText sshHostInput;       public TableLayout hostPortTable;   public LinearLayout serverInfoLayout; 
    /**
     * msgInfo shows the status string that the configuration branch in onCreateView chooses.
     */
    public EditText sshPortInput;       public TextInputLayout sshPortLayout; public TextView msgInfo;
    /**
     * The gateway port is never checked for blankness; savePreferences stores 7300 when its field
     * is empty.
     */
    public EditText udpgwPortInput;     public TextInputLayout sshUserLayout;
    public EditText sshUserInput;       public TextInputLayout sshPassLayout;
    /**
     * applyText is relabelled only in the layout for sshEnabled false; closeIcon and applyButton
     * get the default listeners first, and three branches then replace them.
     */
    public EditText sshPassInput;       public TextView applyText;              public ConstraintLayout applyButton; public ImageView closeIcon;

    public PrivateServerDialog() {
        // Only the Lazy holder is created here, so the preferences lookup waits until its first
        // use, after the fragment exists.
        this.preferencesLazy = LazyKt.lazy(new DispatchThunk(23, this));
    }

    /**
     * When use_default is true, enabled is stored as the pserver flag and everything is saved at
     * once, with no field checks. Otherwise host, port, user and password are checked in that
     * order. The first field that StringUtils.isBlank reports blank gets focus and an error from
     * R.string.empty, and the method returns without writing anything. Example: host filled, port
     * empty, user empty puts focus and the error on port only, and nothing is stored.
     */
    public final void saveConfig(boolean use_default, boolean enabled) {
        if (use_default) {
            SharedPreferences prefs = getPreferences();
            // getClass() only acts as a null check here: a null preferences object throws
            // NullPointerException before edit runs. The same idiom recurs wherever getClass() is
            // called on a result.
            prefs.getClass();
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("pserver", enabled);
            edit.apply();
            // This path also stores all five fields, even though none of them was checked.
            saveAndRestart();
        } else {
            EditText editText = sshHostInput;
            // A null widget means onCreateView has not run yet. The Intrinsics call, or the throw
            // null after it, then ends the method with an exception. Every widget read below is
            // guarded the same way.
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshhost");
                throw null;
            } else if (StringUtils.isBlank(editText.getText())) {
                EditText editText2 = sshHostInput;
                if (editText2 != null) {
                    editText2.requestFocus();
                    TextInputLayout textInputLayout = sshHostLayout;
                    if (textInputLayout != null) {
                        textInputLayout.setError(getString(R.string.empty));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sshhost_l");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sshhost");
                    throw null;
                }
            } else {
                // Reached only with a non-blank host; any non-blank port text passes, numeric or
                // not.
                EditText editText3 = sshPortInput;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sshport");
                    throw null;
                } else if (StringUtils.isBlank(editText3.getText())) {
                    EditText editText4 = sshPortInput;
                    if (editText4 != null) {
                        editText4.requestFocus();
                        TextInputLayout textInputLayout2 = sshPortLayout;
                        if (textInputLayout2 != null) {
                            textInputLayout2.setError(getString(R.string.empty));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sshport_l");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sshport");
                        throw null;
                    }
                } else {
                    // The user check runs only after host and port have both passed.
                    EditText editText5 = sshUserInput;
                    if (editText5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                        throw null;
                    } else if (StringUtils.isBlank(editText5.getText())) {
                        EditText editText6 = sshUserInput;
                        if (editText6 != null) {
                            editText6.requestFocus();
                            TextInputLayout textInputLayout3 = sshUserLayout;
                            if (textInputLayout3 != null) {
                                textInputLayout3.setError(getString(R.string.empty));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sshuser_l");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                            throw null;
                        }
                    } else {
                        // Last of the four required checks; the gateway port is not one of them.
                        EditText editText7 = sshPassInput;
                        if (editText7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                            throw null;
                        } else if (StringUtils.isBlank(editText7.getText())) {
                            EditText editText8 = sshPassInput;
                            if (editText8 != null) {
                                editText8.requestFocus();
                                TextInputLayout textInputLayout4 = sshPassLayout;
                                if (textInputLayout4 != null) {
                                    textInputLayout4.setError(getString(R.string.empty));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sshpass_l");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                                throw null;
                            }
                        } else {
                            // The flag goes into its own edit and apply; saveAndRestart then
                            // writes the five fields in a second edit.
                            SharedPreferences prefs2 = getPreferences();
                            prefs2.getClass();
                            SharedPreferences.Editor edit2 = prefs2.edit();
                            edit2.putBoolean("pserver", enabled);
                            edit2.apply();
                            saveAndRestart();
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks only user and then password, focusing and marking the first blank one and returning
     * early; host and port are neither checked nor changed. When both pass, pserver is always
     * stored as true, unlike saveConfig, and then everything is saved and restarted.
     */
    public final void validateCredentials() {
        EditText editText = sshUserInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshuser");
            throw null;
        } else if (StringUtils.isBlank(editText.getText())) {
            EditText editText2 = sshUserInput;
            if (editText2 != null) {
                editText2.requestFocus();
                TextInputLayout textInputLayout = sshUserLayout;
                if (textInputLayout != null) {
                    textInputLayout.setError(getString(R.string.empty));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sshuser_l");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                throw null;
            }
        } else {
            EditText editText3 = sshPassInput;
            if (editText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                throw null;
            } else if (StringUtils.isBlank(editText3.getText())) {
                EditText editText4 = sshPassInput;
                if (editText4 != null) {
                    editText4.requestFocus();
                    TextInputLayout textInputLayout2 = sshPassLayout;
                    if (textInputLayout2 != null) {
                        textInputLayout2.setError(getString(R.string.empty));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sshpass_l");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                    throw null;
                }
            } else {
                SharedPreferences prefs = getPreferences();
                prefs.getClass();
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("pserver", true);
                edit.apply();
                saveAndRestart();
            }
        }
    }

    public final SharedPreferences getPreferences() {
        // Every call reads the same Lazy, so the first call creates the preferences object and
        // later calls reuse it.
        return (SharedPreferences) this.preferencesLazy.getValue();
    }

    /**
     * Collects host, port, gateway port, user and password into one editor and applies them
     * together, storing the text as typed with no trimming or checks. If a widget field is still
     * unset, the exception comes before apply, so the puts already made to this editor are never
     * committed. The pserver flag is never touched here.
     */
    public final void savePreferences() {
        String str;
        SharedPreferences prefs = getPreferences();
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        EditText editText = sshHostInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshhost");
            throw null;
        }
        edit.putString("sshhost", editText.getText().toString());
        EditText editText2 = sshPortInput;
        if (editText2 != null) {
            edit.putString("sshport", editText2.getText().toString());
            EditText editText3 = udpgwPortInput;
            if (editText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            } else if (editText3.getText().length() > 0) {
                EditText editText4 = udpgwPortInput;
                if (editText4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    throw null;
                }
                str = editText4.getText().toString();
            } else {
                str = "7300";
            }
            // This is the same key that onCreateView reads back with the 7300 default, so the
            // value round-trips between the two methods.
            edit.putString("", str);
            EditText editText5 = sshUserInput;
            if (editText5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                throw null;
            }
            edit.putString("sshuser", editText5.getText().toString());
            EditText editText6 = sshPassInput;
            if (editText6 != null) {
                edit.putString("sshpass", editText6.getText().toString());
                // apply updates the in-memory preferences immediately and writes them to disk in
                // the background.
                edit.apply();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sshpass");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sshport");
        throw null;
    }

    /**
     * Fields are stored first, so anything in this process that reads these preferences in
     * response to the broadcast sees the new values; dismiss comes last.
     */
    public final void saveAndRestart() {
        savePreferences();
        // setPackage limits the restoreHome broadcast to receivers in this app's own package.
        requireContext().sendBroadcast(new Intent("restoreHome").setPackage(requireContext().getApplicationContext().getPackageName()));
        // Dismissing tears down the view, which runs onDestroyView and writes the same fields once
        // more.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments bundle may be absent, and then alertEnabled keeps its true default. A
        // bundle without eptalert also gives true through the getBoolean default; only an explicit
        // false turns the opening check off.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.alertEnabled = arguments.getBoolean("eptalert", true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.private_server, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.ic_salvar);
        // Each getClass() call null-checks a lookup, so a layout missing one of these ids fails
        // right here with NullPointerException. A view of the wrong class fails at the cast
        // instead.
        findViewById.getClass();
        this.closeIcon = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.serverportuserpass);
        findViewById2.getClass();
        this.serverInfoLayout = (LinearLayout) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.msginfo);
        findViewById3.getClass();
        this.msgInfo = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.sshhostport);
        findViewById4.getClass();
        this.hostPortTable = (TableLayout) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.sshhost);
        findViewById5.getClass();
        this.sshHostInput = (EditText) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.sshhostl);
        findViewById6.getClass();
        this.sshHostLayout = (TextInputLayout) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.sshport);
        findViewById7.getClass();
        this.sshPortInput = (EditText) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.sshportl);
        findViewById8.getClass();
        this.sshPortLayout = (TextInputLayout) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.udpgwport);
        findViewById9.getClass();
        this.udpgwPortInput = (EditText) findViewById9;
        View findViewById10 = inflate.findViewById(R.id.sshuserpass);
        findViewById10.getClass();
        LinearLayout linearLayout = (LinearLayout) findViewById10;
        View findViewById11 = inflate.findViewById(R.id.sshuser);
        findViewById11.getClass();
        this.sshUserInput = (EditText) findViewById11;
        View findViewById12 = inflate.findViewById(R.id.sshuserl);
        findViewById12.getClass();
        this.sshUserLayout = (TextInputLayout) findViewById12;
        View findViewById13 = inflate.findViewById(R.id.sshpass);
        findViewById13.getClass();
        this.sshPassInput = (EditText) findViewById13;
        View findViewById14 = inflate.findViewById(R.id.sshpassl);
        findViewById14.getClass();
        this.sshPassLayout = (TextInputLayout) findViewById14;
        View findViewById15 = inflate.findViewById(R.id.aplicar);
        findViewById15.getClass();
        this.applyButton = (ConstraintLayout) findViewById15;
        View findViewById16 = inflate.findViewById(R.id.aplicartxt);
        findViewById16.getClass();
        this.applyText = (TextView) findViewById16;
        EditText editText = sshHostInput;
        if (editText != null) {
            // post queues ViewPostTask to run later on the main thread, not during this method.
            editText.post(new ViewPostTask(22, this));
            EditText editText2 = sshHostInput;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshhost");
                throw null;
            }
            // Watchers 0 to 3 belong to host, port, user and password. They are attached before
            // the fields are filled below, so those setText calls also reach them.
            editText2.addTextChangedListener(new PrivateServerTextWatcher(this, 0));
            EditText editText3 = sshPortInput;
            if (editText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshport");
                throw null;
            }
            editText3.addTextChangedListener(new PrivateServerTextWatcher(this, 1));
            EditText editText4 = sshUserInput;
            if (editText4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                throw null;
            }
            editText4.addTextChangedListener(new PrivateServerTextWatcher(this, 2));
            EditText editText5 = sshPassInput;
            if (editText5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                throw null;
            }
            editText5.addTextChangedListener(new PrivateServerTextWatcher(this, 3));
            ImageView imageView = closeIcon;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("top_bar_right_icon");
                throw null;
            } else {
                // Default close and apply listeners; three of the four branches below replace
                // them, because setOnClickListener keeps only the latest listener.
                imageView.setOnClickListener(new PrivateServerClickListener(this, 0));
                ConstraintLayout constraintLayout = applyButton;
                if (constraintLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                    throw null;
                } else {
                    constraintLayout.setOnClickListener(new PrivateServerClickListener(this, 1));
                    SharedPreferences prefs = getPreferences();
                    prefs.getClass();
                    Resources resources = getResources();
                    resources.getClass();
                    // ProxyConfig is built from the same preferences. Its serverConfigured,
                    // sshEnabled and sshAuthSet flags choose one of four layouts below.
                    ProxyConfig cfg = new ProxyConfig(prefs, resources, false, false);
                    // Every layout loads the stored server, as teardown saves all four fields.
                    sshHostInput.setText(getPreferences().getString("sshhost", ""));
                    sshPortInput.setText(getPreferences().getString("sshport", ""));
                    sshUserInput.setText(getPreferences().getString("sshuser", ""));
                    sshPassInput.setText(getPreferences().getString("sshpass", ""));
                    // No configured server: the full form and the default listeners stay in place,
                    // and the fields are filled again from the same keys. When alertEnabled is
                    // set, the first blank field among host, port, user and password is focused
                    // and marked, in the same order saveConfig uses.
                    if (!cfg.serverConfigured) {
                        EditText editText6 = sshHostInput;
                        if (editText6 != null) {
                            String str = "";
                            editText6.setText(getPreferences().getString("sshhost", str));
                            EditText editText7 = sshPortInput;
                            if (editText7 != null) {
                                editText7.setText(getPreferences().getString("sshport", str));
                                EditText editText8 = sshUserInput;
                                if (editText8 != null) {
                                    String str2 = "sshuser";
                                    editText8.setText(getPreferences().getString(str2, str));
                                    EditText editText9 = sshPassInput;
                                    if (editText9 != null) {
                                        editText9.setText(getPreferences().getString("sshpass", str));
                                        // This opening check only marks a field and saves nothing;
                                        // it is skipped entirely when eptalert was false.
                                        if (this.alertEnabled) {
                                            EditText editText10 = sshHostInput;
                                            if (editText10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("sshhost");
                                                throw null;
                                            } else if (StringUtils.isBlank(editText10.getText())) {
                                                EditText editText11 = sshHostInput;
                                                if (editText11 != null) {
                                                    editText11.requestFocus();
                                                    TextInputLayout textInputLayout = sshHostLayout;
                                                    if (textInputLayout != null) {
                                                        textInputLayout.setError(getString(R.string.empty));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sshhost_l");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sshhost");
                                                    throw null;
                                                }
                                            } else {
                                                EditText editText12 = sshPortInput;
                                                if (editText12 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sshport");
                                                    throw null;
                                                } else if (StringUtils.isBlank(editText12.getText())) {
                                                    EditText editText13 = sshPortInput;
                                                    if (editText13 != null) {
                                                        editText13.requestFocus();
                                                        TextInputLayout textInputLayout2 = sshPortLayout;
                                                        if (textInputLayout2 != null) {
                                                            textInputLayout2.setError(getString(R.string.empty));
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("sshport_l");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sshport");
                                                        throw null;
                                                    }
                                                } else {
                                                    EditText editText14 = sshUserInput;
                                                    if (editText14 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                                                        throw null;
                                                    } else if (StringUtils.isBlank(editText14.getText())) {
                                                        EditText editText15 = sshUserInput;
                                                        if (editText15 != null) {
                                                            editText15.requestFocus();
                                                            TextInputLayout textInputLayout3 = sshUserLayout;
                                                            if (textInputLayout3 != null) {
                                                                textInputLayout3.setError(getString(R.string.empty));
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("sshuser_l");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException(str2);
                                                            throw null;
                                                        }
                                                    } else {
                                                        EditText editText16 = sshPassInput;
                                                        if (editText16 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                                                            throw null;
                                                        } else if (StringUtils.isBlank(editText16.getText())) {
                                                            EditText editText17 = sshPassInput;
                                                            if (editText17 != null) {
                                                                editText17.requestFocus();
                                                                TextInputLayout textInputLayout4 = sshPassLayout;
                                                                if (textInputLayout4 != null) {
                                                                    textInputLayout4.setError(getString(R.string.empty));
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("sshpass_l");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sshport");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sshhost");
                            throw null;
                        }
                    } else if (cfg.sshEnabled) {
                        // Server configured with SSH but no credentials set: only the user and
                        // password part stays visible, pserverlogin becomes the message, and
                        // listeners 2 and 3 replace the defaults.
                        if (!cfg.sshAuthSet) {
                            TextView textView = msgInfo;
                            if (textView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("msginfo");
                                throw null;
                            }
                            textView.setText(R.string.pserverlogin);
                            TableLayout tableLayout = hostPortTable;
                            if (tableLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sshhostport");
                                throw null;
                            }
                            // GONE also releases the table's layout space, so the user and
                            // password rows move up.
                            tableLayout.setVisibility(View.GONE);
                            EditText editText18 = sshUserInput;
                            if (editText18 != null) {
                                editText18.setText(getPreferences().getString("sshuser", ""));
                                EditText editText19 = sshPassInput;
                                if (editText19 != null) {
                                    editText19.setText(getPreferences().getString("sshpass", ""));
                                    ImageView imageView2 = closeIcon;
                                    if (imageView2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("top_bar_right_icon");
                                        throw null;
                                    } else {
                                        imageView2.setOnClickListener(new PrivateServerClickListener(this, 2));
                                        ConstraintLayout constraintLayout2 = applyButton;
                                        if (constraintLayout2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                                            throw null;
                                        } else {
                                            constraintLayout2.setOnClickListener(new PrivateServerClickListener(this, 3));
                                            // Same opening check as the full form, limited to user
                                            // and then password, which matches the order
                                            // validateCredentials uses.
                                            if (this.alertEnabled) {
                                                EditText editText20 = sshUserInput;
                                                if (editText20 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                                                    throw null;
                                                } else if (StringUtils.isBlank(editText20.getText())) {
                                                    EditText editText21 = sshUserInput;
                                                    if (editText21 != null) {
                                                        editText21.requestFocus();
                                                        TextInputLayout textInputLayout5 = sshUserLayout;
                                                        if (textInputLayout5 != null) {
                                                            textInputLayout5.setError(getString(R.string.empty));
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("sshuser_l");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                                                        throw null;
                                                    }
                                                } else {
                                                    EditText editText22 = sshPassInput;
                                                    if (editText22 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                                                        throw null;
                                                    } else if (StringUtils.isBlank(editText22.getText())) {
                                                        EditText editText23 = sshPassInput;
                                                        if (editText23 != null) {
                                                            editText23.requestFocus();
                                                            TextInputLayout textInputLayout6 = sshPassLayout;
                                                            if (textInputLayout6 != null) {
                                                                textInputLayout6.setError(getString(R.string.empty));
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("sshpass_l");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                                throw null;
                            }
                        } else {
                            // Configured server with SSH credentials set: the whole input block is
                            // hidden, pserverfull is shown, and listeners 4 and 5 replace the
                            // defaults.
                            LinearLayout linearLayout2 = serverInfoLayout;
                            if (linearLayout2 != null) {
                                linearLayout2.setVisibility(View.GONE);
                                TextView textView2 = msgInfo;
                                if (textView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("msginfo");
                                    throw null;
                                }
                                textView2.setText(R.string.pserverfull);
                                ImageView imageView3 = closeIcon;
                                if (imageView3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("top_bar_right_icon");
                                    throw null;
                                } else {
                                    imageView3.setOnClickListener(new PrivateServerClickListener(this, 4));
                                    ConstraintLayout constraintLayout3 = applyButton;
                                    if (constraintLayout3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                                        throw null;
                                    } else {
                                        constraintLayout3.setOnClickListener(new PrivateServerClickListener(this, 5));
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("");
                                throw null;
                            }
                        }
                    } else {
                        // Configured server with sshEnabled false: the inputs are hidden,
                        // pservernull is shown, the apply button is relabelled with
                        // R.string.fechar, and listeners 6 and 7 are installed.
                        LinearLayout linearLayout3 = serverInfoLayout;
                        if (linearLayout3 != null) {
                            linearLayout3.setVisibility(View.GONE);
                            TextView textView3 = msgInfo;
                            if (textView3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("msginfo");
                                throw null;
                            }
                            textView3.setText(R.string.pservernull);
                            TextView textView4 = applyText;
                            if (textView4 != null) {
                                textView4.setText(R.string.fechar);
                                ImageView imageView4 = closeIcon;
                                if (imageView4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("top_bar_right_icon");
                                    throw null;
                                } else {
                                    imageView4.setOnClickListener(new PrivateServerClickListener(this, 6));
                                    ConstraintLayout constraintLayout4 = applyButton;
                                    if (constraintLayout4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                                        throw null;
                                    } else {
                                        constraintLayout4.setOnClickListener(new PrivateServerClickListener(this, 7));
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("aplicartxt");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            throw null;
                        }
                    }
                    // Runs after every branch, so the gateway field is filled even when its block
                    // is hidden; a missing stored value shows 7300.
                    EditText editText24 = udpgwPortInput;
                    if (editText24 != null) {
                        editText24.setText(getPreferences().getString("", "7300"));
                        boolean appOpenLoading = AdManager.appOpenLoading;
                        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
                        requireActivity.getClass();
                        SharedPreferences prefs3 = getPreferences();
                        prefs3.getClass();
                        // Hands the activity and the preferences to AdManager each time the view
                        // is created; the view is returned only after this call.
                        AdManager.showInterstitialIfReady(prefs3, requireActivity);
                        return inflate;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sshhost");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Saves after the base teardown; the widget fields still hold their views because nothing
        // clears them. Only the five fields are written, never the pserver flag, so closing
        // without apply keeps typed values but leaves the flag unchanged.
        savePreferences();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog and getWindow can both return null, and in either case the window is left as
        // it is.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to
                // the content.
                window.setLayout(-1, -2);
                // Color 0 is fully transparent, so only the inflated layout's own background is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setWindowAnimations(R.style.DialogFragmentAnimationTopSlide);
            }
        }
    }
}
