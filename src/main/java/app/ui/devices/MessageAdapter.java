package app.ui.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.db2.Message;

/**
 * Rows of the message log: the text of each message, and under it its date and its type ("in"
 * for a reply, "out" for a sent command). The list is held by reference and shown in its order.
 */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    public final List<Message> items;

    public MessageAdapter(List<Message> items) {
        super();
        this.items = items;
    }

    public MessageAdapter(Context context, List<Message> items) {
        this(items);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = items.get(position);
        holder.contentView.setText(message.content);
        holder.infoView.setText(message.createDate + "  " + message.type);
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public final TextView infoView;

        public MessageViewHolder(View view) {
            super(view);
            contentView = view.findViewById(android.R.id.text1);
            infoView = view.findViewById(android.R.id.text2);
        }
    }
}
