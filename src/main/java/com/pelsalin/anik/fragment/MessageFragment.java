/*
 * Shows the stored messages in a vertical list and lets the user delete them all after a
 * confirmation dialog. Init looks up the views and calls Refresh. Refresh reloads the messages
 * from Message.list and binds them through a new adapter. It then shows either the delete button
 * or an empty-state view, based on Message.count.
 */
package com.pelsalin.anik.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.R;
import app.ui.devices.MessageAdapter;
import com.pelsalin.anik.data.DatabaseHelper;
import app.db2.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {
    private DatabaseHelper db;

    /**
     * The same list instance goes to each adapter; Refresh clears and refills it rather than
     * replacing it.
     */
    private List<Message> messagesList = new ArrayList<>();
    private RecyclerView recyclerView;
    private MessageAdapter mAdapter;
    private TextView noMessageView;
    private Button btnDelete;
    View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        // Init needs mView already inflated, since it looks up the recycler, empty view and delete
        // button.
        Init();

        return mView;
    }

    private void Init() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        noMessageView = mView.findViewById(R.id.empty_message_view);
        btnDelete = mView.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this::btnDeleteClick);
        Refresh();
    }

    private void btnDeleteClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(getString(R.string.SmsAlertTitle));
        alertDialog.setMessage(R.string.DoYouSureDeleteAllMessage);

        // Yes deletes every message and then calls Refresh, so the list and empty view match the
        // now-empty store.
        alertDialog.setPositiveButton(R.string.Yes,
                (dialog, which) -> {
                    try{
                        Message.deleteAll(getContext());
                        Refresh();
                    }catch (Exception ex){}
                });

        // No only dismisses the dialog; the stored messages are untouched.
        alertDialog.setNegativeButton(R.string.No,
                (dialog, which) -> dialog.cancel());

        alertDialog.show();
    }

    private void toggleEmptyMessage() {
        // Uses a separate count query instead of the list size. A count above zero shows the
        // delete button and hides the empty text; zero does the reverse.
        if (Message.count(getContext())> 0) {
            noMessageView.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            noMessageView.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        }
    }

    public void Refresh() {
        db = new DatabaseHelper(getContext());
        messagesList.clear();

        messagesList.addAll(Message.list(getContext()));

        // Each refresh builds a new adapter and layout manager instead of notifying the old
        // adapter, so the view is fully rebound every time.
        mAdapter = new MessageAdapter(getContext(), messagesList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        toggleEmptyMessage();
    }
}
