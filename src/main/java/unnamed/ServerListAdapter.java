package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvetor.tlstunnel.R;

import java.util.ArrayList;

/**
 * The rows of the server list sheet. A tap chooses the server, a long press too (with the premium
 * gate); the dot tells the status that the consult answered.
 */
public final class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.Row> {
    // Dot colours by load level: unknown, low, medium, high, full; offline is its own.
    private static final int[] LOAD_COLORS = {R.color.status_unknown, R.color.status_low, R.color.status_medium,
            R.color.status_high, R.color.status_full};

    public final ServerListFragment fragment;
    public final ArrayList servers = new ArrayList();

    public ServerListAdapter(ServerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ServerItem item = (ServerItem) servers.get(position);
        row.flag.setImageResource(item.flagId);
        row.name.setText(item.country);
        row.description.setText(item.description);
        row.timeLeft.setText(item.timeLeft);
        row.selected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        int color = item.offline ? R.color.status_offline : LOAD_COLORS[Math.max(0, Math.min(item.loadStatus, 4))];
        row.status.setBackgroundColor(ContextCompat.getColor(row.itemView.getContext(), color));
        ServerSelectClickListener click = new ServerSelectClickListener();
        click.serverFragment = fragment;
        // Index 0 of the list is the automatic choice, so rows start at 1.
        click.serverRegion = position + 1;
        row.itemView.setOnClickListener(click);
        row.itemView.setOnLongClickListener(new ServerSelectListener(fragment, item.name, position + 1));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final TextView description;
        final TextView timeLeft;
        final View status;
        final View selected;

        Row(View view) {
            super(view);
            flag = view.findViewById(R.id.serverFlag);
            name = view.findViewById(R.id.serverName);
            description = view.findViewById(R.id.serverFullName);
            timeLeft = view.findViewById(R.id.serverTime);
            status = view.findViewById(R.id.serverStatus);
            selected = view.findViewById(R.id.serverSelected);
        }
    }
}
