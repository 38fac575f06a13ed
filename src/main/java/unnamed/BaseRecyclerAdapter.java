package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the items, creates and binds rows through the two
 * abstract hooks, and reports a row tap to an OnItemClickListener with the row's item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<T> items;
    /**
     * The int every subclass passes (callers pass 0). Kept as given; nothing reads it.
     */
    public int tid;
    public OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context, int tid) {
        this(context, null, tid);
    }

    /**
     * The list is kept by reference, so a caller that changes it and notifies sees the change.
     */
    public BaseRecyclerAdapter(Context context, List<T> items, int tid) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<T>();
        this.tid = tid;
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    public List<T> getItems() {
        return items;
    }

    /**
     * Appends the items, or with replace puts them in place of the current ones, and redraws.
     */
    public void addItems(List<T> newItems, boolean replace) {
        List<T> copy = newItems != null ? new ArrayList<>(newItems) : new ArrayList<T>();
        if (replace) {
            items.clear();
            items.addAll(copy);
            notifyDataSetChanged();
        } else {
            int start = items.size();
            items.addAll(copy);
            notifyItemRangeInserted(start, copy.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position, items.get(position));
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).bind(item, position);
        }
        bindItemViewHolder(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    /**
     * A row holder whose @BindView fields are filled from the row view on construction.
     */
    public static class StaticViewHolder<T> extends RecyclerView.ViewHolder {
        public StaticViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A row holder that the adapter binds with bind(item, position) before bindItemViewHolder.
     * It does not bind views itself.
     */
    public static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public View rootView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        public void bind(T item, int position) {
        }
    }
}
