/*
 * RecyclerView adapter over a list of string resource ids. setItems copies the given ids into the
 * adapter's own list and redraws everything. Each row binds its title with setText on the id, and
 * a tap forwards the row's position to the single listener set with setOnItemClickListener.
 */
package drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvinex.fast.vpn.R;

import java.util.ArrayList;
import java.util.List;

import drawermenu.DrawerItemClickListener;

/**
 * The drawer's rows: one title each; a tap reports the row's position.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.Holder> {
    private final List<Integer> items = new ArrayList<>();
    private DrawerItemClickListener listener;

    public void setItems(List<Integer> titles) {
        // Clearing and copying keeps the adapter's list separate from the caller's list;
        // notifyDataSetChanged then rebinds every row, since no finer change is computed.
        items.clear();
        items.addAll(titles);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(DrawerItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(items.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after rows move without a rebind.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_drawer_item);
        }
    }
}
