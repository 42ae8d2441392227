/*
 * Binds each AppEntry to a row that shows its icon and label and mirrors its checked flag in a
 * checkbox. Each tick or untick updates the entry and rewrites the "checkedapps" package set in
 * prefs, so the stored set follows the rows. Row looks its views up once, and onBindViewHolder
 * reuses them.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvetor.tlstunnel.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The app filter's rows: ticking an app adds its package to "checkedapps", unticking removes it. */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Row> {
    public final PackageManager packageManager;
    public final List<AppEntry> apps;
    public final SharedPreferences prefs;

    public AppListAdapter(PackageManager packageManager, List<AppEntry> apps, SharedPreferences prefs) {
        this.packageManager = packageManager;
        this.apps = apps;
        this.prefs = prefs;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        AppEntry app = apps.get(position);
        row.icon.setImageDrawable(app.applicationInfo.loadIcon(packageManager));
        row.name.setText(app.applicationInfo.loadLabel(packageManager));
        // Clearing the listener before setChecked keeps a recycled row's old listener from firing
        // and saving the previous app's state for this one.
        row.check.setOnCheckedChangeListener(null);
        row.check.setChecked(app.checked);
        row.check.setOnCheckedChangeListener((button, checked) -> {
            app.checked = checked;
            // The stored set is copied before it is changed, because Android's getStringSet result
            // must not be modified; as a set, ticking twice stores the package once.
            Set<String> chosen = new HashSet<>(prefs.getStringSet("checkedapps", new HashSet<>()));
            if (checked) {
                chosen.add(app.applicationInfo.packageName);
            } else {
                chosen.remove(app.applicationInfo.packageName);
            }
            prefs.edit().putStringSet("checkedapps", chosen).apply();
        });
        // A tap anywhere on the row toggles the box, which runs the listener above, so both paths
        // save the same way.
        row.itemView.setOnClickListener(view -> row.check.toggle());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox check;

        Row(View view) {
            super(view);
            icon = view.findViewById(R.id.appIcon);
            name = view.findViewById(R.id.appName);
            check = view.findViewById(R.id.appCheck);
        }
    }
}
