package unnamed;

/**
 * Kind 26: 3 s after the server sheet asked for the servers' status, a server that has not
 * answered stops showing as loading, and the sheet's buttons come back.
 */
public final class ViewPostTask implements Runnable {
    public final int kind;
    public final ServerListFragment fragment;

    public ViewPostTask(int kind, ServerListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || fragment.serverListAdapter == null) {
            return;
        }
        for (Object element : fragment.serverListAdapter.servers) {
            ((ServerItem) element).loading = false;
        }
        fragment.serverListAdapter.notifyDataSetChanged();
        fragment.setLoading(false);
    }
}
