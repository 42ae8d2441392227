/*
 * Reads VpnEnvironment.logs directly on each count and bind, holding no copy of it. Rows therefore
 * show whatever the list holds when the RecyclerView asks. Whoever changes the list must notify
 * the adapter for the screen to follow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvetor.tlstunnel.R;

/** The session log's lines (VpnEnvironment.logs), one row each, as the Logs screen shows them. */
public final class LogListAdapter extends RecyclerView.Adapter<LogListAdapter.Line> {
    public Fragment fragment;

    @Override
    public Line onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Line(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log, parent, false));
    }

    @Override
    public void onBindViewHolder(Line line, int position) {
        // position lies in 0 to getItemCount() - 1 as counted at the last layout.
        line.text.setText(VpnEnvironment.logs.get(position));
    }

    @Override
    public int getItemCount() {
        return VpnEnvironment.logs.size();
    }

    /**
     * Looks up the row's TextView once per row, not on every bind.
     */
    public static final class Line extends RecyclerView.ViewHolder {
        final TextView text;

        Line(View view) {
            super(view);
            text = view.findViewById(R.id.logText);
        }
    }
}
